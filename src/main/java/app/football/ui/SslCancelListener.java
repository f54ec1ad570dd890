/*
 * Cancels the stored SslErrorHandler when its dialog button is clicked, ignoring the dialog and
 * the button index; behaves the same as SslCancelDialogListener.
 */
package app.football.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * SslErrorHandler cancel on cancel click
 */
public final class SslCancelListener implements android.content.DialogInterface.OnClickListener{
    public final SslErrorHandler handler;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }
    public SslCancelListener(SslErrorHandler handler)
    {
        this.handler=handler;
    }
}
