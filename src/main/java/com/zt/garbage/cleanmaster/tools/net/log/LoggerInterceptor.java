package com.zt.garbage.cleanmaster.tools.net.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and URL and each response's code and time under the given tag.
 * Bodies are not read, so downloads stream unchanged.
 */
public class LoggerInterceptor implements Interceptor {

    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, "--> " + request.method() + " " + request.url());
        // Timed until proceed returns with the response headers. The body is read later and is not
        // counted.
        long start = System.currentTimeMillis();
        try {
            Response response = chain.proceed(request);
            Log.d(tag, "<-- " + response.code() + " " + request.url() + " ("
                    + (System.currentTimeMillis() - start) + " ms)");
            return response;
        } catch (IOException e) {
            Log.d(tag, "<-- failed " + request.url() + ": " + e);
            // Rethrown after logging, so the call fails just as it would without this interceptor.
            throw e;
        }
    }
}
