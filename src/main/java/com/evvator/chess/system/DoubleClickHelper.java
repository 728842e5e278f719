package com.evvator.chess.system;

import android.os.SystemClock;

/**
 * Tells a second call within TIME ms of the one before it.
 */
public final class DoubleClickHelper {

    private static final long TIME = 2000;

    private static long sLastClickTime;

    private DoubleClickHelper() {
    }

    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean doubleClick = sLastClickTime != 0 && now - sLastClickTime < TIME;
        sLastClickTime = doubleClick ? 0 : now;
        return doubleClick;
    }
}
