/*
 * Builds, once per process, an OkHttp client with 20-second timeouts, a 50 MB disk cache and two
 * interceptors, then a Retrofit ApiService using RxJava2 and Gson on top of it, plus an
 * OkHttpUtils wrapper over a second client built from the same builder. Callers get the instance
 * through getInstance, run calls through subscribe, which files each observer under a key such as
 * a Context, and later call cancel with that key to dispose those observers. reset drops the
 * singleton so the next getInstance constructs everything again.
 */
package com.misatia.sxpt.Utils.http;

import io.reactivex.Observable;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.api.ApiService;
import com.misatia.sxpt.Utils.api.AppConfig;
import com.misatia.sxpt.Utils.http.collect.ListMultiMap;
import com.misatia.sxpt.Utils.toast.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    private final Context context;
    private static HttpManager instance;
    private int retryCount = 1;

    private Retrofit retrofit;
    private ApiService apiService;

    private ListMultiMap<Object, HttpObserver> subscriptions;
    private OkHttpUtils okHttpUtils;
    private OkHttpClient.Builder clientBuilder;

    private HttpManager() {
        /*
         * okhttp
         */
        context = MyApplication.getInstance().getApplicationContext();
        // The connect, read and write timeouts are each 20 seconds, and both clients built later
        // from this builder share them.
        clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(20, TimeUnit.SECONDS);
        clientBuilder.readTimeout(20, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        // create cache size
        int cacheSize = 50 * 1024 * 1024;
        // create cache file
        File cacheFile = new File(context.getExternalCacheDir(), AppConfig.appCode);
        // new cache object
        Cache cache = new Cache(cacheFile, cacheSize);
        // Added first, so it sees each request before the header interceptor below and gets the
        // response back after it.
        Interceptor cacheInterception = new Interceptor() {
            int maxAge = 0; // read cache time
            // 60 × 60 × 24 × 28 = 2,419,200 seconds, that is 28 days.
            int maxStale = 60 * 60 * 24 * 28; // tolerance cache time

            @Override
            public Response intercept(Chain chain) throws IOException {
                // get request object
                Request request = chain.request();
                // judge network
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    // load cache
                    request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                }
                Response response = chain.proceed(request);

                // Logging runs after the call returns and logs the request as possibly rewritten
                // to FORCE_CACHE above.
                logRequest(request);

                // the rebuilt responses below are not returned; the original response is
                if (NetworkUtils.isNetworkAvailable(context)) {
                    response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader(AppConfig.appCode)
                            .build();
                } else {
                    response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader(AppConfig.appCode)
                            .build();
                }
                return response;
            }
        };
        // The cache must be set on the builder before build(), so both the Retrofit client and the
        // OkHttpUtils client use it.
        clientBuilder.cache(cache).addInterceptor(cacheInterception);

        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // Rebuilds each request with JSON and gzip headers and a User-Agent from
                // buildUserAgent, keeping the original method and body.
                Request.Builder requestBuilder = originalRequest.newBuilder().addHeader("Accept-Encoding", "gzip").addHeader("Accept",
                        "application/json").addHeader("Content-Type", "application/json; charset=utf-8").addHeader("User-Agent",
                        buildUserAgent()).method(originalRequest.method(), originalRequest.body());

                // The token is read from AppConfig on every request, so a changed token applies to
                // later requests without rebuilding the client.
                requestBuilder.addHeader("Authorization",AppConfig.token);

                return chain.proceed(requestBuilder.build());
            }
        });

        clientBuilder.retryOnConnectionFailure(true);
        // Services created from this Retrofit return RxJava2 types and parse response bodies with
        // Gson.
        retrofit = new Retrofit.Builder().client(clientBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiClient.baseUrl)
                .build();
        apiService = retrofit.create(ApiService.class);

        // A second client from the same builder, so it shares the timeouts, the cache and both
        // interceptors.
        okHttpUtils = new OkHttpUtils(clientBuilder.build());

        initSubscriptions();
    }


    /**
     * Logs the base URL plus the request's encoded path, then the decoded query parameters joined
     * as name:value pairs; for a=1&b=2&c=3 the second line is {a:1,b:2,c:3}, with a single
     * parameter a=1 only the first branch runs and it logs {a:1, and with no query it logs an
     * empty line.
     */
    public void logRequest(Request request) {
        String json = "";
        for (int i = 0; i < request.url().querySize(); i++) {
            if (i == 0) {
                json = json + "{" + request.url().queryParameterName(i) + ":" + request.url().queryParameterValue(i);
            } else if (i == request.url().querySize() - 1) {
                json = json + "," + request.url().queryParameterName(i) + ":" + request.url().queryParameterValue
                        (i) + "}";
            } else {
                json = json + "," + request.url().queryParameterName(i) + ":" + request.url().queryParameterValue(i);
            }
        }
        DebugLog.logSecond("" + ApiClient.baseUrl + request.url().encodedPath());
        DebugLog.logSecond("" + json);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initSubscriptions() {
        subscriptions = new ListMultiMap<>();
    }

    /**
     * Creates the instance on the first call; later calls return the same one until reset clears
     * it.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    // The next getInstance() builds a new client from the current base URL.
    public static void reset() {
        instance = null;
    }

    /**
     * Runs the observable on the io scheduler, delivers results on the main thread, resubscribes
     * once on error (retryCount is 1), and files the observer under context so cancel(context) can
     * dispose it.
     */
    public <T> void subscribe(Context context, Observable<T> observable, io.reactivex.observers.DisposableObserver<T> observer) {
        // The observer must be an HttpObserver or this cast throws ClassCastException before
        // anything subscribes; a null context is not stored by ListMultiMap.put, so cancel cannot
        // reach that observer.
        subscriptions.put(context, (HttpObserver) observer);
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).retry(retryCount).subscribe(observer);
    }

    /**
     * Copies the system http.agent property character by character and appends ;Androidapp to it.
     */
    private static String buildUserAgent() {
        StringBuffer result = new StringBuffer();
        String key = System.getProperty("http.agent");
        int length = key.length();
        for (int i = 0; i < length; i++) {
            char c = key.charAt(i);
            // Characters from space (0x20) to tilde (0x7E) are copied unchanged.
            if (c > '\u001f' && c < '\u007f') {
                result.append(c);
            } else {
                result.append(String.format("", Integer.valueOf(c)));
            }
        }
        return result.toString() + ";Androidapp";
    }

    /**
     * Cancels all subscriptions "under" the given object.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void cancel(Object o) {
        // Disposes every observer under o that is not already disposed, then drops the key so a
        // later cancel with it returns early.
        if (subscriptions.isEmpty()) {
            return;
        }
        // An unknown key yields null from the map, so nothing is disposed.
        List<HttpObserver> answers = subscriptions.get(o);
        if (answers == null) {
            return;
        }
        for (HttpObserver subscription : answers) {
            if (!subscription.isDisposed()) {
                subscription.dispose();
            }
        }
        this.subscriptions.remove(o);
    }


}
