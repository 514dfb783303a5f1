/*
 * Handles the sign-in screen and skips it for a stored user. On creation it reads a saved "userid"
 * from the "users" preferences and, if it is non-zero, asks the server whether that user is still
 * valid, opening the main screen when it is. Otherwise the user types a phone number and password,
 * which are checked locally and posted to the login endpoint together with the push registration
 * id. A successful reply opens the main screen and saves the returned user id and apple id, and
 * the saved user id is what the next launch reads. Links lead to registration and password reset.
 */
package com.talvovia.activity.login_register;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talvovia.apple.activity.login.MainActivity;
import com.talvovia.apple.activity.login.ResetPasswordActivity;
import com.talvovia.activity.util.SharePreferenceUtil;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.IsValidVo;
import com.talvovia.activity.vo.UsersLoginActivityVO;
import com.talvovia.activity.volle.VolleyHttpClient;
import com.talvovia.apple.R;
import com.umeng.message.UmengRegistrar;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class UsersLoginActivity extends Activity implements View.OnClickListener{
	private EditText login_tel_number;// 手机号
	private EditText login_password;//密码
	private TextView reg;// 注册
	private Button login;
	private TextView find_password;// 忘记密码
    /**
     * Decoded body of the latest reply, shared by both request callbacks.
     */
    private String requese;
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Zero is treated as no saved user.
     */
    private int userid;
    
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		InitView();
		// Must be created before the stored-user check below and before any login reply, because
		// both use it.
		sharePreferenceUtil = new SharePreferenceUtil(this, "users");
		//判断本地是否保存了用户
		Log.i("login", "--------------------------"+0+"----------------------");
		userid = sharePreferenceUtil.getInt("userid");
		
		if(userid != 0){
		getmIsPatientLogin();
		}
	}
	
	public void InitView() {
		login_tel_number = (EditText) findViewById(R.id.login_tel_number);// 手机号
		login_password = (EditText) findViewById(R.id.login_password);// 密码
		login = (Button) findViewById(R.id.login);//登录
		login.setOnClickListener(this);
		reg = (TextView) findViewById(R.id.reg);// 注册
		reg.setOnClickListener(this);
		find_password = (TextView) findViewById(R.id.find_password);// 忘记密码
		find_password.setOnClickListener(this);

	}
	
	/*登录服务器*/
	private void getmPatientLogin(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("phoneNumber", login_tel_number.getText().toString());//手机号
		params.put("password", login_password.getText().toString());
		// The Umeng push registration id is sent under deviceTokens along with the credentials.
		String device_token = UmengRegistrar.getRegistrationId(this);
		params.put("deviceTokens", device_token);//推送id
		params.put("app", "1");
		params.put("apiPassword", "API_PASSWORD");
		/*ProgressDialog显示*/
		final ProgressDialog progressDialog = ProgressDialog.show(this, "请稍后...", "正在登录...");
		VolleyHttpClient volleyHttpClient = VolleyHttpClient
				.getInstance(this);
		volleyHttpClient.post("https://app.service.example/api//User/User.asmx/Login", params, null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String res) {
						if (progressDialog.isShowing()
								&& progressDialog != null) {
							progressDialog.dismiss();
							try {
								// Same ISO-8859-1 to UTF-8 re-decoding as the other requests,
								// applied before parsing.
								requese = new String(res.getBytes("iso-8859-1"), "utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
	                        UsersLoginActivityVO question =JSONObject.parseObject(requese,UsersLoginActivityVO.class);
	                      ///判断返回状态码
							if (question.getStatus() == 1) {
								ToastUtil.showSortToast(UsersLoginActivity.this, "登录成功");
							    Intent intent = new Intent();
								intent.setClass(UsersLoginActivity.this, MainActivity.class);	
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);						
								startActivity(intent);
								//获取到返回数据
								question.getContent();
								// The saved userid is what onCreate reads on a later launch to try
								// the automatic validity check.
								sharePreferenceUtil.getEditor().putInt("userid", question.getContent().getUserId()).commit();
								sharePreferenceUtil.getEditor().putInt("Appid", question.getContent().getAppleId()).commit();
							} else {
								ToastUtil.showSortToast(UsersLoginActivity.this, question.getReason());
							}
						}

					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Network failures show a fixed message instead of the library's error
						// text.
						ToastUtil.showLongToast(UsersLoginActivity.this, "网络连接错误");
						progressDialog.dismiss();
					}

				});
	}
	
	
	
	/**
	 * Posts the saved user id. Status 1 opens the main screen without the clear-top flag; any
	 * other status shows the server's reason and leaves the login form usable.
	 */
	private void getmIsPatientLogin(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userid+"");//用户id
		params.put("apiPassword", "API_PASSWORD");
	/*ProgressDialog显示*/
		final ProgressDialog progressDialog = ProgressDialog.show(this, "请稍后...", "正在登录...");
		VolleyHttpClient volleyHttpClient = VolleyHttpClient
				.getInstance(this);
		volleyHttpClient.post("https://app.service.example/api//User/User.asmx/UserIsValid", params, null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String res) {
						if (progressDialog.isShowing()
								&& progressDialog != null) {
							progressDialog.dismiss();
							try {
								requese = new String(res.getBytes("iso-8859-1"), "utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							IsValidVo question =JSONObject.parseObject(requese,IsValidVo.class);
	                      ///判断返回状态码
							if (question.getStatus() == 1) {
							    Intent intent = new Intent();
								intent.setClass(UsersLoginActivity.this, MainActivity.class);							
								startActivity(intent);
							} else {
								ToastUtil.showSortToast(UsersLoginActivity.this, question.getReason());
							}
						}

					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.showLongToast(UsersLoginActivity.this, error.getMessage());
						progressDialog.dismiss();
					}

				});
		
	}

	/* 登录判断 */
	private boolean validate() {
		// The phone must be present and at least 11 characters, then the password 6 to 16
		// characters; the first failing check shows its toast and the result stays false.
		boolean valid = false;

		// Retrieve the data entered in the edit texts

		String Name = login_tel_number.getText().toString();
		String Password = login_password.getText().toString();

		// 登录验证
		if (StringUtils.isEmpty(Name)) {
			ToastUtil.showSortToast(getApplicationContext(), "请输入手机号");
		} else if (Name.length() < 11) {
			ToastUtil.showSortToast(getApplicationContext(), "手机号不能少于11位");
		} else {
			// 验证密码

			if (StringUtils.isEmpty(Password)) {

				ToastUtil.showSortToast(getApplicationContext(), "请输入密码");
			} else if (Password.length() < 6 || Password.length() > 16) {
				ToastUtil.showSortToast(getApplicationContext(), "密码不能少于6位或者大于16位");
			} else {
				valid = true;

			}
		}

		return valid;
	}
	@Override
	public void onClick(View v) {
		
		
		switch (v.getId()) {
		case R.id.reg:
			Intent intent = new Intent();
			intent.setClass(this, UserRegisterActivity.class);
			startActivity(intent);
			break;
		case R.id.login://登录
			// Login is only posted after the local checks pass.
			if(validate()){
				getmPatientLogin();
			}
			break;
		case R.id.find_password:
			//忘记密码
			Intent forgetIntent = new Intent();
			forgetIntent.setClass(this, ResetPasswordActivity.class);
			startActivity(forgetIntent);
			
			break;
		default:
			break;
			
			
			
		}		
	}
}
