/*
 * Listener that keeps interstitials coming by asking Act_Main for a fresh ad on every close.
 */
package com.lib.blender;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial once the shown one is closed.
 */
class AdClosedListener extends AdListener {
	final Act_Main activity;

	AdClosedListener(Act_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitialAd();
	}
}
