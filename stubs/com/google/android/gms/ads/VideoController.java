// Stand-in for the mobile ads SDK (an ad service, not rebuilt): no ad server here, so requests get no fill.
package com.google.android.gms.ads;

/** Controls an ad's video; the stand-in's ads have none. */
public final class VideoController {
    public boolean hasVideoContent() {
        return false;
    }

    /** Registers video callbacks; with no video, none is ever called. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
