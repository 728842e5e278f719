// Stand-in for the Pocket ad SDK (no registry serves it): no ads, every request fails.
package com.zh.pocket.ads.fullscreen_video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zh.pocket.error.ADError;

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
        fail("load");
    }

    public void showAD(Activity activity) {
        fail("show");
    }

    private void fail(String what) {
        Log.i("PocketAd", "fullscreen_video " + what + " slot=" + slot);
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(new ADError(-1, "no ad service")));
    }
}
