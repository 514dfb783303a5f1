/*
 * Shows a paged list of campaigns loaded by HTTP POST, with pull-to-refresh and load-more. Once
 * the view is bound and visible, lazyLoad builds the adapter, registers the pull listener and
 * starts one refresh. Pull gestures go through PullToRefreshUtil to mHandler, which sets mPage and
 * calls queryData with code 256 or 257. The parsed list reaches operateData, which replaces mData
 * for 256 or appends to it for 257 and then finishes the matching gesture. The adapter renders
 * mData, and item clicks read from it to open CampaignActivity.
 */
package com.talvovia.apple.fragment.blog;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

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
import com.jason.mylibrary.widget.LazyFragment;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.home.CampaignActivity;
import com.talvovia.apple.beans.blog.UnderlineCampaign;
import com.talvovia.apple.utils.PullToRefreshUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.ValidateUtil;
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
 * Implementing OnPullListener lets refreshLayout call onRefresh and onLoadMore once initListener
 * has registered this fragment.
 */
public class UnderlineCampaignFragment extends LazyFragment implements PullToRefreshLayout.OnPullListener {

    @Bind(R.id.lvCampaign)
    PullableListView lvCampaign;

    @Bind(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;

    /**
     * Created in initAdapter and handed to the adapter, so it stays null until lazyLoad has run
     * its setup; later changes must mutate this same list.
     */
    private List<UnderlineCampaign> mData;
    private CommonAdapter<UnderlineCampaign> mAdapter;
    /**
     * One-based page number sent with each request: reset to 1 on refresh, raised before a
     * load-more and lowered again when that load-more fails.
     */
    private int mPage = 1;
    /**
     * Set once setup has run for the current view, so lazyLoad does not rebuild the adapter;
     * onDestroyView clears it so a recreated view is set up again.
     */
    private boolean isCache;
    private boolean isPrepared;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_underline_campaign, container, false);
        ButterKnife.bind(this, view);
        // Marked before lazyLoad so its guard can pass when the fragment is already visible at
        // creation.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    private void initListener() {
        refreshLayout.setOnPullListener(this);
    }

    /**
     * The operate code is only carried through to the callbacks, where it decides between the
     * refresh path (256) and the load-more path (257).
     */
    private void queryData(final int operate) {
        Map<String, String> param = new HashMap<>();
        // Falls back to the user id "1" when none is stored.
        param.put("userId", "" + SPUtil.get(getActivity(),"SHARE_USER_USERID","1"));//账号
        param.put("page", ""+mPage);//页码
        param.put("count", "10");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(getActivity()));
        OkHttpUtils
                .post()
                .tag(this)
                .url("https://api.example/service/Doctor/Doctor.asmx/GetActivityList")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String strRes = response.body().string();
                        if(ValidateUtil.isResAvailable(strRes)){
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if(ValidateUtil.isReceiveSuccess(jsonObject)){
                                String strContent = JsonUtil.getString(jsonObject, "Content");
                                // The TypeToken carries the generic List type, which Gson cannot
                                // see from a class literal.
                                List<UnderlineCampaign> result = new Gson().fromJson(strContent, new TypeToken<List<UnderlineCampaign>>() {}.getType());
                                return result;
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        T.showShort(getActivity(),getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        // Undoes the handler's increment so the next load-more asks for the same
                        // page again, e.g. page 3 fails and mPage returns to 2.
                        if (operate == 257) mPage--;
                        PullToRefreshUtil.operateFail(operate,refreshLayout);
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onResponse(Object response) {
                        // Null comes from parseNetworkResponse, so an empty or unsuccessful reply
                        // takes the same rollback path as a network error.
                        if (response == null) {
                            T.showShort(getActivity(),getString(R.string.network_no_relevant_information));
                            if (operate == 257) mPage--;
                            PullToRefreshUtil.operateFail(operate,refreshLayout);
                        } else {
                            operateData((List<UnderlineCampaign>) response, operate);
                        }
                    }
                });
    }

    private void operateData(List<UnderlineCampaign> response, int operate) {
        // Only 256 and 257 are acted on; any other code updates nothing and finishes no gesture.
        if(operate == 256){
            refreshData(response);
            refreshLayout.refreshFinish(0);
        }else if(operate == 257){
            loadData(response);
            refreshLayout.loadmoreFinish(0);
        }
    }

    private void refreshData(List<UnderlineCampaign> datas) {
        // Clears and refills the existing list rather than replacing it, because the adapter keeps
        // a reference to this instance.
        if(!mData.isEmpty()){
            mData.clear();
        }
        for (UnderlineCampaign underlineCampaign:datas) {
            mData.add(underlineCampaign);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void loadData(List<UnderlineCampaign> datas) {
        for (UnderlineCampaign underlineCampaign:datas) {
            mData.add(underlineCampaign);
        }
        mAdapter.notifyDataSetChanged();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        initAdapter();
    }

    //初始化适配器
    private void initAdapter() {
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<UnderlineCampaign>(getActivity(), mData, R.layout.underline_campaign_item) {
            @Override
            public void convert(ViewHolder helper, UnderlineCampaign item) {
                helper.setImageByUrl(R.id.ivItem, item.getImageUrl());
                helper.setText(R.id.tvTheme, item.getTheme());
                // When the state is null, the time and state views are left as they are. State "0"
                // hides both. Any other state shows the label and shows the time only when a
                // period exists. Only "1", "2" and "3" set a background colour and text.
                String state = item.getState();
                if(state != null){
                    final String time = item.getPeriod();
                    if(state.equals("0")){
                        helper.getView(R.id.tvTime).setVisibility(View.GONE);
                        helper.getView(R.id.tvState).setVisibility(View.GONE);
                    }else{
                        helper.getView(R.id.tvState).setVisibility(View.VISIBLE);
                        if(time != null){
                            helper.getView(R.id.tvTime).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tvTime, time);
                        }else{
                            helper.getView(R.id.tvTime).setVisibility(View.GONE);
                        }
                    }
                    switch (state){
                        case "1":
                            helper.getView(R.id.tvState).setBackgroundResource(R.color.c_DFDFDF);
                            helper.setText(R.id.tvState, getString(R.string.doctor_blog_activity_state_end));
                            break;
                        case "2":
                            helper.getView(R.id.tvState).setBackgroundResource(R.color.c_FC5B81);
                            helper.setText(R.id.tvState, getString(R.string.doctor_blog_activity_state_ing));
                            break;
                        case "3":
                            helper.getView(R.id.tvState).setBackgroundResource(R.color.c_FF99A4);
                            helper.setText(R.id.tvState, getString(R.string.doctor_blog_activity_state_start));
                            break;
                    }
                }
            }
        };
        lvCampaign.setAdapter(mAdapter);
        lvCampaign.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CampaignActivity.class);
                // The campaign id is passed as a string extra under "contentId"; position indexes
                // mData directly.
                intent.putExtra("contentId", "" + mData.get(position).getActivityId());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        isPrepared = false;
        isCache = false;
        // Cancels any request still in flight for this fragment so its callbacks do not touch the
        // unbound views.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * 下拉刷新 加载更多逻辑
     * @param pullToRefreshLayout
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Hands mHandler to PullToRefreshUtil; handleMessage below reacts to codes 256 and 257.
        PullToRefreshUtil.toRefresh(mHandler);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        PullToRefreshUtil.toLoadMore(mHandler);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 256 restarts from page 1, and code 257 advances the page before querying, so
            // one load-more after the first page requests page 2.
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
    @Override
    protected void lazyLoad() {
        // Runs setup only when the view is bound, the fragment is visible and setup has not
        // already run for this view.
        if (!isPrepared || !isVisible || isCache) {
            return;
        }
        initView();
        initListener();
        // Asks the layout to begin one refresh, which loads the first page.
        refreshLayout.refreshOnce();
        isCache = true;
    }
}
