// Stand-in for the Pocket ad SDK (no registry serves it): the one answer every ad request gets.
package com.zh.pocket.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zh.pocket.error.ADError;

import java.util.function.Consumer;

public final class NoAd {
    private NoAd() {
    }

    /** Logs the request under tag PocketAd and reports it failed on the main looper. */
    public static void fail(String request, String slot, Consumer<ADError> onFailed) {
        Log.i("PocketAd", request + " slot=" + slot);
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(new ADError(-1, "no ad service")));
    }
}
