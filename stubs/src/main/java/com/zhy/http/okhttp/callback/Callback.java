package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands in for com.zhy.http.okhttp.callback.Callback (OkHttp wrapper library that no registry
 * serves). parseNetworkResponse runs on OkHttp's worker thread and turns the response into T;
 * onResponse(T) then runs on the main thread. A failed request, an HTTP error status or an
 * exception thrown by parseNetworkResponse goes to onError on the main thread instead.
 */
public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response) throws IOException;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
