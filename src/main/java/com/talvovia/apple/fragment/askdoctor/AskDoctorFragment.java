/*
 * Shows three question pages (AskFragment, MyQuestionFragment, QuestionFragment) in a ViewPager
 * with tab labels and a sliding underline one third of the screen wide. onCreateView binds the
 * views and then calls lazyLoad. lazyLoad builds the pager through init only once the fragment is
 * prepared and visible, and at most once per view. Each onResume either hides the question-count
 * badge or POSTs a query for the user's question total and shows it. MainActivity can call
 * onResumeFragment to jump to a tab, which needs init to have run first.
 */
package com.talvovia.apple.fragment.askdoctor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.L;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.widget.LazyFragment;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.login.MainActivity;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 问医生fragment
 */
public class AskDoctorFragment extends LazyFragment implements View.OnClickListener, MainActivity.FragmentOnResume {

    /**
     * These fields are package-private so the ViewBinder can assign them directly.
     */
    @Bind(R.id.id_indicator_one)
    TextView idIndicatorOne;
    @Bind(R.id.id_indicator_two)
    RelativeLayout idIndicatorTwo;
    @Bind(R.id.id_indicator_two_problem)
    TextView idIndicatorTwoProblem;
    @Bind(R.id.id_indicator_two_num)
    TextView idIndicatorTwoNum;
    @Bind(R.id.id_indicator_three)
    TextView idIndicatorThree;
    @Bind(R.id.llLine)
    LinearLayout llLine; // 指示线
    @Bind(R.id.vpQuestion)
    ViewPager vpQuestion;
    /**
     * Set in parseNetworkResponse and read in onResponse. A later reply that fails validation
     * leaves the older count in place.
     */
    private String myProblemNum;
    /**
     * Only read in this class, so the request always asks for page 1.
     */
    private int mPage = 1;

    private FragmentPagerAdapter mAdapter;
    private List<Fragment> fragments;
    /**
     * Set by initTabLine and 0 until init has run.
     */
    private int screenWidth;

