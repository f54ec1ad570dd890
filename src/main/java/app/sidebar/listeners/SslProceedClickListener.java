/*
 * Dialog button handler that calls proceed on the SslErrorHandler it was given, so the WebView
 * goes on loading the page that reported the SSL error.
 */
package app.sidebar.listeners;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/* Lets the page load despite the SSL error. */
public final class SslProceedClickListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;

    public SslProceedClickListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        handler.proceed();
    }
}
