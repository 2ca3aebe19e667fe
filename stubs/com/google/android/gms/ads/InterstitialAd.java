// Stand-in for the mobile ads SDK (an ad service, not rebuilt): no ad server here, so requests get no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. A load gets no fill unless a test has called fillNextRequest(); showing a loaded ad
 * closes it at once, as if the user did.
 */
public class InterstitialAd {
    private static boolean fillNextRequest;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public static void fillNextRequest() {
        fillNextRequest = true;
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(AdRequest request) {
        loaded = fillNextRequest;
        fillNextRequest = false;
        if (!loaded && listener != null) {
            AdListener current = listener;
            mainHandler.post(() -> current.a(AdLoader.NO_FILL));
        }
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void c() {
        if (loaded) {
            loaded = false;
            mainHandler.post(() -> listener.a());
        }
    }
}
