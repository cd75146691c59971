/*
 * Shows a newly loaded native ad in the feather activity's placeholder, replacing any ad already
 * shown there.
 */
package com.lib.cut.paste.erase.draw;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solitude.cut.paste.photo.effect.R;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final FethersAct activity;

    NativeAdLoadedListener(FethersAct fethersAct) {
        activity = fethersAct;
    }


    @Override
    @SuppressLint({"InflateParams"})
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Destroys the previous ad before the reference is overwritten, so it is released rather
        // than just dropped.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = ad;
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        // Inflated with a null parent, so its layout params come from addView below rather than
        // from the placeholder.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_188, null);
        activity.populateNativeAdView(ad, unifiedNativeAdView);
        // Clears the placeholder first so that each load leaves exactly one ad view in it.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
    }
}
