// Stand-in for okhttputils, which no registry serves: builds okhttp3 requests, runs them on one
// shared OkHttpClient and calls back on the main thread (onResponse for 2xx, else onError; id 0).
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Builder get() {
        return new Builder();
    }

    public static Builder postString() {
        return new Builder().content("");
    }

    public static class Builder {
        private String url;
        private String content;
        private MediaType mediaType;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public RequestCall build() {
            Request.Builder request = new Request.Builder().url(url);
            if (content != null) {
                // With no mediaType set, the body is sent with no content type, whereas
                // okhttputils' postString falls back to text/plain;charset=utf-8.
                request.post(RequestBody.create(content, mediaType));
            }
            return new RequestCall(request.build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /**
         * Only onError and onResponse are called here, whereas okhttputils also calls the
         * callback's onBefore and onAfter around the request.
         */
        public void execute(final Callback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body = response.body().string();
                    response.close();
                    if (response.isSuccessful()) {
                        main.post(() -> callback.onResponse(body, 0));
                    } else {
                        main.post(() -> callback.onError(call, new IOException("HTTP " + response.code()), 0));
                    }
                }
            });
        }
    }
}
