// Stand-in for the Pocket ad SDK (no registry serves it): no ads, every request fails.
package com.zh.pocket.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zh.pocket.ads.NoAd;

public class BannerAD {
    private final String slot;
    private BannerADListener listener;

    public BannerAD(Activity activity, String slot) {
        this.slot = slot;
    }

    public void setBannerADListener(BannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD(FrameLayout container) {
        NoAd.fail("banner load", slot, e -> listener.onFailed(e));
    }
}
