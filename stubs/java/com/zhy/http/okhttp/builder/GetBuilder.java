// Stand-in for the okhttputils library (com.zhy.http.okhttp), written from the app's callers.
// It does real HTTP through okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .headers(buildHeaders())
                .get()
                .build();
        return new RequestCall(request);
    }
}
