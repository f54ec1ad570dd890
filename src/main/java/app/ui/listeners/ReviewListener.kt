package app.ui.listeners

import android.util.Log

import com.gartanex.live.HomeActivity

import d.e.a.b.i.c
import d.e.a.b.i.e0
import d.e.a.b.i.h_2
import d.e.a.b.i.i_2
import d.e.a.d.a.a.c.r
import d.e.a.d.a.a.l
import d.e.c.v.t

class ReviewListener(val activity: HomeActivity) : c<t> {
    override fun a(task: h_2<t>) {
        if (task.n()) {
            for (snapshot in task.j()!!) {
                // Both casts throw if the key is missing or the value is not a Boolean. The `!!`
                // above throws if `task.j()` returns null.
                val showSubscribe = snapshot.d()["review"] as Boolean
                // This is reassigned for every snapshot, so the last snapshot's value wins.
                activity.versionChecked = snapshot.d()["playstore"] as Boolean

                if (showSubscribe) {
                    // Falls back to the activity itself when there is no application context.
                    val context = activity.applicationContext ?: activity
                    // Each snapshot with `review` true builds a new manager and overwrites
                    // `activity.versionInfo`.
                    val manager = d.e.a.d.a.a.h_2(l(context)).apply { activity.versionInfo = this }

                    // Request the in-app review flow from the Play Store service
                    val reviewService = manager.a
                    val logger = l.a
                    logger.b("requestInAppReview (%s)", reviewService.c)
                    val reviewFlow: h_2<*>
                    if (reviewService.b == null) {
                        // 6 is Log.ERROR, so the message is only formatted when error logging is
                        // enabled for the tag.
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e(
                                    "PlayCore",
                                    d.e.a.d.a.a.c.h_2.c(
                                            logger.a_4,
                                            "Play Store app is either not installed or not the official version",
                                            arrayOf<Any>()
                                    )
                            )
                        }
                        reviewFlow = d.e.a.b.b.q.e_2.d(d.e.a.d.a.a.a(-1))
                    } else {
                        val source = i_2<Any>()
                        val connection: r = reviewService.b
                        val request = d.e.a.d.a.a.j_2(reviewService, source, source)
                        // The add to `connection.f` and the registration on `source.a` happen
                        // under the same lock, `connection.g`.
                        synchronized(connection.g) {
                            connection.f.add(source)
                            source.a.b(d.e.a.b.i.j_2.a, d.e.a.d.a.a.c.j_2(connection, source))
                        }
                        synchronized(connection.g) {
                            // The counter grows on every request. A previous value above zero only
                            // changes logging here; the request is still posted below.
                            if (connection.l.getAndIncrement() > 0) {
                                if (Log.isLoggable("PlayCore", 3)) {
                                    Log.d(
                                            "PlayCore",
                                            d.e.a.d.a.a.c.h_2.c(
                                                    connection.c.a_4,
                                                    "Already connected to the service.",
                                                    arrayOf<Any>()
                                            )
                                    )
                                }
                            }
                        }
                        // Posted only after the source is registered above.
                        connection.a().post(d.e.a.d.a.a.c.l(connection, source, request))
                        reviewFlow = source.a
                    }
                    (reviewFlow as e0).b(d.e.a.b.i.j_2.a, ReviewFlowListener(activity))
                }
            }
        }
    }
}
