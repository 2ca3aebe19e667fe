// Stand-in for the mobile ads SDK (an ad service, not rebuilt): no ad server here, so requests get no fill.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }
}
