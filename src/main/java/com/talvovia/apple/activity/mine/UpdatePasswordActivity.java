/*
 * Password-change screen that checks the form locally, requests an SMS code and posts the change
 * to a web service. Tapping the code button validates the password fields, then sends the stored
 * phone number and a running click count. On success it saves the returned code and starts a
 * 60-second countdown. The countdown ticks on a background HandlerThread, posts each label update
 * to the main thread, and is stopped through the shared isStop flag. Submitting needs the local
 * checks plus a match against the saved code, and on success moves to LoginActivity.
 */
package com.talvovia.apple.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.login.LoginActivity;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.TitleBarUtil;
import com.talvovia.apple.utils.ValidateUtil;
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

public class UpdatePasswordActivity extends AutoLayoutActivity implements View.OnClickListener {

    @Bind(R.id.tvBack)
    TextView tvBack;
    @Bind(R.id.tvHead)
    TextView tvHead;
    @Bind(R.id.etOldPassword)
    EditText etOldPassword;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.etPasswordCheck)
    EditText etPasswordCheck;
    @Bind(R.id.etCheck)
    EditText etCheck;
    @Bind(R.id.tvCode)
    TextView tvCode;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Tick length in milliseconds. DEFAULT_TIME is 60 × 1000 = 60000 ms, which is sixty ticks.
     */
    private final int COUNT_GAP = 1000;
    private final int DEFAULT_TIME = 60 * COUNT_GAP;
    /**
     * Message code used for every countdown tick, so destroyCountTime can remove pending ticks by
     * it.
     */
    private static final int COUNT_TIME = 0x100;

    /**
     * Number of code requests made by this screen instance. It is incremented before each request,
     * even if that request later fails.
     */
    private int mCount;
    /**
     * Set only from a successful code response. checkCode refuses submission while it is empty.
     */
    private String mCode; // 验证码
    /**
     * Created in initView on the UI thread, so runnables posted to it may touch views.
     */
    private Handler mHandler;
    /**
     * Remaining countdown in milliseconds, reset to DEFAULT_TIME by endCount.
     */
    private int mTime;
    private HandlerThread mCountHandlerThread;
    private Handler mCountHandler;
    /**
     * Read by the tick thread and written by the UI thread. It starts true, so nothing ticks until
     * beginCount clears it.
     */
    private boolean isStop = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_update_password);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        TitleBarUtil.getInstance().setHeader(this,"修改密码", true);
        initView();
        initListener();
    }



    private void initListener() {
        tvCode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

    }

    private void initView() {
        mCount = 0;
        mHandler = new Handler();
        mTime = DEFAULT_TIME;
        initCountTime();
    }


    private void initCountTime() {
        mCountHandlerThread = new HandlerThread("count_time");
        mCountHandlerThread.start();
        mCountHandler = new Handler(mCountHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A tick schedules the next one, a second later, only while isStop is false.
                // Setting isStop therefore ends the chain at the next tick rather than at once.
                if (!isStop) {
                    countTime();
                    mCountHandler.sendEmptyMessageDelayed(COUNT_TIME, COUNT_GAP);
                }
            }
        };
    }

    private void countTime() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // This runnable can run after onDestroy has unbound the views, which sets tvCode
                // to null.
                if (tvCode == null) {
                    return;
                }
                // Trace: starting at 60000, ticks show 59S down to 0S after sixty seconds. The
                // sixty-first tick finds 0 and calls endCount, and the tick already scheduled
                // after it sees isStop true and stops.
                if (mTime == 0) {
                    endCount();
                } else {
                    mTime -= COUNT_GAP;
                    tvCode.setText("重新获取(" + mTime / 1000 + "S)");
                }
            }
        });
    }

    /**
     * Runs on the main thread via countTime and re-enables the button so a new code can be
     * requested.
     */
    private void endCount() {
        isStop = true;
        mTime = DEFAULT_TIME;
        tvCode.setText("获取验证码");
        tvCode.setEnabled(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancels in-flight code and password requests tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
        destroyCountTime();
    }

    private void destroyCountTime() {
        isStop = true;
        // isStop is set first so a tick already being handled does not reschedule itself. Pending
        // ticks are then dropped before the thread quits.
        mCountHandler.removeMessages(COUNT_TIME);
        mCountHandlerThread.quit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                updatePassword();
                break;
            case R.id.tvCode:
                getVerficationCode();
                break;
        }
    }

    private void updatePassword() {
        if (checkInfo()) {
            Map<String, String> param = new HashMap<>();
            // userId falls back to "0" when none is stored. Both password values are trimmed
            // before sending.
            param.put("userId", "" + SPUtil.get(this, "SHARE_USER_USERID", "0"));
            param.put("oldPassword", etOldPassword.getText().toString().trim());
            param.put("newPassword", etPassword.getText().toString().trim());
            param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
            OkHttpUtils
                    .post()
                    .tag(this)
                    .url("https://app.service.example/api/User/User.asmx/ChangePassword")
                    .params(param)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String strRes = response.body().string();
                            // Returns null for an unusable body. Otherwise it returns the parsed
                            // object, successful or not, so onResponse can show the server's
                            // Message on failure.
                            return !ValidateUtil.isResAvailable(strRes) ? null : JsonUtil.getJSONObject(strRes);
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            T.showShort(UpdatePasswordActivity.this, getString(R.string.network_anomaly));
                            CrashHandler.getInstance().saveCatchInfo2File(e);
                        }

                        @Override
                        public void onResponse(Object response) {
                            // A null here means the body was unusable, so there is no server
                            // message to show.
                            if (response == null) {
                                T.showShort(UpdatePasswordActivity.this, "密码修改失败：");
                                clearPassword();
                                return;
                            }
                            if (!ValidateUtil.isReceiveSuccess((JSONObject) response)) {
                                T.showShort(UpdatePasswordActivity.this, "密码修改失败：" + JsonUtil.getString((JSONObject) response, "Message"));
                                clearPassword();
                            } else {
                                T.showShort(UpdatePasswordActivity.this, "密码修改成功");
                                skipActivity(UpdatePasswordActivity.this, LoginActivity.class, true);
                            }
                        }
                    });
        }

    }


    private void getVerficationCode() {
        if (checkPassword()) {
            // The counter is incremented before the request, so it counts attempts; the first
            // request sends clickCount 1.
            mCount++;
            Map<String, String> param = new HashMap<>();
            // The phone number falls back to "0" when no login name is stored.
            param.put("phoneNumber", "" + SPUtil.get(this, "SHARE_LOGIN_USERNAME", "0"));
            param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
            param.put("clickCount", "" + mCount);
            OkHttpUtils
                    .post()
                    .tag(this)
                    .url("https://app.service.example/api/SMS/SMS.asmx/VerficationCode")
                    .params(param)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            String strRes = response.body().string();
                            if (!ValidateUtil.isResAvailable(strRes)) {
                                return null;
                            }
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            // Unlike the password call, an unsuccessful reply is turned into null
                            // here, so onResponse only ever receives a successful object.
                            return ValidateUtil.isReceiveSuccess(jsonObject) ? jsonObject : null;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            T.showShort(UpdatePasswordActivity.this, getString(R.string.network_anomaly));
                            CrashHandler.getInstance().saveCatchInfo2File(e);
                        }

                        @Override
                        public void onResponse(Object response) {
                            if (response == null) {
                                T.showShort(UpdatePasswordActivity.this, getString(R.string.network_please_try_again_later));
                                return;
                            }
                            // checkCode compares the typed code against the value saved here. The
                            // countdown starts only after a successful reply.
                            mCode = JsonUtil.getString((JSONObject) response, "code");
                            beginCount();
                        }
                    });

        }
    }

    private void beginCount() {
        // Disabling the button blocks another request until endCount re-enables it. The first tick
        // comes one second later.
        tvCode.setEnabled(false);
        isStop = false;
        mCountHandler.sendEmptyMessageDelayed(COUNT_TIME, COUNT_GAP);

    }

    private boolean checkInfo() {
        // Short-circuits: the code checks run only if the password checks pass, so at most one
        // toast is shown per attempt.
        return checkPassword() && checkCode();
    }

    /**
     * Checks old, new, repeat and then equality, stopping at the first failure. Emptiness uses
     * trimmed text but the equality test compares untrimmed text, so "abc " and "abc" count as
     * different.
     */
    private boolean checkPassword() {
        boolean result = false;
        if (TextUtils.isEmpty(etOldPassword.getText().toString().trim())) {
            T.showShort(this, "请输入旧密码");
        } else if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            T.showShort(this, "请输入新密码");
        } else if (TextUtils.isEmpty(etPasswordCheck.getText().toString().trim())) {
            T.showShort(this, "请再次输入密码");
        } else if (!etPasswordCheck.getText().toString().equals(etPassword.getText().toString())) {
            T.showShort(this, "两次输入密码不一致");
            clearCode();
        } else {
            result = true;
        }
        return result;
    }

    private boolean checkCode() {
        boolean result = false;
        // Order decides the message shown. With no code fetched, a five-character password like
        // 12345 gets the fetch-code prompt, not the length one. Once a code is fetched, 12345
        // fails the length check and 123456 passes it.
        if (TextUtils.isEmpty(mCode)) {
            T.showShort(this, "请获取验证码");
        } else if (etPassword.getText().toString().trim().length() < 6) {
            T.showShort(this, "密码不能少于六位数");
        } else if (TextUtils.isEmpty(etCheck.getText().toString().trim())) {
            T.showShort(this, "请输入验证码");
        } else if (!etCheck.getText().toString().trim().equals(mCode)) {
            T.showShort(this, "请输入正确的验证码");
            clearCode();
        } else {
            result = true;
        }
        return result;
    }

    private void clearCode() {
        etCheck.setText("");
    }

    private void clearPassword() {
        etOldPassword.setText("");
        etPassword.setText("");
        etPasswordCheck.setText("");
    }

}
