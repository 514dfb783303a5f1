/*
 * Shows one doctor blog article in a WebView above a paged list of its comments, with
 * pull-to-refresh, load-more, sharing and posting a comment. onCreate binds the views, reads the
 * Article parcel from the intent extras, and builds the share bundle, the adapter and the WebView.
 * It then loads the page and the first comment page. Pull gestures go through mHandler, whose 256
 * and 257 cases set mPage and call queryData; the reply either replaces or extends mData, the list
 * the adapter shows. publishComment puts the user's comment at the top at once and takes it out
 * again if the post fails.
 */
package com.talvovia.apple.activity.blog;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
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
import com.talvovia.apple.beans.blog.Article;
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

public class PopDoctorArticleDetailActivity extends AutoLayoutActivity implements View.OnClickListener, DialogUtil.DialogListener, PullToRefreshLayout.OnPullListener {
    @Bind(R.id.tvBack)
    TextView tvBack;
    @Bind(R.id.tvHead)
    TextView tvHead;
    @Bind(R.id.wvCommon)
    WebView wvCommon;
    @Bind(R.id.tvCommentNum)
    TextView tvCommentNum;
    @Bind(R.id.lvComment)
    MyListView lvComment;
    @Bind(R.id.tvWrite)
    TextView tvWrite;
    @Bind(R.id.tvMsg)
    TextView tvMsg;
    @Bind(R.id.llWait)
    LinearLayout llWait;

