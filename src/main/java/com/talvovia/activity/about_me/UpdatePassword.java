/*
 * Lets the signed-in user change their password by posting the old and new values with the stored
 * userid. Clicking btn_confirm runs validate, which stops at the first failing rule and shows its
 * toast; only a passing result sends the request. On status 1 the activity finishes, and any other
 * status shows a failure toast and keeps the form open.
 */
package com.talvovia.activity.about_me;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talvovia.activity.util.SharePreferenceUtil;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.UpdatePasswordVo;
import com.talvovia.activity.volle.VolleyHttpClient;
import com.talvovia.apple.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class UpdatePassword extends Activity implements View.OnClickListener {

	private ImageView collection_fanhui;
	private EditText old_pass;// 旧密码
	private EditText new_pass;// 新密码
	private Button btn_confirm;// 确认
	private EditText new_password;// 确认新密码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_password);
		initView();
	}

	private void initView() {
		collection_fanhui = (ImageView) findViewById(R.id.collection_fanhui);
		collection_fanhui.setOnClickListener(this);
		old_pass = (EditText) findViewById(R.id.old_pass);
		new_pass = (EditText) findViewById(R.id.new_pass);
		btn_confirm = (Button) findViewById(R.id.btn_confirm);
		btn_confirm.setOnClickListener(this);
		new_password = (EditText) findViewById(R.id.new_password);

	}

	/**
	 * 修改密码
	 */
	private void getmUpdateNumber() {

		Map<String, String> params = new HashMap<String, String>();
		SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(
				UpdatePassword.this, "users");
		int userid = sharePreferenceUtil.getInt("userid");
		params.put("userId", userid + "");
		params.put("oldPassword", old_pass.getText().toString());
		// Only new_pass is sent; new_password serves only the match check in validate.
		params.put("newPassword", new_pass.getText().toString());
		params.put("apiPassword", "YOUR_API_PASSWORD");
		final ProgressDialog progressDialog = ProgressDialog.show(
				UpdatePassword.this, "请稍后...", "正在加载...");
		VolleyHttpClient.getInstance(UpdatePassword.this).post(
				"https://app.service.example/svc//User/User.asmx/ChangePassword", params, null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String res) {

						if (progressDialog.isShowing() && progressDialog != null) {
							progressDialog.dismiss();
							// Parses res as received, without the byte re-decoding the other
							// screens apply.
							UpdatePasswordVo updatePassword = JSONObject
									.parseObject(res, UpdatePasswordVo.class);
							// Status 1 closes the screen; any other value keeps the entered fields
							// for another attempt.
							if (updatePassword.getStatus() == 1) {
								ToastUtil
										.showSortToast(UpdatePassword.this, "密码修改成功");
								UpdatePassword.this.finish();
							} else {
								ToastUtil
										.showSortToast(UpdatePassword.this, "密码修改失败");
							}
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ToastUtil.showLongToast(UpdatePassword.this,
								arg0.getMessage());
						progressDialog.dismiss();
					}
				});

	}

	/**
	 * Checks the fields in a fixed order: old password, new password, then confirmation. Each must
	 * be non-empty and 6 to 16 characters inclusive, and the last two must be equal. Only the
	 * first failure is reported: "abc12" (5 characters) fails on length before the new fields are
	 * looked at, while "abcdef" passes. StringUtils.isEmpty treats null and "" alike.
	 */
	private boolean validate() {

		boolean validate = false;
		String Name = old_pass.getText().toString();
		String Password = new_pass.getText().toString();
		String quePassword = new_password.getText().toString();
		if (StringUtils.isEmpty(Name)) {
			ToastUtil.showSortToast(getApplicationContext(), "请输入旧密码");
		} else if (Name.length() < 6 || Name.length() > 16) {
			ToastUtil.showSortToast(getApplicationContext(), "旧密码不能少于6为或者大于16位");
		} else if (StringUtils.isEmpty(Password)) {
			ToastUtil.showSortToast(getApplicationContext(), "请输入新密码");
		} else if (Password.length() < 6 || Password.length() > 16) {
			ToastUtil.showSortToast(getApplicationContext(), "新密码不能少于6位或者大于16位");
		} else if (StringUtils.isEmpty(quePassword)) {
			ToastUtil.showSortToast(getApplicationContext(), "请输入新密码");
		} else if (quePassword.length() < 6 || quePassword.length() > 16) {
			ToastUtil.showSortToast(getApplicationContext(), "新密码不能少于6位或者大于16位");
		} else if (!Password.equals(quePassword)) {
			ToastUtil.showSortToast(getApplicationContext(), "两次密码输入不一致");
		} else {
			validate = true;
		}
		return validate;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collection_fanhui: // 返回
			finish();
			break;
		case R.id.btn_confirm: // 提交
			// The request goes out only after every check passes, so the server never receives an
			// empty or mismatched new password.
			if (validate()) {
				getmUpdateNumber();
			}
		default:
			break;
		}

	}
}
