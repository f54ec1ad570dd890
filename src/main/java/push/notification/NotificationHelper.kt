/*
 * Builds and posts one notification from a title, a message, a timestamp, a tap intent and an
 * optional image address. showNotification wraps the intent, sets the sound, then downloads the
 * image with a blocking HTTP request, so it cannot run on the main thread. If a bitmap decodes, it
 * posts a big-picture notification itself. Otherwise it passes the same builder to
 * showInboxNotification, which posts an inbox-style one. Both paths use channel "chanel677" and,
 * on Android O and later, create that channel just before posting.
 */
package push.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Patterns

import androidx.core.app.NotificationCompat

import com.gartanex.live.R

import java.io.IOException

class NotificationHelper(val mContext: Context) {

    fun showNotification(title: String, message: String, timeStamp: String, intent: Intent, urlImage: String?) {
        // An empty message ends the call before any intent, sound or download work, so nothing is
        // shown.
        if (TextUtils.isEmpty(message)) {
            return
        }

        // If the target activity is already on top, it is reused instead of a new instance being
        // stacked. The caller's flags are kept.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching pending intent, so
        // a tap delivers this call's extras and not cached ones.
        val resultPendingIntent = PendingIntent.getActivity(
                mContext,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
        )
        val mBuilder = NotificationCompat.Builder(mContext)
        val alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.packageName + "/raw/whistle")
        mBuilder.setSound(alarmSound)


        if (!TextUtils.isEmpty(urlImage)) {
            // TextUtils.isEmpty above already rejects null and "". This line also needs more than
            // four characters and a match with the web-address pattern, so "a.io" is refused by
            // length alone.
            if (urlImage != null && urlImage.length > 4 && Patterns.WEB_URL.matcher(urlImage).matches()) {

                var bitmap: Bitmap? = null
                try {
                    val url = java.net.URL(urlImage)
                    val connection = url.openConnection() as java.net.HttpURLConnection
                    connection.doInput = true
                    connection.connect()
                    // `use` closes the stream after decoding. decodeStream gives null when the
                    // bytes are not an image, which leads to the inbox layout.
                    bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
                    connection.disconnect()
                } catch (e: IOException) {
                    e.printStackTrace()

                }

                if (bitmap != null) {

                    val style = NotificationCompat.BigPictureStyle()
                    style.setBigContentTitle(title)
                    // The summary shows the message with HTML markup removed, while setContentText
                    // below receives the raw message.
                    style.setSummaryText(Html.fromHtml(message).toString())
                    style.bigPicture(bitmap)
                    mBuilder.setSmallIcon(R.drawable.ic_asset)
                    mBuilder.setTicker(title)
                    mBuilder.setWhen(0)
                    mBuilder.setAutoCancel(true)
                    mBuilder.setContentTitle(title)
                    mBuilder.setContentIntent(resultPendingIntent)
                    mBuilder.setStyle(style)

                    // The time comes as epoch milliseconds. "null" (no event time) gives 0, which
                    // replaces the `setWhen(0)` above with the same value.
                    val ms = timeStamp.toLongOrNull() ?: 0


                    mBuilder.setWhen(ms)
                    mBuilder.setSmallIcon(R.drawable.ic_asset)
                    mBuilder.color = Color.parseColor("#FFC401")
                    mBuilder.setChannelId("chanel677")
                    mBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.resources, R.mipmap.ic_launcher))
                    mBuilder.setContentText(message)
                    val notification = mBuilder.build()
                    val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val importance = NotificationManager.IMPORTANCE_HIGH
                        // The channel id must equal the one given to setChannelId. Its
                        // user-visible name comes from a string resource.
                        val mChannel = NotificationChannel("chanel677", mContext.getString(R.string.default_notification_channel_id), importance)
                        mChannel.description = "description"
                        mChannel.enableLights(true)
                        notificationManager.createNotificationChannel(mChannel)
                    }
                    // Id 101 makes each new big-picture notification replace the last one. Inbox
                    // notifications use 100, so one of each can be shown at once.
                    notificationManager.notify(101, notification)

                } else {
                    showInboxNotification(mBuilder, R.drawable.ic_asset, title, message, timeStamp, resultPendingIntent, alarmSound)
                }
            } else {
                // An image that is not a web address gets the inbox layout, as no image does.
                showInboxNotification(mBuilder, R.drawable.ic_asset, title, message, timeStamp, resultPendingIntent, alarmSound)
            }
        } else {
            showInboxNotification(mBuilder, R.drawable.ic_asset, title, message, timeStamp, resultPendingIntent, alarmSound)
        }
    }

    /**
     * Fills in and posts the builder from showNotification, which already carries the sound.
     * Fields set earlier on the big-picture path are overwritten here, apart from the sound.
     */
    fun showInboxNotification(mBuilder: NotificationCompat.Builder, icon: Int, title: String, message: String, timeStamp: String, resultPendingIntent: PendingIntent, alarmSound: Uri) {

        val inboxStyle = NotificationCompat.InboxStyle()
        // The inbox holds just this message as its single line, so no earlier messages are
        // gathered into it.
        inboxStyle.addLine(message)
        mBuilder.setSmallIcon(icon)
        mBuilder.setTicker(title)
        mBuilder.setWhen(0)
        mBuilder.setAutoCancel(true)
        mBuilder.setContentTitle(title)
        mBuilder.setContentIntent(resultPendingIntent)
        mBuilder.setStyle(inboxStyle)

        // Epoch milliseconds; "null" gives 0.
        val ms = timeStamp.toLongOrNull() ?: 0


        mBuilder.setWhen(ms)
        mBuilder.setSmallIcon(icon)
        mBuilder.color = Color.parseColor("#FFC401")
        mBuilder.setChannelId("chanel677")
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.resources, R.mipmap.ic_launcher))
        mBuilder.setContentText(message)
        val notification = mBuilder.build()
        val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel("chanel677", mContext.getString(R.string.default_notification_channel_id), importance)
            mChannel.description = "description"
            mChannel.enableLights(true)
            notificationManager.createNotificationChannel(mChannel)
        }
        // Id 100 means each inbox notification replaces the previous inbox one.
        notificationManager.notify(100, notification)
    }
}