    /**
     * Backing list of mAdapter. refreshData, loadData, addComment and the publish rollback all
     * change it in place and then notify the adapter, which keeps this same reference.
     */
    private List<Comment> mData;
    private CommonAdapter<Comment> mAdapter;
    /**
     * The intent extras. initBundle adds the share title, text, image and URL to this same Bundle,
     * which initDialogUtils then passes to DialogUtil.
     */
    private Bundle mBundle;
    private Article mArticle;
    /**
     * RateCount from the latest comment reply. parseNetworkResponse can return only the Content
     * string, so the count reaches onResponse through this field.
     */
    private String mCommentCount;
    @Bind(R.id.tvMore)
    TextView tvMore;
    @Bind(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;

    /**
     * One-based comment page. mHandler sets it to 1 or increments it before each queryData call,
     * and loadFailed takes a failed increment back.
     */
    private int mPage = 1;

    /**
     * Order matters here. The views are bound before initView because the adapter and WebView
     * setup use them. initView runs before refreshPage and queryData because both read the blog id
     * from mArticle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_pop_doctor_article_detail);
        ButterKnife.bind(this);
        ShareSDK.initSDK(this);
        PushAgent.getInstance(this).onAppStart();

        initView();
        initListener();
        refreshPage();
        queryData(256);
        TitleBarUtil.getInstance().setShareHeader(this, "");
    }

    /**
     * Posts the blog id, the current page and a fixed page size of 10. operate travels into the
     * callbacks, so the same request serves a refresh (256) or a load-more (257).
     */
    private void queryData(final int operate) {
        Map<String, String> param = new HashMap<>();
        param.put("doctorBlogId", "" + mArticle.getDoctorBlogId());
        param.put("page",""+mPage);
        param.put("count","10");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        OkHttpUtils
                .post()
                .tag(this)
                .url("https://service.example/app/Doctor/Doctor.asmx/GetDoctorBlogComment")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String strRes = response.body().string();
                        // Only a usable body whose success flag is set yields the Content string.
                        // Any other reply returns null, which onResponse handles like a failure.
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                mCommentCount = JsonUtil.getString(jsonObject, "RateCount");
                                return JsonUtil.getString(jsonObject, "Content");
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        T.showShort(PopDoctorArticleDetailActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        // Ends the pull indicator of the running operation and, for a load-more,
                        // undoes the page increment.
                        loadFailed(operate);
                    }

                    @Override
                    public void onResponse(Object response) {
                        if (response==null){
                            T.showShort(PopDoctorArticleDetailActivity.this, getString(R.string.network_no_relevant_information));
                            loadFailed(operate);
                        }else{
                            try {
                                List<Comment> comments = new ArrayList<>();
                                // Each array element becomes a Comment with its text URL-decoded
                                // as UTF-8. If decoding throws, that comment keeps null content.
                                // The date slot is always an empty string.
                                JSONArray jsonArray = JsonUtil.getJSONArray(response.toString());
                                for (int i = 0; i < jsonArray.length(); ++i) {
                                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                    String newContent = null;
                                    try {
                                        newContent = URLDecoder.decode(JsonUtil.getString(jsonObject, "comments"),"UTF-8");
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
                                // A JSONException anywhere in the array skips this call and the
                                // count update, leaving mData as it was and only logging the
                                // error.
                                operateData(comments , operate);
                                // Shows the RateCount that the parser stored for this same reply.
                                tvCommentNum.setText(mCommentCount);
                            } catch (JSONException e) {
                                CrashHandler.getInstance().saveCatchInfo2File(e);
                            }
                        }
                    }
                });
    }

    /**
     * Example: mPage is 2, a pull-up raises it to 3, and the request fails. This branch sets it
     * back to 2, so the next pull-up asks for page 3 again. Both branches pass 1 to the finish
     * call, where the success path passes 0.
     */
    private void loadFailed(int operate) {
        if (operate == 256) {
            refreshLayout.refreshFinish(1);
        } else if (operate == 257) {
            --mPage;
            refreshLayout.loadmoreFinish(1);
        }
    }

    /**
     * 256 replaces the list and 257 appends to it. Any other value changes nothing and finishes no
     * indicator.
     */
    private void operateData(List<Comment> response, final int operate) {
        if (operate == 256){
            refreshData(response);
            refreshLayout.refreshFinish(0);
        }else if(operate == 257){
            loadData(response);
            refreshLayout.loadmoreFinish(0);
        }
    }

    private void loadData(List<Comment> response) {
        for (Comment comment:response){
            mData.add(comment);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list object instead of assigning a new one, because the adapter
     * holds this reference. On an empty reply the list ends up empty.
     */
    private void refreshData(List<Comment> response) {
        if (!mData.isEmpty()){
            mData.clear();
        }
        for (Comment comment:response){
            mData.add(comment);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        mData = new ArrayList<>();
        // If the intent carries no extras, mBundle is null and the next line throws.
        mBundle = getIntent().getExtras();
        mArticle = (Article) mBundle.getParcelable("article");
        initBundle();
        initDialogUtils();
        initAdapter();
        initWebView();
    }

    private void initBundle() {
        String title = mArticle.getTitle();
        // Share title and text are cut to their first 10 characters. For example, the 25-character
        // title "Managing spring allergies" becomes "Managing s", while null or shorter values
        // pass through unchanged.
        mBundle.putString("title", title != null && title.length()>10?title.substring(0,10):title);
        String content = mArticle.getContent();
        mBundle.putString("text", content != null && content.length()>10?content.substring(0,10):content);
        mBundle.putString("imageUrl", "http://images.example/app/image/Icon/IconPatient.png");
        // The share link adds isShare=true, which the URL that get loads into the WebView lacks.
        String shareUrl = "http://service.example/app/BlogDetail.aspx" + "?blogId=" + mArticle.getDoctorBlogId() + "&isShare=true";
        mBundle.putString("shareUrl", shareUrl);
    }

    /**
     * Passes mHandler and the share bundle to DialogUtil through its static setters. The handler's
     * cases 1 to 3 are the ones that only show toasts.
     */
    private void initDialogUtils() {
        DialogUtil.setmHandler(mHandler);
        DialogUtil.setmBundle(mBundle);
    }

    private void initWebView() {
        webViewConfig();
    }


    @SuppressLint("NewApi")
    private void webViewConfig() {
        // 0 is View.SCROLLBARS_INSIDE_OVERLAY.
        wvCommon.setScrollBarStyle(0);
        WebSettings webSetting = wvCommon.getSettings();
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setJavaScriptEnabled(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden. LOAD_NO_CACHE makes
        // each load go to the network.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        wvCommon.setWebChromeClient(new WebChromeClient());
        wvCommon.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the loading dialog and each finish dismisses it, so every
                // page loaded in this view opens and closes the dialog once.
                DialogUtil.loadingDialog(PopDoctorArticleDetailActivity.this, getString(R.string.dialog_msg_loading));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DialogUtil.loadFinish();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                RelativeLayout webParent = (RelativeLayout) wvCommon.getParent();
                View inflate = getLayoutInflater().inflate(R.layout.network_error, null);
                while (webParent.getChildCount() >= 1) {
                    webParent.removeViewAt(0);
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                webParent.addView(inflate, 0, lp);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    private void get() {
        // Loads the article page for this blog id. For example, blogId 42 gives
        // BlogDetail.aspx?blogId=42.
        wvCommon.loadUrl(String.format("%s?blogId=%s","http://service.example/app/BlogDetail.aspx",""+mArticle.getDoctorBlogId()));
    }


    private void refreshPage() {
        get();
    }


    private void post() {

    }

    private void initAdapter() {
        mData = new ArrayList<>();
        // Each row shows the commenter's avatar as a circle, the name, the date and the comment
        // text. Every comment this class builds passes an empty date.
        mAdapter = new CommonAdapter<Comment>(this, mData, R.layout.blog_pop_doctor_article_detail_item) {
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

    /**
     * Only tvWrite gets this click listener, so the switch in onClick sees that id alone.
     */
    private void initListener() {
        tvWrite.setOnClickListener(this);
        refreshLayout.setOnPullListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        ShareSDK.stopSDK(this);
        // Cancels pending requests tagged with this activity, the tag that both queryData and
        // publishComment use.
        OkHttpUtils.getInstance().cancelTag(this);

    }

    @Override
    public void onClick(View v) {
        // When SHARE_USER_USERID is stored as "1", or is absent and falls back to the default "1",
        // a hint dialog opens instead of the comment dialog.
        if ((""+SPUtil.get(this, "SHARE_USER_USERID", "1")).equals("1")) {
            DialogUtil.hintDialog(this, null, null, null);
        }else{
            switch (v.getId()) {
                case R.id.tvWrite:
                    DialogUtil.commentDialog(this, this);
                    break;
            }
        }
    }

    @Override
    public void publishComment(String content) {
        // The comment appears before the server replies. added holds that exact object, so a
        // failed post removes it even if the list has changed meanwhile. A successful reply leaves
        // the row in place and does not use the returned Message.
        addComment(content);
        final Comment added = mData.get(0);
        Map<String,String> param = new HashMap<>();
        param.put("userId",""+SPUtil.get(this,"SHARE_USER_USERID","1"));
        param.put("doctorBlogId",""+mArticle.getDoctorBlogId());
        param.put("content",content);
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        OkHttpUtils
                .post()
                .tag(this)
                .url("https://service.example/app/User/User.asmx/CommentBlog")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                return JsonUtil.getString(jsonObject, "Message");
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        T.showShort(PopDoctorArticleDetailActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        mData.remove(added);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onResponse(Object response) {
                        if (response==null){
                            T.showShort(PopDoctorArticleDetailActivity.this, getString(R.string.network_no_relevant_information));
                            mData.remove(added);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void addComment(String content) {
        // Builds the local comment from the stored user id (default "0"), nickname and avatar URL.
        // It goes in at index 0 so that publishComment can pick it up with get(0).
        Comment comment = new Comment(""+SPUtil.get(this, "SHARE_USER_USERID", "0"),
                ""+SPUtil.get(this, "SHARE_USER_NICKNAME", ""),
                ""+SPUtil.get(this, "SHARE_USER_USERURL", ""),
                content,
                "");
        mData.add(0, comment);
        mAdapter.notifyDataSetChanged();
    }

    private boolean isHide;
    private void setIsHide(boolean isHide) {
        this.isHide = isHide;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Passes mHandler to PullToRefreshUtil. The reload itself is done by the handler's 256
        // case, which resets mPage to 1.
        PullToRefreshUtil.toRefresh(mHandler);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        PullToRefreshUtil.toLoadMore(mHandler);
    }
    /**
     * Built with the default constructor while the activity is created, so messages run on that
     * thread's looper. 256 restarts at page 1 and 257 advances the page before querying; the other
     * cases only show toasts.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 256:
                    mPage = 1;
                    queryData(256);
                    break;
                case 257:
                    ++mPage;
                    queryData(257);
                    break;
                case 1://分享成功
                    T.showShort(PopDoctorArticleDetailActivity.this,"分享成功");
                    break;
                case 2://分享不成功
                    T.showShort(PopDoctorArticleDetailActivity.this,"网络异常");
                    break;
                case 3://取消分享
                    T.showShort(PopDoctorArticleDetailActivity.this,"取消分享");
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
