/*
 * Shows one forum group's posts in a pull-to-refresh list, ten per request, and opens either a
 * post's detail screen or the posting screen. Pull gestures are passed to PullToRefreshUtil
 * together with mHandler, whose messages set mPage and call queryData. queryData's callback parses
 * the reply into a list of Article and hands it to operateData, which replaces or extends mData,
 * the list the adapter renders. The group id and name come from the launching Intent and are
 * forwarded to the posting screen. needRefresh makes onResume start one refresh on first show and
 * again after a trip to the posting screen.
 */
package com.talvovia.apple.activity.disease;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jason.mylibrary.adapter.CommonAdapter;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.jason.mylibrary.utils.ViewHolder;
import com.talvovia.apple.R;
import com.talvovia.apple.beans.disease.Article;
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
import jason.pulltorefreshlib.PullableListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 按组获取帖子
 */
public class DiseaseListActivity extends AutoLayoutActivity implements PullToRefreshLayout.OnPullListener, View.OnClickListener {
    @Bind(R.id.tvBack)
    TextView tvBack;
    @Bind(R.id.tvHead)
    TextView tvHead;
    @Bind(R.id.ivPublish)
    ImageView ivPublish;
    @Bind(R.id.lvDisease)
    PullableListView lvDisease;
    @Bind(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;

    private CommonAdapter<Article> mAdapter;
    /**
     * Shared by the adapter and the item click listener, which reads it by position; refreshData
     * and loadData change it in place and then notify the adapter.
     */
    private List<Article> mData;
    private String mGroupId, mGroupName;//组id、组名
    /**
     * Starts true so the first onResume refreshes; onClick sets it again before opening the
     * posting screen.
     */
    boolean needRefresh = true;
    /**
     * One-based page sent by queryData. The handler resets it to 1 for a refresh and raises it
     * before a load-more; the failure paths undo that raise.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_list_by_group);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        initView();
        initListener();
    }

    private void initView() {
        // If the extra is absent, mGroupId is null and queryData sends the text "null" as
        // group_id, because it concatenates the id with an empty string.
        mGroupId = getIntent().getStringExtra("groupId");
        mGroupName = getIntent().getStringExtra("groupName");
        TitleBarUtil.getInstance().setHeader(this, mGroupName, true);
        initAdapter();
    }

    private void initAdapter() {
        mData = new ArrayList<>();
        // Each row of sick_recommend_item shows one Article: the sender's image as a circle, the
        // sender's name, three counts, the title and the content.
        mAdapter = new CommonAdapter<Article>(this, mData, R.layout.sick_recommend_item) {
            @Override
            public void convert(ViewHolder helper, Article item) {
                helper.setImageCircleByUrl(R.id.ivItem, item.getSenderImage());
                helper.setText(R.id.tvName, item.getSenderName());
                helper.setText(R.id.tvReadNum, item.getBrowseCount());
                helper.setText(R.id.tvCommentNum, item.getCommentCount());
                helper.setText(R.id.tvAgreeNum, item.getPraiseCount());
                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.tvContent, item.getContent());
            }
        };
        lvDisease.setAdapter(mAdapter);
        lvDisease.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Article article = mData.get(position);
                // Copies the shown fields plus the forum id into the Intent, so the detail screen
                // receives plain values rather than the Article object.
                Intent intent = new Intent(DiseaseListActivity.this, DiseaseArticleDetailActivity.class);
                intent.putExtra("senderImage", article.getSenderImage());
                intent.putExtra("senderName", article.getSenderName());
                intent.putExtra("createTime", article.getCreatetime());
                intent.putExtra("browseCount", article.getBrowseCount());
                intent.putExtra("praiseCount", article.getPraiseCount());
                intent.putExtra("commentCount", article.getCommentCount());
                intent.putExtra("forumId", article.getForum_id());
                intent.putExtra("title", article.getTitle());
                intent.putExtra("content", article.getContent());
                startActivity(intent);
            }
        });
    }

    private void initListener() {
        refreshLayout.setOnPullListener(this);
        ivPublish.setOnClickListener(this);
    }

    /**
     * operate travels into the callbacks and decides whether the result replaces the list or is
     * appended to it. page and count select which slice of the group's posts is requested.
     */
    private void queryData(final int operate) {
        Map<String, String> param = new HashMap<>();
        param.put("group_id", "" + mGroupId);
        param.put("page", "" + mPage);
        param.put("count", "10");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        OkHttpUtils.post()
                .tag(this)
                .url("https://app.service.example/portal/Disease/Disease.asmx/GetFormList")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // Returns null when the body fails ValidateUtil's checks or the reply is
                        // not marked as received successfully. Otherwise the JSON array under
                        // "Content" is decoded by Gson into a List of Article.
                        List<Article> list_Article = null;
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                String strContent = JsonUtil.getString(jsonObject, "Content");
                                list_Article = new Gson().fromJson(strContent, new TypeToken<List<Article>>() {
                                }.getType());
                            }
                        }
                        return list_Article;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        T.showShort(DiseaseListActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        // Undoes the handler's increment so the next load-more asks for the same
                        // page. For example, mPage goes from 2 to 3 for the request and returns to
                        // 2 when it fails.
                        if (operate == 257) {
                            --mPage;
                        }
                        PullToRefreshUtil.operateFail(operate, refreshLayout);
                    }

