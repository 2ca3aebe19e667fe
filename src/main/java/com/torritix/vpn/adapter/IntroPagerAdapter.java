/*
 * Supplies the intro pager with a fixed count of three IntroFragment pages. Each page is built by
 * IntroFragment.Companion.newInstance from a title, a description, a drawable, the shared
 * fragment_intro_first layout and a boolean.
 */
package com.torritix.vpn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torritix.vpn.activity.intro.IntroFragment;
import com.eliteapps.vpn.R;

import kotlin.jvm.internal.Intrinsics;

public final class IntroPagerAdapter extends FragmentPagerAdapter {
    /**
     * Fixed at 3, so the pager asks getItem only for indices 0 to 2.
     */
    public int getCount() {
        return 3;
    }

    public Fragment getItem(int i) {
        if (i == 0) {
            return IntroFragment.Companion.newInstance("Surf the web anonymously", "Harbor Shield offers a secure reliable and fast VPN services that protects you from the evil hacker and government spies", R.drawable.anonymous, R.layout.fragment_intro_first, true);
        }
        if (i == 1) {
            return IntroFragment.Companion.newInstance("Safe and Secure Browsing", "You can browse the internet in the most secure possible way. We let you anonymously browse the internet and protect your private information.", R.drawable.lock, R.layout.fragment_intro_first, true);
        }
        // Any index other than 0, 1 or 2 falls back to a copy of page 0. Index 2, the last page,
        // is the only one built with false as the final argument.
        if (i != 2) {
            return IntroFragment.Companion.newInstance("Surf the web anonymously", "Harbor Shield offers a secure reliable and fast VPN services that protects you from the evil hacker and government spies", R.drawable.anonymous, R.layout.fragment_intro_first, true);
        }
        return IntroFragment.Companion.newInstance("All Location Available", "We Provide multiple server available across the globe. You can select any you like and start browsing.", R.drawable.globe, R.layout.fragment_intro_first, false);
    }

    public IntroPagerAdapter(FragmentManager fm) {
        super(fm);
        // The null check comes after super(fm) because a constructor must call super first.
        Intrinsics.checkParameterIsNotNull(fm, "fm");
    }
}
