// Stand-in for the mobile ads SDK (an ad service, not rebuilt): no ad server here, so requests get no fill.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

/** A native ad's assets; a test fills them and hands the ad to AdLoader.nextNativeAd. */
public class UnifiedNativeAd {
    public String headline;
    public String body;
    public String callToAction;
    public Image icon;
    public String price;
    public String store;
    public Double starRating;
    public String advertiser;
    public boolean destroyed;
    private final VideoController videoController = new VideoController();

    /** Destroys the ad. */
    public void a() {
        destroyed = true;
    }

    public String b() {
        return advertiser;
    }

    public String c() {
        return body;
    }

    public String d() {
        return callToAction;
    }

    public String e() {
        return headline;
    }

    public Image f() {
        return icon;
    }

    public String h() {
        return price;
    }

    public Double i() {
        return starRating;
    }

    public String j() {
        return store;
    }

    public VideoController k() {
        return videoController;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void a(UnifiedNativeAd ad);
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable a() {
            return drawable;
        }
    }
}
