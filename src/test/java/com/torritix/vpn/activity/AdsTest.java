/*
 * Checks how the main screen shows ads. Ads are queued in advance through AdLoader.nextNativeAd
 * and InterstitialAd.fillNextRequest, before the screen or its next load asks for one. One test
 * checks which native ad assets are shown or hidden. The other taps the connect control with an
 * interstitial filled and checks the connection state the screen reaches, including after the
 * tunnel is stopped from outside. Calling f() on the activity and then idling is expected to load
 * the next queued ad.
 */
package com.torritix.vpn.activity;

import static com.torritix.vpn.TestSupport.idle;
import static com.torritix.vpn.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.anchorfree.sdk.UnifiedSDK;
import com.eliteapps.vpn.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.torritix.vpn.TestSupport;
import com.torritix.vpn.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static UnifiedNativeAdView shownAd(MainActivity main) {
        ViewGroup placeholder = main.findViewById(ViewIds.fl_adplaceholder);
        // Exactly one child is expected, so a reload must replace the previous ad view rather than
        // add a second one beside it.
        assertEquals(1, placeholder.getChildCount());
        return (UnifiedNativeAdView) placeholder.getChildAt(0);
    }

    @Test
    public void nativeAdShowsItsAssetsAndHidesMissingOnes() {
        UnifiedNativeAd full = new UnifiedNativeAd();
        full.headline = "Fast VPN";
        full.body = "Body";
        full.callToAction = "Install";
        full.icon = new UnifiedNativeAd.Image(new ColorDrawable(0xff00ff00));
        full.price = "Free";
        full.store = "Store";
        full.starRating = 4.5;
        full.advertiser = "Maker";
        AdLoader.nextNativeAd(full);
        MainActivity main = TestSupport.mainScreen().get();
        // An unsubscribed main screen is expected to show the ad area, the premium prompt and the
        // native ad slot.
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.ad_view).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.premium).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.fl_adplaceholder).getVisibility());
        assertEquals("Go Premium", text(main, ViewIds.tvGoPremium));
        UnifiedNativeAdView view = shownAd(main);
        assertEquals(full, view.getNativeAd());
        assertEquals("Fast VPN", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((Button) view.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(full.icon.getDrawable(), ((ImageView) view.findViewById(R.id.ad_app_icon)).getDrawable());
        assertEquals(4.5f, ((RatingBar) view.findViewById(R.id.ad_stars)).getRating(), 0);
        for (int id : new int[] {R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon, R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(View.VISIBLE, view.findViewById(id).getVisibility());
        }

        UnifiedNativeAd bare = new UnifiedNativeAd();
        bare.headline = "Only a headline";
        AdLoader.nextNativeAd(bare);
        // f() is invoked directly with a new ad queued; the first ad is then expected to be
        // destroyed and replaced.
        main.f();
        idle();
        assertTrue(full.destroyed);
        view = shownAd(main);
        assertEquals("Only a headline", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
        // A missing icon removes its view from the layout, while the other missing assets stay
        // INVISIBLE and keep their space.
        assertEquals(View.GONE, view.findViewById(R.id.ad_app_icon).getVisibility());
        for (int id : new int[] {R.id.ad_body, R.id.ad_call_to_action, R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(View.INVISIBLE, view.findViewById(id).getVisibility());
        }
    }

    @Test
    public void closingTheInterstitialConnectsOrDisconnects() {
        InterstitialAd.fillNextRequest();
        MainActivity main = TestSupport.mainScreen().get();
        main.findViewById(ViewIds.llDisconnect_btn).performClick();
        // No dialog exists right after the tap; one appears only once the looper runs, and it must
        // be closed by the time the screen reads Disconnect.
        assertEquals(null, ShadowDialog.getLatestDialog());
        idle();
        assertEquals("Disconnect", text(main, ViewIds.btnDisconnect));
        assertEquals("IP: 127.0.0.2", text(main, ViewIds.selected_server));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        InterstitialAd.fillNextRequest();
        // A fresh interstitial is queued and loaded through f() so that the second tap again finds
        // a filled ad.
        main.f();
        idle();
        main.findViewById(ViewIds.llDisconnect_btn).performClick();
        idle();
        assertEquals("Connect", text(main, ViewIds.btnDisconnect));
        assertEquals("disconnected", text(main, ViewIds.connection_state));
        // Once the tunnel is disconnected, the connection timer is removed from the layout.
        assertEquals(View.GONE, main.findViewById(ViewIds.vpn_connection_time).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The tunnel drops while the ad shows: closing it connects again and takes the Disconnecting HUD down.
        main.findViewById(ViewIds.llDisconnect_btn).performClick();
        idle();
        InterstitialAd.fillNextRequest();
        main.f();
        idle();
        main.findViewById(ViewIds.llDisconnect_btn).performClick();
        Dialog disconnecting = ShadowDialog.getLatestDialog();
        // Stopping the tunnel through the SDK right after the tap plays the drop; the screen must
        // end connected again, with the progress dialog it opened closed.
        UnifiedSDK.getInstance().stopVpn(new VpnBaseActivity.NoOpCallback());
        idle();
        assertEquals("Disconnect", text(main, ViewIds.btnDisconnect));
        assertFalse(disconnecting.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
