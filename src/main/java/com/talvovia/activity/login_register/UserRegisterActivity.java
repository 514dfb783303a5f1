/*
 * Drives a sign-up screen. When the phone field reaches eleven characters, the server is asked
 * whether the number is already registered. The code button asks the server to send a verification
 * code, and the complete button runs local checks before posting the phone number and password to
 * the register endpoint. The code the server returns is kept in iscode, and validate compares the
 * typed code against it, so a code request must succeed before registration can pass. The
 * agreement state is tracked through the checkbox tag, and all three requests show a blocking
 * progress dialog and decode the reply the same way.
 */
package com.talvovia.activity.login_register;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talvovia.activity.util.BaseActivity;
import com.talvovia.activity.util.MyCount;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.GetverifyCodeVO;
import com.talvovia.activity.vo.UserRegisterActivityVO;
import com.talvovia.activity.vo.ischeckVO;
import com.talvovia.activity.volle.VolleyHttpClient;
import com.talvovia.apple.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class UserRegisterActivity extends BaseActivity implements View.OnClickListener {
	private Button btn_complete;// 完成
	private String namePhone;// 手机号
	private String Password;// 密码
	private String c_pwd;// 确认密码
	private int codes;// 验证码
	/**
	 * Stays null until a verification-code request returns status 1; validate then needs the typed
	 * code to equal it exactly.
	 */
	private String iscode;// 接口返回验证码
	private String v_code;// 手机输入验证码
	private String pwd;// 密码
	private String phone;// 手机号
	/**
	 * Its tag, not isChecked, is the agreement state that validate reads: "1" means not agreed and
	 * "2" means agreed.
	 */
	private CheckBox cb_agreement;
	/**
	 * Decoded body of the latest server reply, shared by the three request callbacks.
	 */
	private String requese;
	private String code;
	private Button btn_v_code;
	private ImageView reg_fanhui;
	private EditText ev_phone_number, ev_pwd, ev_c_pwd,ev_v_code;
	private String ev_c_pwds;
	private String state;
	private String date;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_register);
		InitView();
	}

	public void InitView() {

		ev_phone_number = (EditText) findViewById(R.id.ev_phone_number);
		ev_phone_number.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only an exact length of 11 runs the registered-number check and enables the code
				// button; any other length disables the button again, including deleting one digit
				// from an 11-digit number.
				if (s.length() == 11) {
					namePhone = ev_phone_number.getText().toString();
					mIsRegistration();
					btn_v_code.setEnabled(true);
				} else {
					btn_v_code.setEnabled(false);

				}
			}
		});
		ev_pwd = (EditText) findViewById(R.id.ev_pwd);
		ev_c_pwd = (EditText) findViewById(R.id.ev_c_pwd);
		ev_v_code = (EditText) findViewById(R.id.ev_v_code);
		btn_complete = (Button) findViewById(R.id.btn_complete);
		btn_complete.setOnClickListener(this);// 完成按钮
		btn_v_code = (Button) findViewById(R.id.btn_v_code);
		btn_v_code.setOnClickListener(this);
		cb_agreement = (CheckBox) findViewById(R.id.cb_agreement);
		cb_agreement.setOnClickListener(this);
		// Start in the not-agreed state; the click handler flips the tag between "1" and "2".
		cb_agreement.setTag("1");
		reg_fanhui = (ImageView) findViewById(R.id.reg_fanhui);
		reg_fanhui.setOnClickListener(this);
	}

	/**
	 * Checks fields in a fixed order and stops at the first failure, showing one toast: phone
	 * present and at least 11 characters, password 6 to 16 characters, confirmation 6 to 16 and
	 * equal to the password, code present, terms agreed, and last the code equal to iscode. For
	 * example, phone "13800000000", password "abc123" twice, code "4821" and agreed terms pass
	 * only if the last code request returned "4821". Returns true only when every check passes.
	 */
	private boolean validate() {
		boolean valid = false;

		// Retrieve the data entered in the edit texts
		namePhone = ev_phone_number.getText().toString();
		Password = ev_pwd.getText().toString();
		ev_c_pwds = ev_c_pwd.getText().toString();
		code = ev_v_code.getText().toString();

		// 验证手机号
		if (StringUtils.isEmpty(namePhone)) {

			ToastUtil.showSortToast(getApplicationContext(), "请输入手机号");

		} else if (namePhone.length() < 11) {

			ToastUtil.showSortToast(getApplicationContext(), "手机号不能少于11位");

		} else {
			// 验证密码
			if (StringUtils.isEmpty(Password)) {

				ToastUtil.showSortToast(getApplicationContext(), "请输入密码");

			} else if (Password.length() < 6 || Password.length() > 16) {

				ToastUtil.showSortToast(getApplicationContext(), "密码不能少于6位或者大于16位");

			} else {
				// 验证确认密码
				if (StringUtils.isEmpty(ev_c_pwds)) {

					ToastUtil.showSortToast(getApplicationContext(), "请输入确认密码");

				} else if (ev_c_pwds.length() < 6 || ev_c_pwds.length() > 16) {

					ToastUtil.showSortToast(getApplicationContext(), "确认密码不能少于6位或者大于16位");

				} else {
					if (!ev_c_pwds.equals(Password)) {

						ToastUtil.showSortToast(getApplicationContext(), "两次密码输入不一致");

					} else {
						// 验证验证码
						if (StringUtils.isEmpty(code)) {

							ToastUtil.showSortToast(getApplicationContext(), "请输入验证码");

						} else {
							// 验证服务条款
							if (cb_agreement.getTag().equals("1")) {

								ToastUtil.showSortToast(getApplicationContext(), "请同意服务条款");

							} else {
								// If no code request has succeeded, iscode is null and equals
								// returns false, so this reports a wrong code.
								if (!code.equals(iscode)) {

									ToastUtil.showSortToast(getApplicationContext(), "验证码输入错误");

								} else {

									valid = true;

								}
							}

						}
					}

				}

			}

		}

		return valid;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reg_fanhui:
			finish();
			break;
		case R.id.btn_v_code:
			namePhone = ev_phone_number.getText().toString();

			if (StringUtils.isEmpty(namePhone)) {

				ToastUtil.showSortToast(this, "手机号不能为空");

			} else if (namePhone.length() < 11) {

				ToastUtil.showSortToast(this, "手机号不能少于11位");

			} else {
				// The code button is handed to MyCount together with 60000 and 1000, and the count
				// is started before the code request goes out.
				MyCount myCount = new MyCount(60000, 1000, btn_v_code, this);
				myCount.start();
				btn_v_code.setEnabled(true);
				mGetverifyCode();// 获取验证码
			}
			break;

		case R.id.cb_agreement:
			// The tag decides the new state and setChecked forces the box to match it, so the
			// checkbox display follows the tag.
			if (cb_agreement.getTag().equals("1")) {
				cb_agreement.setChecked(true);
				cb_agreement.setTag("2");
			} else {
				cb_agreement.setChecked(false);
				cb_agreement.setTag("1");
			}

			break;

		case R.id.btn_complete:
			// Registration is only posted when every local check passes, including the match
			// against the server-issued code.
			if (validate()) {

				mRegisterLogin();

			}
			break;
		default:
			break;

		}
	}

	/* 用户注册 */
	private void mRegisterLogin() {

		// Re-reads the fields so the request uses the text present at submit time.
		namePhone = ev_phone_number.getText().toString();
		Password = ev_pwd.getText().toString();

		Map<String, String> params = new HashMap<String, String>();
		params.put("phoneNumber", namePhone);
		params.put("password", Password);
		params.put("apiPassword", "API_PASSWORD");
		// ProgressDialog显示
		final ProgressDialog progressDialog = ProgressDialog.show(this, "请稍后...", "正在加载...");
		final VolleyHttpClient volleyHttpClient = VolleyHttpClient.getInstance(getApplicationContext());
		// Posts the phone number and password. On status 1 the screen finishes and returns to
		// whichever screen opened it; otherwise it stays open for another try.
		volleyHttpClient.post("https://app.service.example/api//User/User.asmx/Register", params, null, new Response.Listener<String>() {

			@Override
			public void onResponse(String res) {
				// The reply is handled only while the dialog is still showing.
				if (progressDialog.isShowing() && progressDialog != null) {
					progressDialog.dismiss();
					try {
						// Re-encodes the received text as ISO-8859-1 bytes and decodes those bytes
						// as UTF-8, so a UTF-8 body that was read as Latin-1 yields the proper
						// characters before JSON parsing.
						requese = new String(res.getBytes("iso-8859-1"), "utf-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					UserRegisterActivityVO question = JSONObject.parseObject(requese, UserRegisterActivityVO.class);
					if (question.getStatus() == 1) {

						ToastUtil.showSortToast(UserRegisterActivity.this, "注册成功");
						finish();
					} else {
						ToastUtil.showSortToast(UserRegisterActivity.this, "注册失败");
					}
				}

			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Errors dismiss the dialog and show the library's error message in a long toast.
				progressDialog.dismiss();
				ToastUtil.showLongToast(getApplicationContext(), error.getMessage());
			}

		});
	}

	/* 验证码获取 */

	private void mGetverifyCode() {

		Map<String, String> params = new HashMap<String, String>();

		namePhone = ev_phone_number.getText().toString();

		params.put("phoneNumber", namePhone);
		params.put("apiPassword", "API_PASSWORD");
		// ProgressDialog显示
		final ProgressDialog progressDialog = ProgressDialog.show(this, "请稍后...", "正在加载...");
		final VolleyHttpClient volleyHttpClient = VolleyHttpClient.getInstance(getApplicationContext());
		// Asks the server to send a code to the number. On status 1 the returned code is stored
		// for validate; otherwise iscode keeps its previous value.
		volleyHttpClient.post("https://app.service.example/api//SMS/SMS.asmx/VerficationCode", params, null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String res) {
						if (progressDialog.isShowing() && progressDialog != null) {
							progressDialog.dismiss();

							try {
								requese = new String(res.getBytes("iso-8859-1"), "utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							GetverifyCodeVO question = JSONObject.parseObject(requese, GetverifyCodeVO.class);
							if (question.getStatus() == 1) {
								iscode = question.getCode();

							} else {
								ToastUtil.showSortToast(UserRegisterActivity.this, "验证码获取失败");
							}
						}

					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {

						progressDialog.dismiss();
						ToastUtil.showLongToast(getApplicationContext(), error.getMessage());
					}

				});
	}

	/* 检查手机号是否已注册 */
	private void mIsRegistration() {
		// Called from the text watcher each time the number reaches 11 characters, so editing the
		// number back and forth repeats the check.
		namePhone = ev_phone_number.getText().toString();
		Password = ev_pwd.getText().toString();
		Map<String, String> params = new HashMap<String, String>();
		params.put("phoneNumber", namePhone);
		params.put("apiPassword", "API_PASSWORD");
		// ProgressDialog显示
		final ProgressDialog progressDialog = ProgressDialog.show(this, "请稍后...", "正在加载...");
		final VolleyHttpClient volleyHttpClient = VolleyHttpClient.getInstance(getApplicationContext());
		volleyHttpClient.post("https://app.service.example/api//User/User.asmx/Check", params, null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String res) {
						if (progressDialog.isShowing() && progressDialog != null) {
							progressDialog.dismiss();
							try {
								requese = new String(res.getBytes("iso-8859-1"), "utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							ischeckVO question = JSONObject.parseObject(requese, ischeckVO.class);

							// 判断返回状态码
							if (question.getStatus() == 1) {
								btn_v_code.setBackgroundResource(R.drawable.login_shape3);
							} else {
								ToastUtil.showSortToast(UserRegisterActivity.this, "用户已存在");
								btn_v_code.setBackgroundResource(R.drawable.login_button_bg_verify_1);
							}
						}
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						progressDialog.dismiss();
						ToastUtil.showLongToast(getApplicationContext(), error.getMessage());
					}

				});

	}
}
