// Stand-in for the Pocket ad SDK (no registry serves it): no ads, every request fails.
package com.zh.pocket.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zh.pocket.error.ADError;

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
        fail("load");
    }

    public void showAD() {
        fail("show");
    }

    private void fail(String what) {
        Log.i("PocketAd", "interstitial " + what + " slot=" + slot);
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(new ADError(-1, "no ad service")));
    }
}
