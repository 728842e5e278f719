// Stand-in for the Pocket ad SDK (no registry serves it): no ads, every request fails.
package com.zh.pocket.ads.nativ;

import com.zh.pocket.error.ADError;

public interface NativeADListener {
    void onADLoaded();
    void onADExposure();
    void onADClosed();
    void onADClicked();
    void onFailed(ADError error);
}
