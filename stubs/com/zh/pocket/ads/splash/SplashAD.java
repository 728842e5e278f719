// Stand-in for the Pocket ad SDK (no registry serves it): no ads, every request fails.
package com.zh.pocket.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.zh.pocket.error.ADError;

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
        fail("load");
    }

    private void fail(String what) {
        Log.i("PocketAd", "splash " + what + " slot=" + slot);
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(new ADError(-1, "no ad service")));
    }
}
