package com.talvovia.activity.volle;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

/**
 * Sends the form posts of the old screens with Volley. One request queue serves the whole process;
 * the answer reaches the listener on the main thread as a String (decoded as ISO-8859-1 unless the
 * server names a charset, which is why the callers decode it again as UTF-8).
 */
public class VolleyHttpClient {

	private static VolleyHttpClient instance;
	private RequestQueue requestQueue;

	private VolleyHttpClient(Context context) {
		requestQueue = Volley.newRequestQueue(context.getApplicationContext());
	}

	public static synchronized VolleyHttpClient getInstance(Context context) {
		if (instance == null) {
			instance = new VolleyHttpClient(context);
		}
		return instance;
	}

	/**
	 * POSTs params to url as an application/x-www-form-urlencoded body. tag, which may be null, is
	 * set on the request so that it can be cancelled through the queue.
	 */
	public void post(String url, final Map<String, String> params, Object tag,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		StringRequest request = new StringRequest(Request.Method.POST, url, listener, errorListener) {
			@Override
			protected Map<String, String> getParams() {
				return params;
			}
		};
		request.setTag(tag);
		requestQueue.add(request);
	}
}
