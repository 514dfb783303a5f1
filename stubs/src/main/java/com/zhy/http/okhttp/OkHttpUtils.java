package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands in for com.zhy.http.okhttp.OkHttpUtils (OkHttp wrapper library that no registry serves):
 * form POSTs through one okhttp3 client, with the results handed to a Callback on the main
 * thread. cancelTag(tag) cancels the calls made with that tag; a cancelled call reports nothing.
 */
public class OkHttpUtils {
    private static OkHttpUtils sInstance;

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** Calls whose result has not been handed on yet, by tag. */
    private final Map<Object, List<Call>> mCalls = new HashMap<>();

    public static synchronized OkHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpUtils();
        }
        return sInstance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public void cancelTag(Object tag) {
        List<Call> calls;
        synchronized (mCalls) {
            calls = mCalls.remove(tag);
        }
        if (calls != null) {
            for (Call call : calls) {
                call.cancel();
            }
        }
    }

    /** Runs request in the background; used by RequestCall.execute. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final Request request, final Object tag, final Callback callback) {
        final Call call = mClient.newCall(request);
        synchronized (mCalls) {
            List<Call> calls = mCalls.get(tag);
            if (calls == null) {
                calls = new ArrayList<>();
                mCalls.put(tag, calls);
            }
            calls.add(call);
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                deliverError(call, failed, e, callback);
                forgetLater(tag, call);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    final Object result = callback.parseNetworkResponse(response);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!call.isCanceled() && callback != null) {
                                callback.onResponse(result);
                            }
                        }
                    });
                } catch (Exception e) {
                    deliverError(call, request, e, callback);
                } finally {
                    response.body().close();
                }
                forgetLater(tag, call);
            }
        });
    }

    /** Hands e to callback.onError on the main thread, unless call has been cancelled. */
    public void deliverError(final Call call, final Request request, final Exception e, final Callback<?> callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if ((call == null || !call.isCanceled()) && callback != null) {
                    callback.onError(request, e);
                }
            }
        });
    }

    /** Forgets call after its result, posted before, has been handed on: till then cancelTag still cancels it. */
    private void forgetLater(final Object tag, final Call call) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                forget(tag, call);
            }
        });
    }

    private void forget(Object tag, Call call) {
        synchronized (mCalls) {
            List<Call> calls = mCalls.get(tag);
            if (calls != null) {
                calls.remove(call);
                if (calls.isEmpty()) {
                    mCalls.remove(tag);
                }
            }
        }
    }
}
