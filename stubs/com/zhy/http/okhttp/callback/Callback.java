// Stand-in for okhttputils' callback (not served by a registry): answers arrive on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class Callback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
