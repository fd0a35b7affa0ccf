/*
 * Stand-in for OkGo 2.x com.lzy.okgo.request.GetRequest (not served by any registry): a GET
 * request, built as an okhttp3 Request.
 */
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        return new Request.Builder()
                .url(url)
                .headers(headers.build())
                .tag(tag)
                .get()
                .build();
    }
}
