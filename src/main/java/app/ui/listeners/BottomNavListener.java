package app.ui.listeners;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gartanex.live.HomeActivity;

/**
 * BottomNavigation Menu Item Selector
 */
public final class BottomNavListener implements BottomNavigationView.b{
    public final HomeActivity activity;


    public BottomNavListener(HomeActivity activity)
    {
        this.activity=activity;
    }
}
