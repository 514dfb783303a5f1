/*
 * Shows a paged, pull-to-refresh list of Question records fetched from a web service, and opens
 * ChatActivity for a tapped item. Setup runs once per created view in lazyLoad: it builds the
 * adapter over mData, attaches listeners and triggers a first refresh. onRefresh and onLoadMore
 * pass mHandler to PullToRefreshUtil, and the handler reacts to codes 256 (refresh) and 257 (load
 * more) by adjusting mPage and calling queryData. queryData posts the page and a count of 10,
 * parses the reply's Content field into a list and hands it to operateData, which replaces or
 * appends to mData and finishes the matching layout state. mPage and mData are the state shared by
 * these steps, and a failed load-more rolls mPage back so a retry asks for the same page.
 */
package com.talvovia.apple.fragment.askdoctor;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jason.mylibrary.adapter.CommonAdapter;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.L;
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
 * 我的问题
 */
public class QuestionFragment extends LazyFragment implements PullToRefreshLayout.OnPullListener {

    @Bind(R.id.lvQuestion)
    PullableListView lvQuestion;
    @Bind(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    private List<Question> mData;
    private Bundle mBundle;
    private CommonAdapter<Question> mAdapter;
    /**
     * isPrepared means the views are bound; isCache means lazyLoad's setup has already run for
     * this view. onDestroyView resets both.
     */
    private boolean isCache, isPrepared;
    /**
     * Page number sent to the server, starting at 1; a refresh resets it to 1, a load-more raises
     * it before the request and a failure lowers it again.
     */
    private int mPage = 1;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The page is changed before queryData so the request carries the new number; for
            // example, at page 2 a load-more asks for page 3 and a refresh asks for page 1.
            switch (msg.what) {

                // 刷新
                case 256:
                    mPage = 1;
                    queryData(256);
                    break;

                // 加载更多
                case 257:
                    mPage++;
                    queryData(257);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        ButterKnife.bind(this, view);
        // isPrepared has to be true before lazyLoad is called here, because lazyLoad's guard
        // checks it along with visibility.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    private void initListener() {
        //刷新监听
        refreshLayout.setOnPullListener(this);
        // The tapped item is read from the adapter at the clicked position, and its nickname, id,
        // solve state and appraisal state travel to ChatActivity as extras.
        lvQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Question question = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("question_nickname", question.getNickname());
                intent.putExtra("askDoctorId", question.getAskDoctorId());
                intent.putExtra("question_is_solve", question.getIssolve());
                intent.putExtra("question_is_appraised", question.getIsAppraised());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * operate is 256 or 257 and is captured by the callbacks, so they know whether to finish a
     * refresh or a load-more and whether to undo the page increase.
     */
    private void queryData(final int operate) {
        Map<String, String> param = new HashMap<>();
        //每页的页码
        param.put("page", mPage + "");
        //每页的条数
        param.put("count", "10");
        // The API password is read from shared preferences on every request.
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(getActivity()));
        // tag(this) lets onDestroyView cancel any request still pending for this fragment.
        OkHttpUtils.post().tag(this).url("https://app.service.example/apple/AskDoctor/AskDoctor.asmx/GetAskListUser").params(param).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws IOException {
                String strRes = response.body().string();
                Object result = null;

                // The result stays null unless the body passes the availability check and the
                // success check; onResponse treats null as a failure.
                if (ValidateUtil.isResAvailable(strRes)) {
                    JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                    if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                        String strContent = JsonUtil.getString(jsonObject, "Content");
                        Gson gson = new Gson();
                        // The TypeToken gives Gson the generic type, so the Content JSON array
                        // becomes a List of Question.
                        result = gson.fromJson(strContent, new TypeToken<List<Question>>() {
                        }.getType());
                    }
                }
                return result;
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e("网络异常");
                CrashHandler.getInstance().saveCatchInfo2File(e);
                // Only a load-more raised the page, so only a load-more undoes it. For example, a
                // failed fetch of page 3 sets mPage back to 2, and the mPage > 1 test keeps it
                // from going below 1.
                if (operate == 257 && mPage > 1) {
                    mPage--;
                }
                PullToRefreshUtil.operateFail(operate, refreshLayout);
            }

            @Override
            public void onResponse(Object response) {
                // A null here means the reply failed one of the checks in parseNetworkResponse, so
                // it is handled like a network error.
                if (response == null) {
                    L.e("无相关信息");
                    if (operate == 257 && mPage > 1) {
                        mPage--;
                    }
                    PullToRefreshUtil.operateFail(operate, refreshLayout);
                } else {
                    // The cast holds because the only non-null value parseNetworkResponse returns
                    // is the list produced by Gson.
                    operateData((List<Question>) response, operate);
                }
            }
        });
    }

    private void operateData(List<Question> response, int operate) {
        // A refresh replaces the list and a load-more appends to it; each then calls the layout's
        // matching finish method.
        if (operate == 256) {
            refreshData(response);
            refreshLayout.refreshFinish(0);
        } else if (operate == 257) {
            loadData(response);
            refreshLayout.loadmoreFinish(0);
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData(List<Question> datas) {
        // mData is cleared and refilled in place rather than replaced. A refresh that returns an
        // empty list leaves the screen empty.
        if (!mData.isEmpty()) {
            mData.clear();
        }
        for (Question question : datas) {
            mData.add(question);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 加载数据
     */
    private void loadData(List<Question> datas) {
        // New items are appended after the existing ones, with no check for duplicates.
        for (Question question : datas) {
            mData.add(question);
        }
        mAdapter.notifyDataSetChanged();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        mBundle = new Bundle();
        initAdapter();

    }


    private void initAdapter() {
        // mData must exist before the adapter is built; lazyLoad runs this before the first
        // refresh, so no reply can reach refreshData or loadData before then.
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<Question>(getActivity(), mData, R.layout.my_question_item_new) {

            @Override
            public void convert(ViewHolder helper, Question item) {
                helper.setImageCircleByUrl(R.id.ivItem, item.getImageUrl());
                helper.setText(R.id.tvQuestion, SymptomUtil.getSymptomByStr(item.getContent()));
                helper.setText(R.id.tvDate, item.getCreateTime());
                helper.setText(R.id.tvName, item.getNickname());

                // A leading "问题是" followed by an ASCII or full-width colon (four characters) is
                // stripped; for example, "问题是：头疼" shows "头疼". Shorter or other text is shown as
                // is, and empty or null content leaves the text view untouched.
                String content = item.getQuestion();
                if (!TextUtils.isEmpty(content)) {
                    String questionCon;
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
                // "1" gets the answered style, while "0" and "2" share the unanswered style; any
                // other value leaves the status view as this call found it.
                if (item.getIssolve().equals("1")) {
                    // 已回答
                    helper.setText(R.id.tv_status, "已答复");
                    tvStatus.setBackgroundResource(R.drawable.bt_small_press);
                    tvStatus.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));

                } else if (item.getIssolve().equals("0") || item.getIssolve().equals("2")) {
                    // 未回答
                    helper.setText(R.id.tv_status, "未答复");
                    tvStatus.setBackgroundResource(R.drawable.bt_small_normal);
                    tvStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.col_green));
                }
            }
        };

        lvQuestion.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Requests tagged in queryData are cancelled, and resetting both flags lets lazyLoad run
        // setup again for the next view.
        OkHttpUtils.getInstance().cancelTag(this);
        isPrepared = false;
        isCache = false;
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
    protected void lazyLoad() {
        // Setup runs at most once per created view. It needs bound views (isPrepared), the
        // isVisible flag inherited from LazyFragment, and no earlier run (isCache).
        if (isPrepared && isVisible && !isCache) {
            initView();
            //监听
            initListener();
            // Listeners are attached before refreshOnce, so a refresh it triggers reaches
            // onRefresh.
            refreshLayout.refreshOnce();
            isCache = true;
        }
    }
}
