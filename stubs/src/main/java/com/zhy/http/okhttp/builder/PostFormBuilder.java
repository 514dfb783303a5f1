package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the form-POST builder of com.zhy.http.okhttp (OkHttp wrapper library that no
 * registry serves): collects tag, url and form fields for a RequestCall.
 */
public class PostFormBuilder {
    private Object tag;
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostFormBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public RequestCall build() {
        return new RequestCall(tag, url, params);
    }
}
