/*
 * Lets a user give two scores from 1 to 5, one for the doctor's attitude and one for the
 * consultation's effect, plus an optional suggestion, and posts them for the consultation id taken
 * from the launching intent. Taps on the ten check boxes go to onClick, which redraws the row with
 * setRating and stores the score in attitude or effect. Submit runs checkInfo, then submitComment.
 * On a reply status of "1", ChatActivity is closed through AppManager and CommentHandler finishes
 * this screen after a delay.
 */
package com.talvovia.apple.activity.askdoctor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mylibrary.utils.AppManager;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.T;
import com.talvovia.apple.R;
import com.talvovia.apple.utils.DialogUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.TitleBarUtil;
import com.talvovia.apple.utils.ToastUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 问诊评价界面
 */
public class CommentActivity extends AutoLayoutActivity {

    /**
     * This is the message what-value that CommentHandler answers by finishing the activity.
     */
    private static final int MSG_SUBMIT_SUCCESS = 1;

    /**
     * Selectors for setRating: RATING_ATTITUDE picks the cbAttitude row, and any other value picks
     * the cbEffect row.
     */
    private static final int RATING_ATTITUDE = 0;
    private static final int RATING_EFFECT = 1;

    @Bind(R.id.cbAttitude1)
    CheckBox cbAttitude1;
    @Bind(R.id.cbAttitude2)
    CheckBox cbAttitude2;
    @Bind(R.id.cbAttitude3)
    CheckBox cbAttitude3;
    @Bind(R.id.cbAttitude4)
    CheckBox cbAttitude4;
    @Bind(R.id.cbAttitude5)
    CheckBox cbAttitude5;

    @Bind(R.id.cbEffect1)
    CheckBox cbEffect1;
    @Bind(R.id.cbEffect2)
    CheckBox cbEffect2;
    @Bind(R.id.cbEffect3)
    CheckBox cbEffect3;
    @Bind(R.id.cbEffect4)
    CheckBox cbEffect4;
    @Bind(R.id.cbEffect5)
    CheckBox cbEffect5;

    @Bind(R.id.et_suggestion)
    EditText et_suggestion;

    /**
     * Set in onCreate, falling back to -1 when the extras carry no askDoctorId; it is sent
     * unchanged in the request.
     */
    private int askDoctorId;

    /**
     * Both start at 0, meaning not rated yet. onClick only ever sets them to a value from 1 to 5,
     * and checkInfo blocks submission while either is still 0.
     */
    private int attitude; // 医生态度得分
    private int effect; // 问诊效果得分

