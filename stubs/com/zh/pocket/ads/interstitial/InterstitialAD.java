// Stand-in for the Pocket ad SDK (no registry serves it): no ads, every request fails.
package com.zh.pocket.ads.interstitial;

import android.app.Activity;

import com.zh.pocket.ads.NoAd;

public class InterstitialAD {
    private final String slot;
    private InterstitialADListener listener;

    public InterstitialAD(Activity activity, String slot) {
        this.slot = slot;
    }

    public void setInterstitialADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void load() {
        NoAd.fail("interstitial load", slot, e -> listener.onFailed(e));
    }

    public void showAD() {
        NoAd.fail("interstitial show", slot, e -> listener.onFailed(e));
    }
}
