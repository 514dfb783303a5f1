/*
 * Shows a pull-to-refresh list of reminders fetched from a web service, starting from an article
 * id passed in the intent. onCreate binds the views, copies that id into two paging cursors,
 * builds the adapter and runs a first query on the refresh path. Pull gestures go through
 * PullToRefreshUtil to mHandler, which picks the id and calls queryData. The network callback
 * parses the reply into Remind objects, and operateData either replaces mData or appends to it
 * before ending the gesture. Tapping a row opens RemindActivity for that row's article id.
 */
package com.talvovia.apple.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jason.mylibrary.adapter.CommonAdapter;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.jason.mylibrary.utils.ViewHolder;
import com.talvovia.apple.R;
import com.talvovia.apple.beans.home.Remind;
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

public class RemindListActivity extends AutoLayoutActivity implements PullToRefreshLayout.OnPullListener{
    /**
     * Set by the generated view binder in bind() and nulled again in unbind().
     */
    @Bind(R.id.lvRemindList)
    PullableListView lvRemindList;
    @Bind(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    private CommonAdapter<Remind> mAdapter;
    private List<Remind> mData;
    /**
     * mArticleIdDown stays at the intent id, while mArticleIdUp steps down by 10 on each load-more
     * and is reset to mArticleIdDown on refresh, e.g. 100, then 90, then 80, then back to 100.
     */
    private int mArticleIdDown, mArticleIdUp;
    /**
     * Stays true until the first non-empty response, so onResponse highlights the first item of
     * only that one response; refreshData also highlights the first item of each refresh on its
     * own.
     */
    private boolean isGo = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_list);
        ButterKnife.bind(this);
        ShareSDK.initSDK(this);
        PushAgent.getInstance(this).onAppStart();
        String name = String.valueOf(SPUtil.get(this, "SHARE_USER_NICKNAME", ""));
        TitleBarUtil.getInstance().setHeader(this, name, true);
        initData();
        initAdapter();
        // The first load uses operate 256, so it takes the refresh path: refreshData fills the
        // list and refreshLayout.refreshFinish is called even though no pull happened.
        queryData(256, mArticleIdDown);
    }

    /**
     * -- 初始化数据 --
     */
    private void initData() {
        // The contentId extra must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException on null or non-numeric text. Both cursors start at the same id.
        mArticleIdUp = Integer.parseInt(getIntent().getStringExtra("contentId"));
        mArticleIdDown = Integer.parseInt(getIntent().getStringExtra("contentId"));
        refreshLayout.setOnPullListener(this);
    }

    /**
     * -- 初始化adapter --
     */
    private void initAdapter() {
        // refreshData and loadData change this list in place and then notify the adapter, so this
        // list object has to stay the one the adapter was built with.
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<Remind>(this, mData, R.layout.activity_remind_list_item) {

            @Override
            public void convert(ViewHolder helper, Remind item) {
                // The title is split on the full-width colon. For example, "A：B" puts "A" in
                // tvWeek and "B" in tvTitle. A title with no colon goes wholly into tvWeek and
                // leaves tvTitle empty. Text after a second colon is dropped.
                String strWeek = "";
                String strTitle = "";
                String str = item.getTitle();
                if(!TextUtils.isEmpty(str)) {
                    String[] arrContent = str.split("：");
                    if (arrContent.length > 0 && !TextUtils.isEmpty(arrContent[0])) {
                        strWeek = arrContent[0];
                    }
                    if (arrContent.length > 1 && !TextUtils.isEmpty(arrContent[1])) {
                        strTitle = arrContent[1];
                    }
                }
                helper.setText(R.id.tvWeek, strWeek);
                helper.setText(R.id.tvTitle, strTitle);

                // tvContent is set even when the content is null or empty, so a reused row view
                // never keeps text from its previous item.
                String strContent = item.getContent();
                if(strContent != null && !strContent.isEmpty()) {
                    helper.setText(R.id.tvContent, item.getContent());
                } else {
                    helper.setText(R.id.tvContent, "");
                }

                // Both branches set the background and all three text colours, so a reused row
                // always switches fully between the green highlighted style and the gray default.
                String isBackGround = item.getIsBackground();
                if(isBackGround != null && isBackGround.equals("yes")) {
                    helper.getView(R.id.relContent).setBackgroundResource(R.drawable.bg_layout_content_green);
                    ((TextView) helper.getView(R.id.tvWeek)).setTextColor(getResources().getColor(R.color.col_green));
                    ((TextView) helper.getView(R.id.tvTitle)).setTextColor(getResources().getColor(android.R.color.white));
                    ((TextView) helper.getView(R.id.tvContent)).setTextColor(getResources().getColor(android.R.color.white));
                }
                else {
                    helper.getView(R.id.relContent).setBackgroundResource(R.drawable.bg_layout_content_gray);
                    ((TextView) helper.getView(R.id.tvWeek)).setTextColor(getResources().getColor(R.color.col_text_gray));
                    ((TextView) helper.getView(R.id.tvTitle)).setTextColor(getResources().getColor(R.color.col_text_black));
                    ((TextView) helper.getView(R.id.tvContent)).setTextColor(getResources().getColor(R.color.col_text_black));
                }
            }
        };
        lvRemindList.setAdapter(mAdapter);
        lvRemindList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RemindListActivity.this, RemindActivity.class);
                // The article id is sent as a string under "contentId", the same key that initData
                // reads, so RemindActivity gets the id in the same form.
                intent.putExtra("contentId", "" + mData.get(position).getArticalId());
                startActivity(intent);
            }
        });
    }

    /**
     * -- 请求提醒列表资料 --
     */
    private void queryData(final int operate, final int id) {
        Map<String, String> param = new HashMap<String, String>();
        // This activity is used as the request tag so that onDestroy can cancel requests that are
        // still pending.
        param.put("articleId", String.valueOf(id));
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));

        OkHttpUtils
                .post()
                .tag(this)
                .url("https://service.example/api/Html/Html.asmx/CareForRemindList")
                .params(param)
                .build()
                .execute(new Callback<List<Remind>>() {

                    @Override
                    public List<Remind> parseNetworkResponse(Response response) throws IOException {
                        // The method returns null when the body fails isResAvailable or
                        // isReceiveSuccess. onResponse then reports a null list as "no relevant
                        // information" instead of taking the error path. The "Content" field is
                        // parsed by Gson as a JSON array of Remind.
                        List<Remind> result = null;
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                String strContent = JsonUtil.getString(jsonObject, "Content");
                                result = new Gson().fromJson(strContent, new TypeToken<List<Remind>>() {
                                }.getType());
                            }
                        }
                        return result;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        T.showShort(RemindListActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        // This undoes the 10-step that the handler made before a failed load-more,
                        // so the next pull asks for the same id again. For example, with the
                        // cursor at 100, a failing request for 90 puts it back to 100. The
                        // equality check skips the undo if another request has moved the cursor
                        // since.
                        if (operate == 257 && mArticleIdUp == id) {
                            mArticleIdUp = id + 10;
                        }
                        PullToRefreshUtil.operateFail(operate, refreshLayout);
                    }

                    @Override
                    public void onResponse(List<Remind> response) {
                        // A null list means parseNetworkResponse rejected the reply, so the
                        // pending gesture is ended as failed and the list is left unchanged.
                        if (response == null) {
                            T.showShort(RemindListActivity.this, getString(R.string.network_no_relevant_information));
                            PullToRefreshUtil.operateFail(operate, refreshLayout);
                        }
                        else {
                            if(isGo && !response.isEmpty()){
                                response.get(0).setIsBackground("yes");
                                isGo = false;
                            }
                            operateData(response, operate);
                        }
                    }

                });
    }

    /**
     * -- 对数据进行刷新或加载 --
     */
    private void operateData(List<Remind> response, int operate) {
        // Any operate value other than 256 or 257 leaves both the data and the layout untouched.
        // Each branch changes the list first and then ends the matching pull animation.
        if (operate == 256) {
            refreshData(response);
            refreshLayout.refreshFinish(0);
        } else if (operate == 257) {
            loadData(response);
            refreshLayout.loadmoreFinish(0);
        }
    }

    /**
     * -- 刷新数据 --
     *
     */
    private void refreshData(List<Remind> datas) {
        // A refresh replaces the whole list with the new page.
        if (!mData.isEmpty()) {
            mData.clear();
        }

        for (Remind remind : datas) {
            // This marks the first new item on every pass, so after a refresh the top row is
            // always highlighted. With an empty response the loop never runs, so get(0) is never
            // reached.
            datas.get(0).setIsBackground("yes");
            mData.add(remind);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * -- 加载数据 --
     *
     */
    private void loadData(List<Remind> datas) {
        // Load-more appends after the existing rows. Ids are not checked for duplicates.
        for (Remind remind : datas) {
            mData.add(remind);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancels requests that are still pending under this activity's tag after the views have
        // been unbound.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * -- 滚动刷新 --
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Posts through PullToRefreshUtil to mHandler, which runs the refresh query (256).
        PullToRefreshUtil.toRefresh(mHandler);
    }

    /**
     * -- 加载更多 --
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        PullToRefreshUtil.toLoadMore(mHandler);
    }

    /**
     * -- 滚动到上一页、下一页 --
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // For 256, the up-cursor goes back to the start id and the first page is reloaded. For
            // 257, the up-cursor moves back by 10 and that page is requested. For example,
            // starting at 100, load-more asks for 90 and then 80, and a refresh goes back to 100.
            switch (msg.what) {
                case 256:
                    mArticleIdUp = mArticleIdDown;
                    queryData(256, mArticleIdDown);
                    break;
                case 257:
                    mArticleIdUp = mArticleIdUp - 10;
                    queryData(257, mArticleIdUp);
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };
}
