// Stand-in for the Pocket ad SDK (no registry serves it): no ads, every request fails.
package com.zh.pocket.ads.reward_video;

import com.zh.pocket.error.ADError;

public interface RewardVideoADListener {
    void onSuccess();
    void onADLoaded();
    void onADShow();
    void onADExposure();
    void onVideoComplete();
    void onReward();
    void onSkippedVideo();
    void onVideoCached();
    void onADClicked();
    void onADClosed();
    void onFailed(ADError error);
}
