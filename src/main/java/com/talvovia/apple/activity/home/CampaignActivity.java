/*
 * Shows one event's details, fetched by the id from the intent extra "contentId", and lets the
 * user mark or unmark the event. onCreate sets up the loading dialog and the id in initInfo and
 * attaches the checkbox listener. queryData then posts the id, fills the text views and checkbox
 * from the reply, and builds the share bundle with initBundle. Clicking the checkbox calls collect
 * or cancelCollect, which post to separate endpoints and reset the box if the request fails. Every
 * request is tagged with the activity so that onDestroy can cancel them.
 */
package com.talvovia.apple.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.L;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.talvovia.apple.R;
import com.talvovia.apple.utils.DialogUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.TitleBarUtil;
import com.talvovia.apple.utils.ToastUtil;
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
 * 近期活动
 */
public class CampaignActivity extends AutoLayoutActivity {

    @Bind(R.id.tvTheme)
    TextView tvTheme; // 主题
    @Bind(R.id.tvContent)
    TextView tvContent; // 活动内容
    @Bind(R.id.tvTime)
    TextView tvTime; // 活动时间
    @Bind(R.id.tvAdress)
    TextView tvAdress; // 活动地点
    @Bind(R.id.cbCollection)
    CheckBox cbCollection; // 收藏
    @Bind(R.id.ivShare)
    ImageView ivShare; // 分享

    /**
     * Fixed to the screen title in initInfo and sent as the share title.
     */
    private String title;
    /**分享内容*/
    private String content;