    private CommentHandler mHandler = new CommentHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        TitleBarUtil.getInstance().setHeader(this, "问诊评价", true);
        // getExtras() is read without a null check, so the launching intent must carry extras.
        askDoctorId = getIntent().getExtras().getInt("askDoctorId", -1);
    }

    @Override
    protected void onDestroy() {
        // Cancels any in-flight submit request, which submitComment tagged with this same activity
        // object.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick({R.id.tvBack, R.id.cbAttitude1, R.id.cbAttitude2, R.id.cbAttitude3, R.id.cbAttitude4, R.id.cbAttitude5, R.id.cbEffect1, R.id.cbEffect2, R.id.cbEffect3, R.id.cbEffect4, R.id.cbEffect5, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack: // 返回
                finish();
                break;
            case R.id.tv_submit: // 提交
                // The request goes out only when both scores are set.
                if (checkInfo())
                    submitComment();
                break;
            case R.id.cbAttitude1: // 医生态度得分 = 1
                setRating(RATING_ATTITUDE, true, false, false, false, false);
                attitude = 1;
                break;
            case R.id.cbAttitude2: // 医生态度得分 = 2
                setRating(RATING_ATTITUDE, true, true, false, false, false);
                attitude = 2;
                break;
            case R.id.cbAttitude3: // 医生态度得分 = 3
                setRating(RATING_ATTITUDE, true, true, true, false, false);
                attitude = 3;
                break;
            case R.id.cbAttitude4: // 医生态度得分 = 4
                setRating(RATING_ATTITUDE, true, true, true, true, false);
                attitude = 4;
                break;
            case R.id.cbAttitude5: // 医生态度得分 = 5
                setRating(RATING_ATTITUDE, true, true, true, true, true);
                attitude = 5;
                break;
            case R.id.cbEffect1: // 问诊效果得分 = 1
                setRating(RATING_EFFECT, true, false, false, false, false);
                effect = 1;
                break;
            case R.id.cbEffect2: // 问诊效果得分 = 2
                setRating(RATING_EFFECT, true, true, false, false, false);
                effect = 2;
                break;
            case R.id.cbEffect3: // 问诊效果得分 = 3
                setRating(RATING_EFFECT, true, true, true, false, false);
                effect = 3;
                break;
            case R.id.cbEffect4: // 问诊效果得分 = 4
                setRating(RATING_EFFECT, true, true, true, true, false);
                effect = 4;
                break;
            case R.id.cbEffect5: // 问诊效果得分 = 5
                setRating(RATING_EFFECT, true, true, true, true, true);
                effect = 5;
                break;
            default:
                break;
        }
    }

    /**
     * Sets each of the five boxes in one row from the matching flag. Every caller passes a run of
     * true followed by false, so the score shows as filled boxes from the left.
     */
    private void setRating(int ratingType, boolean value1, boolean value2, boolean value3, boolean value4, boolean value5) {
        if (ratingType == RATING_ATTITUDE) {
            cbAttitude1.setChecked(value1);
            cbAttitude2.setChecked(value2);
            cbAttitude3.setChecked(value3);
            cbAttitude4.setChecked(value4);
            cbAttitude5.setChecked(value5);
        } else {
            cbEffect1.setChecked(value1);
            cbEffect2.setChecked(value2);
            cbEffect3.setChecked(value3);
            cbEffect4.setChecked(value4);
            cbEffect5.setChecked(value5);
        }
    }

    private boolean checkInfo() {
        // Together the three branches reject exactly the cases where at least one score is still
        // 0, each with a message naming what is missing. Scores are never negative, so reaching
        // the return means both are between 1 and 5.
        if (attitude == 0 && effect == 0) {
            ToastUtil.centerToast(CommentActivity.this, "您好,请给医生态度、咨询效果评价后再提交,谢谢");
            return false;
        } else if (attitude == 0 && effect > 0) {
            ToastUtil.centerToast(CommentActivity.this, "您好,请给医生态度评价后再提交,谢谢");
            return false;
        } else if (attitude > 0 && effect == 0) {
            ToastUtil.centerToast(CommentActivity.this, "您好,请给咨询效果评价后再提交,谢谢");
            return false;
        }
        return true;
    }

    private void submitComment() {
        // The loading dialog opened here is closed by DialogUtil.loadFinish in both onError and
        // onResponse.
        DialogUtil.loadingDialog(CommentActivity.this, "正在提交...");

        Map<String, String> param = new HashMap<>();
        // Every value is sent as a string. The suggestion is trimmed and may be empty, because
        // checkInfo does not look at it.
        param.put("askDoctorId", "" + askDoctorId);
        param.put("attitude", "" + attitude);
        param.put("effect", "" + effect);
        param.put("suggestion", et_suggestion.getText().toString().trim());
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(CommentActivity.this));

        OkHttpUtils.post()
                .tag(this)
                .url("https://app.clinic-service.example/apple/AskDoctor/AskDoctor.asmx/AppraiseQuestion")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String s = null;

                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                s = JsonUtil.getString(jsonObject, "Status");
                            }
                        }

                        return s;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        DialogUtil.loadFinish();
                        // Transport failures arrive here instead of onResponse. Besides the short
                        // message shown, the exception is handed to CrashHandler.
                        T.showShort(CommentActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(Object response) {
                        DialogUtil.loadFinish();

                        // Null covers both an unusable body and a reply that failed the success
                        // check.
                        if (response == null) { // 提交失败
                            T.showShort(CommentActivity.this, "提交失败,请重试");
                        } else {
                            // Any non-null status shows this notice, but only status "1" closes
                            // the screens; any other value leaves the user on this page.
                            ToastUtil.centerToast(CommentActivity.this, "该评价已上传我们数据中心，评价内容不在客户端显示");

                            if ("1".equals(response)) { // 返回了正确的提交信息通知
                                AppManager.getInstance().finishActivity(ChatActivity.class);
                                // ChatActivity is finished at once, while this activity finishes
                                // 2200 ms later through the handler, after the toast above has
                                // been shown.
                                mHandler.sendEmptyMessageDelayed(MSG_SUBMIT_SUCCESS, 2200);
                            }
                        }
                    }
                });
    }

    /**
     * The class is static, so it holds no implicit reference to the activity. The WeakReference
     * lets a destroyed activity be collected while the delayed message is still queued, and
     * handleMessage then does nothing when get() returns null.
     */
    private static class CommentHandler extends Handler {
        private final WeakReference<CommentActivity> mActivity;

        private CommentHandler(CommentActivity activity) {
            mActivity = new WeakReference<CommentActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SUBMIT_SUCCESS) {
                CommentActivity activity = mActivity.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

}
