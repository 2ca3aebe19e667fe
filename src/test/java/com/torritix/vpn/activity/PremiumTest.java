/*
 * Exercises PremiumActivity and its billing processor, which records the product last asked for
 * but sells nothing. Only completePurchase makes a purchase: it marks the details as completed and
 * hands them to the activity's handler. The tests check that the plan buttons request the right
 * product IDs, and that a completed purchase sets SubscriptionStatus.subscribed and finishes with
 * a result MainActivity uses to hide its ads. They also check that details the processor did not
 * complete are refused, and that held subscriptions kept in the processor's preferences make a
 * later main screen start out subscribed.
 */
package com.torritix.vpn.activity;

import static com.torritix.vpn.TestSupport.idle;
import static com.torritix.vpn.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torritix.vpn.TestSupport;
import com.torritix.vpn.ViewIds;
import com.torritix.vpn.common.SubscriptionStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import c.c.a.a.a.h;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private PremiumActivity premium;

    @Before
    public void openPremium() {
        // subscribed is a static flag that outlives a test in the same process, so it is cleared
        // before each activity is built.
        SubscriptionStatus.subscribed = false;
        premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // The processor posts its ready callback f to the main looper when constructed, so the
        // looper is drained before any click.
        idle();
    }

    @Test
    public void plansAskForTheirProductsAndBuyNothing() {
        String[][] plans = {{"ly30", "elitevpn"}, {"ly90", "elitevpn_three_month"}, {"ly180", "elitevpn_six_months"}, {"ly365", "elitevpn_one_year"}};
        for (String[] plan : plans) {
            // getIdentifier returns 0 for an unknown name, so a misspelt plan would make
            // findViewById return null and fail on the click.
            int id = premium.getResources().getIdentifier(plan[0], "id", premium.getPackageName());
            premium.findViewById(id).performClick();
            idle();
            // The processor's purchase call only stores requestedProduct and returns false, which
            // is why the flag stays false and the screen stays open after all four plans.
            assertEquals(plan[1], premium.getBillingProcessor().requestedProduct);
        }
        assertFalse(SubscriptionStatus.subscribed);
        assertFalse(premium.isFinishing());
        premium.findViewById(ViewIds.img_back).performClick();
        assertTrue(premium.isFinishing());
    }

    @Test
    public void completedPurchaseSubscribesAndHidesTheAds() {
        MainActivity main = TestSupport.mainScreen().get();
        main.findViewById(ViewIds.llUpgrade).performClick();
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The main screen opens premium for a result under request code 9999, and the result is
        // delivered back below under that request.
        assertEquals(9999, request.requestCode);
        assertEquals(PremiumActivity.class.getName(), request.intent.getComponent().getClassName());

        // The handler is expected to pass the details to the processor's a(h), which accepts them
        // only because completePurchase put that same object in its completed set, and then to set
        // the flag and finish with RESULT_OK and an isSubscribed extra.
        premium.getBillingProcessor().completePurchase("elitevpn");
        assertTrue(SubscriptionStatus.subscribed);
        assertTrue(premium.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(premium).getResultCode());
        assertTrue(shadowOf(premium).getResultIntent().getBooleanExtra("isSubscribed", false));
        assertEquals(Set.of("elitevpn"), premium.getBillingProcessor().getSubscriptions());

        // Hands premium's result intent to the main screen, as onActivityResult would receive it.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(premium).getResultIntent());
        assertEquals(View.GONE, main.findViewById(ViewIds.ad_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(ViewIds.premium).getVisibility());
        assertEquals(View.GONE, main.findViewById(ViewIds.fl_adplaceholder).getVisibility());
        assertEquals("Premium", text(main, ViewIds.tvGoPremium));
        main.findViewById(ViewIds.llUpgrade).performClick();
        // Once subscribed, the upgrade row starts nothing and shows the premium-member toast.
        assertEquals(null, shadowOf(main).getNextStartedActivityForResult());
        assertEquals("You are now a premium member", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchaseNotFromTheStoreIsRefused() {
        // This h is a new object; h does not override equals, so it is not found in the completed
        // set, a(h) returns false and nothing is stored. The null call must be refused as well.
        premium.a("elitevpn", new h("elitevpn"));
        premium.a("elitevpn", null);
        assertFalse(SubscriptionStatus.subscribed);
        assertFalse(premium.isFinishing());
        assertTrue(premium.getBillingProcessor().getSubscriptions().isEmpty());
    }

    @Test
    public void billingStartFollowsHeldSubscriptions() {
        // The subscription is written to the "billing" preferences, which outlive this activity,
        // so the main screen built next is expected to find it and start out subscribed.
        premium.getBillingProcessor().completePurchase("elitevpn_one_year");
        MainActivity main = TestSupport.mainScreen().get();
        assertTrue(SubscriptionStatus.subscribed);
        assertEquals(View.GONE, main.findViewById(ViewIds.ad_view).getVisibility());
        assertEquals("Premium", text(main, ViewIds.tvGoPremium));
    }
}
