/*
 * Listener that keeps interstitials coming by asking EchoMirrorAct to load a fresh ad after each
 * one is closed.
 */
package com.lib.crazymirror;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial once the shown one is closed.
 */
class AdClosedListener extends AdListener {
    final EchoMirrorAct activity;

    AdClosedListener(EchoMirrorAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
