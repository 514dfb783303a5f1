/*
 * Shows the signed-in user's questions as a paged pull-to-refresh list, and tapping a row opens
 * ChatActivity for that question. A pull gesture reaches onRefresh or onLoadMore, and both hand
 * mHandler to PullToRefreshUtil. The handler sets mPage for code 256 (refresh) or 257 (load more)
 * and then calls queryData with that code. queryData posts the page request and parses the reply
 * into a Question list, and operateData then replaces or appends the rows in mData and notifies
 * the adapter. mPage and mData are shared across these steps, and a failed load more undoes its
 * page step so the same page is asked for again.
 */
package com.talvovia.apple.activity.mine;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.talvovia.apple.R;
import com.talvovia.apple.activity.askdoctor.ChatActivity;
import com.talvovia.apple.beans.askdoctor.Question;
import com.talvovia.apple.utils.PullToRefreshUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.SymptomUtil;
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
 * 我的提问
 */
public class MyQuestionActivity extends AutoLayoutActivity implements View.OnClickListener, PullToRefreshLayout.OnPullListener {

    /**
     * Bound in onCreate by ButterKnife.bind and cleared by ButterKnife.unbind in onDestroy.
     * initAdapter, initListener and the request callbacks all use these views in between.
     */
    @Bind(R.id.lvMyQuestion)
    PullableListView        lvMyQuestion;

    @Bind(R.id.refresh_layout)
    PullToRefreshLayout     refreshLayout;

    /**
     * Built over mData, so rows change only after mData is edited and notifyDataSetChanged is
     * called. Item clicks read rows back through getItem.
     */
    private CommonAdapter<Question> mAdapter;

    /**
     * Backing list for mAdapter, created once in initAdapter. A refresh replaces its contents and
     * a load more appends to it, but the list object itself is never reassigned.
     */
    private List<Question>  mData;
    /**
     * Page number sent as pageNow. It starts at 1, a refresh resets it to 1, and a load more adds
     * one before the request. A failed load more takes that one back, e.g. page 3 becomes 4 for
     * the request and returns to 3 if it fails.
     */
    private int             mPage = 1;
    private Bundle          mBundle;

