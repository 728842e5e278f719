// Stand-in for the Pocket ad SDK (no registry serves it): no ads, every request fails.
package com.zh.pocket.ads.nativ;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.zh.pocket.error.ADError;

public class NativeAD {
    private final String slot;
    private NativeADListener listener;

    public NativeAD(Activity activity, String slot, FrameLayout container) {
        this.slot = slot;
    }

    public void setNativeADListener(NativeADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        fail("load");
    }

    public void show() {
        fail("show");
    }

    private void fail(String what) {
        Log.i("PocketAd", "native " + what + " slot=" + slot);
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(new ADError(-1, "no ad service")));
    }
}
