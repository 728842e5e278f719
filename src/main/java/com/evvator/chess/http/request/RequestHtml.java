package com.evvator.chess.http.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Fetches a page or JSON answer as text; the callback runs on the main thread.
 */
public class RequestHtml {

    public static void getData(String url, StringCallback callback) {
        OkHttpUtils.get().url(url).build().execute(callback);
    }
}
