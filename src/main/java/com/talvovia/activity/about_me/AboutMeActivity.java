/*
 * Loads the about page into a WebView. onCreate sets a single-column, non-zoomable layout with
 * large text, then getmAboubme posts the apiPassword parameter through the shared Volley client
 * while a progress dialog covers the screen. The success listener re-decodes the reply and parses
 * it as an Aboutme; when its status is 1, the URL in message is loaded. The error listener shows
 * the error message as a long toast and closes the dialog.
 */
package com.talvovia.activity.about_me;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.Aboutme;
import com.talvovia.activity.volle.VolleyHttpClient;
import com.talvovia.apple.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class AboutMeActivity extends Activity {

	private WebView advertising_content;

	/**
	 * Zoom percentage applied to the WebView text; it becomes 300 only if LARGEST is confirmed on
	 * read-back.
	 */
	private int fontSize;
	private String requese;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_webview);
		advertising_content = (WebView) findViewById(R.id.advertising_content);

		WebSettings setting = advertising_content.getSettings();
		setting.setSupportZoom(false);
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		advertising_content.getSettings().setJavaScriptEnabled(true);
		advertising_content.getSettings().setDefaultTextEncodingName("utf-8");
		advertising_content.getSettings().setUseWideViewPort(true);
		advertising_content.getSettings().setLoadWithOverviewMode(true);
		advertising_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// Clears memory and disk cache so each visit fetches the page anew.
		advertising_content.clearCache(true);
		advertising_content.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
		if (advertising_content.getSettings().getTextSize() == WebSettings.TextSize.LARGEST) {
			fontSize = 300;
			advertising_content.getSettings().setTextZoom(fontSize);
		}
		getmAboubme();
	};

	private void getmAboubme() {

		Map<String, String> params = new HashMap<String, String>();
		params.put("apiPassword", "YOUR_API_PASSWORD");

		// Both listeners dismiss this dialog, so it stays up until the request either succeeds or
		// fails.
		final ProgressDialog progressDialog = ProgressDialog.show(this, "请稍后...", "正在加载...");

		VolleyHttpClient.getInstance(this).post("https://app.example/api//Html/Html.asmx/AboutMe", params, null, new Response.Listener<String>() {
			@Override
			public void onResponse(String res) {
				// The reply is processed only if the dialog is still up; otherwise it is dropped.
				if (progressDialog.isShowing() && progressDialog != null) {
					progressDialog.dismiss();
					// 响应按 ISO-8859-1 解码，转回 UTF-8
					try {
						// Undoes an ISO-8859-1 reading: the chars go back to bytes, which are then
						// read as UTF-8, so a two-byte sequence such as C3 A9 becomes é.
						requese = new String(res.getBytes("iso-8859-1"), "utf-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					Aboutme question = JSONObject.parseObject(requese, Aboutme.class);
					// Only status 1 triggers loading the URL from message; other values show
					// nothing.
					if (question.getStatus() == 1) {
						advertising_content.loadUrl(question.getMessage());
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				ToastUtil.showLongToast(AboutMeActivity.this, arg0.getMessage());
				progressDialog.dismiss();
			}
		});
	}
}
