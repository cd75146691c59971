/*
 * Stand-in for the Mobile Ads SDK, which no registry here serves; ad services are not rebuilt.
 * It keeps the project's ad code running: no ad ever loads.
 */
package com.google.android.gms.ads;

public class VideoController {
    /**
     * Always false, unlike the real check.
     */
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
