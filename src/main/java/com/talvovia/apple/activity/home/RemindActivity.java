/*
 * Shows a care reminder article. onCreate reads the article id, picks the title bar by login state
 * and calls queryData. queryData posts the id to the CareForRemind service and puts the returned
 * Message text into tvContent. The loading dialog is shown before the request and dismissed in
 * both callbacks. Tapping tvMore opens the login screen.
 */
package com.talvovia.apple.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.login.LoginActivity;
import com.talvovia.apple.utils.DialogUtil;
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

/**
 * 关爱提醒
 */
public class RemindActivity extends AutoLayoutActivity implements View.OnClickListener {
    @Bind(R.id.tvContent)
    TextView tvContent;            //关爱内容
    @Bind(R.id.tvMore)
    TextView tvMore;               //更多

    /**
     * Set once in onCreate from the "contentId" extra, and null when that extra is absent.
     */
    private String mContentId;     //关爱id
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_remind);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();

        loadingDialog = DialogUtil.createLoadingDialog(this);
        mContentId = getIntent().getStringExtra("contentId");
        // A stored user id of "1", which is also the default when none is stored, counts as not
        // logged in: the header shows a sign-up prompt and tvMore becomes a green login link.
        if (String.valueOf(SPUtil.get(this, "SHARE_USER_USERID", "1")).equals("1")) {
            TitleBarUtil.getInstance().setMoreHeader(this, "注册登录后可得到定制化信息");
            tvMore.setText("登录");
            tvMore.setTextColor(ContextCompat.getColor(this, R.color.col_green));
        } else {
            TitleBarUtil.getInstance().setHeader(this, "关爱提醒", true);
        }
        queryData();

    }

    /**
     * 请求信息
     */
    private void queryData() {
        // Shown before the request so that both the error and the response callbacks can dismiss
        // it.
        loadingDialog.show();
        Map<String, String> param = new HashMap<>();
        param.put("articleId", mContentId);
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));

        OkHttpUtils.post()
                .tag(this)
                .url("https://app.service.example/api/Html/Html.asmx/CareForRemind")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String result = null;
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                result = JsonUtil.getString(jsonObject, "Message");
                            }
                        }
                        return result;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        loadingDialog.dismiss();
                        T.showShort(RemindActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(Object response) {
                        loadingDialog.dismiss();
                        if (response == null) {
                            T.showShort(RemindActivity.this, getString(R.string.network_no_relevant_information));
                        } else {
                            tvContent.setText(response.toString());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls tvContent and tvMore. cancelTag cancels the request that queryData
        // tagged with this activity.
        ButterKnife.unbind(this);
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @OnClick(R.id.tvMore)
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("remind", "remind");
        skipActivity(this, LoginActivity.class, bundle);
    }
}
