/*
 * Shows one web page full screen in a WebView with JavaScript on, taking the address from the
 * required "url" intent extra. PageWebClient then drives the page. After every resource load it
 * injects a script that hides page blocks. When a page finishes it swaps the progress bar for the
 * WebView and stores the finished address in url. Tapped links stay inside the same WebView, and a
 * certificate error shows a dialog whose single button gets the SslErrorHandler through
 * SslCancelListener.
 */
package com.gartanex.live.football;

import android.app.Dialog;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.gartanex.live.R;

import app.football.ui.SslCancelListener;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

public final class FWebActivity extends AppCompatActivity {
    /**
     * Starts as the extra's address and is overwritten with each finished page's address, so after
     * redirects or taps it holds the last page shown.
     */
    public String url;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_football_web);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String urlExtra = getIntent().getStringExtra("url");
        // A missing "url" extra throws NullPointerException here, so onCreate stops before the
        // WebView is configured.
        Objects.requireNonNull(urlExtra);
        url = urlExtra;
        ((WebView) findViewById(R.id.webview)).setWebChromeClient(new WebChromeClient());
        ((WebView) findViewById(R.id.webview)).setWebViewClient(new WebViewClient());
        ((WebView) findViewById(R.id.webview)).getSettings().setJavaScriptEnabled(true);
        ((WebView) findViewById(R.id.webview)).setWebViewClient(new PageWebClient());
        ((WebView) findViewById(R.id.webview)).loadUrl(url);
    }

    public final class PageWebClient extends WebViewClient {
        // Hides the page's menus, ads, share and footer blocks after each resource load
        @Override
        public void onLoadResource(WebView webview, String url) {
            // Runs on every resource load, so the script repeats many times per page. Each lookup
            // takes element [0]; if a class is not on the page yet, reading .style of undefined
            // throws and the rest of the function is skipped until a later run.
            webview.loadUrl("javascript:(function() {  document.getElementsByClassName('menu-section')[0].style.display='none';  document.getElementsByClassName('container container-ads section')[0].style.display='none';  document.getElementsByClassName('embed-responsive embed-responsive-16by9')[0].style.marginTop ='0';  document.getElementsByClassName('postamp-title')[0].style.display='none';  document.getElementsByClassName('HTML mtads')[0].style.display='none';  document.getElementsByClassName('post-share')[0].style.display='none';  document.getElementsByClassName('post-tags')[0].style.display='none';  document.getElementsByClassName('footermb')[0].style.display='none';  document.getElementsByClassName('Footer')[0].style.display='none'; })()");

        }

        @Override
        public void onPageFinished(WebView webview, String url) {
            System.out.println("on finish");
            ((ProgressBar) findViewById(R.id.progressbar)).setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
            // Keeps the outer url in step with the page actually shown.
            FWebActivity.this.url = url;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String url) {
            webview.loadUrl(url);
            // Returning true tells the WebView the host took the navigation; the explicit loadUrl
            // above is what keeps the new page in this WebView instead of another app.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // A page with an invalid certificate is not loaded: the dialog offers only cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(FWebActivity.this);
            builder.setMessage("Invalid SSl ceritificate");
            // The handler goes to the listener so the cancel button can answer this pending SSL
            // error.
            SslCancelListener cancelListener = new SslCancelListener(handler);
            builder.setNegativeButton("cancel", cancelListener);
            Dialog dialog = builder.create();
            dialog.show();
        }
    }
}
