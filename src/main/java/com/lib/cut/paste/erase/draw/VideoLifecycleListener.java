/*
 * Receives video lifecycle events from the Google Mobile Ads video controller; when a video ends
 * it only runs the default handling.
 */
package com.lib.cut.paste.erase.draw;

import com.google.android.gms.ads.VideoController;

class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
    final FethersAct activity;

    VideoLifecycleListener(FethersAct fethersAct) {
        activity = fethersAct;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