    /**
     * Sent as activityId in the detail, mark and unmark requests, and appended to the share link.
     */
    private String mContentId; // 活动id
    private Dialog loading;
    /**
     * Rebuilt by initBundle on each successful detail load; null until then.
     */
    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_campaign);
        ButterKnife.bind(this);
        ShareSDK.initSDK(this);
        PushAgent.getInstance(this).onAppStart();

        TitleBarUtil.getInstance().setHeaderSC(this, "近期活动");

        // initInfo must run before queryData, which shows loading and sends mContentId; both are
        // null until initInfo sets them.
        initInfo();
        initListener();
        queryData();
    }

    private void initInfo() {
        loading = DialogUtil.createLoadingDialog(this);
        // Null when the intent has no "contentId"; initBundle then leaves out the share link.
        mContentId = getIntent().getStringExtra("contentId");
        title = "近期活动";
    }

    private void initListener() {
        cbCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 收藏以及上传个后台、
                if (String.valueOf(SPUtil.get(CampaignActivity.this, "SHARE_USER_USERID", "1")).equals("1")) {
                    cbCollection.setChecked(false);
                    DialogUtil.hintDialog(CampaignActivity.this, null, null, null);
                } else {
                    // By the time onClick runs, the box has already toggled, so isChecked is the
                    // new state. The toast appears before the server replies, and a failed request
                    // is logged and undoes the toggle.
                    if (cbCollection.isChecked()) {
                        collect();
                        ToastUtil.collection(CampaignActivity.this, "已收藏");
                    } else {
                        cancelCollect();
                        ToastUtil.collection(CampaignActivity.this, "取消收藏");
                    }
                }
            }
        });
    }

    /**
     * Assembles the share data from the fields set so far and hands it, together with mHandler, to
     * DialogUtil. Title, text and link are put only when non-empty, while the image link is always
     * set, so a missing contentId gives a bundle with no shareUrl key.
     */
    private void initBundle(){
        mBundle = new Bundle();
        if(title!=null&&!title.isEmpty()){
            mBundle.putString("title", title);// 消息标题
        }
        if(content!=null&&!content.isEmpty()){
            mBundle.putString("text", content);// 消息内容
        }
        mBundle.putString("imageUrl", "http://app.service-host.example/apple/image/Icon/IconPatient.png");
        if(mContentId!=null&&!mContentId.isEmpty()){
            // For a contentId of 42, the link ends in ActivityDetail.aspx?activityId=42.
            String url = "http://app.service-host.example/apple/ActivityDetail.aspx?activityId=" + mContentId;
            mBundle.putString("shareUrl", url);// 点击链接的地址
        }
        DialogUtil.setmHandler(mHandler);
        DialogUtil.setmBundle(mBundle);
    }

    /**收藏*/
    private void collect(){
        // The reply is parsed, but onResponse ignores it. Errors go to the crash file and uncheck the box.
        Map<String, String> param = new HashMap<>();
        // The id is read as an Object and turned into text by concatenation. With none stored it
        // would send "1", though the listener only calls this method for other ids.
        param.put("userId", SPUtil.get(this, "SHARE_USER_USERID", "1") + "");
        param.put("activityId", mContentId);
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        // Tagged with this activity so that onDestroy can cancel the request through cancelTag.
        OkHttpUtils.post().tag(this).url("https://app.service-host.example/apple/User/User.asmx/MarkActivity").params(param).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws IOException {
                Object result = null;
                String strRes = response.body().string();
                // The result is the reply's "Message" string only when the body passes
                // isResAvailable and the parsed object passes isReceiveSuccess; otherwise it is
                // null.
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
                // Undoes the check the user just made, since the request failed.
                cbCollection.setChecked(false);
                T.showShort(CampaignActivity.this, getString(R.string.network_anomaly));
                CrashHandler.getInstance().saveCatchInfo2File(e);
            }

            @Override
            public void onResponse(Object response) {
            }
        });
    }

    /**取消收藏*/
    private void cancelCollect(){
        // Mirrors collect against the unmark endpoint, with the same parameters and the same reply
        // check; only the URL and the error rollback differ.
        Map<String, String> param = new HashMap<>();
        param.put("userId", SPUtil.get(this, "SHARE_USER_USERID", "1") + "");
        param.put("activityId", mContentId);
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        OkHttpUtils.post().tag(this).url("https://app.service-host.example/apple/User/User.asmx/CanncelMarkActivity").params(param).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws IOException {
                Object result = null;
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
                // Restores the checked state the box had before the user cleared it.
                cbCollection.setChecked(true);
                T.showShort(CampaignActivity.this, getString(R.string.network_anomaly));
                CrashHandler.getInstance().saveCatchInfo2File(e);
            }

            @Override
            public void onResponse(Object response) {
            }
        });
    }

    /**
     * Each of what 1 to 3 shows its own toast, and any other value only reaches the base
     * handleMessage. Because it is built with no Looper argument, it binds to the thread that
     * creates the activity.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 分享成功
                    T.showShort(CampaignActivity.this, "分享成功");
                    break;
                case 2:
                    // 网络异常
                    T.showShort(CampaignActivity.this, "网络异常");
                    break;
                case 3:
                    // 取消分享
                    T.showShort(CampaignActivity.this, "取消分享");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**查询详细数据*/
    private void queryData(){
        // 拉取活动详情
        loading.show();
        // The user id goes out under the key "id" here, unlike the "userId" key of the mark
        // requests, and "type" is fixed to "0".
        Map<String, String> param = new HashMap<>();
        param.put("activityId", mContentId);
        param.put("id", "" + SPUtil.get(this, "SHARE_USER_USERID", "1"));
        param.put("type", "0");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        L.e("activityId:"+mContentId + ",id:" + SPUtil.get(this, "SHARE_USER_USERID", "0"));
        OkHttpUtils.post().tag(this).url("https://app.service-host.example/apple/Doctor/Doctor.asmx/GetActivityDetail").params(param).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws IOException {
                Object result = null;
                String strRes = response.body().string();
                if (ValidateUtil.isResAvailable(strRes)) {
                    JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                    if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                        // The returned "Content" value is itself JSON text, which onResponse
                        // parses a second time.
                        result = JsonUtil.getString(jsonObject, "Content");
                    }
                }
                return result;
            }

            @Override
            public void onError(Request request, Exception e) {
                // Both callbacks dismiss the dialog that queryData showed, so it closes on failure
                // as well as on a reply.
                loading.dismiss();
                T.showShort(CampaignActivity.this, getString(R.string.network_anomaly));
                CrashHandler.getInstance().saveCatchInfo2File(e);
            }

            @Override
            public void onResponse(Object response) {
                loading.dismiss();
                // Null means the body failed validation or the server reported no success, as
                // decided in parseNetworkResponse.
                if (response == null) {
                    // 无相关信息
                    T.showShort(CampaignActivity.this, getString(R.string.network_no_relevant_information));
                } else {
                    JSONObject jsonObject = JsonUtil.getJSONObject(response.toString());
                    String theme = JsonUtil.getString(jsonObject, "theme");
                    // The share text is taken from the theme rather than the content field.
                    content = theme;
                    tvTheme.setText(theme);
                    tvContent.setText(JsonUtil.getString(jsonObject, "content"));
                    tvTime.setText(JsonUtil.getString(jsonObject, "time"));
                    tvAdress.setText(JsonUtil.getString(jsonObject, "address"));
                    // An isMark of 0 leaves the box unchecked and any other value checks it.
                    // setChecked does not fire the click listener, so no mark or unmark request is
                    // sent.
                    if (JsonUtil.getInt(jsonObject, "isMark") == 0) {
                        cbCollection.setChecked(false);
                    } else {
                        cbCollection.setChecked(true);
                    }

                    // Built only after the fields above are filled, so the share text holds this
                    // reply's theme.
                    initBundle();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the six view fields set by the binder.
        ButterKnife.unbind(this);
        // Cancels any request still running from queryData, collect or cancelCollect, since all of
        // them are tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
