/*
 * Shows a paged list of doctors fetched from the GetDoctorList service, with pull to refresh, pull
 * to load more, a detail screen opened on tap, and a follow button on each row. Pull gestures
 * reach mHandler, which sets mPage and calls queryData with 256 for a refresh or 257 for load
 * more. A parsed page then passes through operateData into mData, the same list MyAdapter reads.
 * lazyLoad sets up the adapter and pull listener once per view, and only after onCreateView has
 * bound the views and the fragment is visible. Follow and unfollow requests disable their button
 * until the server answers, then restyle it and update the row's isRate.
 */
package com.talvovia.apple.fragment.baby_doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.ImageOptionUtil;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.jason.mylibrary.widget.LazyFragment;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.blog.PopDoctorDetailActivity;
import com.talvovia.apple.beans.blog.Doctor;
import com.talvovia.apple.utils.DialogUtil;
import com.talvovia.apple.utils.PullToRefreshUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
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
 * 在线医生
 */

public class OnlineDoctorFragment extends LazyFragment implements PullToRefreshLayout.OnPullListener {
    /**
     * Both views are assigned by the ViewBinder during ButterKnife.bind in onCreateView and set
     * back to null in onDestroyView.
     */
    @Bind(R.id.lvDoctor)
    PullableListView lvDoctor;
    @Bind(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;

    /**
     * Shared with MyAdapter, which holds this same list. refreshData and loadData therefore edit
     * it in place rather than replacing it, and notifyDataSetChanged is enough to redraw.
     */
    private List<Doctor> mData;
    private MyAdapter mAdapter;
    /**
     * Set once the views are bound; lazyLoad refuses to run before then because its setup touches
     * lvDoctor and refreshLayout.
     */
    private boolean isPrepared;
    //页数
    private int mPage = 1;
    /**
     * Records that the adapter and pull listener are already set up for the current view, so later
     * lazyLoad calls skip that setup. It is cleared in onDestroyView so a rebuilt view is set up
     * again.
     */
    private boolean isCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_online_doctor, container, false);
        ButterKnife.bind(this, view);
        // isPrepared must be true before lazyLoad is called; if the fragment is not yet visible,
        // lazyLoad returns and setup waits for a later call.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    private void initListener() {
        refreshLayout.setOnPullListener(this);
    }

    /**
     * operate is 256 for a refresh or 257 for load more. It is carried into the callbacks so
     * success and failure close the matching end of refreshLayout. Each request asks for the
     * current mPage with 10 rows per page.
     */
    private void queryData(final int operate) {
        Map<String, String> param = new HashMap<>();
        // userId falls back to "1" when none is stored, the same value the follow button's click
        // handler checks before showing a hint dialog.
        param.put("userId", "" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1"));
        param.put("page", "" + mPage);
        param.put("count", "10");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(getActivity()));

        // Tagging the request with this lets onDestroyView cancel this fragment's pending requests
        // through cancelTag.
        OkHttpUtils
                .post()
                .tag(this)
                .url("https://app.backend.example/service/Doctor/Doctor.asmx/GetDoctorList")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // Returns a List<Doctor> only when the body passes both isResAvailable and
                        // isReceiveSuccess; the Content field holds the list as JSON text, which
                        // Gson decodes. Any other reply yields null.
                        Object result = null;
                        String strRes = response.body().string();
                        boolean isAvailable = ValidateUtil.isResAvailable(strRes);
                        if (isAvailable) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            boolean isSuccess = ValidateUtil.isReceiveSuccess(jsonObject);
                            if (isSuccess) {
                                String strContent = JsonUtil.getString(jsonObject, "Content");
                                result = new Gson().fromJson(strContent, new TypeToken<List<Doctor>>() {
                                }.getType());
                            }
                        }
                        return result;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        T.showShort(getActivity(), getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        // A failed load more undoes the increment made in mHandler. For example,
                        // with page 2 shown, pulling up sets mPage to 3; an error puts it back to
                        // 2, so the next pull asks for page 3 again.
                        if (operate == 257) mPage--;
                        PullToRefreshUtil.operateFail(operate, refreshLayout);
                    }

                    @Override
                    public void onResponse(Object response) {
                        // A null result comes from an unusable or unsuccessful reply. It gets the
                        // same page rollback and fail state as a network error, but a different
                        // message.
                        if (response == null) {
                            T.showShort(getActivity(), getString(R.string.network_no_relevant_information));
                            if (operate == 257) mPage--;
                            PullToRefreshUtil.operateFail(operate, refreshLayout);
                            return;
                        }

                        // The unchecked cast holds because parseNetworkResponse returns only null
                        // or the Gson list.
                        List<Doctor> datas = (List<Doctor>) response;
                        operateData(datas, operate);
                    }
                });
    }

    /**
     * Applies a successful page and closes the matching pull state with result code 0. Any operate
     * value other than 256 or 257 changes nothing.
     */
    private void operateData(List<Doctor> response, int operate) {
        // 256: refresh, 257: load more
        if (operate == 256) {
            refreshData(response);
            refreshLayout.refreshFinish(0);
        } else if (operate == 257) {
            loadData(response);
            refreshLayout.loadmoreFinish(0);
        }
    }

    /**
     * Replaces all rows with the first page. The list is cleared in place because MyAdapter keeps
     * the same reference, so an empty response leaves the list empty.
     */
    private void refreshData(List<Doctor> datas) {
        if (!mData.isEmpty()) {
            mData.clear();
        }

        for (Doctor doctor : datas) {
            mData.add(doctor);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a later page after the rows already shown, so existing rows keep their positions.
     */
    private void loadData(List<Doctor> datas) {
        for (Doctor doctor : datas) {
            mData.add(doctor);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Creates mData and the adapter together so both share one list. lazyLoad runs this before
     * refreshOnce, so the list exists before any query result arrives.
     */
    private void initAdapter() {
        mData = new ArrayList<>();
        mAdapter = new MyAdapter(getActivity(), mData);
        lvDoctor.setAdapter(mAdapter);
        lvDoctor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转医生主页
                Bundle mBundle = new Bundle();
                // The tapped Doctor goes into the Intent extras as a Parcelable under the key
                // "doctor".
                mBundle.putParcelable("doctor", mData.get(position));
                Intent intent = new Intent(getActivity(), PopDoctorDetailActivity.class);
                intent.putExtras(mBundle);
                startActivity(intent);

            }
        });
    }

    /**
     * Turns pull messages into queries. Code 256 resets mPage to 1 and refreshes, code 257
     * advances mPage before loading that page, and any other code is ignored.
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

    @Override
    public void onResume() {
        super.onResume();
        // Starts a refresh on each resume, so the list and each row's follow state are fetched
        // again after the user comes back to this screen.
        refreshLayout.refreshOnce();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and cancels pending tagged requests. Both flags are reset so the
        // next view runs lazyLoad's setup again.
        ButterKnife.unbind(this);
        OkHttpUtils.getInstance().cancelTag(this);
        isPrepared = false;
        isCache = false;
    }

    //刷新
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // PullToRefreshUtil receives mHandler; the actual work happens in handleMessage.
        PullToRefreshUtil.toRefresh(mHandler);
    }

    //加载更多
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        PullToRefreshUtil.toLoadMore(mHandler);
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from LazyFragment. Setup needs the bound views, and loading waits until
        // the fragment is visible.
        if (!isPrepared
                || !isVisible) {
            return;
        }

        if (!isCache) {
            initAdapter();
            initListener();
            // The listener is set before this first refresh starts, so the pull callback receives
            // it.
            refreshLayout.refreshOnce();
            isCache = true;
        }
    }

    /**
     * Reads the fragment's list directly rather than a copy. Changes made by refreshData, loadData
     * and the follow callbacks appear after notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter {
        private Context context;
        private List<Doctor> mData;

        public MyAdapter(Context context, List<Doctor> mData) {
            this.context = context;
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row position serves as the id, so an id follows the position, not the doctor.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            Doctor doctor = mData.get(position);
            MyAdapter.ViewHolder vh;
            // Child views are looked up only for a newly inflated row. A recycled row reuses the
            // ViewHolder stored in its tag, so each field below is set again for the current
            // doctor.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.online_doctor_item, null);
                vh = new MyAdapter.ViewHolder();
                vh.ivItem = (ImageView) view.findViewById(R.id.ivItem);
                vh.tvName = (TextView) view.findViewById(R.id.tvName);
                vh.tvPosition = (TextView) view.findViewById(R.id.tvPosition);
                vh.tvHospital = (TextView) view.findViewById(R.id.tvHospital);
                vh.tvBlogNum = (TextView) view.findViewById(R.id.tvBlogNum);
                vh.tvFunNum = (TextView) view.findViewById(R.id.tvFunNum);
                vh.bt_follow = (Button) view.findViewById(R.id.bt_follow);
                view.setTag(vh);
            } else {
                vh = (MyAdapter.ViewHolder) view.getTag();
            }


            DisplayImageOptions options = ImageOptionUtil.getCircleInstance();

            ImageLoader.getInstance().displayImage(doctor.getImageUrl(), vh.ivItem, options);
            vh.tvName.setText(doctor.getDoctorName());
            vh.tvPosition.setText(doctor.getProfessionalTitles());
            vh.tvHospital.setText(doctor.getHospital());
            vh.tvBlogNum.setText(String.valueOf(doctor.getBlogNum()));
            vh.tvFunNum.setText(String.valueOf(doctor.getFunNum()));
            // isRate "0" leaves the button unselected with the un_follow text; "1" makes it
            // selected with the follow text. The click handler reads this selected flag to choose
            // between cancel and follow.
            final String stateFollow = doctor.getIsRate();
            final String doctorId = String.valueOf(doctor.getDoctorId());
            final Button bt = vh.bt_follow;
            if (!TextUtils.isEmpty(stateFollow)) {
                if (stateFollow.equals("0")) {
                    bt.setSelected(false);
                    bt.setBackgroundResource(R.drawable.bt_small_press);
                    bt.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
                    bt.setText(getString(R.string.un_follow));
                } else if (stateFollow.equals("1")) {
                    bt.setSelected(true);
                    bt.setBackgroundResource(R.drawable.bt_small_normal);
                    bt.setTextColor(ContextCompat.getColor(getActivity(), R.color.col_green));
                    bt.setText(getString(R.string.follow));
                }
            }

            // The listener is replaced on every bind, so a recycled button acts on the doctor and
            // position of its current row.
            final int itemPosition = position;
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A stored user id of "1", which is also the default when none is stored,
                    // shows a hint dialog instead of sending a request.
                    if ("1".equals(String.valueOf(SPUtil.get(getActivity(), "SHARE_USER_USERID", "1")))) {
                        DialogUtil.hintDialog(getActivity(), null, null, null);
                    } else {
                        if (!TextUtils.isEmpty(doctorId)) {
                            // A selected button matches isRate "1", so a tap sends an unfollow; an
                            // unselected button sends a follow.
                            if (bt.isSelected()) {
                                cancelCareEvent(doctorId, bt, itemPosition);
                            } else {
                                careEvent(doctorId, bt, itemPosition);
                            }

                        }
                    }
                }
            });
            return view;
        }


        /**
         * Caches a row's child views so a recycled row skips findViewById.
         */
        class ViewHolder {
            ImageView ivItem;
            TextView tvName;
            TextView tvPosition;
            TextView tvHospital;
            TextView tvBlogNum;
            TextView tvFunNum;
            Button bt_follow;
        }

    }

    //取消关注事件
    private void cancelCareEvent(String doctorId, final Button button, final int position) {
        // The button stays unclickable until the request ends, so repeated taps cannot send
        // overlapping requests for the same doctor. Both onError and onResponse make it clickable
        // again.
        button.setClickable(false);
        DialogUtil.loadingDialog(getActivity(), getString(R.string.dialog_msg_loading));
        Map<String, String> param = new HashMap<>();
        param.put("userId", "" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1"));
        param.put("doctorId", doctorId);
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(getActivity()));

        OkHttpUtils
                .post()
                .tag(this)
                .url("https://app.backend.example/service/User/User.asmx/CanncelRateDoctor")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // Returns the Message string on success and null otherwise; onResponse
                        // looks only at whether the result is null.
                        Object result = null;
                        String strRes = response.body().string();
                        boolean isAvailable = ValidateUtil.isResAvailable(strRes);
                        if (isAvailable) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            boolean isSuccess = ValidateUtil.isReceiveSuccess(jsonObject);
                            if (isSuccess) {
                                result = JsonUtil.getString(jsonObject, "Message");
                            }
                        }
                        return result;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network error the button keeps its styling from before the tap, so
                        // it still looks followed.
                        DialogUtil.loadFinish();
                        button.setClickable(true);
                        T.showShort(getActivity(), getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(Object response) {
                        DialogUtil.loadFinish();
                        button.setClickable(true);
                        // A null result means the server did not confirm, so the button returns to
                        // its followed look. Only a confirmed reply sets isRate to "0" and redraws
                        // the list.
                        if (response == null) {
                            button.setSelected(true);
                            button.setBackgroundResource(R.drawable.bt_small_normal);
                            button.setTextColor(getResources().getColor(R.color.c_FF99A4));
                            button.setText(getString(R.string.follow));
                        } else {
                            button.setSelected(false);
                            button.setBackgroundResource(R.drawable.bt_small_press);
                            button.setTextColor(getResources().getColor(android.R.color.white));
                            button.setText(getString(R.string.un_follow));
                            // Storing the new state in the Doctor lets getView restyle this row
                            // correctly after it is recycled.
                            mData.get(position).setIsRate("0");
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //关注事件
    private void careEvent(String doctorId, final Button button, final int position) {
        // Mirrors cancelCareEvent but calls the RateDoctor endpoint. The button is disabled during
        // the request and enabled again on either outcome.
        button.setClickable(false);
        DialogUtil.loadingDialog(getActivity(), getString(R.string.dialog_msg_loading));
        Map<String, String> param = new HashMap<>();
        param.put("userId", "" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1"));
        param.put("doctorId", doctorId);
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(getActivity()));

        OkHttpUtils
                .post()
                .tag(this)
                .url("https://app.backend.example/service/User/User.asmx/RateDoctor")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        Object result = null;
                        String strRes = response.body().string();
                        boolean isAvailable = ValidateUtil.isResAvailable(strRes);
                        if (isAvailable) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            boolean isSuccess = ValidateUtil.isReceiveSuccess(jsonObject);
                            if (isSuccess) {
                                result = JsonUtil.getString(jsonObject, "Message");
                            }
                        }
                        return result;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        DialogUtil.loadFinish();
                        button.setClickable(true);
                        T.showShort(getActivity(), getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(Object response) {
                        DialogUtil.loadFinish();
                        button.setClickable(true);
                        // An unconfirmed follow puts the button back to its not-followed look. A
                        // confirmed one records isRate "1", so later binds of this row show it as
                        // followed.
                        if (response == null) {
                            button.setSelected(false);
                            button.setBackgroundResource(R.drawable.bt_small_press);
                            button.setTextColor(getResources().getColor(android.R.color.white));
                            button.setText(getString(R.string.un_follow));
                        } else {
                            button.setSelected(true);
                            button.setBackgroundResource(R.drawable.bt_small_normal);
                            button.setTextColor(getResources().getColor(R.color.c_FF99A4));
                            button.setText(getString(R.string.follow));
                            mData.get(position).setIsRate("1");
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


}
