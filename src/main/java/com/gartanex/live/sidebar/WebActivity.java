/*
 * Shows the page named by the "url" intent extra in a WebView over a transparent background.
 * onCreate configures the WebView and loads the page. WebClient hides the progress bar when a page
 * finishes, restyles the page with an injected script as resources load, drops link navigation,
 * and answers certificate errors with a cancel-only dialog.
 */
package com.gartanex.live.sidebar;

import android.app.Dialog;
import android.graphics.Color;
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

import app.sidebar.listeners.SslCancelDialogClickListener;
import app.sidebar.listeners.WebCloseListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public final class WebActivity extends AppCompatActivity {

    /**
     * Starts as the intent extra and is overwritten with each finished page's address.
     */
    public String url;

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history. Only with no earlier page does the press go to
        // super.onBackPressed().
        if(((WebView) findViewById(R.id.webview)).canGoBack()){
            ((WebView) findViewById(R.id.webview)).goBack();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web);
        getResources().getBoolean(R.bool.isNight);
        // A missing extra leaves url null, so the requireNonNull below throws before any page
        // loads. Of the two setWebViewClient calls that follow, the later WebClient replaces the
        // plain WebViewClient.
        url=getIntent().getStringExtra("url");
        ((WebView) findViewById(R.id.webview)).setWebChromeClient(new WebChromeClient());
        ((WebView) findViewById(R.id.webview)).setWebViewClient(new WebViewClient());
        ((WebView) findViewById(R.id.webview)).getSettings().setAllowFileAccessFromFileURLs(false);
        ((WebView) findViewById(R.id.webview)).getSettings().setAllowUniversalAccessFromFileURLs(false);
        ((WebView) findViewById(R.id.webview)).getSettings().setAllowContentAccess(true);
        ((WebView) findViewById(R.id.webview)).getSettings().setDomStorageEnabled(true);
        ((WebView) findViewById(R.id.webview)).getSettings().setJavaScriptEnabled(true);
        ((WebView) findViewById(R.id.webview)).getSettings().setBuiltInZoomControls(true);
        ((WebView) findViewById(R.id.webview)).getSettings().setSupportZoom(true);
        ((WebView) findViewById(R.id.webview)).getSettings().setLoadWithOverviewMode(true);
        ((WebView) findViewById(R.id.webview)).getSettings().setUseWideViewPort(true);
        ((WebView) findViewById(R.id.webview)).getSettings().setBuiltInZoomControls(true);
        ((WebView) findViewById(R.id.webview)).getSettings().setDisplayZoomControls(false);
        ((WebView) findViewById(R.id.webview)).setWebViewClient(new WebClient());
        ((WebView) findViewById(R.id.webview)).loadUrl(Objects.requireNonNull(url));
        ((LinearLayout) findViewById(R.id.back)).setOnClickListener(new WebCloseListener(this));
        ((WebView) findViewById(R.id.webview)).setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * As an inner class, it reaches the activity's views and url field directly.
     */
    public  final class WebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webview, String pageUrl) {
            System.out.println("on finish");
            ((ProgressBar) findViewById(R.id.progressbar)).setVisibility(View.GONE);
            // Runs for every finished page, so the bar stays hidden once any page has loaded.
            webview.setVisibility(View.VISIBLE);
            url=pageUrl;
        }

        @Override
        public void onReceivedSslError(WebView webview,SslErrorHandler sslErrorHandler,SslError sslError) {
            // A page with an invalid certificate is not loaded: the dialog offers only cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this);
            builder.setMessage("Invalid SSl ceritificate");
            String cancelString= "cancel";
            // The handler goes to the cancel button's listener instead of being answered here, so
            // the outcome waits on the dialog.
            SslCancelDialogClickListener onNoListener = new SslCancelDialogClickListener(sslErrorHandler);
            builder.setNegativeButton(cancelString, onNoListener);
            Dialog dialog= builder.create();
            dialog.show();
        }

        public  WebClient() {
        }

        // hides parts of the page through an injected script
        @Override
        public void onLoadResource(WebView webview, String pageUrl) {
            // Sent once per loaded resource, so the same script runs many times per page. Its
            // statements run in order, and each touches only the first match. One that finds no
            // element throws and stops the statements after it, so a page without a TopBar element
            // gets none of the other changes.
            webview.loadUrl("javascript:(function() {  document.getElementsByClassName('TopBar')[0].style.display='none';  document.getElementsByClassName('BatFeedFlex')[0].style.marginTop ='0';  document.getElementsByTagName('body')[0].style.background='#001629'; document.getElementsByClassName('BatFeedAd')[0].style.display='none'; document.getElementsByClassName('BatFeedItem BatFeedItemNoBackground BatFeedItemFooter')[0].style.display='none'; })()");
        }

        // links are logged but not followed
        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String pageUrl) {
            // Returning true without any loadUrl call is what stops the navigation; returning
            // false would let the WebView follow the link.
            String msg = "<<<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>>>>>" + pageUrl;
            System.out.println(msg);
            return true;
        }
    }

}
