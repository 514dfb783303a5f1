/*
 * Shows one disease-forum article: a header filled from the launching intent, the article page in
 * a WebView, a like checkbox, and a paged comment list that can be pulled to refresh or to load
 * more. Pulls reach mHandler, which sets mPage and calls queryData. The reply is parsed into
 * Comment objects that either replace or extend mData before the pull indicator closes. Posting a
 * comment shows it at the top at once and removes it again if the server call fails. A like is
 * posted to the server, and the box is unchecked again if that fails. mHandler and the intent's
 * extras bundle are handed to DialogUtil.
 */
package com.talvovia.apple.activity.disease;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import com.jason.mylibrary.adapter.CommonAdapter;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.ImageOptionUtil;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.jason.mylibrary.utils.ViewHolder;
import com.jason.mylibrary.widget.MyListView;
import com.talvovia.apple.R;
import com.talvovia.apple.beans.home.Comment;
import com.talvovia.apple.utils.DialogUtil;
import com.talvovia.apple.utils.PullToRefreshUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.TitleBarUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiseaseArticleDetailActivity extends AutoLayoutActivity implements View.OnClickListener, DialogUtil.DialogListener
        , PullToRefreshLayout.OnPullListener {

    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.wvArticle)
    WebView wvArticle;
    @Bind(R.id.cbRate)
    CheckBox cbRate;
    @Bind(R.id.tvRateNum)
    TextView tvRateNum;
    @Bind(R.id.tvCommentNum)
    TextView tvCommentNum;
    @Bind(R.id.lvComment)
    MyListView lvComment;
    @Bind(R.id.tvWrite)
    TextView tvWrite;
    @Bind(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    /**
     * Shown while the WebView loads a page and dismissed when the page finishes or the screen is
     * destroyed.
     */
    private Dialog loading;
    /**
     * The adapter's backing list. refreshData, loadData, addComment and the comment-failure paths
     * change it in place and then notify the adapter, so it must stay the same list object the
     * adapter was built with.
     */
    private List<Comment> mData;
    private CommonAdapter<Comment> mAdapter;
    /**
     * Read from the intent, 0 when the extra is absent. It goes into every server request here,
     * the article URL and the share URL.
     */
    private int forumId;
    private String title;
    /**
     * The launching intent's extras; initInfo adds the share values title, text, imageUrl and
     * shareUrl to this bundle.
     */
    private Bundle mBundle;
    private String content;
    private String imgUrl;

    /**
     * Order matters here. Views must be bound before initView touches them. initView must run
     * before queryData, because it sets forumId and creates the adapter that the reply fills. The
     * first comment page is requested directly with the refresh code 256 while mPage is still 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_article_detail);
        ButterKnife.bind(this);


        ShareSDK.initSDK(this);
        PushAgent.getInstance(this).onAppStart();

        initView();
        initListener();
        refreshPage();
        queryData(256);

        TitleBarUtil.getInstance().setShareHeader(this, "最热话题");
    }

    /**
     * 数据请求
     *
     * @param pullType 256 刷新，257 加载更多
     */
    private void queryData(final int pullType) {
        // Asks for ten comments of page mPage for this article. For example, forumId 12 on the
        // first load-more sends forumId=12, page=2, count=10. The request is tagged with the
        // activity so onDestroy can cancel it.
        Map<String, String> param = new HashMap<>();
        param.put("forumId", "" + forumId);
        param.put("page", "" + mPage);
        param.put("count", "10");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        OkHttpUtils
                .post()
                .tag(this)
                .url("https://app.example/portal/Disease/Disease.asmx/GetRepliesDetail")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        Object object = null;
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                object = JsonUtil.getString(jsonObject, "Content");
                            }
                        }
                        return object;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        T.showShort(DiseaseArticleDetailActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        finishPull(pullType);
                    }

                    @Override
                    public void onResponse(Object response) {
                        if (response == null) {
                            T.showShort(DiseaseArticleDetailActivity.this, getString(R.string.network_no_relevant_information));
                            finishPull(pullType);
                        } else {
                            try {
                                List<Comment> data = new ArrayList<>();
                                // Content holds a JSON array of replies. Each reply's content
                                // field is URL-decoded as UTF-8, and its other fields are copied
                                // unchanged into a Comment.
                                JSONArray jsonArray = JsonUtil.getJSONArray(response.toString());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                    String newContent = null;
                                    // If decoding throws, that comment keeps null text rather than
                                    // the whole page being dropped.
                                    try {
                                        newContent = URLDecoder.decode(JsonUtil.getString(jsonObject, "content"), "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    Comment comment = new Comment(JsonUtil.getString(jsonObject, "repliesId"), JsonUtil.getString(jsonObject, "senderName"), JsonUtil.getString(jsonObject, "senderImage"),
                                            newContent, JsonUtil.getString(jsonObject, "createtime"));
                                    data.add(comment);
                                }

                                // Only a fully parsed page reaches operateData. A JSONException on
                                // any element discards the page and closes the pull as failed.
                                operateData(data, pullType);
                            } catch (JSONException e) {
                                CrashHandler.getInstance().saveCatchInfo2File(e);
                                finishPull(pullType);
                            }
                        }
                    }
                });
    }

    /**
     * 数据处理
     * @param response
     * @param pullType
     */
    private void operateData(List<Comment> response, int pullType) {
        // 256 replaces the list and 257 appends to it; each then closes its own indicator with 0,
        // while finishPull passes 1 on failure. Any other code changes nothing and leaves the
        // indicator open.
        if (pullType == 256) {
            refreshData(response);
            refreshLayout.refreshFinish(0);
        } else if (pullType == 257) {
            loadData(response);
            refreshLayout.loadmoreFinish(0);
        }
    }

    /**
     * Closes the indicator as failed for the given pull. For load more it also undoes the page
     * increment made in mHandler. For example, mPage goes from 1 to 2 before the request and back
     * to 1 on failure, so the next pull asks for page 2 again.
     */
    private void finishPull(int pullType) {
        if (pullType == 256) {
            refreshLayout.refreshFinish(1);
        } else if (pullType == 257) {
            --mPage;
            refreshLayout.loadmoreFinish(1);
        }
    }

    /**
     * 加载更多
     * @param response
     */
    private void loadData(List<Comment> response) {
        // Appends in server order after the existing rows, so pages stay in the order they were
        // loaded.
        for (Comment comment:response) {
            mData.add(comment);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 下拉刷新
     * @param response
     */
    private void refreshData(List<Comment> response) {
        // A refresh drops every shown row, including a comment added locally by addComment, before
        // inserting the new first page.
        if (!mData.isEmpty()) {
            mData.clear();
        }
        for (Comment comment : response) {
            mData.add(comment);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Page number sent to the server. It starts at 1, a refresh resets it to 1, and it is raised
     * by one before each load more and lowered again by finishPull when that load fails.
     */
    private int mPage = 1;

    /**
     * 初始化视图
     */
    private void initView() {
        // mBundle is read before initInfo, which writes the share values into it. The loading
        // dialog exists before initWebView installs the client that shows it.
        loading = DialogUtil.createLoadingDialog(this);
        mData = new ArrayList<>();
        mBundle = getIntent().getExtras();
        initInfo();
        initDialogUtils();
        initAdapter();
        initWebView();
    }

    private void initInfo() {
        Intent intent = getIntent();
        // The empty-string prefix turns a missing image extra into the text "null" instead of
        // passing null.
        ImageOptionUtil.setImageCircleByUrl(ivHead, "" + intent.getStringExtra("senderImage"));
        tvName.setText(intent.getStringExtra("senderName"));
        tvDate.setText(intent.getStringExtra("createTime"));
        // The like box starts checked and the count green only when the praise extra is exactly
        // "1"; any other value, or none, leaves the box unchecked.
        if (!TextUtils.isEmpty(intent.getStringExtra("praise")) && intent.getStringExtra("praise").equals("1")) {
            cbRate.setChecked(true);
            tvRateNum.setTextColor(ContextCompat.getColor(this, R.color.col_green));
        }
        tvRateNum.setText(intent.getStringExtra("praiseCount"));
        tvCommentNum.setText(intent.getStringExtra("commentCount"));
        forumId = intent.getIntExtra("forumId", 0);
        title = intent.getStringExtra("title");
        // A missing or empty title falls back to a fixed share title.
        if (title == null || "".equals(title)) {
            title = "慢病文章分享";
        }
        content = intent.getStringExtra("content");

        imgUrl = "http://app.example/portal/image/Icon/IconPatient.png";
        // The share URL is the article page for this forumId, with isShare=true appended after the
        // forumId query.
        String shareUrl = String.format("%s?forumId=%s", "http://app.example/portal/DiseaseDetail.aspx", "" + forumId)
                + "&isShare=true";
        // These writes go into the intent's extras bundle, so the launching intent has to carry
        // extras or mBundle is null here.
        mBundle.putString("title", title);
        mBundle.putString("text", content);
        mBundle.putString("imageUrl", imgUrl);
        mBundle.putString("shareUrl", shareUrl);
    }

    /**
     * Called with the text from the comment dialog. addComment inserts the new comment at index 0,
     * so mData.get(0) is that entry. Keeping the reference lets both failure paths remove that
     * exact object later, even after other rows shift.
     */
    @Override
    public void publishComment(String content) {
        addComment(content);
        final Comment added = mData.get(0);
        Map<String, String> param = new HashMap<>();
        param.put("id", "" + SPUtil.get(this, "SHARE_USER_USERID", "0"));
        param.put("type", "0");
        param.put("forumId", "" + forumId);
        param.put("content", content);
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        OkHttpUtils
                .post()
                .tag(this)
                .url("https://app.example/portal/Disease/Disease.asmx/RepliesPost")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        Object object = null;
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                // The reply's Reason string is the success value; a null Reason is
                                // handled like a failed reply.
                                object = JsonUtil.getString(jsonObject, "Reason");
                            }
                        }
                        return object;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        T.showShort(DiseaseArticleDetailActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        mData.remove(added);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onResponse(Object response) {
                        if (response == null) {
                            T.showShort(DiseaseArticleDetailActivity.this, getString(R.string.network_no_relevant_information));
                            mData.remove(added);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On success only the counter text rises by one. The comments are not
                            // reloaded, so the locally built entry stays as shown.
                            tvCommentNum.setText(String.valueOf(Integer.parseInt(tvCommentNum.getText().toString())+ 1));
                        }
                    }
                });
    }

    /**
     * Builds a local Comment from the stored user id, nickname and avatar URL, with the current
     * time formatted as yyyy-MM-dd-HH:mm:ss. It is placed first so the newest comment leads the
     * list.
     */
    private void addComment(String content) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        String dateStr = format.format(new Date());
        Comment comment = new Comment(""+ SPUtil.get(this, "SHARE_USER_USERID","0")
        , ""+SPUtil.get(this, "SHARE_USER_NICKNAME", "")
        , ""+SPUtil.get(this, "SHARE_USER_USERURL","")
        , content
        , dateStr);
        mData.add(0, comment);
        mAdapter.notifyDataSetChanged();
    }

    private void initDialogUtils() {
        DialogUtil.setmHandler(mHandler);
        DialogUtil.setmBundle(mBundle);
    }

    /**
     * 分享结果与刷新、加载更多消息处理
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes 1 to 3 only show a toast, one per share outcome. 256 restarts at page 1 and
            // 257 advances the page before querying; queryData's failure path undoes that advance.
            switch (msg.what) {
                case 1:
                    T.showShort(DiseaseArticleDetailActivity.this, "分享成功");
                    break;
                case 2:
                    T.showShort(DiseaseArticleDetailActivity.this, "网络异常");
                    break;
                case 3:
                    T.showShort(DiseaseArticleDetailActivity.this, "取消分享");
                    break;
                case 256:
                    mPage = 1;
                    queryData(256);
                    break;
                case 257:
                    ++mPage;
                    queryData(257);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void initWebView() {
        webViewConfig();
    }

    @SuppressLint("NewApi")
    private void webViewConfig() {
        wvArticle.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // JavaScript is on and caching is off, so each load fetches the page again. Zoom works by
        // gesture, with the on-screen zoom controls hidden.
        WebSettings webSetting = wvArticle.getSettings();
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvArticle.setWebChromeClient(new WebChromeClient());
        wvArticle.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loading.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Replaces everything in the WebView's parent with the network error layout, sized
                // to fill it. The parent must be a RelativeLayout or the cast fails. The loop
                // removes index 0 until the parent is empty, so the WebView itself is removed as
                // well.
                RelativeLayout webParent = (RelativeLayout) wvArticle.getParent();
                View inflate = getLayoutInflater().inflate(R.layout.network_error, null);
                while (webParent.getChildCount() >= 1) {
                    webParent.removeViewAt(0);
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                webParent.addView(inflate, 0, lp);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

    }

    private void get() {
        // Loads the article page for forumId. Only onCreate triggers this through refreshPage;
        // pull-to-refresh reloads the comments, not the page.
        wvArticle.loadUrl(String.format("%s?forumId=%s", "http://app.example/portal/DiseaseDetail.aspx", "" + forumId));
    }

    private void refreshPage() {
        get();
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        // Replaces the list made in initView; from here on the adapter holds this one, and every
        // later change to mData goes through it.
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<Comment>(this, mData, R.layout.blog_pop_doctor_article_detail_item) {
            @Override
            public void convert(ViewHolder helper, Comment item) {
                // Each row shows the avatar, name, date and text of one Comment.
                helper.setImageCircleByUrl(R.id.ivItem, item.getUserImg());
                helper.setText(R.id.tvName, item.getUserName());
                helper.setText(R.id.tvDate, item.getDate());
                helper.setText(R.id.tvContent, item.getContent());
                helper.setText(R.id.tvDate, item.getDate());
            }
        };
        lvComment.setAdapter(mAdapter);
    }

    /**
     * 初始化组件事件监听器
     */
    private void initListener() {
        tvWrite.setOnClickListener(this);
        refreshLayout.setOnPullListener(this);
        cbRate.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        ShareSDK.stopSDK(this);
        // Cancelling the requests tagged with this activity keeps late callbacks from touching
        // views that unbind has just nulled.
        OkHttpUtils.getInstance().cancelTag(this);
        loading.dismiss();
    }

    @Override
    public void onClick(View v) {
        // A stored user id of "1", which is also the default when none is stored, is handled as
        // having no user. The toggle of the like box is undone, and a hint dialog is shown instead
        // of acting on the click.
        if (("" + SPUtil.get(this, "SHARE_USER_USERID", "1")).equals("1")) {
            if (v instanceof CheckBox) {
                cbRate.setChecked(!cbRate.isChecked());
            }
            DialogUtil.hintDialog(this, null, null, null);
        } else {
            switch (v.getId()) {
                case R.id.cbRate:
                    cbRateClickEvent();
                    break;
                case R.id.tvWrite:
                    DialogUtil.commentDialog(this, this);
                    break;
            }
        }
    }

    private void cbRateClickEvent() {
        // The box has already toggled when this runs. Checked means a new like to send. Unchecked
        // means the user tapped an existing like, which is re-checked, so a like cannot be
        // withdrawn here.
        if (cbRate.isChecked()) {
            rateEvent();
        } else {
            cbRate.setChecked(true);
        }
    }

    private void rateEvent() {
        // Posts the like for this forumId and user; the count text rises only after the server
        // confirms.
        Map<String, String> param = new HashMap<>();
        param.put("forumId", "" + forumId);
        param.put("id", "" + SPUtil.get(this, "SHARE_USER_USERID", ""));
        param.put("type", "0");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        OkHttpUtils
                .post()
                .tag(this)
                .url("https://app.example/portal/Disease/Disease.asmx/Praise")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        Object object = null;
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                object = "success";
                            }
                        }
                        return object;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        T.showShort(DiseaseArticleDetailActivity.this, "点赞失败，请稍后重试！");
                        // Unchecking on failure lets the user try again.
                        cbRate.setChecked(false);
                    }

                    @Override
                    public void onResponse(Object response) {
                        if (response == "success") {
                            // Reads the count text as an integer, as set from the praiseCount
                            // extra, then turns it green like a like that was set from the intent.
                            tvRateNum.setText(String.valueOf(Integer.parseInt(tvRateNum.getText().toString())+1));
                            tvRateNum.setTextColor(ContextCompat.getColor(DiseaseArticleDetailActivity.this,
                                    R.color.col_green));
                        } else {
                            T.showShort(DiseaseArticleDetailActivity.this, "点赞失败，请稍后重试！");
                            cbRate.setChecked(false);
                        }
                    }
                });
    }

    @Override
    public void onRefresh(PullToRefreshLayout ptrLayout) {
        PullToRefreshUtil.toRefresh(mHandler);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout ptrLayout) {
        PullToRefreshUtil.toLoadMore(mHandler);
    }
}
