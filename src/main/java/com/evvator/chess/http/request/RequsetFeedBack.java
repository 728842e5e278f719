/*
 * Serialises the feedback with a fresh Gson and posts it as a UTF-8 JSON body, handing the answer
 * or error to the caller's callback.
 */
package com.evvator.chess.http.request;

import com.blankj.utilcode.util.SPUtils;
import com.evvator.chess.dto.ReqFeedBack;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.MediaType;

/**
 * Posts a feedback as JSON to the address stored under "app.feedback.url".
 */
public class RequsetFeedBack {

    public static void addData(ReqFeedBack feedBack, StringCallback callback) {
        // The address is read from SPUtils on each call, so it is the value App stored from the
        // settings asset.
        OkHttpUtils.postString()
                .url(SPUtils.getInstance().getString("app.feedback.url"))
                .content(new Gson().toJson(feedBack))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(callback);
    }
}
