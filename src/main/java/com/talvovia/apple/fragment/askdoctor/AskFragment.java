/*
 * Lets a user pick symptoms and start a question, and shows the doctors' on-duty hours. When the
 * view is created and visible, lazyLoad runs initView and queryData once. queryData posts to a web
 * service and writes "StartTime-EndTime" into tvDutyTime. Checkbox clicks pass through
 * setCheckBoxState, which limits which symptoms may be checked together. The ask button first
 * checks that the user is logged in and has a filled-in baby profile, then turns the checked boxes
 * into codes "0" to "5" and hands them to QuestionConstant.nextActivity.
 */
package com.talvovia.apple.fragment.askdoctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mylibrary.adapter.CommonAdapter;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.widget.LazyFragment;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.mine.MyInfoActivity;
import com.talvovia.apple.beans.blog.Doctor;
import com.talvovia.apple.constant.QuestionConstant;
import com.talvovia.apple.utils.DialogUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class AskFragment extends LazyFragment {
    private static final String TAG = "AskFragment";
    /**
     * isPrepared is true once the views are bound; isCache is true once the one-time load has run.
     * Both are reset in onDestroyView, so a recreated view loads again.
     */
    private boolean isPrepared;
    private boolean isCache;
    private int mCount;
    private Context mContext;
    private List<Doctor> mData;
    private CommonAdapter<Doctor> mAdapter;

    @Bind(R.id.tvAsk)
    TextView tvAsk;//问一问按钮
    @Bind(R.id.tvDutyTime)
    TextView tvDutyTime;

    @Bind(R.id.cbFever)
    CheckBox cbFever;
    @Bind(R.id.cbCough)
    CheckBox cbCough;
    @Bind(R.id.cbVomit)
    CheckBox cbVomit;
    @Bind(R.id.cbDiarrhea)
    CheckBox cbDiarrhea;
    @Bind(R.id.cbEczema)
    CheckBox cbEczema;
    @Bind(R.id.cbOther)
    CheckBox cbOther;

    private Map<String, CheckBox> mSymptomMap;
    private List<CheckBox> mCheckBoxList;
    private ArrayList<String> mQuestionList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_ask, container, false);
        // Binding must come before lazyLoad, because initView puts the bound checkboxes into
        // mCheckBoxList.
        ButterKnife.bind(this, view);
        isPrepared = true;
        // Covers the case where the fragment is already visible when its view is created; the
        // LazyFragment visibility flag may trigger lazyLoad at other times.
        lazyLoad();
        return view;
    }

    private void initView() {
        mContext = getActivity();
        // Holds the symptom codes built by addQuestionList; the capacity of 3 is only a starting
        // size.
        mQuestionList = new ArrayList<>(3);
        addCheckBoxToList();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCount = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels any duty-time request still tagged with this fragment, so its callback cannot
        // touch views that have just been unbound.
        OkHttpUtils.getInstance().cancelTag(this);
        isPrepared = false;
        isCache = false;
    }

    @Override
    protected void lazyLoad() {
        // All three conditions must hold: views bound, fragment visible (flag kept by
        // LazyFragment), and no load done yet for this view.
        if (isPrepared && isVisible && !isCache) {
            initView();
            queryData();
            isCache = true;
        }
    }

    //查看医生值班时间
    private void queryData() {
        Map<String, String> param = new HashMap<>();
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(getActivity()));
        // Tagging the request with this fragment is what lets onDestroyView cancel it.
        OkHttpUtils.post()
                .tag(this)
                .url("https://app.service.example/apple/Html/Html.asmx/DoctorOnDutyTime")
                .params(param)
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws IOException {
                String strRes = response.body().string();
                JSONObject jsonObject = null;
                // A response that is not usable or not marked successful becomes null, and
                // onResponse then leaves the duty-time text unchanged.
                if (!ValidateUtil.isResAvailable(strRes)) {
                    jsonObject = null;
                } else {
                    jsonObject = JsonUtil.getJSONObject(strRes);
                    if (!ValidateUtil.isReceiveSuccess(jsonObject)) {
                        jsonObject = null;
                    }
                }
                return jsonObject;
            }

            @Override
            public void onError(Request request, Exception e) {
                // Network failures are only saved to the crash log file; the screen shows nothing.
                CrashHandler.getInstance().saveCatchInfo2File(e);
            }

            @Override
            public void onResponse(Object response) {
                if (response != null) {
                    tvDutyTime.setText(JsonUtil.getString((JSONObject) response, "StartTime") + "-" + JsonUtil.getString((JSONObject) response, "EndTime"));
                }
            }
        });
    }

    /**
     * Holds the five specific symptom boxes and leaves out cbOther. setCheckBoxState relies on
     * this to treat "other" separately from the rest.
     */
    private void addCheckBoxToList() {
        mCheckBoxList = new ArrayList<>();
        mCheckBoxList.add(cbFever);
        mCheckBoxList.add(cbCough);
        mCheckBoxList.add(cbVomit);
        mCheckBoxList.add(cbDiarrhea);
        mCheckBoxList.add(cbEczema);
    }

    //将选中的项添加进数组
    private void addQuestionList() {
        // Clearing first keeps repeated ask taps from piling up old codes.
        mQuestionList.clear();
        // Codes follow a fixed checkbox order, and each checked box also sends its own analytics
        // event. For example, fever and diarrhea checked gives ["0","3"].
        if (cbFever.isChecked()) {
            MobclickAgent.onEvent(getActivity(), "feverID");
            mQuestionList.add("0");
        }
        if (cbCough.isChecked()) {
            MobclickAgent.onEvent(getActivity(), "coughID");
            mQuestionList.add("1");
        }
        if (cbVomit.isChecked()) {
            MobclickAgent.onEvent(getActivity(), "vomitID");
            mQuestionList.add("2");
        }
        if (cbDiarrhea.isChecked()) {
            MobclickAgent.onEvent(getActivity(), "diarrhoeaID");
            mQuestionList.add("3");
        }
        if (cbEczema.isChecked()) {
            MobclickAgent.onEvent(getActivity(), "dermatitisID");
            mQuestionList.add("4");
        }
        if (cbOther.isChecked()) {
            MobclickAgent.onEvent(getActivity(), "fast_id");
            mQuestionList.add("5");
        }
    }

    /**
     * 控制症状复选框的选中组合
     */
    private void setCheckBoxState(CheckBox checkBox) {
        // Runs after the click has already toggled the box. Tapping "other" unchecks all five
        // specific symptoms, so "other" never appears together with them.
        if (checkBox == cbOther) {
            cbOther.setChecked(cbOther.isChecked());
            for (CheckBox cb : mCheckBoxList) {
                cb.setChecked(false);
            }
        } else {
            // Tapping any specific symptom clears "other", then counts how many of the five are
            // now checked.
            cbOther.setChecked(false);
            int selectFlag = 0;
            for (CheckBox cb : mCheckBoxList) {
                if (cb.isChecked())
                    selectFlag++;
            }
            // More than two checked undoes the tap, except that fever, vomit and diarrhea may form
            // a trio. For example, with fever and cough checked, tapping vomit makes the count 3,
            // so vomit is unchecked again. With fever and vomit checked, tapping diarrhea makes 3,
            // but it stays checked.
            if (selectFlag > 2) {
                checkBox.setChecked(false);
                if (checkBox == cbFever && cbVomit.isChecked() && cbDiarrhea.isChecked()) {
                    checkBox.setChecked(true);
                } else if (checkBox == cbVomit && cbFever.isChecked() && cbDiarrhea.isChecked()) {
                    checkBox.setChecked(true);
                } else if (checkBox == cbDiarrhea && cbFever.isChecked() && cbVomit.isChecked()) {
                    checkBox.setChecked(true);
                }
            }
        }
    }

    @OnClick({R.id.tvAsk, R.id.cbFever, R.id.cbCough, R.id.cbVomit, R.id.cbDiarrhea, R.id.cbEczema, R.id.cbOther})
    public void onClick(View view) {
        if (view instanceof CheckBox) {
            setCheckBoxState((CheckBox) view);
        } else {
            // The stored user id defaults to "1" when nothing is saved, and "1" is treated as not
            // logged in.
            String userId = "" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1");
            if (userId.equals("1")) {//未登录
                DialogUtil.hintDialog(getActivity(), null, null, null);
            } else {//已登录
                // A logged-in user whose baby profile still holds placeholder values is sent to
                // MyInfoActivity instead of asking.
                boolean isUpdateUser = isUpdateUserInfo();
                if (!isUpdateUser) {//如果为默认用户
                    Toast.makeText(getActivity(), "请填写宝宝信息", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                    startActivity(intent);
                } else {
                    // Only tvAsk reaches here, because checkbox clicks were handled in the branch
                    // above.
                    switch (view.getId()) {
                        case R.id.tvAsk:
                            addQuestionList();
                            // With no symptom checked, the tap does nothing.
                            if (mQuestionList.size() > 0) {
                                QuestionConstant.nextActivity(mContext, mQuestionList, 0);
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * 判断是否修改基本信息
     */
    private boolean isUpdateUserInfo() {
        // Returns false if the stored year is exactly "1970", or if height or weight is "0".
        // Height and weight default to "0" when absent, so a missing value also counts as not
        // filled in.
        String babyBirthYear = "" + SPUtil.get(getActivity(), "SHARE_USER_YEAR", "");
        String babyHeight = "" + SPUtil.get(getActivity(), "SHARE_USER_HEIGHT", "0");
        String babyWeight = "" + SPUtil.get(getActivity(), "SHARE_USER_WEIGHT", "0");
        if (babyBirthYear.equals("1970") ||
                babyHeight.equals("0") ||
                babyWeight.equals("0")) {
            return false;
        } else {
            return true;
        }
    }
}
