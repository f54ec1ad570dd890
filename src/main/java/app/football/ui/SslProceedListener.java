/*
 * Calls proceed on the stored SslErrorHandler for any click on its dialog button, letting the
 * paused WebView load continue; same behavior as SslProceedDialogListener.
 */
package app.football.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * SslErrorHandler proceed on ok click
 */
public final class SslProceedListener implements DialogInterface.OnClickListener{
    public final SslErrorHandler handler;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        handler.proceed();
    }
    public SslProceedListener(SslErrorHandler handler)
    {
        this.handler=handler;
    }
}
