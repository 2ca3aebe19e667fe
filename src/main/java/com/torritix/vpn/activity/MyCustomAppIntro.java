/*
 * Shows a three-page onboarding pager unless the "firstTime" preference is already true, in which
 * case it opens SplashActivity and finishes at once. onCreate inflates the layout, gives the pager
 * an IntroPagerAdapter, links the dots indicator to that pager and registers a page-selection
 * callback through setOnPageSelected. Every view lookup goes through findCachedViewById, which
 * keeps findViewById results in viewCache for the life of the activity.
 */
package com.torritix.vpn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.viewpagerdots.DotsIndicator;
import com.torritix.vpn.MainApplication;
import com.torritix.vpn.ViewIds;
import com.torritix.vpn.adapter.IntroPagerAdapter;
import com.eliteapps.vpn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class MyCustomAppIntro extends AppCompatActivity {
    /**
     * Maps a view id to the View found for it; created on the first lookup.
     */
    private HashMap viewCache;

    /**
     * Adapts a function-style callback to ViewPager's listener: only onPageSelected forwards the
     * new page index, boxed to Integer, and the scroll callbacks do nothing. Each call adds one
     * more listener rather than replacing an earlier one.
     */
    public final void setOnPageSelected(ViewPager viewPager, final Function1<? super Integer, Unit> selection) {
        Intrinsics.checkParameterIsNotNull(viewPager, "$this$onPageSelected");
        Intrinsics.checkParameterIsNotNull(selection, "selection");
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                selection.invoke(i);
            }
        });
    }

    /**
     * A hit returns the stored view; a miss calls findViewById and stores the result. A stored
     * null reads back as a miss, so an id missing from the layout is searched for again on each
     * call. Lookups belong after setContentView, because a view cached from an earlier layout
     * would keep being returned.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * The body is empty and super is not called, so the back key does nothing while the intro is
     * shown.
     */
    public void onBackPressed() {
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The intro is skipped once the "firstTime" flag has been set
        if (MainApplication.instance.getPreferences().getBoolean("firstTime", false)) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_intro);
        ViewPager viewPager = (ViewPager) findCachedViewById(ViewIds.pager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "pager");
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        viewPager.setAdapter(new IntroPagerAdapter(fragmentManager));
        ViewPager viewPager2 = (ViewPager) findCachedViewById(ViewIds.pager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager2, "pager");
        // With three pages and a limit of 3 on each side, every intro page stays attached once it
        // has been created.
        viewPager2.setOffscreenPageLimit(3);
        ((DotsIndicator) findCachedViewById(ViewIds.dots)).attachViewPager((ViewPager) findCachedViewById(ViewIds.pager));
        ViewPager viewPager3 = (ViewPager) findCachedViewById(ViewIds.pager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager3, "pager");
        // NoOpPageSelection ignores the index, so page changes trigger nothing.
        setOnPageSelected(viewPager3, NoOpPageSelection.INSTANCE);

    }

}
