/*
 * Shows the logged-in user's questions as a paged list with pull-to-refresh and load-more.
 * lazyLoad builds the adapter and listeners. For a logged-in user it triggers the first refresh;
 * otherwise it shows the empty layout. The pull callbacks go through PullToRefreshUtil to
 * mHandler, whose messages 256 and 257 set mPage and call queryData. The parsed page then replaces
 * or extends mData via operateData. Tapping an item opens ChatActivity with that question's
 * details.
 */
package com.talvovia.apple.fragment.askdoctor;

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
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.jason.mylibrary.widget.LazyFragment;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.askdoctor.ChatActivity;
import com.talvovia.apple.beans.askdoctor.Question;
import com.talvovia.apple.utils.PullToRefreshUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.SymptomUtil;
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
 * 我的问题列表
 */
public class MyQuestionFragment extends LazyFragment implements
        PullToRefreshLayout.OnPullListener {
    @Bind(R.id.lvMyQuestion)
    PullableListView lvMyQuestion;
    @Bind(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.inc_no)
    LinearLayout inc_no;

    /**
     * One-based page number sent as pageNow. Refresh resets it to 1, load-more increments it, and
     * it is decremented again when a load-more fails or comes back empty.
     */
    private int mPage = 1;
    private List<Question> mData;
    private CommonAdapter<Question> mAdapter;
    private boolean isPrepared;
    /**
     * Blocks a second load for the same visible view. onResume clears it, so every resume rebuilds
     * the adapter and reloads.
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
        View view = inflater.inflate(R.layout.fragment_my_question, container, false);
        ButterKnife.bind(this, view);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * Message 256 means refresh and 257 means load more. The same values are passed on as the
     * operate code so the callbacks know which finish path to take.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 256://刷新
                    mPage = 1;
                    queryData(256);
                    break;
                case 257://加载更多
                    mPage++;
                    queryData(257);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void initListener() {
        refreshLayout.setOnPullListener(this);
        lvMyQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The item's nickname, doctor id, solved flag and appraisal flag are passed as
                // extras to the chat screen.
                Question question = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("question_nickname", question.getNickname());
                intent.putExtra("askDoctorId", question.getAsk_doctor_id());
                intent.putExtra("question_is_solve", question.getIssolve());
                intent.putExtra("question_is_appraised", question.getIsAppraised());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * @param operate 操作类型
     */
    private void queryData(final int operate) {
        // Requests one page of ten entries for the stored user id. The id falls back to "1" when
        // none is saved.
        Map<String, String> param = new HashMap<>();
        param.put("sender_id", "" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1"));
        param.put("type", "0");
        param.put("pageNow", "" + mPage);
        param.put("pageSize", "10");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(getActivity()));
        OkHttpUtils.post()
                .tag(this)
                .url("https://app.service.example/apple/AskDoctor/AskDoctor.asmx/DoctorAnswerList")
                .params(param)
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws IOException {
                // Stays null unless the body is usable and marked successful, in which case it
                // holds the "Content" field.
                String content = null;
                String strRes = response.body().string();
                if (ValidateUtil.isResAvailable(strRes)) {
                    JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                    if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                        content = JsonUtil.getString(jsonObject, "Content");
                    }
                }
                return content;
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e("网络异常");
                CrashHandler.getInstance().saveCatchInfo2File(e);
                // Undoes the increment made in the handler so the next load-more asks for the same
                // page again. For example, a failed request for page 3 sets mPage back to 2, and
                // the next attempt requests page 3 again.
                if (operate == 257) {
                    mPage--;
                }
                PullToRefreshUtil.operateFail(operate, refreshLayout);
            }

            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                List<Question> listData = null;
                if (response != null) {
                    // Content is expected to be a JSON array of Question objects; a null content
                    // leaves listData null.
                    listData = gson.fromJson(response.toString(), new TypeToken<List<Question>>() {
                    }.getType());
                }
                if (listData != null && listData.size() != 0) {
                    operateData(listData, operate);
                } else {
                    L.e("无相关信息");
                    // An empty refresh shows the empty layout, but the list's existing rows are
                    // left as they are.
                    if (operate == 256) {
                        inc_no.setVisibility(View.VISIBLE);
                    }
                    // An empty load-more is treated like a failure: the page number rolls back, so
                    // the next pull retries the same page.
                    if (operate == 257) {
                        mPage--;
                    }
                    PullToRefreshUtil.operateFail(operate, refreshLayout);
                }
            }
        });
    }

    /**
     * @param response 网络返回的数据的content
     * @param operate  操作类型；刷新？加载？
     */
    private void operateData(List<Question> response, int operate) {
        // A refresh replaces the list and a load-more appends to it. Each then closes its matching
        // pull indicator with code 0.
        if (operate == 256) {//刷新
            refreshData(response);
            refreshLayout.refreshFinish(0);
        } else if (operate == 257) {//加载更多
            loadData(response);
            refreshLayout.loadmoreFinish(0);
        }
    }

    /**
     * Replaces the contents of mData in place rather than creating a new list, because the adapter
     * was built around this same list object.
     */
    private void refreshData(List<Question> datas) {
        if (!mData.isEmpty()) {
            mData.clear();
        }
        for (Question question : datas) {
            mData.add(question);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void loadData(List<Question> datas) {
        for (Question question : datas) {
            mData.add(question);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Creates a fresh mData and adapter each time lazyLoad runs, so resuming discards the rows
     * shown before.
     */
    private void initAdapter() {
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<Question>(getActivity(), mData,
                R.layout.my_question_item_new) {
            @Override
            public void convert(final ViewHolder helper, Question item) {
                helper.setImageCircleByUrl(R.id.ivItem, item.getImage_url());
                // The question line shows the symptom names that SymptomUtil derives from the
                // stored content string.
                helper.setText(R.id.tvQuestion, SymptomUtil.getSymptomByStr(item.getContent()));
                helper.setText(R.id.tvDate, item.getCreate_time());
                String content = item.getQuestion();
                if (!TextUtils.isEmpty(content)) {
                    String questionCon;
                    // Strips a four-character "问题是" prefix ending in either an ASCII or a
                    // full-width colon. For example, "问题是：咳嗽" displays as "咳嗽". Shorter text is
                    // shown as it is.
                    if (content.length() >= 4) {
                        String startStr = content.substring(0, 4);
                        if (startStr.equals("问题是:") || startStr.equals("问题是：")) {
                            questionCon = content.substring(4);
                        } else {
                            questionCon = content;
                        }
                    } else {
                        questionCon = content;
                    }
                    helper.setText(R.id.tv_problemContent, questionCon);
                }
                TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
                // Solved flag "1" gets the answered style; "0" and "2" both get the unanswered
                // style. Any other value sets no status here.
                if (item.getIssolve().equals("1")) {
                    helper.setText(R.id.tv_status, "已答复");
                    tvStatus.setBackgroundResource(R.drawable.bt_small_press);
                    tvStatus.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
                } else if (item.getIssolve().equals("0") || item.getIssolve().equals("2")) {
                    helper.setText(R.id.tv_status, "未答复");
                    tvStatus.setBackgroundResource(R.drawable.bt_small_normal);
                    tvStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.col_green));
                }
            }
        };
        lvMyQuestion.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        //必须要进行重新加载
        isCache = false;
        lazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);//解除绑定
        // Cancels in-flight page requests tagged with this fragment, so their callbacks cannot
        // reach unbound views.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        //执行刷新方法，实现刷新操作
        PullToRefreshUtil.toRefresh(mHandler);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        //执行加载更多操作
        PullToRefreshUtil.toLoadMore(mHandler);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the view is bound, the fragment is visible (flag kept by LazyFragment),
        // and no load has run since the last resume.
        if (!isPrepared || !isVisible || isCache) {
            return;
        }
        initAdapter();
        initListener();
        String userId = "" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1");
        // A missing or default id of "1" hides the list and shows the empty layout, and sends no
        // request.
        if (userId.equals("1")) {//未登录得先去登陆
            lvMyQuestion.setVisibility(View.GONE);
            inc_no.setVisibility(View.VISIBLE);
        } else {//已登录
            inc_no.setVisibility(View.GONE);
            lvMyQuestion.setVisibility(View.VISIBLE);
            // Starts the pull-to-refresh, which flows through onRefresh and the handler's 256
            // message to fetch page 1.
            refreshLayout.refreshOnce();
        }
        // Set in both branches, so a logged-out user is not checked again until the next resume.
        isCache = true;
    }
}
