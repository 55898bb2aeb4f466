package com.zt.garbage.cleanmaster.tools.net.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result handler of one request made through OkHttpUtils. parseNetworkResponse turns a successful
 * response into T; every method runs on OkHttp's dispatcher thread, not the main thread.
 */
public abstract class Callback<T> {

    /**
     * Called on a network failure, a non-2xx status, a cancelled call or a parse error.
     */
    public abstract void onError(Call call, Exception e, int id);

    /**
     * Runs only after parseNetworkResponse returns. If it throws, onError follows for the same
     * call.
     */
    public abstract void onResponse(T response, int id);

    /**
     * Reads the body of a successful response; a thrown exception is reported through onError.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /**
     * Progress of a body being read, from 0 to 1; only FileCallBack reports it.
     */
    public void inProgress(float progress, long total, int id) {
    }
}
