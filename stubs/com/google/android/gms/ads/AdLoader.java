// Stand-in for the mobile ads SDK (an ad service, not rebuilt): no ad server here, so requests get no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Loads native ads: the ad a test handed to nextNativeAd(), else no fill. */
public final class AdLoader {
    public static final int NO_FILL = 3;
    private static UnifiedNativeAd nextNativeAd;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
    private final AdListener listener;

    private AdLoader(Builder builder) {
        adLoadedListener = builder.adLoadedListener;
        listener = builder.listener;
    }

    /**
     * A test queues the ad that the next load delivers here, where the SDK would fetch one from
     * its ad server.
     */
    public static void nextNativeAd(UnifiedNativeAd ad) {
        nextNativeAd = ad;
    }

    /** Loads an ad. */
    public void a(AdRequest request) {
        // The queued ad is taken once, so a later load reports no fill unless a test queues
        // another.
        UnifiedNativeAd ad = nextNativeAd;
        nextNativeAd = null;
        mainHandler.post(() -> {
            if (ad != null) {
                adLoadedListener.onUnifiedNativeAdLoaded(ad);
            } else if (listener != null) {
                listener.a(NO_FILL);
            }
        });
    }

    public static final class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
        private AdListener listener;

        /**
         * The context and ad unit id are ignored in this stub, unlike the SDK, which uses them to
         * make the request.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder a(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener) {
            this.adLoadedListener = adLoadedListener;
            return this;
        }

        public Builder a(NativeAdOptions options) {
            return this;
        }

        public Builder a(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader a() {
            return new AdLoader(this);
        }
    }
}
