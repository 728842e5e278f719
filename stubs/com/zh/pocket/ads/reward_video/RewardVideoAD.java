// Stand-in for the Pocket ad SDK (no registry serves it): no ads, every request fails.
package com.zh.pocket.ads.reward_video;

import android.app.Activity;

import com.zh.pocket.ads.NoAd;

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
        NoAd.fail("reward_video load", slot, e -> listener.onFailed(e));
    }

    public void showAD() {
        NoAd.fail("reward_video show", slot, e -> listener.onFailed(e));
    }
}
