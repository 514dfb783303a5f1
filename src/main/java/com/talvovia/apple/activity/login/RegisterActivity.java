/*
 * Runs the phone-number registration screen: the user requests an SMS code, waits out a 60-second
 * countdown, then submits phone, password and code. Field checks run locally before any request,
 * and the entered code is compared against the code string returned by the code request (mCode).
 * The countdown is split across two threads: a HandlerThread's handler reschedules itself every
 * second while isStop is false and posts each UI step to a main-thread handler, which decrements
 * mTime and ends the countdown at zero. onDestroy unbinds views, cancels requests tagged with this
 * activity and stops the countdown thread.
 */
package com.talvovia.apple.activity.login;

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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.RegexUtil;
import com.jason.mylibrary.utils.T;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.mine.WebViewActivity;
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

/**
 * Implements View.OnClickListener so one onClick handles the icon, code and register views wired
 * in initListener, as well as tvProtocol wired through the binder.
 */
public class RegisterActivity extends AutoLayoutActivity implements View.OnClickListener{

    @Bind(R.id.etUserName)
    EditText etUserName;

    @Bind(R.id.etPassword)
    EditText etPassword;

    @Bind(R.id.etCheck)
    EditText etCheck;

    @Bind(R.id.iv_show)
    ImageView ivShow;

    @Bind(R.id.tvCode)
    TextView tvCode;

    @Bind(R.id.cbAgree)
    CheckBox cbAgree;

    @Bind(R.id.tvRegister)
    TextView tvRegister;

    /**
     * Message id for the countdown tick; every tick handled by mCountHandler carries it, so
     * removeMessages(COUNT_TIME) clears any pending tick.
     */
    private static final int COUNT_TIME = 0x100;
    /**
     * Milliseconds removed from mTime per tick, equal to the 1000 ms delay each tick is
     * rescheduled with.
     */
    private final int COUNT_GAP = 1000;
    /**
     * Countdown length in milliseconds; 60000 gives 60 ticks showing 59 down to 0, and a further
     * tick at zero ends the countdown.
     */
    private final int DEFAULT_TIME = 60000;

    /**
     * Handler on mCountHandlerThread's looper; it only schedules ticks and never touches views.
     */
    private Handler mCountHandler;
    private HandlerThread mCountHandlerThread;
    /**
     * Created in initView on the thread running onCreate, the main thread, so runnables posted
     * from the countdown thread update views there.
     */
    private Handler mHandler;
    /**
     * True when no countdown is running and read on both threads; it starts true so typing a phone
     * number can enable the code view, and beginCount sets it false.
     */
    private boolean isStop = true;

