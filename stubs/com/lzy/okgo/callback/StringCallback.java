/*
 * Stand-in for OkGo 2.x com.lzy.okgo.callback.StringCallback (not served by any registry): the
 * callback that gets the response body as a String. Both methods are called on the main thread.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    /* response is null when no response arrived (network error, bad url) */
    public void onError(Call call, Response response, Exception e) {
        Log.w("OkGo", "request failed", e);
    }
}
