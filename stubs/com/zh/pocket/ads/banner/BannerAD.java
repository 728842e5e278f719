// Stand-in for the Pocket ad SDK (no registry serves it): no ads, every request fails.
package com.zh.pocket.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.zh.pocket.error.ADError;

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
        fail("load");
    }

    private void fail(String what) {
        Log.i("PocketAd", "banner " + what + " slot=" + slot);
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(new ADError(-1, "no ad service")));
    }
}
