/*
 * Shows the current user's followed doctors in a pull-to-refresh list, ten per page, with a search
 * box that filters the loaded names locally. Pull callbacks hand mHandler to PullToRefreshUtil;
 * mHandler's message 256 resets to page 1 and 257 moves to the next page before calling queryData.
 * queryData posts the user id, page and count. operateData then either replaces (256) or appends
 * to (257) both the displayed list mData and the unfiltered copy mDoctorBak. The search watcher
 * rebuilds mData from mDoctorBak on every edit and then drops names that do not contain the typed
 * text.
 */
package com.talvovia.apple.activity.mine;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jason.mylibrary.adapter.CommonAdapter;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.L;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.ViewHolder;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.blog.PopDoctorDetailActivity;
import com.talvovia.apple.beans.blog.Doctor;
import com.talvovia.apple.utils.DialogUtil;
import com.talvovia.apple.utils.PullToRefreshUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.TitleBarUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import jason.pulltorefreshlib.PullToRefreshLayout;
import jason.pulltorefreshlib.PullableListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class FocusDoctorActivity extends AutoLayoutActivity implements View.OnClickListener, PullToRefreshLayout.OnPullListener {
    @Bind(R.id.lvDoctor)
    PullableListView lvDoctor;
    @Bind(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.etSearch)
    EditText etSearch;


    /**
     * Created in initView before the first refresh; queryData shows it and every callback path
     * dismisses it.
     */
    private Dialog loading;
    /**
     * Same list object the adapter holds, so it is cleared and refilled in place rather than
     * reassigned; it may be a filtered subset of mDoctorBak.
     */
    private List<Doctor> mData;  //数据源
    /**
     * Page requested next: 1 after a refresh, raised by one per load-more and lowered again when
     * that load fails, so a retry asks for the same page.
     */
    private int mPage = 1;
    private CommonAdapter<Doctor> mAdapter;
    /**
     * One Bundle reused for every item click; each click overwrites its "doctor" entry.
     */
    private Bundle mBundle;
    /**
     * Every doctor loaded so far, unfiltered; null until the first successful reply, which is why
     * the search watcher ignores edits before then.
     */
    private List<Doctor> mDoctorBak;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_focus_doctor);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        TitleBarUtil.getInstance().setHeader(this, "关注医生", true);
        initView();
        initListener();
        // initView has already created the loading dialog and adapter, which queryData needs for
        // this first refresh.
        refreshLayout.refreshOnce();  //初始进入刷新数据
    }

    private void initListener() {
        refreshLayout.setOnPullListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mDoctorBak == null) {
                    return;
                }
                // Restoring the full list first lets a shorter or cleared query bring back names a
                // longer one removed. Because refreshData copies into mData, the removals below
                // leave mDoctorBak intact.
                refreshData(mDoctorBak);
                if (!TextUtils.isEmpty(s.toString())) {
                    Iterator<Doctor> iterator = mData.listIterator();
                    while (iterator.hasNext()) {
                        Doctor doctor = iterator.next();
                        // Case-sensitive substring match: with text "ab", a name "xaby" stays and
                        // "xyz" is removed. An empty box skips this loop and shows everything.
                        if (!doctor.getDoctorName().contains(s.toString())) {
                            iterator.remove();
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 请求数据
     *
     * @param operate 操作行为，256刷新，257加载更多
     */
    private void queryData(final int operate) {
        loading.show();
        Map<String, String> param = new HashMap<>();
        // SPUtil returns "" when no user id is saved, so the request then sends an empty userId.
        param.put("userId", "" + SPUtil.get(this, "SHARE_USER_USERID", ""));
        param.put("page", mPage + "");
        param.put("count", "10");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        OkHttpUtils
                .post()
                .tag(this)
                .url("https://api.example/apple/User/User.asmx/GetRateDoctorList")
                .params(param)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<List<Doctor>>() {
                    @Override
                    public List<Doctor> parseNetworkResponse(Response response) throws IOException {
                        List<Doctor> list = null;
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                String strContent = JsonUtil.getString(jsonObject, "Content");
                                list = new Gson().fromJson(strContent, new TypeToken<List<Doctor>>() {
                                }.getType());
                            }
                        }
                        return list;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        L.e("网络异常");
                        loading.dismiss();
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        // A failed load-more undoes the increment made in mHandler; a failed
                        // refresh keeps page 1.
                        if (operate == 257) {
                            mPage--;
                        }
                        PullToRefreshUtil.operateFail(operate, refreshLayout);
                    }

                    @Override
                    public void onResponse(List<Doctor> response) {
                        loading.dismiss();
                        // null covers an unusable body, a reply ValidateUtil rejects, and a
                        // Content that Gson turns into null.
                        if (response == null) {
                            L.e("无相关信息");
                            if (operate == 257) {
                                mPage--;
                            }
                            PullToRefreshUtil.operateFail(operate, refreshLayout);
                        } else
                            operateData(response, operate);
                    }
                });
    }

    /**
     * 数据处理后反馈
     *
     * @param response
     * @param operate
     */
    private void operateData(List<Doctor> response, int operate) {
        if (operate == 256) {
            // The reply list becomes the backup itself and refreshData copies it into mData, so
            // the two lists are separate objects.
            mDoctorBak = response;
            refreshData(response);
            refreshLayout.refreshFinish(0);
        } else if (operate == 257) {
            // Covers a load-more that succeeds before any refresh has.
            if (mDoctorBak == null) {
                mDoctorBak = new ArrayList<Doctor>();
            }
            mDoctorBak.addAll(response);
            loadData(response);
            refreshLayout.loadmoreFinish(0);
        }
    }

    private void refreshData(List<Doctor> datas) {
        if (!mData.isEmpty())
            mData.clear();
        for (Doctor doctor : datas) {
            mData.add(doctor);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void loadData(List<Doctor> datas) {
        for (Doctor doctor : datas) {
            mData.add(doctor);
        }
        mAdapter.notifyDataSetChanged();
    }

    @TargetApi(16)
    private void initView() {
        loading = DialogUtil.createLoadingDialog(this);
        mBundle = new Bundle();
        initAdapter();
    }

    private void initAdapter() {
        mData = new ArrayList<Doctor>();
        // Each row shows the avatar as a circle loaded from its URL, plus name, position, hospital
        // and the two counts turned into text.
        mAdapter = new CommonAdapter<Doctor>(this, mData, R.layout.online_doctor_item) {

            @Override
            public void convert(ViewHolder helper, Doctor item) {
                helper.setImageCircleByUrl(R.id.ivItem, item.getImageUrl());
                helper.setText(R.id.tvName, item.getDoctorName());
                helper.setText(R.id.tvPosition, item.getPosition());
                helper.setText(R.id.tvHospital, item.getHospital());
                helper.setText(R.id.tvBlogNum, item.getBlogNum() + "");
                helper.setText(R.id.tvFunNum, item.getFunNum() + "");
            }
        };
        lvDoctor.setAdapter(mAdapter);
        lvDoctor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mData, which is the filtered list while a search is active, so
                // the clicked row's doctor is sent. The cast requires Doctor to be Parcelable.
                mBundle.putParcelable("doctor", (Parcelable) mData.get(position));
                Intent intent = new Intent(FocusDoctorActivity.this, PopDoctorDetailActivity.class);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancels the requests that queryData tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);  //设置tag标记取消请求
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        PullToRefreshUtil.toRefresh(mHandler);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        PullToRefreshUtil.toLoadMore(mHandler);
    }

    /**
     * Created with the activity, so it handles messages on the main thread. 256 restarts at page 1
     * and 257 advances one page, and each then calls queryData with the same code.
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
                    // ++mPage already increments and the assignment stores that same value, so 1
                    // becomes 2, not 3.
                    mPage = ++mPage;
                    queryData(257);
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
