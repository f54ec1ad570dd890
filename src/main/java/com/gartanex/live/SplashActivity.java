/*
 * Launch screen that starts a Firestore read and, on first launch, a write, both from onCreate. It
 * fetches every document of the "version" collection and hands the result to SplashConfigListener
 * on the main thread. While the "storeUser" preference is still false, it also adds one "users"
 * document holding the current time and the instance token.
 */
package com.gartanex.live;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.gartanex.live.modal.ModelUSer;

import app.ui.listeners.SplashConfigListener;
import app.ui.listeners.StoreUserSuccessListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Launcher: reads the "version" settings, which open the home screen, and stores this device's
 * user once.
 */
public final class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        firestore.collection("version").get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new SplashConfigListener(this));
        // The flag is only read here, so until something sets it, every launch adds another users
        // document.
        if (!getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("storeUser", false)) {
            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
            // A device without a token gets one from this call's sync; the call below reads it.
            instanceId.getToken();
            // Uses the device's default time zone, and Locale.ENGLISH keeps the digits Latin
            // whatever the device language.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
            firestore.collection("users").add(new ModelUSer(date, instanceId.getToken()))
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new StoreUserSuccessListener(this));
        }
    }
}
