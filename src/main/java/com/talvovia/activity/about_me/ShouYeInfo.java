/*
 * Loads one article by the integer passed in the launching intent's "name" extra and shows the
 * returned message in a single TextView. The request runs once from onCreate, behind a progress
 * dialog that the response or error callback dismisses.
 */
package com.talvovia.activity.about_me;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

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

public class ShouYeInfo extends Activity {
	private String requese;
	private TextView advertising_content;
	/**
	 * Holds the value that is sent as articleId.
	 */
	private int name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shouye_textview);
		advertising_content = (TextView) findViewById(R.id.advertising_content);
		Intent intent = getIntent();
		// Bundle.getInt returns 0 for a missing key, and that 0 is then sent as the article id.
		name = intent.getExtras().getInt("name");

		getmShouyezixua();
	}

	/**
	 * 获取首页资讯详情
	 */
	private void getmShouyezixua() {

		Map<String, String> params = new HashMap<String, String>();
		params.put("apiPassword", "YOUR_API_PASSWORD");
		params.put("articleId", name + "");
		final ProgressDialog progressDialog = ProgressDialog.show(
				ShouYeInfo.this, "请稍后...", "正在加载...");
		VolleyHttpClient.getInstance(ShouYeInfo.this).post(
				"https://app.service.example/svc//Html/Html.asmx/CareForRemind", params, null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String res) {

						// The response is used only while the dialog is still showing.
						if (progressDialog.isShowing() && progressDialog != null) {
							progressDialog.dismiss();

							try {
								// Decodes each character as one byte and then decodes the bytes as
								// UTF-8, so multibyte text received as single-byte characters
								// comes back whole.
								requese = new String(res.getBytes("iso-8859-1"),
										"utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							Aboutme question = JSONObject.parseObject(requese,
									Aboutme.class);
							// Any other status leaves the TextView empty, with no message shown.
							if (question.getStatus() == 1) {
								advertising_content.setText(question
										.getMessage());
							}
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ToastUtil.showLongToast(ShouYeInfo.this,
								arg0.getMessage());
						progressDialog.dismiss();
					}
				});

	}
}
