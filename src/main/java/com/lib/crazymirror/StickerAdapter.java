package com.lib.crazymirror;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial once the shown one is closed.
 */
class StickerAdapter extends AdListener {
    final EchoMirrorAct activity;

    StickerAdapter(EchoMirrorAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
