/*
 * Drives MainActivity under Robolectric against the in-process VPN SDK, which posts every answer
 * to the main looper. Each test clicks or calls into the screen, drains the looper with idle or
 * passTime, and then reads labels, dialogs, toasts or started intents. The tests cover the
 * navigation drawer and back handling, the connect and disconnect button with its progress dialog,
 * how a failed start is reported, the state and traffic refresh that runs only while the activity
 * is resumed, and the drawer rows that launch mail, store and share intents.
 */
package com.torritix.vpn.activity;

import static com.torritix.vpn.TestSupport.idle;
import static com.torritix.vpn.TestSupport.passTime;
import static com.torritix.vpn.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.anchorfree.sdk.UnifiedSDK;
import com.torritix.vpn.MainApplication;
import com.torritix.vpn.TestSupport;
import com.torritix.vpn.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void drawerOpensAndBackClosesItThenLeaves() {
        MainActivity main = TestSupport.mainScreen().get();
        DrawerLayout drawer = main.findViewById(ViewIds.drawer_layout);
        main.findViewById(ViewIds.drawer_opener).performClick();
        // The drawer animates its opening, so time must pass and frames be drawn before
        // isDrawerOpen reports the settled state.
        passTime(1);
        TestSupport.drawFrames(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(main.getSupportActionBar() != null);
        // The first back press is expected to close the open drawer and leave the screen; only the
        // second, with the drawer already closed, may finish the activity.
        main.onBackPressed();
        passTime(1);
        TestSupport.drawFrames(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void connectThenDisconnect() {
        MainActivity main = TestSupport.mainScreen().get();
        main.findViewById(ViewIds.llDisconnect_btn).performClick();
        // The click shows a progress dialog at once, while the SDK's answer is still queued on the
        // main looper, so the dialog is captured before idle runs that answer.
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        // startVpn sets CONNECTING_VPN and posts the switch to CONNECTED together with success, so
        // the dialog closes and the labels change only after this drain.
        idle();
        assertFalse(hud.isShowing());
        assertEquals("Disconnect", text(main, ViewIds.btnDisconnect));
        assertEquals("connected", text(main, ViewIds.connection_state));
        assertEquals("You are connected", text(main, ViewIds.connection_state_title));
        assertEquals("IP: 127.0.0.2", text(main, ViewIds.selected_server));
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.vpn_connection_time).getVisibility());

        // Traffic is counted before disconnecting so that the "0 B" checks below prove the
        // counters are reset; otherwise 2048 sent and 3 MiB received would still show as 2.0 KiB
        // and 3.0 MiB.
        UnifiedSDK.getInstance().addTraffic(2048, 3 * 1024 * 1024);
        main.findViewById(ViewIds.llDisconnect_btn).performClick();
        idle();
        assertEquals("Connect", text(main, ViewIds.btnDisconnect));
        assertEquals("0 B", text(main, ViewIds.uploading_speed));
        assertEquals("0 B", text(main, ViewIds.downloading_speed));
        assertEquals("disconnected", text(main, ViewIds.connection_state));
        assertEquals("00.00.00", text(main, ViewIds.vpn_connection_time));
        // stopVpn clears the SDK's country, so no session is left and the server line is expected
        // to be hidden.
        assertEquals(View.GONE, main.findViewById(ViewIds.selected_server).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedStartDismissesHudAndSaysWhy() {
        // initSdk with empty arguments is expected to leave no user signed in, so startVpn fails
        // with its "Not signed in" message, which the screen must pass on as a toast.
        MainApplication.instance.initSdk("", "");
        // Built directly, not through TestSupport.mainScreen, so that it starts after the
        // re-initialisation above.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(ViewIds.llDisconnect_btn).performClick();
        idle();
        // The failure path must dismiss the progress dialog too and leave the button offering
        // "Connect".
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Not signed in", ShadowToast.getTextOfLatestToast());
        assertEquals("Connect", text(main, ViewIds.btnDisconnect));
    }

    @Test
    public void refreshShowsStateAndTrafficEveryTenSecondsWhileResumed() {
        ActivityController<MainActivity> controller = TestSupport.mainScreen();
        MainActivity main = controller.get();
        // With no session, getSessionInfo fails with "Not connected", and the screen is expected
        // to show "UNKNOWN" for the server.
        main.refreshVpnState();
        idle();
        assertEquals("UNKNOWN", text(main, ViewIds.selected_server));
        // The tunnel is started through the SDK, not through the button, and Ignore drops the
        // answer. State becomes CONNECTING_VPN at once, and getVpnState captures the state at call
        // time, so the refresh queued after it still reports "connecting".
        UnifiedSDK.getInstance().startVpn("ro", new Ignore());
        main.refreshVpnState();
        idle();
        assertEquals("connecting", text(main, ViewIds.connection_state));
        // Pausing and resuming restarts the refresh. By then the posted switch has run, so the
        // state is CONNECTED with country "ro", and the session info carries that server's
        // address.
        controller.pause().resume();
        idle();
        assertEquals("IP: 127.0.0.4", text(main, ViewIds.selected_server));
        UnifiedSDK.getInstance().addTraffic(2048, 3 * 1024 * 1024);
        // Ten seconds covers one refresh period. In binary units 2048 bytes formats as 2.0 KiB and
        // 3 × 1024 × 1024 as 3.0 MiB.
        passTime(10);
        assertEquals("2.0 KiB", text(main, ViewIds.uploading_speed));
        assertEquals("3.0 MiB", text(main, ViewIds.downloading_speed));
        // Once paused, no refresh runs. The extra 2048 sent bytes, which would make 4096 or 4.0
        // KiB, must stay unseen even after two periods.
        controller.pause();
        UnifiedSDK.getInstance().addTraffic(2048, 0);
        passTime(20);
        assertEquals("2.0 KiB", text(main, ViewIds.uploading_speed));
    }

    @Test
    public void drawerRowsMailRateAndShare() {
        MainActivity main = TestSupport.mainScreen().get();
        main.findViewById(ViewIds.ll_help_improve).performClick();
        // The help row must start a mailto send intent with the app's name as its subject.
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Harbor Shield", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        main.findViewById(ViewIds.ll_rate_us).performClick();
        // Without checkActivities, Robolectric records any started intent whether or not something
        // resolves it, so the rate row's first choice, the market URI, is what is recorded.
        assertEquals("market://details?id=com.eliteapps.vpn", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(ViewIds.ll_share_app).performClick();
        // The share row wraps its send intent in a chooser, so the shared text is read from the
        // chooser's EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.eliteapps.vpn", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateFallsBackToStorePageWithoutStoreApp() {
        MainActivity main = TestSupport.mainScreen().get();
        // With checkActivities on, starting an intent that no activity resolves throws. The market
        // URI then fails, and only the store web page, resolvable through the browser entry
        // registered below, can start, which is the fallback the test expects.
        shadowOf(main.getApplication()).checkActivities(true);
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.eliteapps.vpn"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(page, browser);
        main.findViewById(ViewIds.ll_rate_us).performClick();
        assertEquals(page.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    /**
     * Discards the SDK's answer, for tests that drive the SDK directly and read the outcome from
     * the screen.
     */
    private static final class Ignore implements Callback<Boolean> {
        @Override
        public void success(Boolean result) {
        }

        @Override
        public void failure(VpnException error) {
        }
    }
}
