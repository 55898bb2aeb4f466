package com.zt.garbage.cleanmaster.tools.net;

import com.zt.garbage.cleanmaster.tools.net.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One built request. execute enqueues it on the shared client, so it returns at once and the
 * callback runs later on OkHttp's dispatcher thread.
 */
public class RequestCall {

    private final Request request;

    RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        // No request id is set by any caller, so every callback gets 0.
        final int id = 0;
        // The instance is read at execute time, so a client set by initClient before this call is
        // used.
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(call, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A call cancelled after its response arrived still reports an error, not a
                    // result.
                    if (call.isCanceled()) {
                        callback.onError(call, new IOException("Canceled!"), id);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        callback.onError(call, new IOException("HTTP " + response.code()), id);
                        return;
                    }
                    T result = callback.parseNetworkResponse(response, id);
                    callback.onResponse(result, id);
                } catch (Exception e) {
                    callback.onError(call, e, id);
                } finally {
                    // The response is closed here, so parseNetworkResponse must read the body
                    // before returning.
                    response.close();
                }
            }
        });
    }
}
