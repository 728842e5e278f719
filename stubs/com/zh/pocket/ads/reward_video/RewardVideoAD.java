// Stand-in for the Pocket ad SDK (no registry serves it): no ads, every request fails.
package com.zh.pocket.ads.reward_video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zh.pocket.error.ADError;

public class RewardVideoAD {
    private final String slot;
    private RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String slot) {
        this.slot = slot;
    }

    public void setRewardVideoADListener(RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        fail("load");
    }

    public void showAD() {
        fail("show");
    }

    private void fail(String what) {
        Log.i("PocketAd", "reward_video " + what + " slot=" + slot);
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(new ADError(-1, "no ad service")));
    }
}
