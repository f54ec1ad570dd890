/*
 * Hosts a four-page swipeable pager tied to a bottom navigation bar, plus a share button and two
 * reads of the Firestore "version" collection. onCreate builds the pages in a fixed order:
 * football, TV, a third page chosen by the "cricket" intent extra, and More. It then opens the
 * page named by the "pos" extra. Swiping checks the matching menu item, and tapping the bar is
 * handled by BottomNavListener. The two Firestore results go on the main thread to ReviewListener
 * and UpdateCheckListener, which each receive this activity.
 */
package com.gartanex.live

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore
import com.gartanex.live.adapter.HomePagerAdapter
import app.football.ui.FootballFragment
import app.league.LeagueFragment
import app.more.MoreFragment
import app.more.PredictionFragment
import app.sidebar.listeners.TvFragment
import app.ui.listeners.BottomNavListener
import app.ui.listeners.ReviewListener
import app.ui.listeners.ShareAppClickListener
import app.ui.listeners.UpdateCheckListener
import com.gartanex.live.utils.CustomViewPager

import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.review.ReviewManager

class HomeActivity : AppCompatActivity() {

    /**
     * The menu item checked by the last page change; it is null until the first onPageSelected,
     * which then unchecks item 0 instead.
     */
    var selectedMenuItem: MenuItem? = null

    lateinit var footballFragment: Fragment

    /**
     * The third page; LeagueFragment when the "cricket" extra is "false", PredictionFragment
     * otherwise.
     */
    lateinit var predictionFragment: Fragment
    lateinit var moreFragment: Fragment
    lateinit var liveTvFragment: Fragment
    lateinit var firestore: FirebaseFirestore
    /**
     * Epoch milliseconds of the last back press that showed the exit toast; the starting 0 makes
     * the first press always show the toast.
     */
    var lastBackPressTime: Long = 0

    @JvmField var reviewManager: ReviewManager? = null
    @JvmField var playStore = false

    /**
     * Created with the activity instance, so the listener can act on this activity's pager and
     * fields.
     */
    val navigationListener: BottomNavigationView.OnNavigationItemSelectedListener =
        BottomNavListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // Set before the adapter exists; with four pages, a limit of 4 reaches every other page
        // from any position.
        findViewById<CustomViewPager>(R.id.mViewPager).offscreenPageLimit = 4
        FirebaseFirestore.getInstance().apply {
            firestore = this
        }

        findViewById<BottomNavigationView>(R.id.btm_bar_navigation).apply {
            setOnNavigationItemSelectedListener(navigationListener)
        }


        findViewById<CustomViewPager>(R.id.mViewPager).apply {
            setOnPageChangeListener(object : CustomViewPager.OnPageChangeListener {
                // Unchecks the previous item, or item 0 before any selection, then checks the menu
                // item at position. This relies on the menu order matching the order pages are added
                // to the adapter.
                override fun onPageSelected(position: Int) {
                    if (selectedMenuItem != null)
                        selectedMenuItem!!.isChecked = false else this@HomeActivity.findViewById<BottomNavigationView>(
                        R.id.btm_bar_navigation
                    ).getMenu().getItem(
                        0
                    ).isChecked =
                        false
                    Log.d(
                        "page",
                        "onPageSelected: $position"
                    )
                    this@HomeActivity.findViewById<BottomNavigationView>(R.id.btm_bar_navigation).getMenu().getItem(position).isChecked = true
                    selectedMenuItem = this@HomeActivity.findViewById<BottomNavigationView>(R.id.btm_bar_navigation).getMenu()
                        .getItem(position)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {


                }
            })
        }

        // Fetches the whole collection; the result is delivered on the main thread to
        // ReviewListener.
        firestore.collection("version").get()
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, ReviewListener(this))

        findViewById<ImageView>(R.id.share).setOnClickListener(
            ShareAppClickListener(
                this
            )
        )

        findViewById<CustomViewPager>(R.id.mViewPager).apply {
            var cricket = intent.getStringExtra("cricket")
            val pagerAdapter = HomePagerAdapter(supportFragmentManager)
            footballFragment = FootballFragment()
            liveTvFragment = TvFragment()
            pagerAdapter.addFragment(footballFragment)
            pagerAdapter.addFragment(liveTvFragment)
            // A missing extra gives null, which fails this string comparison, so only an explicit
            // "false" selects LeagueFragment.
            if (cricket == "false") {
                predictionFragment = LeagueFragment()
            } else {
                predictionFragment = PredictionFragment()
            }
            // The order of addFragment calls fixes the page indices (0 football, 1 TV, 2 third
            // page, 3 More), which must match the menu order and the "pos" values senders use.
            pagerAdapter.addFragment(predictionFragment)
            moreFragment = MoreFragment()
            pagerAdapter.addFragment(moreFragment)
            this.adapter = pagerAdapter
        }


        // Applied after the adapter is set; with no "pos" extra the pager opens DEFAULT_PAGE, and
        // pos 3 opens More.
        findViewById<CustomViewPager>(R.id.mViewPager).currentItem =
            intent.getIntExtra("pos", DEFAULT_PAGE)

        applicationContext?.let {
            if (it.packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile") || it.packageManager.hasSystemFeature(
                    "com.samsung.feature.samsung_experience_mobile_lite")
            ) {
                // Samsung platform level decoded into major/minor; the values are not used further
                val semPlatformIntField =
                    Build.VERSION::class.java.getDeclaredField("SEM_PLATFORM_INT")
                // Example: a field value of 100500 gives 10500, so major 1 and minor 5; any value
                // below 90000 goes negative and nothing is derived.
                val platformInt = semPlatformIntField.getInt(null) - 90000
                if (platformInt >= 0) {
                    val major = platformInt / 10000
                    val minor = platformInt % 10000 / 100
                }
            }
        }


        // A second, independent query of the same collection whose result goes to
        // UpdateCheckListener; the two callbacks may complete in either order.
        firestore.collection("version").get()
            .addOnCompleteListener(
                TaskExecutors.MAIN_THREAD,
                UpdateCheckListener(
                    this@HomeActivity
                )
            )
    }

    override fun onBackPressed() {

        // Example: a press at 10000 ms sets the time; a second press at 11500 exits, but one at
        // 12500 shows the toast again and restarts the window.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            // Finishes this activity and those below it in the task that share its affinity,
            // rather than only this screen.
            finishAffinity()

        } else {

            val toast = Toast.makeText(application, "Press Again to Exit from  App", Toast.LENGTH_SHORT)

            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()

            lastBackPressTime = System.currentTimeMillis()
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
