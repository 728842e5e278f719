// Stand-in for the Pocket ad SDK (no registry serves it): no ads, every request fails.
package com.zh.pocket.ads.fullscreen_video;

import com.zh.pocket.error.ADError;

public interface FullscreenVideoADListener {
    void onSuccess();
    void onADLoaded();
    void onADShow();
    void onADExposure();
    void onVideoComplete();
    void onSkippedVideo();
    void onADClicked();
    void onVideoCached();
    void onADClosed();
    void onPreload();
    void onFailed(ADError error);
}
