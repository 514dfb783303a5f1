/*
 * Fetches a paged list of items from a web service and shows each one as an image and a publish
 * date in a pull-to-refresh list, and tapping a row opens another activity with that item's link.
 * The pull callbacks hand mHandler to PullToRefreshUtil, and messages 256 and 257 on that handler
 * set mPage and call queryData. The network callback keeps only the "Content" field of a
 * successful reply and parses it into items. operateData then either replaces or appends them and
 * ends the matching pull state. onDestroyView resets the lazy-load flags and cancels the requests
 * tagged with this fragment.
 */
package com.talvovia.apple.fragment.baby_healthy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jason.mylibrary.utils.T;
import com.jason.mylibrary.utils.ViewHolder;
import com.jason.mylibrary.widget.LazyFragment;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.home.Homepage_Carousel_Activity;
import com.talvovia.apple.beans.babyHealthy.BabyHealthy;
import com.talvovia.apple.utils.PullToRefreshUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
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
 * Shows items ten per page. Pulling down reloads from page 1 and pulling up appends the next page.
 * The list is built once per view, the first time the view is both created and visible.
 */
public class BabyHealthyFragment extends LazyFragment implements PullToRefreshLayout.OnPullListener {

    @Bind(R.id.lvBaby_healthy_list)
    PullableListView lvBabyHealthyList;
    @Bind(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.tvHead)
    TextView tvHead;
    /** 页码 */
    private int mPage = 1;
    /**
     * mAdapter and mData are created together in initAdapter, and the adapter shows mData, so
     * every change to mData must be followed by notifyDataSetChanged.
     */
    private CommonAdapter<BabyHealthy> mAdapter;
    private List<BabyHealthy> mData;
    /** 是否可进行数据加载 */
    private boolean isPrepared;
    /** 判断是否加载该视图 */
    private boolean isCache;
    // 256：下拉刷新，257：上拉加载
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // mPage changes before queryData runs, so the request always carries the page it
            // wants: 256 goes back to page 1, and 257 moves to the next page (2 becomes 3). The
            // callbacks undo a failed 257.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_baby_healthy, container, false);
        ButterKnife.bind(this, rootView);
        // isPrepared is set only after bind, so lazyLoad can rely on the view fields. lazyLoad is
        // also called here so that a fragment that is already visible starts loading as soon as
        // its views exist.
        isPrepared = true;
        tvHead.setText(getString(R.string.baby_healthy));
        lazyLoad();

        return rootView;
    }

    @Override
    protected void lazyLoad() {
        // This runs once per view: it needs bound views (isPrepared) and visibility, and isCache
        // blocks repeats.
        if (isPrepared && isVisible && !isCache) {
            initAdapter();
            refreshLayout.setOnPullListener(this);
            // The listener is registered before refreshOnce, so any pull callback that refreshOnce
            // produces reaches this fragment.
            refreshLayout.refreshOnce();
            isCache = true;
        }
    }

    private void initAdapter() {
        // A fresh list is made for each new view. refreshData and loadData change this same list
        // in place rather than reassigning it, then notify mAdapter.
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<BabyHealthy>(getActivity(), mData, R.layout.fragment_baby_fealthy_item) {
            @Override
            public void convert(ViewHolder helper, BabyHealthy item) {
                String imageUrl = item.getImageUrl();
                // Each row gets its image from the item's URL into ivItem and its publish date
                // into tvTime.
                ImageLoader.getInstance().displayImage(imageUrl, (ImageView) helper.getView(R.id.ivItem));
                helper.setText(R.id.tvTime, item.getPublishDate());
            }
        };
        lvBabyHealthyList.setAdapter(mAdapter);
        lvBabyHealthyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), Homepage_Carousel_Activity.class);
                // The row position is used directly as an index into mData. If linkUrl is empty,
                // the activity still starts, only without the extra.
                String linkUrl = mData.get(position).getLinkUrl();
                if (!TextUtils.isEmpty(linkUrl)) {
                    intent.putExtra("linkUrl", linkUrl);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * 加载数据
     */
    private void queryData(final int operate) {
        // The page is mPage as already set by the handler. count is fixed at 10, which sets the
        // page size, and apiPassword comes from shared preferences.
        Map<String, String> param = new HashMap<String, String>();
        param.put("page", String.valueOf(mPage));
        param.put("count", "10");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(getActivity()));
        // The request is tagged with this fragment so that cancelTag(this) in onDestroyView can
        // cancel it.
        OkHttpUtils.post().tag(this).url("https://app.mobile-clinic.example/service/Html/Html.asmx/BabyHealth")
                .params(param).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws IOException {
                String content = null;
                String strRes = response.body().string();
                if (ValidateUtil.isResAvailable(strRes)) {
                    JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                    String result = JsonUtil.getString(jsonObject, "result");
                    if (!TextUtils.isEmpty(result) && result.equals("1")) {
                        content = JsonUtil.getString(jsonObject, "Content");
                    }
                }

                return content;
            }

            @Override
            public void onError(Request request, Exception e) {
                T.showShort(getActivity(), getString(R.string.network_anomaly));
                CrashHandler.getInstance().saveCatchInfo2File(e);
                // A failed load-more undoes the handler's mPage++, so the next pull asks for the
                // same page again. For example, if page 3 fails, mPage goes back to 2 and the next
                // pull requests 3 again. A failed refresh leaves mPage at 1.
                if (operate == 257) {
                    mPage--;
                }
                PullToRefreshUtil.operateFail(operate, refreshLayout);
            }

            @Override
            public void onResponse(Object response) {
                // Null means parseNetworkResponse rejected the reply. It is handled like a network
                // error, with the same page rollback and fail state.
                if (response == null) {
                    T.showShort(getActivity(), getString(R.string.network_no_relevant_information));
                    if (operate == 257) {
                        mPage--;
                    }
                    PullToRefreshUtil.operateFail(operate, refreshLayout);
                    return;
                }
                // Content is parsed as a JSON array of items, and the TypeToken gives Gson the
                // generic list type.
                String json = String.valueOf(response);
                List<BabyHealthy> list = new Gson().fromJson(json, new TypeToken<List<BabyHealthy>>() {
                }.getType());
                operateData(list, operate);
            }
        });
    }

    /**
     * 对接收的数据进行处理
     */
    private void operateData(List<BabyHealthy> response, int operate) {
        // The operation code chooses both replace or append and which finish call ends the pull.
        // Any other code changes nothing.
        if (operate == 256) {
            refreshData(response);
            refreshLayout.refreshFinish(0);
        } else if (operate == 257) {
            loadData(response);
            refreshLayout.loadmoreFinish(0);
        }
    }

    /**
     * 下拉刷新
     */
    private void refreshData(List<BabyHealthy> datas) {
        // A refresh drops all earlier pages, so the list then holds only page 1.
        if (!mData.isEmpty()) {
            mData.clear();
        }
        for (BabyHealthy bh : datas) {
            mData.add(bh);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 上拉加载
     */
    private void loadData(List<BabyHealthy> datas) {
        // Appending keeps rows in page order, with page 1 first.
        for (BabyHealthy bh : datas) {
            mData.add(bh);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解除绑定
        ButterKnife.unbind(this);
        // Clearing both flags lets the next onCreateView run lazyLoad again, which builds a new
        // adapter and refreshes from page 1.
        isPrepared = false;
        isCache = false;
        // This cancels any queryData request still pending for this fragment.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Refresh and load-more both go through mHandler, so queryData always runs from
        // handleMessage.
        PullToRefreshUtil.toRefresh(mHandler);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        PullToRefreshUtil.toLoadMore(mHandler);
    }
}
