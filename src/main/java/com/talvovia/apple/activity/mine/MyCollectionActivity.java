/*
 * Shows the user's collected campaigns as a paged list that can be refreshed, extended page by
 * page and filtered from a search box. Pull gestures hand mHandler to PullToRefreshUtil; message
 * 256 on that handler resets to page 1 and message 257 advances a page, and either one then calls
 * queryData to post the request. The parsed list reaches operateData, which replaces or extends
 * both the unfiltered backup mUnderlineCampaignBak and the displayed mData. Typing rebuilds mData
 * from the backup and drops non-matching themes, and tapping a row opens CampaignActivity for that
 * row.
 */
package com.talvovia.apple.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jason.mylibrary.adapter.CommonAdapter;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.ImageOptionUtil;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.jason.mylibrary.utils.ViewHolder;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.home.CampaignActivity;
import com.talvovia.apple.beans.blog.UnderlineCampaign;
import com.talvovia.apple.utils.DialogUtil;
import com.talvovia.apple.utils.PullToRefreshUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.TitleBarUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends AutoLayoutActivity implements View.OnClickListener,
        PullToRefreshLayout.OnPullListener {

    /**
     * These stay null until ButterKnife.bind runs in onCreate and are cleared again by
     * ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.etSearch)            EditText                        etSearch;
    @Bind(R.id.refresh_layout)      PullToRefreshLayout             refreshLayout;
    @Bind(R.id.lvCollection)        ListView                        lvCollection;

    private CommonAdapter<UnderlineCampaign>    mAdapter;
    private List<UnderlineCampaign>             mData;
    private Dialog                              loading;

    /**
     * The page number sent to the server, starting at 1. It is raised before a load-more request
     * and lowered again when that request fails or returns an empty page, so the next load-more
     * asks for the same page.
     */
    private int         mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_my_collection);
        // Binding has to come before initAdapter and initListener, because both use the bound
        // views.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        TitleBarUtil.getInstance().setHeader(this, "我的收藏", true);
        initAdapter();
        initListener();
        // Starts the first load through the refresh path, so the list fills without a pull from
        // the user.
        refreshLayout.refreshOnce();
    }

    private void initListener() {
        // Created once here and reused by every queryData call, which shows it before posting and
        // dismisses it in both callbacks.
        loading = DialogUtil.createLoadingDialog(this);
        refreshLayout.setOnPullListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // nothing to filter before the first page has been loaded
                if (mUnderlineCampaignBak == null) {
                    return;
                }
                // Restores the full list first, so each keystroke filters from every loaded entry
                // rather than from the previous filter's result. With empty text the full list
                // simply stays shown.
                refreshData(mUnderlineCampaignBak);
                if (!TextUtils.isEmpty(s.toString())) {
                    // The iterator is needed to delete entries while walking the list. Only mData
                    // shrinks, because refreshData copied the backup's items into it. Example:
                    // themes "Tea walk" and "Book club" with the text "Tea" leave only "Tea walk";
                    // matching is a case-sensitive contains.
                    Iterator<UnderlineCampaign> iterator = mData.listIterator();
                    while (iterator.hasNext()) {
                        UnderlineCampaign underlineCampaign = iterator.next();
                        if (!underlineCampaign.getTheme().contains(s.toString())) {
                            iterator.remove();
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Turns pull callbacks into requests: 256 resets paging to page 1, 257 moves forward one page,
     * and any other code is ignored.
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
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Holds every entry loaded since the last refresh, unfiltered, and is used to rebuild mData
     * when the search text changes. It stays null until the first refresh succeeds.
     */
    private List<UnderlineCampaign> mUnderlineCampaignBak;

    /**
     * operate carries the 256/257 code into the asynchronous callbacks. They use it to decide
     * whether to finish a refresh or a load-more, and whether to roll back mPage.
     */
    private void queryData(final int operate) {
        loading.show();
        Map<String, String> param = new HashMap<>();
        // The user id comes from shared preferences with an empty default, so a missing id is sent
        // as an empty string.
        param.put("userId", "" + SPUtil.get(this, "SHARE_USER_USERID", ""));
        param.put("page", "" + mPage);
        // The page size is fixed at 10, but only an empty page rolls mPage back; a short page does
        // not stop further load-more requests.
        param.put("count", "10");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));

        // The request is tagged with the activity so that onDestroy can cancel it through
        // cancelTag.
        OkHttpUtils.post().tag(this).url("https://app.example/api/User/User.asmx/GetMarkActivity").params(param).build().execute(new com.zhy.http.okhttp.callback.Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws IOException {
                // The result stays null unless the body passes both ValidateUtil checks.
                // onResponse treats null as a failure, while an empty list counts as a successful
                // result with nothing in it.
                Object result = null;
                String strRes = response.body().string();
                if (ValidateUtil.isResAvailable(strRes)) {
                    JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                    if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                        String strContent = JsonUtil.getString(jsonObject, "Content");
                        // A TypeToken is needed so Gson builds a List whose elements are
                        // UnderlineCampaign objects.
                        result = new Gson().fromJson(strContent, new TypeToken<List<UnderlineCampaign>>(){}.getType());
                    }
                }
                return result;
            }

            @Override
            public void onError(Request request, Exception e) {
                loading.dismiss();
                T.showShort(MyCollectionActivity.this, getString(R.string.network_anomaly));
                CrashHandler.getInstance().saveCatchInfo2File(e);
                // Undoes the increment made by handler case 257, so a later load-more retries the
                // same page.
                if (operate == 257) {
                    mPage--;
                }
                PullToRefreshUtil.operateFail(operate, refreshLayout);
            }

            @Override
            public void onResponse(Object response) {
                loading.dismiss();
                if (response == null) {
                    T.showShort(MyCollectionActivity.this, getString(R.string.network_no_relevant_information));
                    if (operate == 257) {
                        mPage--;
                    }
                    PullToRefreshUtil.operateFail(operate, refreshLayout);
                } else {
                    // The cast holds because parseNetworkResponse returns either null or the Gson
                    // list.
                    operateData((List<UnderlineCampaign>)response, operate);
                }
            }
        });
    }

    private void operateData(List<UnderlineCampaign> response, int operate) {
        if (operate == 256) {
            // The response list itself becomes the backup. refreshData copies its items into
            // mData, so filtering mData leaves the backup intact.
            mUnderlineCampaignBak = response;
            refreshData(response);
            refreshLayout.refreshFinish(0);
        } else if (operate == 257) {
            // An empty page steps mPage back. Example: page 4 returns nothing, mPage drops to 3,
            // and the next load-more asks for page 4 again.
            if (response.isEmpty()) {
                mPage--;
            }
            // Guards against a load-more arriving before any refresh has succeeded, when there is
            // no backup to extend.
            if (mUnderlineCampaignBak != null) {
                mUnderlineCampaignBak.addAll(response);
            }
            loadData(response);
            refreshLayout.loadmoreFinish(0);
        }
    }

    /**
     * Replaces the contents in place, keeping the same mData object that initAdapter passed to the
     * adapter.
     */
    private void refreshData(List<UnderlineCampaign> datas) {
        if (!mData.isEmpty()) {
            mData.clear();
        }
        for (UnderlineCampaign underlineCampaign : datas) {
            mData.add(underlineCampaign);
        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Appends load-more results without clearing the earlier pages.
     */
    private void loadData(List<UnderlineCampaign> datas) {
        for (UnderlineCampaign underlineCampaign : datas) {
            mData.add(underlineCampaign);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<UnderlineCampaign>(this, mData, R.layout.underline_campaign_item) {
            @Override
            public void convert(ViewHolder helper, UnderlineCampaign item) {
                ImageView iv = helper.getView(R.id.ivItem);
                ImageOptionUtil.setImageCircleByUrl(iv, item.getImageUrl());
                helper.setText(R.id.tvTheme, item.getTheme());
            }
        };
        lvCollection.setAdapter(mAdapter);
        lvCollection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyCollectionActivity.this, CampaignActivity.class);
                // position indexes mData, so after filtering it resolves to the visible entry. The
                // activity id is passed as a string extra.
                intent.putExtra("contentId", "" + mData.get(position).getActivityId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancels the requests that queryData tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The handler's case 256 is what resets mPage to 1 and reloads.
        PullToRefreshUtil.toRefresh(mHandler);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The handler's case 257 is what advances mPage and requests the next page.
        PullToRefreshUtil.toLoadMore(mHandler);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
