// Stand-in for the mobile ads SDK (an ad service, not rebuilt): no ad server here, so requests get no fill.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
