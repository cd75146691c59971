/*
 * Receives ad load events for the feather activity; a failed load is ignored and the screen stays
 * unchanged.
 */
package com.lib.cut.paste.erase.draw;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    final FethersAct activity;

    AdLoadListener(FethersAct fethersAct) {
        activity = fethersAct;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
