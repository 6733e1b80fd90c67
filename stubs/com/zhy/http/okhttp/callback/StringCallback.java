// Stand-in for the library com.zhy:okhttputils (okhttp3 request helpers), which no registry serves.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/**
 * Hands the response body over as a string.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
