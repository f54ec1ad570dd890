/*
 * Receives Firebase Cloud Messaging messages and turns each one into a local broadcast, an
 * optional whistle sound and a system notification through NotificationHelper. A notification
 * payload goes straight to showNotification with type "football". A data payload is first parsed
 * by handleDataPayload, which reads title and message and, when present, a nested "payload" JSON
 * string with image, type and url. showNotification maps the type to an Intent: HomeActivity
 * opened at a page index, a browser view, or Highlights. A message carrying both payloads produces
 * two notifications.
 */
package com.gartanex.live.utils.firebase.service

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.gartanex.live.HomeActivity
import com.gartanex.live.sidebar.Highlights
import push.notification.NotificationHelper

import org.json.JSONException
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Replaced by a new helper on every showNotification call, so it holds only the most recent
     * one.
     */
    var notificationHelper: NotificationHelper? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("TAG", "From: " + remoteMessage.messageType)

        if (remoteMessage.notification != null) {
            Log.e(
                TAG,
                "Notification Body: " + remoteMessage.notification!!.body
            )
            // eventTime may be null and is later printed as "null"; the url argument is null
            // because only the website type uses it.
            showNotification(
                remoteMessage.notification!!.body,
                remoteMessage.notification!!.title,
                remoteMessage.notification!!.eventTime, remoteMessage.notification!!.imageUrl
                    ?.toString(), "football",null
            )
        }
        if (remoteMessage.data.isNotEmpty()) {
            Log.e(
                TAG,
                "IntroDataArray Payload: " + remoteMessage.data
            )

            try {
                // The string map is copied into a JSONObject so handleDataPayload can use JSON
                // getters; any failure is logged and the data part is dropped.
                val json = JSONObject(remoteMessage.data as Map<*, *>)
                handleDataPayload(json)
            } catch (e: Exception) {

                Log.e(
                    TAG,
                    "JSonException: " + e.message
                )
            }
        }
    }

    fun showNotification(
        msg: String?,
        title: String?,
        timestamp: Long?,
        imageUrl: String?, type: String?, url: String?
    ) {
        // Sent to in-process receivers of the "pushNotification" action for every message, before
        // any type-specific handling.
        val pushNotification = Intent("pushNotification")

        pushNotification.putExtra(
            "message", msg
        )

        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification)
        val manager = applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager

        // inBackground stays true unless a foreground process lists this package. The whistle below
        // plays only while it is true.
        var inBackground = true

        // Only processes at foreground importance are checked; a package seen in any of them marks
        // the app as visible.
        for (appProcess in manager.runningAppProcesses) {
            if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (processPackage in appProcess.pkgList) {
                    if (processPackage == applicationContext.packageName) {
                        inBackground = false
                    }
                }
            }
        }

        // Each "pos" value selects a HomeActivity page (0 football, 1 TV, 2 third page, 3 More),
        // so "league" and "tv" both open page 1. "tv" sets no "cricket" extra, so HomeActivity
        // builds PredictionFragment as its third page. Any other type, including the "" passed
        // when no payload exists, opens Highlights.
        var resultIntent = when (type) {
            "football" -> {
                var homeIntent = Intent(applicationContext, HomeActivity::class.java)
                homeIntent.putExtra("pos", 0)
                homeIntent.putExtra("cricket","false")
                homeIntent
            }
            "cricket" -> {
                var homeIntent = Intent(applicationContext, HomeActivity::class.java)
                homeIntent.putExtra("pos", 2)
                homeIntent.putExtra("cricket","false")
                homeIntent
            }
            "more" -> {
                var homeIntent = Intent(applicationContext, HomeActivity::class.java)
                homeIntent.putExtra("pos", 3)
                homeIntent.putExtra("cricket","false")
                homeIntent
            }
            "league" -> {
                var homeIntent = Intent(applicationContext, HomeActivity::class.java)
                homeIntent.putExtra("pos", 1)
                homeIntent.putExtra("cricket","false")
                homeIntent
            }
            "website" -> {
                Intent().apply {
                    setPackage("com.android.chrome")
                    action = "android.intent.action.VIEW"
                    data = Uri.parse(url)
                }
            }
            "tv" -> {
                var homeIntent = Intent(applicationContext, HomeActivity::class.java)
                homeIntent.putExtra("pos", 1)
                homeIntent
            }
            else -> {
                Intent(applicationContext, Highlights::class.java)
            }

        }

        // Needed to start an activity from a service context; setFlags further down replaces all
        // flags, this one included.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)


        if (inBackground) {

            // Points at the raw resource named whistle inside this app's own package.
            val sound =
                Uri.parse("android.resource://" + applicationContext.packageName + "/raw/whistle");
            // getRingtone or play failing is only logged, so the notification is still shown.
            try {


                val r = RingtoneManager.getRingtone(applicationContext, sound)
                r.play()
            } catch (e: Exception) {

                e.printStackTrace()

            }

        }

        Log.e(
            TAG,
            "Notification Body********:$imageUrl"
        )

        if (imageUrl == null) {
            notificationHelper =
                NotificationHelper(
                    applicationContext
                )
            // With CLEAR_TASK, opening the notification clears any existing task before the target
            // activity starts.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // A notification message may lack its title or body; a missing one is passed as "",
            // and the helper shows nothing for an empty body.
            notificationHelper!!.showNotification(
                title.orEmpty(),
                msg.orEmpty(), timestamp.toString(), resultIntent, null
            )
        } else {

            // Same as the branch above except that the image URL is passed on to the helper.
            notificationHelper = NotificationHelper(applicationContext)
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            notificationHelper!!.showNotification(
                title.orEmpty(),
                msg.orEmpty(),
                timestamp.toString(), resultIntent, imageUrl
            )
        }


    }

    /**
     * Handle Data Payload
     * @param data JSOn Object
     */
    fun handleDataPayload(data: JSONObject) {
        Log.v("TAG", "push json:$data")
        try {
            val title = data.getString("title")
            val msg = data.getString("message")

              val timestamp = System.currentTimeMillis()
            if (data.has("payload")) {
                val dataStr = data.getString("payload")
                Log.v(
                    "TAG",
                    "push json:$dataStr")
                // The payload value arrives as a string, so it is parsed a second time as JSON.
                val payload = JSONObject(dataStr)
                val image = payload.getString("image")

                val type = payload.getString("type")
                val url = payload.getString("url")
                showNotification(msg, title, timestamp,image, type, url)
            } else {
                // With no payload there is no image and type is "", which routes the tap to
                // Highlights.
                showNotification(msg, title, timestamp,null, "",null)
            }
        } catch (e: JSONException) {
            Log.e(
                TAG,
                "Json Exception: " + e.message
            )
        } catch (e: Exception) {
            Log.e(
                TAG,
                "Exception: " + e.message
            )
        }
    }

    companion object {
        /**
         * The class's simple name, used as the log tag by every log call in this class except the
         * two that pass the literal "TAG".
         */
        @JvmField
        val TAG = MyFirebaseMessagingService::class.java.simpleName
    }
}
