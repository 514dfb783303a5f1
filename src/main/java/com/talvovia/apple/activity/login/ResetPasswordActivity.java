/*
 * Lets a user reset a password with an SMS code and then logs them straight in with the new
 * password. A tap on tvCode checks the phone and requests a code, whose value the server sends
 * back. It then starts a 60-second countdown, which a background HandlerThread drives by posting
 * each tick to the main thread; isStop and mTime are shared between the two threads. A tap on
 * tvSubmit checks phone, code and password locally and posts the new password; on success login
 * saves the returned User to preferences and moves on to MainActivity. Every request is tagged
 * with the activity, so onDestroy can cancel them and stop the countdown thread.
 */
package com.talvovia.apple.activity.login;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.RegexUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.talvovia.apple.R;
import com.talvovia.apple.beans.home.User;
import com.talvovia.apple.utils.DialogUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.TitleBarUtil;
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

public class ResetPasswordActivity extends AutoLayoutActivity implements View.OnClickListener {

    /**
     * Bound by ButterKnife.bind in onCreate and nulled again by ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.etUserName)
    EditText etUserName;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.etCheck)
    EditText etCheck;

    @Bind(R.id.tvCode)
    TextView tvCode;

    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.ivShowPd)
    ImageView ivShowPd;

    private Dialog loading;
    /**
     * Counts code requests since initView; it is raised before each request and sent as
     * clickCount, so the first request sends 1.
     */
    private int mCount;
    /**
     * Code value taken from a successful code response; checkCode compares the typed code with it,
     * and it stays null until such a response arrives.
     */
    private String mCode;

    /**
     * Tick length in milliseconds, used both as the delay between ticks and as the amount taken
     * off mTime per tick.
     */
    private final int COUNT_GAP = 1 * 1000;
    private final int DEFAULT_TIME = 60 * 1000;
    /**
     * Milliseconds left in the countdown; endCount resets it to DEFAULT_TIME.
     */
    private int mTime;
    private Handler mHandler;
    /**
     * Runs on mCountHandlerThread's looper, so the tick loop stays off the main thread; mHandler,
     * created on the main thread in initView, carries the UI updates back.
     */
    private Handler mCountHandler;
    private HandlerThread mCountHandlerThread;
    /**
     * What identifies a tick message, so removeMessages can drop a pending one.
     */
    private static final int COUNT_TIME = 0x100;
    /**
     * True while no countdown runs; the text watcher enables tvCode only then, and handleMessage
     * stops rescheduling once it is true.
     */
    private boolean isStop = true;

