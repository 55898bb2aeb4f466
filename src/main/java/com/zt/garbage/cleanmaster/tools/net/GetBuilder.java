package com.zt.garbage.cleanmaster.tools.net;

import okhttp3.Request;

/**
 * Builds a GET request: url is required, tag is what OkHttpUtils.cancelTag matches.
 */
public class GetBuilder {

    private String url;
    private Object tag;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestCall build() {
        // url must be set before build; Request.Builder rejects a null or malformed url.
        Request.Builder builder = new Request.Builder().url(url).get();
        // A null tag is left unset.
        if (tag != null) {
            builder.tag(tag);
        }
        return new RequestCall(builder.build());
    }
}
