// Stand-in for the Pocket ad SDK (no registry serves it): no ads, every request fails.
package com.zh.pocket.ads.splash;

import com.zh.pocket.error.ADError;

public interface SplashADListener {
    void onADExposure();
    void onADClicked();
    void onADTick(long millis);
    void onADDismissed();
    void onFailed(ADError error);
}
