package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Stands in for the built request of com.zhy.http.okhttp (OkHttp wrapper library that no registry
 * serves): a form-encoded POST of the fields to the url, run by execute().
 */
public class RequestCall {
    private final Object tag;
    private final String url;
    private final Map<String, String> params;

    public RequestCall(Object tag, String url, Map<String, String> params) {
        this.tag = tag;
        this.url = url;
        this.params = params;
    }

    /** Sends the request in the background and reports to callback on the main thread. */
    public void execute(Callback<?> callback) {
        Request request;
        try {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A field without a value is sent empty.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        } catch (RuntimeException e) {
            OkHttpUtils.getInstance().deliverError(null, null, e, callback);
            return;
        }
        OkHttpUtils.getInstance().execute(request, tag, callback);
    }
}
