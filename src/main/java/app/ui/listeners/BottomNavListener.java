/*
 * Connects the home activity's bottom navigation bar to its CustomViewPager: the chosen item is
 * located in the bar's menu and its index is handed to the pager.
 */
package app.ui.listeners;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gartanex.live.HomeActivity;
import com.gartanex.live.R;
import com.gartanex.live.utils.CustomViewPager;

/**
 * BottomNavigation Menu Item Selector
 */
public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener{
    public final HomeActivity activity;

    // Shows the page at the item's position in the menu, which follows the page order.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.btm_bar_navigation)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Identity comparison: the item must be the very MenuItem object held by this menu;
            // e.g. choosing the third item sets page 2.
            if (menu.getItem(i) == item) {
                ((CustomViewPager) activity.findViewById(R.id.mViewPager)).setCurrentItem(i);
                return true;
            }
        }
        // Returning false for an item not found in the menu tells the navigation view not to show
        // it as selected.
        return false;
    }

    public BottomNavListener(HomeActivity activity)
    {
        this.activity=activity;
    }
}
