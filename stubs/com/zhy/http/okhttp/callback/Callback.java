// Stand-in for the library com.zhy:okhttputils (okhttp3 request helpers), which no registry serves.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of a request: the response is turned into a T in the background, then onResponse or
 * onError runs on the main thread.
 */
public abstract class Callback<T> {

    /** Reads the response; runs on a background thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Download progress from 0 to 1, on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }
}
