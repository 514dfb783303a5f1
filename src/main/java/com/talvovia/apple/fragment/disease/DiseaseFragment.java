/*
 * Shows three child pages in a ViewPager under three text tabs, with a bar one third of the screen
 * wide that slides under the current tab. lazyLoad does the setup once per view, when the views
 * are bound and the fragment is visible: it sets the header, sizes the bar, builds the child
 * fragments and attaches the pager adapter and its listener. Tab clicks and onResumeFragment move
 * the pager, page selection recolours the tabs, and scrolling moves the bar by changing its left
 * margin. onDestroyView unbinds the views and clears the flags so the next view is set up again.
 */
package com.talvovia.apple.fragment.disease;

import android.annotation.TargetApi;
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
import com.talvovia.apple.activity.login.MainActivity;
import com.talvovia.apple.fragment.blog.UnderlineCampaignFragment;
import com.talvovia.fragment.disease_house.HottestTopicFragemnt;

import java.util.ArrayList;
import java.util.List;

public class DiseaseFragment extends LazyFragment implements View.OnClickListener, MainActivity.FragmentOnResume {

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
    @Bind(R.id.vpDisease)
    ViewPager vpDisease;

    /**
     * 判断是否进行了初始化
     */
    private boolean isPrepared;
    /**
     * 是否进行数据缓存
     */
    private boolean isCache;
    /**
     * 屏幕宽度
     */
    private int screenWidth;

    /**
     * The fixed order 0, 1, 2 matches tabs one, two and three and the page switches in onClick and
     * onPageSelected.
     */
    private List<Fragment> fragments;
    private FragmentPagerAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_disease, container, false);
        ButterKnife.bind(this, rootView);
        isPrepared = true;

        lazyLoad();
        // Click listeners are set on every new view, even when lazyLoad skipped setup. A click
        // then calls setCurrentItem on a pager that has no adapter yet.
        initListener();
        return rootView;
    }

    private void initListener() {
        idIndicatorOne.setOnClickListener(this);
        idIndicatorTwo.setOnClickListener(this);
        idIndicatorThree.setOnClickListener(this);
    }

    private void initViewPager() {
        // The adapter reads from fragments, so initFragment must run before this. The child
        // manager nests the pages under this fragment.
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

        vpDisease.setAdapter(mAdapter);
        // A limit of 2 on each side covers all three pages, so none of them is torn down while the
        // user swipes.
        vpDisease.setOffscreenPageLimit(2);
        // 初始化第一个显示
        initFirstFragment();
        setPageListener();

    }

    private void initFirstFragment() {
        idIndicatorOne.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_FC5B81));
        // The page listener is registered only after this call, so the first tab's colour is set
        // here by hand.
        vpDisease.setCurrentItem(0);
    }

    /**
     * 初始化头部
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        tvHead.setText("慢病之家");
        tvBack.setVisibility(View.GONE);
    }

    /**
     * 初始化TabLine
     */
    private void initTabLine() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // screenWidth is kept for the bar position in onPageScrolled and onResumeFragment, and it
        // stays 0 until this runs.
        screenWidth = outMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llLine.getLayoutParams();
        // Integer division: a width of 1080 gives 360, and a width of 1000 gives 333, leaving 1
        // pixel unused.
        lp.width = screenWidth / 3;
        llLine.setLayoutParams(lp);
    }

    /**
     * 初始化Fragments
     */
    private void initFragment() {
        fragments = new ArrayList<Fragment>();

        MyGroupFragment myGroupFragment = new MyGroupFragment();
        fragments.add(myGroupFragment);

        HottestTopicFragemnt hotTopicFragment = new HottestTopicFragemnt();
        fragments.add(hotTopicFragment);

        UnderlineCampaignFragment specialCampaignFragment = new UnderlineCampaignFragment();
        fragments.add(specialCampaignFragment);
    }


    private void setPageListener() {
        vpDisease.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 重置颜色
                resetTextView();
                // Every tab is turned grey first, so only the selected one ends up highlighted. A
                // position above 2 leaves all three grey.
                switch (position) {
                    case 0:
                        idIndicatorOne.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_FC5B81));
                        break;
                    case 1:
                        idIndicatorTwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_FC5B81));
                        break;
                    case 2:
                        idIndicatorThree.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_FC5B81));
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llLine.getLayoutParams();
                // With width 1080, position 1 and offset 0.5, the margin is 0.5*360 + 360 = 540.
                // At offset 0 the margin is the start of the page at position.
                if (positionOffset >= 0) {
                    // The first term uses floating division and the second uses integer division.
                    // For a width of 1000 at position 1 with offset 0.5, that gives 166 + 333 =
                    // 499.
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 3) + screenWidth / 3 * position);
                }
                // The params are set again so the changed margin is applied to the layout.
                llLine.setLayoutParams(lp);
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除绑定
        ButterKnife.unbind(this);
        // Clearing the flags makes lazyLoad rebuild the header, bar, fragments and pager for the
        // next view.
        isPrepared = false;
        isCache = false;
    }

    @Override
    public void onClick(View v) {
        // Each tab id maps to its page index, and the page listener then recolours the tabs and
        // the scroll moves the bar.
        switch (v.getId()) {
            case R.id.id_indicator_one:
                vpDisease.setCurrentItem(0);
                break;
            case R.id.id_indicator_two:
                vpDisease.setCurrentItem(1);
                break;
            case R.id.id_indicator_three:
                vpDisease.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible && !isCache) {
            initView();
            initTabLine();
            initFragment();
            initViewPager();
            isCache = true;
        }
    }

    @Override
    public void onResumeFragment(int position) {
        // The bar is placed straight at the tab's start, matching onPageScrolled at offset 0. For
        // example, position 2 at a width of 1080 gives 720. Before initTabLine has run,
        // screenWidth is 0, so the margin is 0.
        vpDisease.setCurrentItem(position);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llLine.getLayoutParams();
        lp.leftMargin = screenWidth / 3 * position;
        llLine.setLayoutParams(lp);

    }
}