    /**
     * isPrepared marks that the views are bound. isCache makes init run at most once per view.
     */
    private boolean isPrepared;
    private boolean isCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_ask_doctor, container, false);
        ButterKnife.bind(this, view);

        // isPrepared must be set before lazyLoad, or lazyLoad returns without calling init.
        isPrepared = true;
        lazyLoad();

        // Colours the first label even when init was skipped because the fragment was not yet
        // visible.
        initFirstFragment();

        return view;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || isCache) {
            return;
        } else {
            init();
            // Set only after init, so a later lazyLoad on the same view does not rebuild the
            // adapter or add a second page listener.
            isCache = true;
        }

    }


    private void init() {

        // Runs first so screenWidth is known before any page-scroll callback uses it.
        initTabLine();

        idIndicatorOne.setOnClickListener(this);
        idIndicatorTwo.setOnClickListener(this);
        idIndicatorThree.setOnClickListener(this);

        fragments = new ArrayList<>();

        AskFragment askFragment = new AskFragment();
        fragments.add(askFragment);

        MyQuestionFragment myQuestionFragment = new MyQuestionFragment();
        fragments.add(myQuestionFragment);

        QuestionFragment questionFragment = new QuestionFragment();
        fragments.add(questionFragment);

        // The adapter hands back the same three instances from the list, and it uses the child
        // fragment manager so the pages belong to this fragment.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        vpQuestion.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every page alive, so switching tabs never destroys
        // a page's view.
        vpQuestion.setOffscreenPageLimit(2);

        vpQuestion.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llLine.getLayoutParams();
                // The line follows a swipe between pages. At offset 0 the margin is the start of the
                // page at position.
                if (positionOffset >= 0) {
                    // Example: with screenWidth 1080 and a swipe halfway from page 1, the margin
                    // is 0.5 * 360.0 + 360 * 1 = 540. Here screenWidth / 3 is integer division,
                    // while the offset term uses a double.
                    params.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 3) + screenWidth / 3 * position);
                }
                llLine.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // Greys all three labels first, so only the newly selected label ends up green.
                resetTextView();
                switch (position) {
                    case 0:
                        idIndicatorOne.setTextColor(ContextCompat.getColor(getActivity(), R.color.col_green));
                        break;
                    case 1:
                        // The second tab colours its problem text, not the RelativeLayout that
                        // receives the clicks.
                        idIndicatorTwoProblem.setTextColor(ContextCompat.getColor(getActivity(), R.color.col_green));
                        break;
                    case 2:
                        idIndicatorThree.setTextColor(ContextCompat.getColor(getActivity(), R.color.col_green));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initFirstFragment() {
        idIndicatorOne.setTextColor(ContextCompat.getColor(getActivity(), R.color.col_green));
        vpQuestion.setCurrentItem(0);
    }

    protected void resetTextView() {
        idIndicatorOne.setTextColor(ContextCompat.getColor(getActivity(), R.color.col_text_gray));
        idIndicatorTwoProblem.setTextColor(ContextCompat.getColor(getActivity(), R.color.col_text_gray));
        idIndicatorThree.setTextColor(ContextCompat.getColor(getActivity(), R.color.col_text_gray));
    }


    @Override
    public void onResume() {
        super.onResume();
        // An id that is missing (which defaults to "1") or equal to "1" hides the badge and skips
        // the network query.
        if (("" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1")).equals("1")) {
            idIndicatorTwoNum.setVisibility(View.GONE);
        } else {
            // 查询问题个数
            queryProblemNum();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the request tagged in queryProblemNum, so a reply is dropped once the view is
        // gone.
        OkHttpUtils.getInstance().cancelTag(this);
        // Both flags are reset so that a new view goes through init again.
        isPrepared = false;
        isCache = false;
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_indicator_one:
                vpQuestion.setCurrentItem(0);
                break;
            case R.id.id_indicator_two:
                vpQuestion.setCurrentItem(1);
                break;
            case R.id.id_indicator_three:
                vpQuestion.setCurrentItem(2);
                break;
        }
    }

    private void queryProblemNum() {

        // 网络请求参数
        Map<String, String> params = new HashMap<>();
        // Uses the same stored user id and the same default as the check in onResume.
        params.put("sender_id", "" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1"));
        params.put("type", "0");
        params.put("pageNow", "" + mPage);
        params.put("pageSize", "10");
        params.put("apiPassword", SharePrefrenceUtil.getApiPassword(getActivity()));

        // tag(this) is what lets onDestroyView cancel this request.
        OkHttpUtils.post().tag(this).url("https://api.clinic.example/app/AskDoctor/AskDoctor.asmx/DoctorAnswerList")
                .params(params).build().execute(new Callback<String>() {

            @Override
            public String parseNetworkResponse(Response response) throws IOException {

                // The body can be read only once, so it is kept in strRes for parsing.
                String strRes = response.body().string();

                String totalNum = null;
                // totalNum stays null when the reply is unusable or unsuccessful, which makes
                // onResponse log and stop.
                if (ValidateUtil.isResAvailable(strRes)) {
                    JSONObject json = JsonUtil.getJSONObject(strRes);
                    if (ValidateUtil.isReceiveSuccess(json)) {
                        totalNum = String.valueOf(JsonUtil.getInt(json, "totalNum"));
                        myProblemNum = totalNum;
                    }
                }
                return totalNum;
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e("网络异常");
                CrashHandler.getInstance().saveCatchInfo2File(e);
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    L.e("无相关信息");
                    return;
                }
                // The view may already be unbound if the reply arrives after onDestroyView.
                if (idIndicatorTwoNum == null) {
                    return;
                }
                // A count of "0" hides the badge instead of showing a zero.
                if (myProblemNum == null || myProblemNum.equals("0")) {
                    idIndicatorTwoNum.setVisibility(View.GONE);
                } else {
                    idIndicatorTwoNum.setVisibility(View.VISIBLE);
                    idIndicatorTwoNum.setText(myProblemNum);
                }
            }
        });
    }

    /**
     * Moves the underline directly instead of through a scroll. For example, i = 2 on a 1080-wide
     * screen gives a margin of 720. Label colours change only through onPageSelected, which fires
     * only if the page actually changes.
     */
    @Override
    public void onResumeFragment(int i) {
        vpQuestion.setCurrentItem(i);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llLine.getLayoutParams();
        params.leftMargin = screenWidth / 3 * i;
        llLine.setLayoutParams(params);
    }

    /**
     * Example: on a 1080-pixel-wide display the underline becomes 360 pixels wide, and the integer
     * division drops any remainder.
     */
    private void initTabLine() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llLine.getLayoutParams();
        params.width = screenWidth / 3; // 设置宽度为屏幕的三分之一
        llLine.setLayoutParams(params);
    }
}
