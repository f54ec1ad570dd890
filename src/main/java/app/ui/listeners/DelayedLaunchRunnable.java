/*
 * Starts the home activity from the splash screen with the configured tab position and cricket
 * value as extras, then finishes the splash so back does not return to it.
 */
package app.ui.listeners;

import android.content.Intent;

import com.gartanex.live.HomeActivity;
import com.gartanex.live.SplashActivity;

/**
 * Delayed runnable for splash launch
 */
public final class DelayedLaunchRunnable implements Runnable{
    public final SplashActivity splashActivity;
    public final Long tabPosition;
    public final String cricket;
    @Override
    public final void run() {
        Intent intent = new Intent( splashActivity, HomeActivity.class );
        // The Long is narrowed to int for the pos extra; a null tabPosition throws here.
        intent.putExtra( "pos", (int) tabPosition.longValue() );
        intent.putExtra( "cricket", cricket);
        splashActivity.startActivity( intent );
        splashActivity.finish();
    }
    public DelayedLaunchRunnable(SplashActivity splashActivity,Long tabPosition,String cricket)
    {
        this.splashActivity=splashActivity;
        this.tabPosition=tabPosition;
        this.cricket=cricket;
    }
}