                    @Override
                    public void onResponse(Object response) {
                        // Null means parseNetworkResponse found no usable list. It is handled like
                        // a network error, except for the message shown.
                        if (response == null) {
                            T.showShort(DiseaseListActivity.this, getString(R.string.network_no_relevant_information));
                            if (operate == 257) {
                                --mPage;
                            }
                            PullToRefreshUtil.operateFail(operate, refreshLayout);
                        } else {
                            // The only non-null value parseNetworkResponse can return is the
                            // Gson-decoded list of Article.
                            operateData((List<Article>) response, operate);
                        }
                    }
                });
    }

    private void operateData(List<Article> response, int operate) {
        // 256 replaces the list and finishes the refresh indicator, and 257 appends and finishes
        // the load-more indicator. Any other value changes nothing and finishes neither indicator.
        if (operate == 256) {
            refreshData(response);
            refreshLayout.refreshFinish(0);
        } else if (operate == 257) {
            loadData(response);
            refreshLayout.loadmoreFinish(0);
        }
    }

    private void refreshData(List<Article> datas) {
        // A non-null but empty reply still clears the list, so a refresh can leave the screen
        // blank.
        if (!mData.isEmpty()) {
            mData.clear();
        }
        for (Article article : datas) {
            mData.add(article);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void loadData(List<Article> datas) {
        // Appends with no duplicate check, so a page that overlaps earlier results shows those
        // articles twice.
        for (Article article : datas) {
            mData.add(article);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag after the call limits the automatic refresh to one per first show or
        // return from posting, not one per resume.
        if (needRefresh) {
            refreshLayout.refreshOnce();
            needRefresh = false;
        }
    }

    /**
     * Created during construction without an explicit Looper, so it uses the creating thread's
     * looper and runs queryData there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 256:
                    // A refresh always starts over from the first page.
                    mPage = 1;
                    queryData(256);
                    break;
                case 257:
                    // Raised before the request. onError and the null-response branch lower it
                    // again if the page does not arrive.
                    ++mPage;
                    queryData(257);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancels the requests started with tag(this), after the views have been released by
        // unbind.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        PullToRefreshUtil.toRefresh(mHandler);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        PullToRefreshUtil.toLoadMore(mHandler);
    }

    @Override
    public void onClick(View v) {
        // SPUtil's default of "1" means a missing SHARE_USER_USERID is treated like a stored "1".
        // Either case shows the hint dialog instead of handling the click.
        if (("" + SPUtil.get(this, "SHARE_USER_USERID", "1")).equals("1")) {
            DialogUtil.hintDialog(this, null, null, null);
        } else {
            switch (v.getId()) {
                case R.id.ivPublish:
                    // Set before leaving so that onResume refreshes the list when this screen
                    // comes back after posting.
                    needRefresh = true;
                    Intent intent = new Intent(this, DiseasePostArticleActivity.class);
                    intent.putExtra("groupId", mGroupId);
                    intent.putExtra("groupName", mGroupName);
                    startActivity(intent);
                    break;
            }
        }
    }
}