    /**
     * True while the password is masked; the ivShowPd branch of onClick flips it.
     */
    private boolean isShow=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_sms);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        // The title bar is set only when the caller passed a non-empty titleName extra.
        String titleName = getIntent().getStringExtra("titleName");
        if (!TextUtils.isEmpty(titleName)) {
            TitleBarUtil.getInstance().setHeader(this, titleName,true);
        }
        initView();
    }

    private void initView() {
        // One loading dialog is shared by the reset request and the login that follows it.
        loading = DialogUtil.createLoadingDialog(this);
        mCount = 0;
        mHandler = new Handler();
        // initCountTime only creates the thread and handler and sends no message, so no tick runs
        // until beginCount.
        mTime = DEFAULT_TIME;
        initCountTime();
        // Stays disabled until a phone number is typed.
        tvCode.setEnabled(false);
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing the first digit while no countdown runs gives length 1 with
                // isStop true, so the button turns green and enabled; clearing the field, or
                // typing during a countdown, leaves it gray and disabled.
                int nameLength = etUserName.getText().length();
                if (nameLength > 0 && isStop) {
                    tvCode.setEnabled(true);
                    tvCode.setBackgroundResource(R.drawable.bg_layout_stroke_green);
                    tvCode.setTextColor(ContextCompat.getColor(ResetPasswordActivity.this, R.color.col_green));
                } else {
                    tvCode.setEnabled(false);
                    tvCode.setBackgroundResource(R.drawable.bg_layout_gray);
                    tvCode.setTextColor(ContextCompat.getColor(ResetPasswordActivity.this, R.color.col_text_gray));
                }
            }
        });
    }

    private void initCountTime() {
        // The thread started here is quit in destroyCountTime.
        mCountHandlerThread = new HandlerThread("count_time");
        mCountHandlerThread.start();
        mCountHandler = new Handler(mCountHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Each message runs one tick and schedules the next a second later, so the loop
                // keeps itself going until isStop turns true; beginCount sends the first message.
                if (!isStop) {
                    countTime();
                    mCountHandler.sendEmptyMessageDelayed(COUNT_TIME, COUNT_GAP);
                }
            }
        };

    }

    private void countTime() {
        // countTime runs on the count thread, so the view update is posted to the main-thread
        // handler.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // tvCode is null after ButterKnife.unbind, so a tick that lands after onDestroy
                // does nothing.
                if (tvCode == null) {
                    return;
                }
                // Trace: mTime starts at 60000. The first tick leaves 59000 and shows 59, and the
                // sixtieth leaves 0 and shows 0. The next tick finds 0 and calls endCount, so the
                // label returns about 61 seconds after the countdown starts.
                if (mTime == 0) {
                    endCount();
                } else {
                    mTime = mTime - COUNT_GAP;
                    tvCode.setText(mTime / 1000 + "S后重新获取");
                }
            }
        });
    }

    private void endCount() {
        // Setting isStop keeps handleMessage from scheduling another tick, and resetting mTime
        // makes the next countdown start at 60 seconds again.
        isStop = true;
        mTime = DEFAULT_TIME;
        tvCode.setText("获取验证码");
        tvCode.setEnabled(true);
        tvCode.setBackgroundResource(R.drawable.bg_layout_stroke_green);
        tvCode.setTextColor(ContextCompat.getColor(ResetPasswordActivity.this, R.color.col_green));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancels any request still in flight, since each one was tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
        destroyCountTime();
    }

    private void destroyCountTime() {
        isStop = true;
        // Drops a pending tick before the looper is quit.
        mCountHandler.removeMessages(COUNT_TIME);
        mCountHandlerThread.quit();
    }

    @OnClick({R.id.tvSubmit, R.id.tvCode,R.id.ivShowPd})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                resetPassword();
                break;
            case R.id.tvCode:
                getVerficationCode();
                break;
            case R.id.ivShowPd:
                // HideReturnsTransformationMethod shows the password as plain text;
                // PasswordTransformationMethod masks it again.
                if (isShow) {
                    ivShowPd.setImageResource(R.mipmap.ic_show_pw);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShow = false;
                } else {
                    ivShowPd.setImageResource(R.mipmap.ic_gone_pw);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShow = true;
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                etPassword.setSelection(etPassword.length());
                break;
        }
    }

    private void resetPassword() {
        // checkInfo stops at the first failing check, so at most one validation toast shows.
        if (checkInfo()) {
            loading.show();
            // Submit stays unclickable until an error or a failed reset enables it again; after a
            // successful reset it is re-enabled only if the login fails.
            tvSubmit.setClickable(false);
            Map<String, String> param = new HashMap<>();
            param.put("phoneNumber", etUserName.getText().toString().trim());
            param.put("newPassword", etPassword.getText().toString());
            param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
            OkHttpUtils.post()
                    .tag(this)
                    .url("https://app.service.example/api/User/User.asmx/FindPassword")
                    .params(param)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // Keeps the body as a JSONObject only when the response is available
                            // and reports success; in every other case it returns null, which
                            // onResponse treats as a failed reset.
                            String strRes = response.body().string();
                            JSONObject jsonObject = null;
                            if (ValidateUtil.isResAvailable(strRes)) {
                                jsonObject = JsonUtil.getJSONObject(strRes);
                                if (!ValidateUtil.isReceiveSuccess(jsonObject)) {
                                    jsonObject = null;
                                }
                            }
                            return jsonObject;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // The dialog is dismissed and submit enabled again on both the error
                            // path and a failed response.
                            loading.dismiss();
                            tvSubmit.setClickable(true);
                            T.showShort(ResetPasswordActivity.this, getString(R.string.network_anomaly));
                            CrashHandler.getInstance().saveCatchInfo2File(e);
                        }

                        @Override
                        public void onResponse(Object response) {
                            loading.dismiss();
                            if (response == null) {
                                tvSubmit.setClickable(true);
                                T.showShort(ResetPasswordActivity.this, "密码修改失败：请检查手机号和密码是否输入正确");
                                // A failed reset empties the phone and password fields but keeps
                                // the typed code.
                                clearPhone();
                                clearPassword();
                            } else {
                                // Logs in with the same phone and the new password; login shows
                                // the loading dialog again.
                                login();
                            }
                        }
                    });
        }
    }

    private void getVerficationCode() {
        if (checkPhone()) {
            // Disabled at once so that a second tap cannot send another request before this one
            // settles; the error and null-response paths enable it again.
            tvCode.setEnabled(false);
            mCount++;
            Map<String, String> param = new HashMap<>();
            param.put("phoneNumber", etUserName.getText().toString().trim());
            param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
            param.put("clickCount", "" + mCount);
            OkHttpUtils.post()
                    .tag(this)
                    .url("https://app.service.example/api/SMS/SMS.asmx/VerficationCode")
                    .params(param)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String strRes = response.body().string();
                            JSONObject jsonObject = null;
                            if (ValidateUtil.isResAvailable(strRes)) {
                                jsonObject = JsonUtil.getJSONObject(strRes);
                                if (!ValidateUtil.isReceiveSuccess(jsonObject)) {
                                    jsonObject = null;
                                }
                            }
                            return jsonObject;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            T.showShort(ResetPasswordActivity.this, getString(R.string.network_anomaly));
                            CrashHandler.getInstance().saveCatchInfo2File(e);
                            tvCode.setEnabled(true);
                        }

                        @Override
                        public void onResponse(Object response) {
                            // Null here stands for both an unavailable body and a reply that did
                            // not report success.
                            if (response == null) {
                                T.showShort(ResetPasswordActivity.this, getString(R.string.network_please_try_again_later));
                                tvCode.setEnabled(true);
                            } else {
                                JSONObject jsonObject = (JSONObject) response;
                                // The code is read from the success response and kept for the
                                // local comparison in checkCode.
                                mCode = JsonUtil.getString(jsonObject, "code");
                                beginCount();
                                tvCode.setBackgroundResource(R.drawable.bg_layout_gray);
                                tvCode.setTextColor(ContextCompat.getColor(ResetPasswordActivity.this, R.color.col_text_gray));
                            }
                        }
                    });
        }
    }


    private void beginCount() {
        tvCode.setEnabled(false);
        isStop = false;
        // Removing a pending message first keeps only one tick chain alive if a countdown is
        // already running.
        mCountHandler.removeMessages(COUNT_TIME);
        mCountHandler.sendEmptyMessageDelayed(COUNT_TIME, COUNT_GAP);
    }

    private boolean checkInfo() {
        // The checks run in the order phone, code, password; a failed phone format clears the
        // phone field, a wrong code clears the code field, and a bad password only shows a toast.
        return checkPhone() && checkCode() && checkPassword();
    }

    private boolean checkPhone() {
        boolean flag = false;
        // An empty field only shows a toast, while a number that fails RegexUtil.isMobile also
        // clears the field.
        if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            T.showShort(this, "请输入手机号");

        } else if (!RegexUtil.isMobile(etUserName.getText().toString().trim())) {
            T.showShort(this, "请输入正确手机号");
            clearPhone();
        } else {
            flag = true;
        }
        return flag;
    }

    private boolean checkPassword() {
        boolean flag = false;
        if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            T.showShort(this, "请输入密码");
        } else if (etPassword.getText().toString().trim().length() < 6) {
            T.showShort(this, "密码不能少于六位数");
        } else {
            flag = true;
        }
        return flag;
    }

    private boolean checkCode() {
        boolean flag = false;
        // If no code request has succeeded, mCode is empty and submitting is refused before the
        // typed code is read.
        if (TextUtils.isEmpty(mCode)) {
            T.showShort(this, "请获取验证码");
        } else if (TextUtils.isEmpty(etCheck.getText().toString().trim())) {
            T.showShort(this, "请输入验证码");
        } else if (!etCheck.getText().toString().trim().equals(mCode)) {
            T.showShort(this, "请输入正确的验证码");
            clearCode();
        } else {
            flag = true;
        }
        return flag;
    }

    private void clearCode() {
        etCheck.setText("");

    }

    private void clearPassword() {
        etPassword.setText("");
    }

    private void clearPhone() {
        etUserName.setText("");
    }

    private void login() {
        loading.show();
        Map<String, String> param = new HashMap<>();
        param.put("phoneNumber", etUserName.getText().toString().trim());
        param.put("password", etPassword.getText().toString());
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        param.put("app", "1");
        // Reads the stored device token, with an empty string as the default, and sends it along
        // with the login.
        String device_token = String.valueOf(SPUtil.get(this,"SHARE_DEVICE_TOKEN",""));
        param.put("deviceTokens",device_token);

        OkHttpUtils.post()
                .tag(this)
                .url("https://app.service.example/api/User/User.asmx/Login")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // On success the Content field is parsed with Gson into a User; any other
                        // case returns null.
                        String strRes = response.body().string();
                        Object object = null;
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                String strContent = JsonUtil.getString(jsonObject, "Content");
                                object = new Gson().fromJson(strContent, User.class);
                            }
                        }
                        return object;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        loading.dismiss();
                        tvSubmit.setClickable(true);
                        T.showShort(ResetPasswordActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        // Login failures are reported as an analytics event with the phone and a
                        // reason, both on a network error and on a null response.
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("phone", etUserName.getText().toString());
                        map.put("reason", "网络异常");
                        MobclickAgent.onEvent(ResetPasswordActivity.this, "LoginFailedID", map);
                    }

                    @Override
                    public void onResponse(Object response) {
                        loading.dismiss();
                        if (response == null) {
                            tvSubmit.setClickable(true);
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("phone", etUserName.getText().toString());
                            map.put("reason", "账号或密码错误");
                            MobclickAgent.onEvent(ResetPasswordActivity.this, "LoginFailedID", map);
                        } else {
                            HashMap<String, String> map = new HashMap<String, String>();
                            // On success the user id is reported, saveData stores the User, and
                            // the activity hands over to MainActivity through skipActivity and
                            // then finishes.
                            map.put("userId", "" + ((User) response).getUserId());
                            MobclickAgent.onEvent(ResetPasswordActivity.this, "LoginSuccessfulID", map);
                            saveData((User) response);
                            skipActivity(ResetPasswordActivity.this, MainActivity.class);
                            finish();
                        }
                    }
                });
    }

    /**
     * Stores the phone and password from the fields and each User property under its own key; the
     * "" prefix turns every property into a String, so a null property is stored as the text null.
     */
    private void saveData(User user) {
        SPUtil.put(this, "SHARE_LOGIN_USERNAME", etUserName.getText().toString());
        SPUtil.put(this, "SHARE_LOGIN_PASSWORD", etPassword.getText().toString());
        SPUtil.put(this, "SHARE_USER_USERID", "" + user.getUserId());
        SPUtil.put(this, "SHARE_USER_USERURL", "" + user.getUserUrl());
        SPUtil.put(this, "SHARE_USER_NICKNAME", "" + user.getNickname());
        SPUtil.put(this, "SHARE_USER_APPLEID", "" + user.getAppleId());
        SPUtil.put(this, "SHARE_USER_AGE", "" + user.getAge());
        SPUtil.put(this, "SHARE_USER_AGENEW", "" + user.getAgeNew());
        SPUtil.put(this, "SHARE_USER_HEIGHT", "" + user.getHeight());
        SPUtil.put(this, "SHARE_USER_WEIGHT", "" + user.getWeight());
        SPUtil.put(this, "SHARE_USER_YEAR", "" + user.getYear());
        SPUtil.put(this, "SHARE_USER_MONTH", "" + user.getMonth());
        SPUtil.put(this, "SHARE_USER_DAY", "" + user.getDay());
        SPUtil.put(this, "SHARE_USER_ADDRESS", "" + user.getAddress());
        SPUtil.put(this, "SHARE_USER_GENDER", "" + user.getGender());
        SPUtil.put(this, "SHARE_USER_CONSTELLATION", "" + user.getConstellation());
    }

}
