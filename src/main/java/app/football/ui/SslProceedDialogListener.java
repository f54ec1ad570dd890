/*
 * Calls proceed on the stored SslErrorHandler when its dialog button is clicked, so the WebView
 * keeps loading despite the certificate error; the button index is ignored.
 */
package app.football.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * SslErrorHandler proceed on ok click
 */
public final class SslProceedDialogListener implements DialogInterface.OnClickListener{
    public final SslErrorHandler handler;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
    public SslProceedDialogListener(SslErrorHandler handler)

    {
        this.handler=handler;
    }
}
