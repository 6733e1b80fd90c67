// Stand-in for the library com.zhy:okhttputils (okhttp3 request helpers), which no registry serves.
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET request; the parameters go into the url's query.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected Request buildRequest() {
        Request.Builder builder = requestBuilder();
        if (params == null || params.isEmpty()) {
            return builder.url(url).get().build();
        }
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.url(urlBuilder.build()).get().build();
    }
}
