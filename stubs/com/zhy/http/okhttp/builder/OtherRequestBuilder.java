// Stand-in for com.zhy:okhttputils' OtherRequestBuilder (DELETE/PUT; see com.zhy.http.okhttp.OkHttpUtils).
package com.zhy.http.okhttp.builder;

import okhttp3.Request;
import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected Request request() {
        RequestBody body = requestBody;
        if (body == null && "DELETE".equals(method)) {
            return start().delete().build();
        }
        return start().method(method, body).build();
    }
}
