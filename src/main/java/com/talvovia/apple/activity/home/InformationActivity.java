/*
 * Shows one doctor blog article with its comment list. onCreate reads blogId and the share details
 * from the intent, loads the article page into wvCommon and requests the first page of comments.
 * queryData posts blogId, mPage and a fixed count of 10, parses the Content array into Comment
 * objects and passes them to operateData: code 256 replaces the list and 257 appends to it. Pull
 * gestures reach mHandler through PullToRefreshUtil, and the handler resets or advances mPage
 * before querying. A written comment appears at the top of the list before the server answers.
 */
package com.talvovia.apple.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import com.jason.mylibrary.adapter.CommonAdapter;
import com.jason.mylibrary.utils.CrashHandler;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医生文章详情及评论
 */
public class InformationActivity extends AutoLayoutActivity implements View.OnClickListener,
        DialogUtil.DialogListener, PullToRefreshLayout.OnPullListener {
    @Bind(R.id.wvCommon)
    WebView wvCommon;                  //文章内容
    @Bind(R.id.tvCommentNum)
    TextView tvCommentNum;             //评论数量
    @Bind(R.id.lvComment)
    MyListView lvComment;              //评论列表
    @Bind(R.id.tvWrite)
    TextView tvWrite;                  //写评论
    @Bind(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;

    /**
     * Read from the "contentId" extra in initView. It is sent as doctorBlogId when listing and
     * posting comments, and it forms part of the article and share URLs.
     */
    private String blogId;
    private String title;
    private String imageUrl;
    private String content;
    /**
     * Written in parseNetworkResponse from RateCount and shown in tvCommentNum by onResponse. It
     * is only updated when a response passes both validation checks.
     */
    private String mCommentCount;
    private Bundle mBundle;
    /**
     * The list the adapter renders. refreshData, loadData and addComment change it in place, so it
     * must stay the instance handed to the adapter in initAdapter.
     */
    private List<Comment> mData;
    private CommonAdapter<Comment> mAdapter;
    private boolean isHide;
    /**
     * One-based comment page. mHandler sets it to 1 for a refresh and increments it for a load
     * more, and a failed load more decrements it again.
     */
    private int mPage = 1;
    private Dialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_information);
        ButterKnife.bind(this);
        // Paired with ShareSDK.stopSDK in onDestroy.
        ShareSDK.initSDK(this);
        PushAgent.getInstance(this).onAppStart();

        // initView must run first: it reads blogId and creates loadingDialog, mData and the
        // adapter, and refreshPage and queryData depend on all of these.
        initView();
        initListener();
        refreshPage();
        // The first request uses code 256 with mPage still 1, so operateData replaces the empty
        // list and finishes the refresh state.
        queryData(256);

        TitleBarUtil.getInstance().setShareHeader(this, "资讯推送");
    }

    private void initWebView() {
        webViewConfig();
    }

    @SuppressLint("NewApi")
    private void webViewConfig() {
        //滚动条覆盖在内容上
        wvCommon.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSetting = wvCommon.getSettings();
        // 设置缩放
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        // 设置允许运行JS脚本
        webSetting.setJavaScriptEnabled(true);
        // 设置用不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvCommon.setWebChromeClient(new WebChromeClient());
        // shouldOverrideUrlLoading loads every link inside this same WebView and returns true, so
        // followed links never leave the screen.
        WebViewClient client = new WebViewClient() {
            // 当webview需要载入一个url时，shouldOverrideUrlLoading会被调用
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // loadingDialog is created in initView before initWebView installs this client, so
                // it exists by the time any page starts loading.
                loadingDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The WebView's parent must be a RelativeLayout or this cast throws. Every child
                // of the parent is removed, the WebView included, and the network_error layout is
                // added to fill the parent, so after an error the article view is no longer on
                // screen.
                RelativeLayout webParent = (RelativeLayout) wvCommon.getParent();
                View inflate = getLayoutInflater().inflate(R.layout.network_error, null);
                while (webParent.getChildCount() >= 1) {
                    webParent.removeViewAt(0);
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                webParent.addView(inflate, 0, lp);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        };
        wvCommon.setWebViewClient(client);
    }

    private void refreshPage() {
        // Loads the article page with blogId as the query parameter. It has no isShare flag,
        // unlike the shareUrl built in initBundle.
        wvCommon.loadUrl(String.format("%s?blogId=%s",
                "http://app.service.example/api/BlogDetail.aspx", blogId));
    }

    /**
     * 请求数据
     *
     * @param operate 操作：刷新、加载
     */
    private void queryData(final int operate) {
        // Example: after a load more from the first page, mHandler has set mPage to 2, so this
        // request asks for page 2 with a count of 10.
        Map<String, String> param = new HashMap<>();
        param.put("doctorBlogId", blogId);
        param.put("page", mPage + "");
        param.put("count", "10");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));

        OkHttpUtils.post()
                .tag(this)
                .url("https://app.service.example/api/Doctor/Doctor.asmx/GetDoctorBlogComment")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String result = null;
                        // Returns the Content string only when the body passes isResAvailable and
                        // the JSON passes isReceiveSuccess. Any other body gives null, and
                        // onResponse reports null as no relevant information.
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                mCommentCount = JsonUtil.getString(jsonObject, "RateCount");
                                result = JsonUtil.getString(jsonObject, "Content");
                            }
                        }
                        return result;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        T.showShort(InformationActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        // Undoes the increment mHandler made before a load more, so the next pull
                        // asks for the same page again. A refresh has already reset mPage to 1 and
                        // needs no undo.
                        if (operate == 257) {
                            mPage--;
                        }
                        PullToRefreshUtil.operateFail(operate, refreshLayout);
                    }

                    @Override
                    public void onResponse(Object response) {
                        if (response == null) {
                            T.showShort(InformationActivity.this, getString(R.string.network_no_relevant_information));
                            if (operate == 257) {
                                mPage--;
                            }
                            PullToRefreshUtil.operateFail(operate, refreshLayout);
                        } else {
                            // The count is set before parsing, so it stays on screen even if the
                            // parsing below fails.
                            tvCommentNum.setText(mCommentCount);
                            try {
                                List<Comment> comments = new ArrayList<>();
                                JSONArray jsonArray = JsonUtil.getJSONArray(response.toString());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                    String newContent = null;
                                    try {
                                        // Comment text arrives URL-encoded and is decoded as
                                        // UTF-8. If decoding throws UnsupportedEncodingException,
                                        // the content stays null.
                                        newContent = URLDecoder.decode(JsonUtil.getString(jsonObject, "comments"), "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    Comment comment = new Comment(
                                            JsonUtil.getString(jsonObject, "id"),
                                            JsonUtil.getString(jsonObject, "nickname"),
                                            JsonUtil.getString(jsonObject, "image_url"),
                                            newContent,
                                            "");
                                    comments.add(comment);
                                }
                                operateData(comments, operate);
                            } catch (JSONException e) {
                                CrashHandler.getInstance().saveCatchInfo2File(e);
                                if (operate == 257) {
                                    mPage--;
                                }
                                PullToRefreshUtil.operateFail(operate, refreshLayout);
                            }
                        }
                    }
                });
    }

    /**
     * 操作数据
     *
     * @param response 返回的评论列表
     * @param operate  操作：刷新/加载
     */
    private void operateData(List<Comment> response, int operate) {
        // 256 replaces the list and ends the refresh, and 257 appends and ends the load more. Any
        // other code changes nothing.
        if (operate == 256) {
            refreshData(response);
            refreshLayout.refreshFinish(0);
        } else if (operate == 257) {
            loadData(response);
            refreshLayout.loadmoreFinish(0);
        }
    }

    private void loadData(List<Comment> response) {
        for (Comment comment : response) {
            mData.add(comment);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void refreshData(List<Comment> response) {
        // Clearing in place keeps the list reference that the adapter holds. An empty response
        // leaves the list empty.
        if (!mData.isEmpty()) {
            mData.clear();
        }
        for (Comment comment : response) {
            mData.add(comment);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initBundle() {
        if (title != null && !title.isEmpty()) {
            mBundle.putString("title", title);
        }
        if (content != null && !content.isEmpty()) {
            mBundle.putString("text", content);
        }
        // A null or empty value, or the literal "home_info", falls back to a fixed icon URL, so
        // the share bundle always carries an imageUrl.
        if (imageUrl != null && !imageUrl.isEmpty() && !imageUrl.equals("home_info")) {
            mBundle.putString("imageUrl", imageUrl);
        } else {
            mBundle.putString("imageUrl", "http://app.service.example/api/image/Icon/IconPatient.png");
        }
        if (blogId != null && !blogId.isEmpty()) {
            // Points to the same article page as refreshPage with isShare=true added. No shareUrl
            // is put when blogId is null or empty.
            String url = "http://app.service.example/api/BlogDetail.aspx" + "?blogId=" + blogId + "&isShare=true";
            mBundle.putString("shareUrl", url);
        }
    }

    private void initDialogUtils() {
        // Hands the handler and the filled bundle to DialogUtil through static setters. Handler
        // cases 1 to 3 show the share success, network error and cancel toasts.
        DialogUtil.setmHandler(mHandler);
        DialogUtil.setmBundle(mBundle);
    }

    private void initView() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        mData = new ArrayList<>();
        mBundle = new Bundle();
        blogId = getIntent().getStringExtra("contentId");
        title = getIntent().getStringExtra("title");
        imageUrl = getIntent().getStringExtra("imageUrl");
        content = getIntent().getStringExtra("content");

        // Order matters: initBundle needs the extras read above, initDialogUtils needs the filled
        // bundle, and initWebView installs a client that uses loadingDialog.
        initBundle();
        initDialogUtils();
        initAdapter();
        initWebView();
    }

    private void initAdapter() {
        // Replaces the list created in initView. From here on, the adapter and every list update
        // share this instance.
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<Comment>(this, mData, R.layout.home_information_comment_item) {
            @Override
            public void convert(ViewHolder helper, Comment item) {
                helper.setImageCircleByUrl(R.id.ivItem, item.getUserImg());
                helper.setText(R.id.tvName, item.getUserName());
                helper.setText(R.id.tvDate, item.getDate());
                helper.setText(R.id.tvContent, item.getContent());
            }
        };
        lvComment.setAdapter(mAdapter);
    }

    private void initListener() {
        tvWrite.setOnClickListener(this);
        refreshLayout.setOnPullListener(this);
    }

    @Override
    public void onClick(View v) {
        // A stored user id of "1", which is also the default when none is stored, counts as not
        // logged in and opens the hint dialog instead of the comment dialog.
        if ((SPUtil.get(this, "SHARE_USER_USERID", "1") + "").equals("1")) {
            DialogUtil.hintDialog(this, null, null, null);
        } else {
            switch (v.getId()) {
                case R.id.tvWrite:
                    DialogUtil.commentDialog(this, this);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
        // Cancels the comment requests tagged with this activity in queryData and publishComment.
        OkHttpUtils.getInstance().cancelTag(this);
        loadingDialog.dismiss();
    }

    @Override
    public void publishComment(String content) {
        // addComment inserts the comment at index 0, and the comment is read back at once, so
        // added refers to this exact object even if the list changes before the server answers.
        addComment(content);
        final Comment added = mData.get(0);
        Map<String, String> param = new HashMap<>();
        param.put("userId", (SPUtil.get(this, "SHARE_USER_USERID", "1")) + "");
        param.put("doctorBlogId", blogId);
        param.put("content", content);
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));

        OkHttpUtils.post()
                .tag(this)
                .url("https://app.service.example/api/User/User.asmx/CommentBlog")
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
                        T.showShort(InformationActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        // Removes the entry shown ahead of the server's answer when the request
                        // fails. A non-null response leaves it in place without reloading the
                        // list.
                        mData.remove(added);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onResponse(Object response) {
                        if (response == null) {
                            T.showShort(InformationActivity.this, getString(R.string.network_no_relevant_information));
                            mData.remove(added);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void addComment(String content) {
        // Built from stored preferences, so the user's own nickname and avatar appear before the
        // server confirms the post. The id defaults to "0" here, unlike the "1" used for the login
        // check.
        Comment comment = new Comment("" + SPUtil.get(this, "SHARE_USER_USERID", "0"),
                "" + SPUtil.get(this, "SHARE_USER_NICKNAME", ""),
                "" + SPUtil.get(this, "SHARE_USER_USERURL", ""),
                content,
                "");
        mData.add(0, comment);
        mAdapter.notifyDataSetChanged();
    }

    private void setIsHide(boolean isHide) {
        this.isHide = isHide;
    }

    /**
     * Receives both the pull requests and the share results. Case 256 restarts from page 1 and
     * case 257 moves to the next page before querying.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 256:
                    mPage = 1;
                    queryData(256);
                    break;

                case 257:
                    mPage++;
                    queryData(257);
                    break;

                case 1:
                    T.showShort(InformationActivity.this, "分享成功");
                    break;

                case 2:
                    T.showShort(InformationActivity.this, "网络异常");
                    break;

                case 3:
                    T.showShort(InformationActivity.this, "取消分享");
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Passes the refresh to PullToRefreshUtil together with mHandler, whose 256 and 257 cases
        // run the actual queries.
        PullToRefreshUtil.toRefresh(mHandler);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        PullToRefreshUtil.toLoadMore(mHandler);
    }
}
