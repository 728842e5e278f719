// Stand-in for the Pocket ad SDK (no registry serves it): no ads, every request fails.
package com.zh.pocket.ads.fullscreen_video;

import android.app.Activity;

import com.zh.pocket.ads.NoAd;

public class FullscreenVideoAD {
    private final String slot;
    private FullscreenVideoADListener listener;

    public FullscreenVideoAD(Activity activity, String slot) {
        this.slot = slot;
    }

    public void setFullscreenVideoADListener(FullscreenVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        NoAd.fail("fullscreen_video load", slot, e -> listener.onFailed(e));
    }

    public void showAD(Activity activity) {
        NoAd.fail("fullscreen_video show", slot, e -> listener.onFailed(e));
    }
}
