/*
 * Shows the page named by the "url" intent extra in a WebView. onCreate configures the WebView and
 * loads the page. WebClient then hides the progress bar and shows the WebView when a page
 * finishes, hides one page element as resources load, keeps every link inside the same WebView,
 * and answers certificate errors with a cancel-only dialog.
 */
package com.gartanex.live.sidebar;

import android.app.Dialog;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;


import com.gartanex.live.R;

import app.sidebar.listeners.LiveScoreCloseListener;
import app.sidebar.listeners.SslCancelClickListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public final class LiveScoreActivity extends AppCompatActivity {

    /**
     * Set from the intent extra, then replaced by each finished page's address, which may differ
     * from the extra after redirects or followed links.
     */
    public String url;

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history. Only when there is no earlier page does the
        // press go to super.onBackPressed().
        if(((WebView)findViewById(R.id.webview)).canGoBack()){
            ((WebView)findViewById(R.id.webview)).goBack();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_shop);
        // A missing extra leaves url null, so the requireNonNull below throws before any page
        // loads. Of the two setWebViewClient calls that follow, only the later WebClient stays in
        // effect, because each call replaces the client.
        url=getIntent().getStringExtra("url");
        ((WebView)findViewById(R.id.webview)).setWebChromeClient(new WebChromeClient());
        ((WebView)findViewById(R.id.webview)).setWebViewClient(new WebViewClient());
        ((WebView)findViewById(R.id.webview)).getSettings().setAllowFileAccessFromFileURLs(false);
        ((WebView)findViewById(R.id.webview)).getSettings().setAllowUniversalAccessFromFileURLs(false);
        ((WebView)findViewById(R.id.webview)).getSettings().setAllowContentAccess(true);
        ((WebView)findViewById(R.id.webview)).getSettings().setDomStorageEnabled(true);
        ((WebView)findViewById(R.id.webview)).getSettings().setJavaScriptEnabled(true);
        ((WebView)findViewById(R.id.webview)).getSettings().setBuiltInZoomControls(true);
        ((WebView)findViewById(R.id.webview)).getSettings().setSupportZoom(true);
        ((WebView)findViewById(R.id.webview)).getSettings().setLoadWithOverviewMode(true);
        ((WebView)findViewById(R.id.webview)).getSettings().setUseWideViewPort(true);
        ((WebView)findViewById(R.id.webview)).getSettings().setBuiltInZoomControls(true);
        ((WebView)findViewById(R.id.webview)).getSettings().setDisplayZoomControls(false);
        ((WebView)findViewById(R.id.webview)).setWebViewClient(new WebClient());
        ((WebView)findViewById(R.id.webview)).loadUrl(Objects.requireNonNull(url));
        ((LinearLayout) findViewById(R.id.back)).setOnClickListener(new LiveScoreCloseListener(this));
    }

    /**
     * As an inner class, it reaches the activity's views and url field directly.
     */
    public final  class WebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webview, String pageUrl) {
            // Runs for each finished page, not only the first, so url always holds the latest
            // page.
            System.out.println("on finish");
            ((ProgressBar) findViewById(R.id.progressbar)).setVisibility(View.GONE);
            // The bar is removed and the page shown once loading finishes.
            webview.setVisibility(View.VISIBLE);
            url=pageUrl;
        }

        @Override
        public void onReceivedSslError(WebView webview,SslErrorHandler sslErrorHandler,SslError sslError){
            // A page with an invalid certificate is not loaded: the dialog offers only cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(LiveScoreActivity.this);
            builder.setMessage("Invalid SSl ceritificate");
            String cancelString= "cancel";
            // The handler goes to the cancel button's listener instead of being answered here, so
            // the outcome waits on the dialog.
            SslCancelClickListener onNoListener = new SslCancelClickListener(sslErrorHandler);
            builder.setNegativeButton(cancelString, onNoListener);
            Dialog dialog= builder.create();
            dialog.show();
        }

        public  WebClient() {
        }

        // hides part of the page through an injected script
        @Override
        public  void onLoadResource(WebView webview, String pageUrl) {
            // Called for every loaded resource, so the script is sent many times per page. It
            // hides only the first element with that class.
            webview.loadUrl("javascript:(function() {  document.getElementsByClassName('WidgetFt')[0].style.display='none'; })()");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String pageUrl) {
            // Loads the link itself and returns true so the WebView does not also handle it; every
            // link, including one to another site, opens in this WebView.
            webview.loadUrl(pageUrl);
            String msg = "<<<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>>>>>" + pageUrl;
            System.out.println(msg);
            return true;
        }
    }

}
