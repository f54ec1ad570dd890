/*
 * Shows one match: a heading built from the "sname1" and "sname2" extras, a WebView for the
 * "linup" address when it is nonempty, and a RecyclerView for links. It reads the Firestore
 * "version" collection once and hands the result to MessageTextListener on the main thread. It
 * also subscribes to the "Football/<push>/livelink" collection through LinkLoadListener, which
 * receives this activity and the lineup address. That subscription is kept in registration from
 * onCreate until onDestroy removes it. LinkWebClient recolours the loaded page, hides some blocks
 * in it and blocks navigation away from it.
 */
package com.gartanex.live.football;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.gartanex.live.R;
import com.gartanex.live.model.linkModel;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import app.football.ui.CloseActivityClickListener;
import app.football.ui.LinkAdapter;
import app.football.ui.LinkLoadListener;
import app.football.ui.MessageTextListener;
import app.football.ui.SslCancelDialogListener;

import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.Objects;

public final class FootballLinkActivity extends AppCompatActivity {

    public FirebaseFirestore firestore;
    public String lineupUrl;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_football_link);

        firestore = FirebaseFirestore.getInstance();

        String pushExtra = getIntent().getStringExtra("push");
        Objects.requireNonNull(pushExtra);
        // pushId selects which livelink subcollection is watched later in onCreate.
        pushId = pushExtra;
        String liveExtra = getIntent().getStringExtra("live");
        // Each of these extras is required: a missing one throws NullPointerException and onCreate
        // stops.
        Objects.requireNonNull(liveExtra);

        // The key is spelled "linup"; the sender must use the same spelling or the check below
        // throws.
        String lineupExtra = getIntent().getStringExtra("linup");

        Objects.requireNonNull(lineupExtra);
        lineupUrl = lineupExtra;

        ((TextView) findViewById(R.id.head)).setText(Objects.requireNonNull(getIntent().getStringExtra("sname1")) + "-" + Objects.requireNonNull(getIntent().getStringExtra("sname2")));
        ((TextView) findViewById(R.id.head)).setAllCaps(true);

        ((LinearLayout) findViewById(R.id.back)).setOnClickListener(new CloseActivityClickListener(this));
        ((ProgressBar) findViewById(R.id.progressWheel)).setVisibility(View.VISIBLE);
        // Only a nonempty lineup address sets up and loads the WebView; with "" the WebView is
        // left unconfigured while the link list still loads. Null cannot reach this test because
        // of the check above.
        if (!"".equals(getLineupUrl())){
            ((WebView) findViewById(R.id.webview)).setWebChromeClient(new WebChromeClient());
            ((WebView) findViewById(R.id.webview)).setWebViewClient(new WebViewClient());
            ((WebView) findViewById(R.id.webview)).getSettings().setAllowFileAccessFromFileURLs(true);
            ((WebView) findViewById(R.id.webview)).getSettings().setAllowUniversalAccessFromFileURLs(true);
            ((WebView) findViewById(R.id.webview)).getSettings().setAllowContentAccess(true);
            ((WebView) findViewById(R.id.webview)).getSettings().setDomStorageEnabled(true);
            ((WebView) findViewById(R.id.webview)).getSettings().setJavaScriptEnabled(true);
            ((WebView) findViewById(R.id.webview)).getSettings().setBuiltInZoomControls(true);
            ((WebView) findViewById(R.id.webview)).getSettings().setSupportZoom(true);
            ((WebView) findViewById(R.id.webview)).getSettings().setLoadWithOverviewMode(true);
            ((WebView) findViewById(R.id.webview)).getSettings().setUseWideViewPort(true);
            ((WebView) findViewById(R.id.webview)).getSettings().setBuiltInZoomControls(true);
            ((WebView) findViewById(R.id.webview)).getSettings().setDisplayZoomControls(false);
            ((WebView) findViewById(R.id.webview)).setWebViewClient(new LinkWebClient());
            ((WebView) findViewById(R.id.webview)).loadUrl(getLineupUrl());
        }
        // A one-time read, unlike the live snapshot listener below; its result goes to
        // MessageTextListener.
        Task<QuerySnapshot> versionTask = firestore.collection("version").get();
        MessageTextListener messageListener = new MessageTextListener(this);
        // MAIN_THREAD runs the completion callback on the UI thread, so the listener may touch
        // views directly.
        versionTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, messageListener);

        ((RecyclerView) findViewById(R.id.recy)).setHasFixedSize(true);
        LinearLayoutManager linearManager = new LinearLayoutManager(getApplicationContext());
        ((RecyclerView) findViewById(R.id.recy)).setLayoutManager(linearManager);

        // Captured once, so LinkLoadListener gets the lineup address as it was at subscribe time.
        final String link = getLineupUrl();
        // Emptied before subscribing, so links holds nothing from earlier when the first snapshot
        // arrives.
        links.clear();

        // The snapshot listener fires once with the current documents and again on every change
        // until registration.remove() is called.
        registration = firestore
                .collection("Football/" + pushId + "/livelink")
                .addSnapshotListener(new LinkLoadListener(this, link));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // registration is only assigned at the end of onCreate, so this call relies on onCreate
        // having got that far.
        registration.remove();
    }

    public final String getLineupUrl() {
        return lineupUrl;
    }



    public final class LinkWebClient extends WebViewClient {
        // Recolours the page background and hides embedded feed blocks after each resource load
        @Override
        public void onLoadResource(WebView webview, String url) {
            // Like the other client's script, this runs on every resource load; if the first
            // element of either class is missing, the script stops at that statement and the later
            // ones do not run.
            webview.loadUrl("javascript:(function() {  document.getElementsByTagName('body')[0].style.background='#001629'; document.getElementsByClassName('BatFeedItemPadding')[0].style.display='none';  document.getElementsByClassName('EmbedCodeWrapper')[0].style.display='none'; })()");

        }

        @Override
        public void onPageFinished(WebView webview, String url) {
            System.out.println("on finish");
            // Reveals the WebView once each page completes.
            webview.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String url) {
            System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>>>>>" + url);
            // Returning true without loading means taps on links inside the lineup page go
            // nowhere: the WebView stays on its current page and the address is only printed.
            return true;
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // A page with an invalid certificate is not loaded: the dialog offers only cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(FootballLinkActivity.this);
            builder.setMessage("Invalid SSl ceritificate");
            // The handler is passed to the listener so the dialog's cancel button can answer this
            // pending SSL error.
            SslCancelDialogListener cancelListener = new SslCancelDialogListener(handler);
            builder.setNegativeButton("cancel", cancelListener);
            Dialog dialog = builder.create();
            dialog.show();
        }

        public LinkWebClient() {
        }
    }

    public String pushId;
    /**
     * Holds the livelink subscription from onCreate until onDestroy removes it.
     */
    public ListenerRegistration registration;
    public LinkAdapter adapter;
    /**
     * Starts empty and is cleared again in onCreate before the livelink subscription starts.
     */
    public ArrayList<linkModel> links = new ArrayList<>();


}