    /**
     * Remaining countdown in milliseconds, reset to DEFAULT_TIME when a countdown ends.
     */
    private int mTime;
    /**
     * Code string taken from the last successful code response; while it is null, checkCode
     * rejects registration.
     */
    private String mCode;
    //用于控制请求验证码次数
    private int mCount;
    /**
     * True while the password is masked; toggled by the eye icon.
     */
    private boolean isShow = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_sms);
        // Binding has to happen before initListener, which uses the bound fields.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        TitleBarUtil.getInstance().setHeader(this,"注册",true);
        initView();
        initListener();
    }

    private void initView() {
        // mCount restarts at zero for each new activity, so clickCount sent with code requests
        // counts from 1 per screen instance.
        mCount=0;
        mHandler = new Handler();
        mTime = DEFAULT_TIME;
        initCountTime();
    }

    private void initCountTime(){
        // The thread is started before the handler is built on it, since getLooper needs a running
        // thread.
        mCountHandlerThread = new HandlerThread("count_time");
        mCountHandlerThread.start();
        mCountHandler = new Handler(mCountHandlerThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                // Once isStop is true the chain is not rescheduled, so the tick that finds it set
                // is the last.
                if(!isStop){
                    countTime();
                    // Each tick schedules the next one second later, forming the loop that
                    // beginCount starts.
                    mCountHandler.sendEmptyMessageDelayed(COUNT_TIME, 1000);
                }
            }
        };
    }

    private void countTime(){
        // Posting to mHandler makes mTime and the label change on the main thread, not on the
        // counting thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // After onDestroy unbinds the views tvCode is null, so a tick posted late does
                // nothing.
                if(tvCode == null){
                    return;
                }
                // At zero the countdown ends instead of going negative; e.g. after 60 ticks mTime
                // is 0 and the label reads 0S, and the next tick calls endCount.
                if(mTime == 0){
                    endCount();
                }else{
                    mTime -= COUNT_GAP;
                    tvCode.setText(mTime/1000 + "S后重新获取");
                }
            }
        });
    }

    private void endCount(){
        // Setting isStop makes the next tick on the counting thread stop rescheduling; the label,
        // enabled state and green style return to the request state.
        isStop = true;
        mTime = DEFAULT_TIME;
        tvCode.setText("获取验证码");
        tvCode.setEnabled(true);
        tvCode.setBackgroundResource(R.drawable.bg_layout_stroke_green);
        tvCode.setTextColor(ContextCompat.getColor(this,R.color.col_green));
    }

    private void initListener() {
        ivShow.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        // The code view starts disabled; only the phone field's watcher enables it.
        tvCode.setEnabled(false);
        tvRegister.setOnClickListener(this);

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the code view only when the phone field has text and no countdown is
                // running; clearing the field or typing during a countdown keeps it disabled and
                // gray.
                int nameLength = etUserName.getText().length();

                if(nameLength>0 && isStop){
                    tvCode.setEnabled(true);
                    tvCode.setBackgroundResource(R.drawable.bg_layout_stroke_green);
                    tvCode.setTextColor(getResources().getColor(R.color.col_green));
                }else {
                    tvCode.setEnabled(false);
                    tvCode.setBackgroundResource(R.drawable.bg_layout_gray);
                    tvCode.setTextColor(getResources().getColor(R.color.col_text_gray));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound views, which the null check in countTime relies on; cancelTag
        // cancels pending requests from regist and getVerficationCode, both tagged with this
        // activity.
        ButterKnife.unbind(this);
        OkHttpUtils.getInstance().cancelTag(this);
        destroyCountTime();
    }

    private void destroyCountTime(){
        // Order matters: isStop is set first so a tick already running does not reschedule, then
        // pending ticks are removed, then the looper is quit.
        isStop = true;
        mCountHandler.removeMessages(COUNT_TIME);
        mCountHandlerThread.quit();
    }


    /**
     * tvProtocol reaches this method through this annotation and the binder, while the other three
     * ids get this listener in initListener.
     */
    @OnClick({R.id.tvProtocol})
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.iv_show:
                // Shows the password in plain text when it is masked and masks it again on the
                // next click, swapping the icon to match.
                if(isShow){
                    ivShow.setImageResource(R.mipmap.ic_show_pw);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShow=false;
                }else {
                    ivShow.setImageResource(R.mipmap.ic_gone_pw);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShow=true;
                }
                break;

            case R.id.tvRegister:
                // Registration is only attempted with the agreement box checked; otherwise a toast
                // asks the user to accept the user agreement.
                if(cbAgree.isChecked()){
                    regist();
                }else {
                    T.showShort(this,"请同意小苹果用户协议");
                }
                break;

            case R.id.tvCode:
                getVerficationCode();
                break;

            case R.id.tvProtocol:
                // Opens WebViewActivity with the agreement page's url and title in the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.example/app/Html/Html.asmx/PrivacyPolicy");
                bundle.putString("moduleName", "用户协议");
                skipActivity(this, WebViewActivity.class, bundle);
                break;

            default:
                break;

        }
    }

    private void regist(){
        // Posts phone, password and the stored API password only after all three local checks
        // pass; any failed check shows its own toast and nothing is sent.
        if(checkInfo()) {
            //友盟统计
            MobclickAgent.onEvent(this, "registerID");

            Map<String, String> param = new HashMap<>();
            // The phone number is trimmed, while the password is sent exactly as typed.
            param.put("phoneNumber", etUserName.getText().toString().trim());
            param.put("password", etPassword.getText().toString());
            param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));

            OkHttpUtils.post()
                    .tag(this)
                    .url("https://app.example/app/User/User.asmx/Register")
                    .params(param)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response) throws IOException {
                            // The body is read once; null is returned for a body ValidateUtil
                            // rejects and the parsed JSON otherwise, and that value arrives in
                            // onResponse.
                            String strRes = response.body().string();
                            if (!ValidateUtil.isResAvailable(strRes)) {
                                return null;
                            }

                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);

                            return jsonObject;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // A network failure shows a toast, records the exception through
                            // CrashHandler and sends a registerID event with the phone and reason.
                            T.showShort(RegisterActivity.this, "网络异常");
                            CrashHandler.getInstance().saveCatchInfo2File(e);
                            //友盟统计
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("phone", etUserName.getText().toString());
                            map.put("reason", "网络异常");
                            MobclickAgent.onEvent(RegisterActivity.this, "registerID", map);
                        }

                        @Override
                        public void onResponse(Object response) {
                            //友盟统计

                            if (response == null) {
                                // A null result means the body was rejected before parsing; the
                                // password is cleared and a registerFailedID event is sent.
                                T.showShort(RegisterActivity.this, "注册失败：请检查手机号和密码是否输入正确");
                                clearPassword();
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("phone", etUserName.getText().toString());
                                map.put("reason", "账号或密码错误");
                                MobclickAgent.onEvent(RegisterActivity.this, "registerFailedID", map);
                            }else if(!ValidateUtil.isReceiveSuccess((JSONObject)response)){
                                T.showShort(RegisterActivity.this, "注册失败：" + JsonUtil.getString((JSONObject) response, "Reason"));
                                clearPassword();
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("phone", etUserName.getText().toString());
                                map.put("reason", JsonUtil.getString((JSONObject) response, "Reason"));
                                MobclickAgent.onEvent(RegisterActivity.this, "registerFailedID",map);
                            } else {
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("phone", etUserName.getText().toString());
                                MobclickAgent.onEvent(RegisterActivity.this, "registerSuccessfulID", map);
                                T.showShort(RegisterActivity.this, "注册成功");
                                // On success the screen moves to LoginActivity.
                                skipActivity(RegisterActivity.this, LoginActivity.class,true);
                            }
                        }
                    });
        }
    }

    private boolean checkInfo(){
        // && stops at the first failure, so at most one toast appears; e.g. an empty phone field
        // never reaches the password or code checks.
        return checkPhone()&&checkPassword()&&checkCode();
    }

    //发送短信验证码，注册时发送
    private void getVerficationCode(){
        if(checkPhone()){
            // mCount rises before the request is sent, so a failed or rejected request still
            // counts toward clickCount.
            mCount++;
            Map<String, String> param = new HashMap<>();
            param.put("phoneNumber", etUserName.getText().toString().trim());
            param.put("apiPassword", SharePrefrenceUtil.getApiPassword(RegisterActivity.this));
            param.put("clickCount", mCount+"");

            OkHttpUtils.post()
                    .tag(this)
                    .url("https://app.example/app/SMS/SMS.asmx/VerficationCode")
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

                            // Unlike regist, a non-success JSON is also turned into null here, so
                            // onResponse receives only successful replies.
                            if (!ValidateUtil.isReceiveSuccess(jsonObject)) {
                                return null;
                            }

                            return jsonObject;
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            T.showShort(RegisterActivity.this,"网络异常");
                            CrashHandler.getInstance().saveCatchInfo2File(e);
                        }

                        @Override
                        public void onResponse(Object response) {
                            if(response==null){
                                T.showShort(RegisterActivity.this,"请稍后重试");
                            }else {
                                // Stores the returned code for checkCode, then starts the
                                // countdown and grays the view.
                                mCode = JsonUtil.getString((JSONObject)response, "code");
                                beginCount();
                                tvCode.setBackgroundResource(R.drawable.bg_layout_gray);
                                tvCode.setTextColor(ContextCompat.getColor(RegisterActivity.this,R.color.col_text_gray));
                            }
                        }
                    });
        }
    }

    private void beginCount(){
        // The view is disabled for the countdown; removing pending ticks first keeps a repeated
        // start from running two chains.
        tvCode.setEnabled(false);
        isStop = false;
        mCountHandler.removeMessages(COUNT_TIME);
        mCountHandler.sendEmptyMessageDelayed(COUNT_TIME, 1000);
    }

    /**
     * True only for non-empty trimmed text that RegexUtil accepts as a mobile number; an invalid
     * number also clears the field, while an empty one only shows a toast.
     */
    private boolean checkPhone(){
        if(!TextUtils.isEmpty(etUserName.getText().toString().trim())){
            if(RegexUtil.isMobile(etUserName.getText().toString().trim())){
                return true;
            }else{
                T.showShort(this, "请输入正确手机号");
                clearPhone();
            }
        }else{
            T.showShort(this,"请输入手机号");
        }
        return false;
    }

    private boolean checkPassword(){
        if(!TextUtils.isEmpty(etPassword.getText().toString().trim())){
            // Length is counted after trimming, so spaces at the ends don't count toward the
            // six-character minimum, though regist sends the untrimmed text.
            if(etPassword.getText().toString().trim().length()>=6){
                return true;
            }else{
                T.showShort(this,"密码不能少于六位数");
            }
        }else{
            T.showShort(this, "请输入密码");
        }
        return false;
    }

    private boolean checkCode(){
        // Checks in order that a code was received, that one was entered, and that the trimmed
        // entry equals mCode exactly; a mismatch clears the entry.
        if(TextUtils.isEmpty(mCode)){
            T.showShort(this,"请获取验证码");
        }else if(TextUtils.isEmpty(etCheck.getText().toString().trim())){
            T.showShort(this,"请输入验证码");
        }else if(!etCheck.getText().toString().trim().equals(mCode)){
            T.showShort(this,"请输入正确的验证码");
            clearCode();
        }else{
            return true;
        }
        return false;
    }

    private void clearCode(){
        etCheck.setText("");
    }

    private void clearPassword(){
        etPassword.setText("");
    }


    private void clearPhone() {
        etUserName.setText("");
    }
}
