/*
 * Walks through the onboarding activity MyCustomAppIntro. Its pager holds three pages with fixed
 * titles, and Next advances one page at a time. On the last page, Next starts SplashActivity and
 * finishes the intro, and Skip does the same from the first page. A stored firstTime flag sends
 * the activity straight to SplashActivity without a pager.
 */
package com.torritix.vpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.torritix.vpn.MainApplication;
import com.torritix.vpn.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    private static View page(MyCustomAppIntro intro, int index) {
        // Pages are read from the fragment manager in the order it lists them, which is taken here
        // as the pager's page order.
        return intro.getSupportFragmentManager().getFragments().get(index).requireView();
    }

    private static String text(View page, int id) {
        return ((android.widget.TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void nextWalksThreePagesThenOpensSplash() {
        MyCustomAppIntro intro = Robolectric.buildActivity(MyCustomAppIntro.class).setup().get();
        ViewPager pager = intro.findViewById(ViewIds.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Surf the web anonymously", text(page(intro, 0), ViewIds.txttitle));
        // The page button's label is read through btnDisconnect, while the click goes to btnNext.
        assertEquals("NEXT", text(page(intro, 0), ViewIds.btnDisconnect));
        assertEquals("Safe and Secure Browsing", text(page(intro, 1), ViewIds.txttitle));
        View last = page(intro, 2);
        assertEquals("All Location Available", text(last, ViewIds.txttitle));
        assertEquals("Get started", text(last, ViewIds.btnDisconnect));
        // The last page hides Skip, leaving only Get started.
        assertEquals(View.GONE, last.findViewById(ViewIds.btnskip).getVisibility());

        intro.onBackPressed();
        // Pressing Back on the first page must not close the intro.
        assertFalse(intro.isFinishing());
        page(intro, 0).findViewById(ViewIds.btnNext).performClick();
        assertEquals(1, pager.getCurrentItem());
        page(intro, 1).findViewById(ViewIds.btnNext).performClick();
        assertEquals(2, pager.getCurrentItem());
        // No activity may start before the last page's Next is clicked.
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
        last.findViewById(ViewIds.btnNext).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void skipOpensSplash() {
        MyCustomAppIntro intro = Robolectric.buildActivity(MyCustomAppIntro.class).setup().get();
        page(intro, 0).findViewById(ViewIds.btnskip).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void afterFirstLaunchForwardsToSplash() {
        // Setting firstTime to true marks the intro as already seen, so the activity never shows
        // its pages and the pager lookup returns null.
        MainApplication.preferences.edit().putBoolean("firstTime", true).apply();
        MyCustomAppIntro intro = Robolectric.buildActivity(MyCustomAppIntro.class).setup().get();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertEquals(null, intro.findViewById(ViewIds.pager));
    }
}
