// Stand-in for the Pocket ad SDK (no registry serves it): no ads, every request fails.
package com.zh.pocket.ads.splash;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zh.pocket.ads.NoAd;

public class SplashAD {
    private final String slot;
    private SplashADListener listener;

    public SplashAD(Activity activity, String slot) {
        this.slot = slot;
    }

    public void setSplashADListener(SplashADListener listener) {
        this.listener = listener;
    }

    public void show(FrameLayout container) {
        NoAd.fail("splash load", slot, e -> listener.onFailed(e));
    }
}
