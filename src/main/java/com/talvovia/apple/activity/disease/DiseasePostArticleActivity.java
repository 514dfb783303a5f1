/*
 * Lets the user write a titled post for a disease group and publish it. The group id and the
 * title-bar text come from the extras groupId and groupName. onClick checks that the title and the
 * content are not empty, in that order, and then publish sends them with the saved user id.
 * parseNetworkResponse passes the reply's forumId string to onResponse. There, an empty or null
 * value counts as failure, and any other value closes the screen.
 */
package com.talvovia.apple.activity.disease;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.talvovia.apple.R;
import com.talvovia.apple.utils.ConfigUtil;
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
 * 发帖：在疾病小组(extra groupId、groupName)中发表一篇帖子，成功后返回帖子列表
 */
public class DiseasePostArticleActivity extends AutoLayoutActivity implements View.OnClickListener {

    private EditText etPostTitle, etPostContent;
    /**
     * Read once from the launching intent; it is null when the extra is absent.
     */
    private String mGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_post_article);
        PushAgent.getInstance(this).onAppStart();
        mGroupId = getIntent().getStringExtra("groupId");
        TitleBarUtil.getInstance().setHeader(this, getIntent().getStringExtra("groupName"), true);
        etPostTitle = (EditText) findViewById(R.id.etPostTitle);
        etPostContent = (EditText) findViewById(R.id.etPostContent);
        findViewById(R.id.tvPostPublish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String title = etPostTitle.getText().toString().trim();
        String content = etPostContent.getText().toString().trim();
        // The title is checked first, so when both fields are blank only the title hint shows.
        if (TextUtils.isEmpty(title)) {
            T.showShort(this, "请输入标题");
        } else if (TextUtils.isEmpty(content)) {
            T.showShort(this, "请输入内容");
        } else {
            publish(title, content);
        }
    }

    private void publish(String title, String content) {
        // The shared loading dialog opened here is closed by DialogUtil.loadFinish in both onError
        // and onResponse.
        DialogUtil.loadingDialog(this, "正在发表，请稍候...");
        Map<String, String> param = new HashMap<>();
        // Falls back to "0" when no user id has been saved.
        param.put("id", "" + SPUtil.get(this, "SHARE_USER_USERID", "0"));
        param.put("type", "0");
        param.put("group_id", "" + mGroupId);
        param.put("title", title);
        param.put("content", content);
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        // Tagged with the activity so that onDestroy can cancel the call.
        OkHttpUtils
                .post()
                .tag(this)
                .url(ConfigUtil.URL_PUBLISH_ARTICLE)
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                // Only the new post's forumId is returned, and its value serves
                                // only as a success marker.
                                return JsonUtil.getString(jsonObject, "forumId");
                            }
                        }
                        // Null covers both an unusable reply and a refused one, so onResponse
                        // cannot tell the two apart.
                        return null;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        DialogUtil.loadFinish();
                        T.showShort(DiseasePostArticleActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(Object response) {
                        DialogUtil.loadFinish();
                        // The cast holds because parseNetworkResponse returns only a String or
                        // null, and TextUtils.isEmpty accepts null.
                        if (TextUtils.isEmpty((String) response)) {
                            T.showShort(DiseasePostArticleActivity.this, "发表失败");
                        } else {
                            T.showShort(DiseasePostArticleActivity.this, "发表成功");
                            // Finishing returns to the screen that opened this one; no result is
                            // set.
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any call still running with this activity as its tag.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
