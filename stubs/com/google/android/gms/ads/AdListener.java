/*
 * Stand-in for the Mobile Ads SDK, which no registry here serves; ad services are not rebuilt.
 * It keeps the project's ad code running: no ad ever loads.
 */
package com.google.android.gms.ads;

/**
 * The real class also has onAdLoaded and onAdOpened; this stub has neither.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
