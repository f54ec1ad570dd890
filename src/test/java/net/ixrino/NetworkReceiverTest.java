/*
 * Checks that NetworkReceiver turns connectivity broadcasts into its two callbacks. With a
 * connected Wi-Fi NetworkInfo active it calls onConnected, and with no active network it calls
 * onDisconnected. The callbacks are Kotlin functions returning Unit, so each Java lambda returns
 * Unit.INSTANCE.
 */
package net.ixrino;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkReceiverTest {
    @Test
    public void callsBackFromConnectivityState() {
        Context ctx = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        StringBuilder calls = new StringBuilder();
        NetworkReceiver r = new NetworkReceiver();
        r.setOnConnected(() -> { calls.append("up "); return Unit.INSTANCE; });
        r.setOnDisconnected(() -> { calls.append("down "); return Unit.INSTANCE; });
        // The same CONNECTIVITY_ACTION intent, with no extras, is reused; only the shadow's active
        // NetworkInfo changes between calls.
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        r.onReceive(ctx, change);
        shadowOf(cm).setActiveNetworkInfo(null);
        r.onReceive(ctx, change);
        // Each callback appends one word, so "up down " also proves that neither callback fired
        // twice.
        assertEquals("up down ", calls.toString());
    }
}
