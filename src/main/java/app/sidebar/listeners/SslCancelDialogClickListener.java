/*
 * Dialog button handler that calls cancel on the SslErrorHandler it was given, so the WebView
 * stops loading the page that reported the SSL error.
 */
package app.sidebar.listeners;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/* Cancels loading after the SSL error. */
public final class SslCancelDialogClickListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;

    public SslCancelDialogClickListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        handler.cancel();
    }
}
