/*
 * Shows a two-page ViewPager of doctor lists under two tab labels, with an indicator line half the
 * screen wide sliding beneath them. lazyLoad runs setup once per view: it measures the screen and
 * sizes the line, builds the page list, attaches the pager adapter and page listener, then wires
 * the clicks. Tapping a label or the search icon goes through onClick. Page changes recolour the
 * labels, and onPageScrolled moves the line by setting its left margin. screenWidth and fragments
 * are shared by these steps, so the setup order matters, and onResumeFragment jumps straight to a
 * page and snaps the line there.
 */
package com.talvovia.apple.fragment.baby_doctor;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 医生团
 */
public class DoctorBlogFragment extends LazyFragment implements View.OnClickListener, MainActivity.FragmentOnResume {

    /**
     * 屏幕宽度
     */
    private int screenWidth;

    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.tvDutyDoctor)
    TextView tvDutyDoctor;
    @Bind(R.id.tvAllDoctor)
    TextView tvAllDoctor;
    @Bind(R.id.llLine)
    LinearLayout llLine;
    @Bind(R.id.vpDoctor)
    ViewPager vpDoctor;
    /**
     * Index 0 is PopDoctorFragment and index 1 is OnlineDoctorFragment; each index matches a tab
     * label and a case in onPageSelected and onClick.
     */
    private List<Fragment> fragments;
    private boolean isPrepared;
    private boolean isCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_doctor_blog, container, false);
        ButterKnife.bind(this, view);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible && !isCache) {
            // initTabLine sets screenWidth, which the scroll listener and onResumeFragment use.
            // initFragment must come before initViewPager because the adapter reads fragments.
            initTabLine();
            initFragment();
            initViewPager();
            initListener();
            isCache = true;
        }
    }

    private void initTabLine() {
        // 初始化屏幕
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        // 初始化滚动条宽度
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llLine
                .getLayoutParams();
        // Integer division gives the line half the width; for example, 1080 gives 540 and 1081
        // also gives 540.
        lp.width = screenWidth / 2;
        llLine.setLayoutParams(lp);
    }

    private void initListener() {
        tvDutyDoctor.setOnClickListener(this);
        tvAllDoctor.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // 为ViewPager设置适配器
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(
                getChildFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        // The adapter uses the child fragment manager, so the pages are managed as children of
        // this fragment.
        vpDoctor.setAdapter(mAdapter);
        // With only two pages, a limit of 1 keeps the page that is not shown alive as well.
        vpDoctor.setOffscreenPageLimit(1);

        // 初始化第一个Fragment
        initFirstFragment();
        // 滚动条监听
        setPageListener();
    }

    /**
     * 初始化第一Tab
     */
    private void initFirstFragment() {
        // Only the first label is coloured here; the second keeps its layout colour until
        // onPageSelected recolours it.
        tvDutyDoctor.setTextColor(ContextCompat.getColor(getActivity(), R.color.col_green));
        vpDoctor.setCurrentItem(0);
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        PopDoctorFragment popDoctorFragment = new PopDoctorFragment();
        fragments.add(popDoctorFragment);
        OnlineDoctorFragment onlineDoctorFragment = new OnlineDoctorFragment();
        fragments.add(onlineDoctorFragment);
    }

    private void setPageListener() {
        vpDoctor.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Both pages keep the search icon visible; any position other than 0 or 1 changes
                // nothing.
                switch (position) {
                    case 0:
                        tvDutyDoctor.setTextColor(ContextCompat.getColor(getActivity(), R.color.col_green));
                        tvAllDoctor.setTextColor(ContextCompat.getColor(getActivity(), R.color.col_text_gray));
                        ivSearch.setVisibility(View.VISIBLE);
                        break;

                    case 1:
                        tvAllDoctor.setTextColor(ContextCompat.getColor(getActivity(), R.color.col_green));
                        tvDutyDoctor.setTextColor(ContextCompat.getColor(getActivity(), R.color.col_text_gray));
                        ivSearch.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llLine
                        .getLayoutParams();
                // Margin is offset times half the width, plus position times half the width. For
                // example, with a width of 1080, position 0 at offset 0.5 gives 270, and position
                // 1 at offset 0 gives 540.
                if (positionOffset >= 0) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 2) + screenWidth / 2 * position);
                }
                llLine.setLayoutParams(lp);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        isPrepared = false;
        isCache = false;
    }

    @Override
    public void onClick(View v) {
        // Label taps only change the page; the colour change follows through onPageSelected.
        switch (v.getId()) {

            case R.id.iv_search:
                Intent intent = new Intent(getActivity(), QueryDoctorActivity.class);
                startActivity(intent);
                break;

            case R.id.tvDutyDoctor:
                vpDoctor.setCurrentItem(0);
                break;

            case R.id.tvAllDoctor:
                vpDoctor.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onResumeFragment(int position) {
        // Snaps the line to position times half the width, for example 540 for page 1 at a width
        // of 1080. It uses the bound views and the screenWidth set by initTabLine, so it depends
        // on lazyLoad having run for this view.
        vpDoctor.setCurrentItem(position);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llLine
                .getLayoutParams();
        lp.leftMargin = screenWidth / 2 * position;
        llLine.setLayoutParams(lp);
    }
}
