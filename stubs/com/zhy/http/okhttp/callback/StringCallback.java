// Stand-in for okhttputils' StringCallback (not served by a registry): the body as a String.
package com.zhy.http.okhttp.callback;

public abstract class StringCallback extends Callback {
}
