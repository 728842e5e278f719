// Stand-in for the Pocket ad SDK (no registry serves it): no ads, every request fails.
package com.zh.pocket.ads.nativ;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zh.pocket.ads.NoAd;

public class NativeAD {
    private final String slot;
    private NativeADListener listener;

    public NativeAD(Activity activity, String slot, FrameLayout container) {
        this.slot = slot;
    }

    public void setNativeADListener(NativeADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        NoAd.fail("native load", slot, e -> listener.onFailed(e));
    }

    public void show() {
        NoAd.fail("native show", slot, e -> listener.onFailed(e));
    }
}
