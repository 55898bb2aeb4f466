package com.zt.garbage.cleanmaster.tools.net.callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Delivers the whole response body as text.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        // Reads the whole body into memory at once.
        return response.body().string();
    }
}
