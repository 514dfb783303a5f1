/*
 * Shows a titled screen with three tabs over a ViewPager of child fragments, with a line under the
 * current tab. onCreateView inflates and binds the view, and lazyLoad then runs the setup once the
 * view exists and the fragment is visible: title bar, line width, the three child fragments, and
 * the pager with its listener. Tab clicks and onResumeFragment move the pager, and the page
 * listener slides the line and recolours the labels. isPrepared and isCache are cleared when the
 * view is destroyed, so a new view runs the setup again.
 */
package com.talvovia.apple.fragment.blog;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jason.mylibrary.widget.LazyFragment;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.blog.QueryDoctorActivity;
import com.talvovia.apple.activity.login.MainActivity;
import com.talvovia.apple.fragment.baby_doctor.OnlineDoctorFragment;
import com.talvovia.apple.fragment.baby_doctor.PopDoctorFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 名医博客
 */
public class DoctorBlogFragment extends LazyFragment implements View.OnClickListener, MainActivity.FragmentOnResume {

    @Bind(R.id.tvBack)
    TextView tvBack;
    @Bind(R.id.tvHead)
    TextView tvHead;
    @Bind(R.id.tvMore)
    TextView tvMore;
    @Bind(R.id.id_indicator_one)
    TextView idIndicatorOne;
    @Bind(R.id.id_indicator_two)
    TextView idIndicatorTwo;
    @Bind(R.id.id_indicator_three)
    TextView idIndicatorThree;
    @Bind(R.id.ivTabLine)
    ImageView ivTabLine;
    @Bind(R.id.llLine)
    LinearLayout llLine;
    @Bind(R.id.vpDoctor)
    ViewPager vpDoctor;

    /**
     * Built in initViewPager over fragments. initFragment must fill that list first, because
     * getCount and getItem read it.
     */
    private FragmentPagerAdapter mAdapter;
    /**
     * Holds three pages in tab order. Indexes 0 to 2 match the three indicators and the cases in
     * onPageSelected and onClick.
     */
    private List<Fragment> fragments;

    /**
     * isCache marks the setup as done for the current view, so later lazyLoad calls return early. isPrepared
     * becomes true once the view is inflated.
     */
    private boolean isCache = false;
    /**
     * Set in onCreateView after binding and cleared in onDestroyView, so lazyLoad does its setup
     * only while the views are bound.
     */
    private boolean isPrepared;

    /**
     * Display width in pixels, set by initTabLine. It stays 0 until the setup runs, so a line
     * position computed before then is 0.
     */
    private int screenWidth = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_doctor_blog, container, false);
        ButterKnife.bind(this, view);

        // Marks the view ready before lazyLoad runs. If the fragment isn't visible yet, lazyLoad
        // returns early and the setup waits for a later call.
        isPrepared = true;
        lazyLoad();

        // Runs for every new view, whether or not lazyLoad did its setup.
        initListener();

        return view;
    }

    private void initListener() {
        idIndicatorOne.setOnClickListener(this);
        idIndicatorTwo.setOnClickListener(this);
        idIndicatorThree.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }

    private void initViewPager() {
        // Uses the child fragment manager, so the pages belong to this fragment's own fragment
        // manager.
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

        vpDoctor.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps both other pages alive from any position, so no
        // page is torn down when switching tabs.
        vpDoctor.setOffscreenPageLimit(2);

        initFirstFragment();
        setPageListener();
    }

    private void initFirstFragment() {
        idIndicatorOne.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_FC5B81));
        // The first tab is coloured directly here, because moving to item 0 while already on item
        // 0 need not fire onPageSelected.
        vpDoctor.setCurrentItem(0);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        tvHead.setText("医博");
        tvBack.setVisibility(View.GONE);

        tvMore.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.blog_search));

        isCache = true;
    }

    @Override
    protected void lazyLoad() {
        // Setup runs once per view, and only after the view exists and the fragment is visible.
        if(!isPrepared || !isVisible || isCache) {
            return;
        }

        // Order matters here. initTabLine sets screenWidth for the page listener, and initFragment
        // fills fragments before initViewPager builds the adapter over it.
        initView();
        initTabLine();
        initFragment();
        initViewPager();

        isCache = true;
    }

    private void initTabLine() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        screenWidth = outMetrics.widthPixels;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)llLine.getLayoutParams();
        // The line is a third of the full display width, e.g. 1080 pixels gives a 360-pixel line.
        lp.width = screenWidth / 3;

        llLine.setLayoutParams(lp);
    }

    /**
     * Fresh instances are created on each setup, so a new view after onDestroyView gets new child
     * fragments.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        PopDoctorFragment popDoctorFragment = new PopDoctorFragment();
        fragments.add(popDoctorFragment);

        OnlineDoctorFragment onlineDoctorFragment = new OnlineDoctorFragment();
        fragments.add(onlineDoctorFragment);

        UnderlineCampaignFragment underlineCampaignFragment = new UnderlineCampaignFragment();
        fragments.add(underlineCampaignFragment);
    }

    private void setPageListener() {
        vpDoctor.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)llLine.getLayoutParams();
                // At offset 0 the margin is the start of the page at position. For example, width
                // 1080, position 1 and offset 0.5 give 0.5 * 360 + 360 * 1 = 540.
                if(positionOffset >= 0) {
                    // screenWidth / 3 is integer division while the offset part divides as a
                    // double, so with width 1000 the base step is 333 pixels per page.
                    lp.leftMargin = (int)(positionOffset * (screenWidth * 1.0 / 3) + screenWidth / 3 * position);
                }

                llLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // All three labels go to the unselected colour first, and then only the selected
                // one gets the highlight colour.
                resetTextView();

                switch (position) {
                    case 0:
                        idIndicatorOne.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_FC5B81));
                        tvMore.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        idIndicatorTwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_FC5B81));
                        tvMore.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        idIndicatorThree.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_FC5B81));
                        // The tvMore button is hidden on the third page only.
                        tvMore.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    protected void resetTextView() {
        idIndicatorOne.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_BFBFBF));
        idIndicatorTwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_BFBFBF));
        idIndicatorThree.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_BFBFBF));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Clearing both flags lets the next onCreateView run the full setup again on the new view.
        // screenWidth keeps its last value.
        isPrepared = false;
        isCache = false;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // Tab clicks only move the pager. The line follows through onPageScrolled and the
            // label colours through onPageSelected.
            case R.id.id_indicator_one:
                vpDoctor.setCurrentItem(0);
                break;
            case R.id.id_indicator_two:
                vpDoctor.setCurrentItem(1);
                break;
            case R.id.id_indicator_three:
                vpDoctor.setCurrentItem(2);
                break;
            case R.id.tvMore:
                // tvMore starts QueryDoctorActivity. Because it is hidden on page 2, it can only
                // be tapped from the first two pages.
                Intent intent = new Intent(getActivity(), QueryDoctorActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResumeFragment(int index) {
        // index is expected to be 0 to 2. The line is placed directly here as well.
        vpDoctor.setCurrentItem(index);

        // Places the line directly as well, e.g. width 1080 and index 2 give a margin of 720.
        // Before the setup runs, screenWidth is 0 and the margin becomes 0.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)llLine.getLayoutParams();
        lp.leftMargin = screenWidth / 3 * index;

        llLine.setLayoutParams(lp);
    }

}
