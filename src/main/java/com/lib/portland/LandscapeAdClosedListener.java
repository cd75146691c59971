/*
 * Each time an ad is dismissed, this listener asks PasteActLandscape to start loading another one
 * through loadAd.
 */
package com.lib.portland;

import com.google.android.gms.ads.AdListener;

class LandscapeAdClosedListener extends AdListener {
    final PasteActLandscape activity;

    LandscapeAdClosedListener(PasteActLandscape activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAd();
    }
}