    /**
     * Turns the pull codes into page updates and requests. The page change happens before
     * queryData, so the request carries the new page number.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 256：刷新，257：加载更多
            switch (msg.what) {
                case 256:
                    mPage = 1;
                    queryData(256);
                    break;
                case 257:
                    mPage++;
                    queryData(257);
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_my_question);

        ButterKnife.bind(this);

        PushAgent.getInstance(this).onAppStart();

        TitleBarUtil.getInstance().setHeader(this, "提问记录", true);

        initView();
        initListener();

        // Called last so the adapter and the pull listener already exist when the first refresh
        // starts.
        refreshLayout.refreshOnce();
    }

    private void initListener() {
        refreshLayout.setOnPullListener(this);

        lvMyQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Question question = mAdapter.getItem(position);

                Intent intent = new Intent(MyQuestionActivity.this, ChatActivity.class);
                intent.putExtra("question_nickname", question.getNickname());
                intent.putExtra("askDoctorId", question.getAsk_doctor_id());

                // Status 1 opens the chat as solved, and 0 or 2 open it as unsolved. Any other
                // value adds no question_is_solve extra.
                if(question.getIssolve().equals("1")) {
                    intent.putExtra("question_is_solve", true);
                } else if(question.getIssolve().equals("0") || question.getIssolve().equals("2")) {
                    intent.putExtra("question_is_solve", false);
                }

                startActivity(intent);
            }
        });
    }

    /**
     * operate is 256 for refresh or 257 for load more. It is carried through to the callbacks,
     * where it picks the failure handling and decides whether rows are replaced or appended.
     */
    private void queryData(final int operate) {
        Map<String, String> param = new HashMap<>();
        // The user id is read from shared preferences with an empty default, so a missing id is
        // sent as an empty string.
        param.put("sender_id", "" + SPUtil.get(this, "SHARE_USER_USERID", ""));
        param.put("type", "0");
        // Each page holds 10 items. pageNow is whatever mPage holds at call time, which the
        // handler has already updated.
        param.put("pageNow", "" + mPage);
        param.put("pageSize", "10");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));

        // 发送数据
        OkHttpUtils.post()
                .tag(this)
                .url("https://app.example/api/AskDoctor/AskDoctor.asmx/DoctorAnswerList")
                .params(param)
                .build()
                .execute(new Callback() {
                    // Returns null unless the body passes the availability check and the reply is
                    // marked successful, and onResponse treats null as a failure. The TypeToken
                    // subclass keeps the generic List<Question> type for Gson.
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        Object result = null;
                        String strRes = response.body().string();
                        if(ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if(ValidateUtil.isReceiveSuccess(jsonObject)) {
                                String strContent = JsonUtil.getString(jsonObject, "Content");
                                result = new Gson().fromJson(strContent, new TypeToken<List<Question>>(){}.getType());
                            }
                        }

                        return result;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // Shows a toast and writes the exception to the crash log file before
                        // undoing the page step.
                        T.showShort(MyQuestionActivity.this, getString(R.string.network_anomaly));

                        CrashHandler.getInstance().saveCatchInfo2File(e);

                        // Only a load more advanced mPage, so only a load more is stepped back. A
                        // refresh already sits at page 1.
                        if(operate == 257) {
                            mPage--;
                        }
                        PullToRefreshUtil.operateFail(operate, refreshLayout);
                    }

                    @Override
                    public void onResponse(Object response) {
                        // A null result means parseNetworkResponse rejected the reply. It is
                        // handled like a network error, apart from the message shown.
                        if(response == null) {
                            T.showShort(MyQuestionActivity.this, getString(R.string.network_no_relevant_information));

                            if(operate == 257) {
                                mPage--;
                            }
                            PullToRefreshUtil.operateFail(operate, refreshLayout);
                        } else {
                            // The cast holds because parseNetworkResponse returns either a
                            // Question list or null, and null is handled above.
                            operateData((List<Question>)response, operate);
                        }
                    }
                });
    }

    /**
     * Merges the rows first and then passes 0 to refreshFinish or loadmoreFinish to close the
     * matching pull state. Any operate other than 256 or 257 does nothing.
     */
    private void operateData(List<Question> response, int operate) {
        if(operate == 256) {
            refreshData(response);
            refreshLayout.refreshFinish(0);
        } else if(operate == 257) {
            loadData(response);
            refreshLayout.loadmoreFinish(0);
        }
    }

    /**
     * Replaces the list with the first page, so an empty reply leaves the list empty. The isEmpty
     * check only skips clear when the list is already empty.
     */
    private void refreshData(List<Question> datas) {
        if(!mData.isEmpty()) {
            mData.clear();
        }

        for(Question question : datas) {
            mData.add(question);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the next page below the rows already shown. An empty reply adds nothing but still
     * notifies the adapter.
     */
    private void loadData(List<Question> datas) {
        for(Question question : datas) {
            mData.add(question);
        }

        mAdapter.notifyDataSetChanged();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        mBundle = new Bundle();

        initAdapter();
    }

    /**
     * Must run before initListener and before any response arrives, since both use mAdapter and
     * mData.
     */
    private void initAdapter() {
        mData = new ArrayList<>();
        // Fills each row from a Question: a round avatar from its image URL, the name, the
        // birthday in the age field, the content converted by SymptomUtil, the creation time, and
        // the remark in the referral department field.
        mAdapter = new CommonAdapter<Question>(this, mData, R.layout.my_question_item) {
            @Override
            public void convert(ViewHolder helper, Question item) {
                helper.setImageCircleByUrl(R.id.ivItem, item.getImage_url());
                helper.setText(R.id.tvName, item.getNickname());
                helper.setText(R.id.tvAge, item.getBirthday());
                helper.setText(R.id.tvQuestion, SymptomUtil.getSymptomByStr(item.getContent()));
                helper.setText(R.id.tvDate, item.getCreate_time());
                helper.setText(R.id.tvReferralDepartment, item.getRemark());

                // Status 1 shows the answered icon, and 0 or 2 show the unanswered one. Other
                // values set no icon here.
                if(item.getIssolve().equals("1")) {
                    helper.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.mipmap.question_answer));
                } else if(item.getIssolve().equals("0") || item.getIssolve().equals("2")) {
                    helper.setImageDrawable(R.id.ivStatus, getResources().getDrawable(R.mipmap.question_unanswer));
                }
            }
        };

        lvMyQuestion.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);

        // cancelTag(this) matches the tag(this) set on each request in queryData, so requests
        // still pending when the activity closes are cancelled.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Both pull callbacks only hand mHandler to PullToRefreshUtil. The page change and the
        // request happen in handleMessage.
        PullToRefreshUtil.toRefresh(mHandler);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        PullToRefreshUtil.toLoadMore(mHandler);
    }
}
