/*
 * Tests SplashActivity's start-up. With a network, the backend login succeeds, the first launch is
 * recorded in preferences, MainActivity is started and the splash finishes. With no active
 * network, the login fails and the splash stays open, showing a snackbar.
 */
package com.torritix.vpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.torritix.vpn.MainApplication;
import com.torritix.vpn.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void signsInAndOpensMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The login answer is posted to the main looper, so nothing is started until it has
        // drained.
        TestSupport.idle();
        assertTrue(MainApplication.preferences.getBoolean("firstTime", false));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkShowsSnackbar() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Backend.login fails with "No network connection", while the
        // screen is expected to show its own message instead.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.idle();
        TextView snackbar = splash.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please check your internet connection.", snackbar.getText().toString());
        // Neither starting the main screen nor finishing may happen when login fails.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
