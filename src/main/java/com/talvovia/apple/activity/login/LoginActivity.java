/*
 * Shows a phone-number and password login form, enables the login button only while both fields
 * hold text, and posts the credentials to the login service. The two text watchers share the
 * userName and password length counters, so each watcher can judge both fields. A successful reply
 * is parsed into a User, stored field by field in shared preferences, and the screen then either
 * opens MainActivity or closes, depending on the "remind" extra read in onCreate. onStart puts the
 * saved username and password back into the fields when both are empty.
 */
package com.talvovia.apple.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.talvovia.apple.R;
import com.talvovia.apple.beans.home.User;
import com.talvovia.apple.utils.DialogUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class LoginActivity extends AutoLayoutActivity implements View.OnClickListener {

    @Bind(R.id.etUserName)
    EditText etUserName;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.tvRegister)
    TextView tvRegister;
    @Bind(R.id.tvForget)
    TextView tvForget;
    /**
     * Starts true, so the first tap on ivShow switches the password to plain text and the next tap
     * masks it again.
     */
    private boolean isShow = true;
    /**
     * Copied from the launching intent's extras. After a successful login only the exact value
     * "remind" opens MainActivity; any other value or null just finishes this screen.
     */
    private String remind;
    /**
     * Current character counts of the two fields, kept by the text watchers; the login button is
     * enabled only when both are above zero.
     */
    private int userName, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView and precede initListener and the watchers below, which all
        // dereference the bound fields.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();


        initListener();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            remind = bundle.getString("remind");
        }

        // Starts disabled; the watchers enable it once both fields contain text, including when
        // onStart fills them from saved values.
        tvLogin.setEnabled(false);


        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only this field's count is refreshed here; the password count comes from the
                // other watcher. Typing "a" with an empty password gives userName 1 and password
                // 0, so the button stays disabled.
                userName = etUserName.getText().length();
                if (userName > 0 && password > 0) {
                    tvLogin.setEnabled(true);
                    tvLogin.setTextColor(getResources().getColor(android.R.color.white));
                } else {
                    tvLogin.setEnabled(false);
                    tvLogin.setTextColor(getResources().getColor(R.color.col_text_enabled));
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirror of the username watcher. With userName 3 and a first password character
                // typed, password becomes 1 and the button turns enabled and white.
                password = etPassword.getText().length();
                if (userName > 0 && password > 0) {
                    tvLogin.setEnabled(true);
                    tvLogin.setTextColor(getResources().getColor(android.R.color.white));
                } else {
                    tvLogin.setEnabled(false);
                    tvLogin.setTextColor(getResources().getColor(R.color.col_text_enabled));
                }
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restores only when both fields are empty, so text the user has typed is not replaced on
        // returning to this screen. setText fires the watchers, so non-empty restored values
        // enable the login button.
        if (etUserName.length() == 0 && etPassword.length() == 0) {
            // Concatenating with an empty string turns whatever SPUtil returns into a String for
            // setText.
            etUserName.setText("" + SPUtil.get(this, "SHARE_LOGIN_USERNAME", ""));
            etPassword.setText("" + SPUtil.get(this, "SHARE_LOGIN_PASSWORD", ""));
        }
    }

    private void initListener() {
        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        ivShow.setOnClickListener(this);
        tvForget.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_show:
                if (isShow) {
                    ivShow.setImageResource(R.mipmap.ic_show_pw);
                    // HideReturnsTransformationMethod displays the characters unmasked;
                    // PasswordTransformationMethod below masks them again.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShow = false;
                } else {
                    ivShow.setImageResource(R.mipmap.ic_gone_pw);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    isShow = true;
                }
                break;
            case R.id.tvLogin:
                login();
                break;
            case R.id.tvRegister:
                skipActivity(this, RegisterActivity.class);
                break;
            case R.id.tvForget:
                Intent intent = new Intent(this, ResetPasswordActivity.class);
                // The title text for ResetPasswordActivity is passed under the titleName extra.
                intent.putExtra("titleName", "忘记密码");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 登陆
     */
    private void login() {
        // The dialog opened here is closed by DialogUtil.loadFinish in both onError and
        // onResponse.
        DialogUtil.loadingDialog(this, getString(R.string.dialog_msg_login));

        Map<String, String> param = new HashMap<>();
        // Only the phone number is trimmed; the password is sent exactly as typed.
        param.put("phoneNumber", etUserName.getText().toString().trim());
        param.put("password", etPassword.getText().toString());
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        param.put("app", "1");
        // String.valueOf turns the stored device token into text for the deviceTokens parameter.
        String device_token = String.valueOf(SPUtil.get(this, "SHARE_DEVICE_TOKEN", ""));
        param.put("deviceTokens", device_token);
        Log.i("device_token", device_token);
        // Tagging the request with this activity lets onDestroy cancel it through cancelTag.
        OkHttpUtils.post()
                .tag(this)
                .url("https://app.wellness-service.example/apple/User/User.asmx/Login")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // Returns the parsed User, or null when the body is not usable or the
                        // server reports failure; onResponse receives this value and treats null
                        // as wrong credentials.
                        String strRes = response.body().string();
                        User user = null;
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                String strContent = JsonUtil.getString(jsonObject, "Content");
                                // The Content field holds the user as a JSON string, which Gson
                                // maps onto User.
                                user = new Gson().fromJson(strContent, User.class);
                            }
                        }
                        return user;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        DialogUtil.loadFinish();
                        T.showShort(LoginActivity.this, getString(R.string.network_anomaly));
                        // The exception is written to file through CrashHandler and a
                        // LoginFailedID analytics event is recorded with the phone number.
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("phone", etUserName.getText().toString());
                        map.put("reason", "网络异常");
                        MobclickAgent.onEvent(LoginActivity.this, "LoginFailedID", map);
                    }

                    @Override
                    public void onResponse(Object response) {
                        DialogUtil.loadFinish();
                        // null covers both an unusable body and a rejected login, so both show the
                        // same wrong-credentials message and failure event.
                        if (null == response) {
                            T.showShort(LoginActivity.this, "用户名密码错误");

                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("phone", etUserName.getText().toString());
                            map.put("reason", "账号或密码错误");
                            MobclickAgent.onEvent(LoginActivity.this, "LoginFailedID", map);
                        } else {

                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("userId", ((User) response).getUserId() + "");
                            MobclickAgent.onEvent(LoginActivity.this, "LoginSuccessfulID", map);
                            // saveData runs before navigating, so every value is stored before
                            // this screen is left.
                            saveData(response);
                            // With remind "remind" the user goes on to MainActivity; with any
                            // other value or none this screen just finishes, returning to whatever
                            // launched it.
                            if (null != remind) {
                                if (remind.equals("remind")) {
                                    skipActivity(LoginActivity.this, MainActivity.class);
                                } else {
                                    finish();
                                }
                            } else {
                                finish();
                            }
                        }
                    }
                });

    }

    /**
     * 保存数据
     *
     * @param obj
     */
    private void saveData(Object obj) {
        // These are the keys onStart reads back to refill the form.
        SPUtil.put(this, "SHARE_LOGIN_USERNAME", etUserName.getText().toString());
        SPUtil.put(this, "SHARE_LOGIN_PASSWORD", etPassword.getText().toString());

        // Each User value is appended to an empty string so it is stored as text; a null value is
        // stored as the text "null".
        SPUtil.put(this, "SHARE_USER_USERID", ((User) obj).getUserId() + "");
        SPUtil.put(this, "SHARE_USER_USERURL", ((User) obj).getUserUrl() + "");
        SPUtil.put(this, "SHARE_USER_NICKNAME", ((User) obj).getNickname() + "");
        SPUtil.put(this, "SHARE_USER_APPLEID", ((User) obj).getAppleId() + "");
        SPUtil.put(this, "SHARE_USER_AGE", ((User) obj).getAge() + "");
        SPUtil.put(this, "SHARE_USER_AGENEW", ((User) obj).getAgeNew() + "");
        SPUtil.put(this, "SHARE_USER_HEIGHT", ((User) obj).getHeight() + "");
        SPUtil.put(this, "SHARE_USER_WEIGHT", ((User) obj).getWeight() + "");
        SPUtil.put(this, "SHARE_USER_YEAR", ((User) obj).getYear() + "");
        SPUtil.put(this, "SHARE_USER_MONTH", ((User) obj).getMonth() + "");
        SPUtil.put(this, "SHARE_USER_DAY", ((User) obj).getDay() + "");
        SPUtil.put(this, "SHARE_USER_ADDRESS", ((User) obj).getAddress() + "");
        SPUtil.put(this, "SHARE_USER_GENDER", ((User) obj).getGender() + "");
        SPUtil.put(this, "SHARE_USER_CONSTELLATION", ((User) obj).getConstellation() + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields, then cancels any request still tagged with this activity.
        ButterKnife.unbind(this);
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen directly and consumes the event; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
