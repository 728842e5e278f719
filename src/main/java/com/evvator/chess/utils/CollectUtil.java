package com.evvator.chess.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Records page visits through the analytics SDK.
 */
public class CollectUtil {

    public static void collect(Context context, String page) {
        MobclickAgent.onEvent(context, page);
    }
}
