/*
 * Hosts five fragments in a pager and keeps five text tabs in step with the visible page. onCreate
 * binds the views, then initData builds the fragment list, tab listeners, tab list and adapter in
 * that order and selects the page named by the "item" extra. When the doctor-blog or ask-doctor
 * page is selected, a "strKey" intent extra picks a sub-page through the FragmentOnResume callback
 * and is then removed so it applies once. Back must be pressed twice within two seconds to leave
 * the app.
 */
package com.talvovia.apple.activity.login;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jason.mylibrary.utils.AppManager;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.jason.mylibrary.widget.NoScrollViewPager;
import com.talvovia.apple.R;
import com.talvovia.apple.fragment.askdoctor.AskDoctorFragment;
import com.talvovia.apple.fragment.baby_doctor.DoctorBlogFragment;
import com.talvovia.apple.fragment.baby_healthy.BabyHealthyFragment;
import com.talvovia.apple.fragment.home.HomeFragment;
import com.talvovia.apple.fragment.mine.MineFragment;
import com.talvovia.apple.utils.AlarmUtil;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AutoLayoutActivity implements View.OnClickListener, HomeFragment.StartFragmentImp {

    @Bind(R.id.id_viewpager)
    NoScrollViewPager idViewpager;
    @Bind(R.id.id_indicator_one)
    TextView idIndicatorOne;
    @Bind(R.id.id_indicator_two)
    TextView idIndicatorTwo;
    @Bind(R.id.id_indicator_three)
    TextView idIndicatorThree;
    @Bind(R.id.id_indicator_four)
    TextView idIndicatorFour;
    @Bind(R.id.id_indicator_five)
    TextView idIndicatorFive;

    private FragmentPagerAdapter mAdapter;

    /**
     * Set to the DoctorBlogFragment or AskDoctorFragment page when it is selected; the casts in
     * onPageSelected require those classes to implement FragmentOnResume.
     */
    private FragmentOnResume fragmentOnResume;
    /**
     * 存放Fragment
     */
    private List<Fragment> mTabs = new ArrayList<>();
    /**
     * Tab labels in the same order as mTabs, so index i in both lists refers to the same page.
     */
    private List<TextView> mTabIndicator = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit prompt; it starts at 0, so the first press
     * always prompts.
     */
    private long mExitTime;
    /**
     * Milliseconds within which a second back press exits the app.
     */
    private final long mExitGap = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        initData();
        initScheduleNotification();


        String device_token = String.valueOf(SPUtil.get(this, "SHARE_DEVICE_TOKEN", ""));
        Log.i("deviceTokens", device_token);
    }


    private void initData() {
        // initTabs must fill mTabs before setAdapter reads its size, and initTabIndicator must
        // fill mTabIndicator before initFirstFragment indexes it.
        initTabs();
        initListener();
        initTabIndicator();
        setAdapter();
        initFirstFragment();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initFirstFragment() {
        // Defaults to page 0 when there are no extras or no item key; item must be between 0 and 4
        // to index mTabIndicator.
        int item = 0;
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            item = bundle.getInt("item", 0);
        }
        mTabIndicator.get(item).setTextColor(getResources().getColor(R.color.col_green));
        mTabIndicator.get(item).setSelected(true);
        // Passing false switches pages without the scroll animation.
        idViewpager.setCurrentItem(item, false);
    }

    private void initTabIndicator() {
        mTabIndicator.add(idIndicatorOne);
        mTabIndicator.add(idIndicatorTwo);
        mTabIndicator.add(idIndicatorThree);
        mTabIndicator.add(idIndicatorFour);
        mTabIndicator.add(idIndicatorFive);
    }

    private void initListener() {
        idIndicatorOne.setOnClickListener(this);
        idIndicatorTwo.setOnClickListener(this);
        idIndicatorThree.setOnClickListener(this);
        idIndicatorFour.setOnClickListener(this);
        idIndicatorFive.setOnClickListener(this);
    }

    private void setAdapter() {
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The adapter reads mTabs directly, so the page count is the five fragments added
                // in initTabs.
                return mTabs.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabs.get(position);
            }
        };
        idViewpager.setAdapter(mAdapter);
        // A limit of 4 keeps the other four pages retained beside the current one, so all five
        // stay alive while switching tabs.
        idViewpager.setOffscreenPageLimit(4);

        idViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // The page the pager has added, found by FragmentPagerAdapter's tag; before the
                // first layout none is added yet.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + idViewpager.getId() + ":" + position);
                // Falls back to the instance in mTabs, which is the one the adapter hands the
                // pager.
                if (fragment == null) {
                    fragment = mAdapter.getItem(position);
                }
                // Compares exact classes, so only these two fragment types take part in strKey
                // handling.
                if (fragment.getClass().equals(DoctorBlogFragment.class)) {
                    setFragmentOnResume((DoctorBlogFragment) fragment);
                    if (null != fragmentOnResume) {
                        String fragmentKey = getIntent().getStringExtra("strKey");
                        if (fragmentKey != null) {
                            // For the doctor-blog page only this one strKey value acts, selecting
                            // sub-page 0; any other value is ignored but still removed below.
                            if (fragmentKey.equals("值班医生")) {
                                fragmentOnResume.onResumeFragment(0);
                            }
                        }

                        // Removing the extra makes it act once; later selections of this page find
                        // no strKey and change nothing.
                        getIntent().removeExtra("strKey");
                    }
                } else if (fragment.getClass().equals(AskDoctorFragment.class)) {
                    setFragmentOnResume((AskDoctorFragment) fragment);
                    if (null != fragmentOnResume) {
                        String fragmentKey = getIntent().getStringExtra("strKey");
                        if (fragmentKey != null) {
                            // For the ask-doctor page one strKey value selects sub-page 2 and the
                            // other selects sub-page 0; a third value does neither.
                            if (fragmentKey.equals("全部问题")) {
                                fragmentOnResume.onResumeFragment(2);
                            }
                            if (fragmentKey.equals("精确提问")) {
                                fragmentOnResume.onResumeFragment(0);
                            }
                        }

                        getIntent().removeExtra("strKey");
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化所有Fragment
     */
    private void initTabs() {
        HomeFragment homeFragment = new HomeFragment();
        DoctorBlogFragment doctorBlogFragment = new DoctorBlogFragment();
        AskDoctorFragment askDoctorFragment = new AskDoctorFragment();
        BabyHealthyFragment babyHealthyFragment = new BabyHealthyFragment();
        MineFragment mineFragment = new MineFragment();

        mTabs.add(homeFragment);
        mTabs.add(doctorBlogFragment);
        mTabs.add(askDoctorFragment);
        mTabs.add(babyHealthyFragment);
        mTabs.add(mineFragment);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        // Every tab is first reset to gray and unselected, so exactly one tab is highlighted after
        // the switch.
        for (int i = 0; i < mTabIndicator.size(); i++) {
            mTabIndicator.get(i).setTextColor(getResources().getColor(R.color.col_text_gray));
            mTabIndicator.get(i).setSelected(false);
        }
        switch (v.getId()) {
            case R.id.id_indicator_one:
                mTabIndicator.get(0).setTextColor(getResources().getColor(R.color.col_green));
                mTabIndicator.get(0).setSelected(true);
                // Tab clicks switch without animation, matching initFirstFragment and
                // startFragment.
                idViewpager.setCurrentItem(0, false);
                break;
            case R.id.id_indicator_two:
                mTabIndicator.get(1).setTextColor(getResources().getColor(R.color.col_green));
                mTabIndicator.get(1).setSelected(true);
                idViewpager.setCurrentItem(1, false);
                break;
            case R.id.id_indicator_three:
                mTabIndicator.get(2).setTextColor(getResources().getColor(R.color.col_green));
                mTabIndicator.get(2).setSelected(true);
                idViewpager.setCurrentItem(2, false);
                break;
            case R.id.id_indicator_four:
                mTabIndicator.get(3).setTextColor(getResources().getColor(R.color.col_green));
                mTabIndicator.get(3).setSelected(true);
                idViewpager.setCurrentItem(3, false);
                break;
            case R.id.id_indicator_five:
                mTabIndicator.get(4).setTextColor(getResources().getColor(R.color.col_green));
                mTabIndicator.get(4).setSelected(true);
                idViewpager.setCurrentItem(4, false);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // With mExitTime 0, a press at 10000 ms prompts and stores 10000; a press at 11500 ms
            // is 1500 apart, within 2000, and exits, while one at 13000 ms would prompt again.
            if (System.currentTimeMillis() - mExitTime > mExitGap) {
                T.showShort(this, getString(R.string.app_exit_confirm));
                mExitTime = System.currentTimeMillis();

            } else {
                AppManager.getInstance().exitApp();
            }
            // The back event is consumed in both branches, so this activity is never finished
            // through the default back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void startFragment(int index) {
        // Only tab 0 is reset, so this relies on the home tab being the highlighted one when
        // HomeFragment asks for another page.
        mTabIndicator.get(0).setTextColor(getResources().getColor(R.color.col_text_gray));
        mTabIndicator.get(0).setSelected(false);
        mTabIndicator.get(index).setTextColor(getResources().getColor(R.color.col_green));
        mTabIndicator.get(index).setSelected(true);

        idViewpager.setCurrentItem(index, false);
    }

    /**
     * Called from onPageSelected with the selected fragment cast to this interface.
     */
    public void setFragmentOnResume(FragmentOnResume fragmentOnResume) {
        this.fragmentOnResume = fragmentOnResume;
    }

    /**
     * Implemented by pages that can switch to an inner sub-page; the int is the sub-page index
     * chosen from strKey.
     */
    public interface FragmentOnResume {
        public void onResumeFragment(int i);
    }

    /**
     * 创建实现本地通知栏的消息
     */
    private void initScheduleNotification() {
        // Runs once from onCreate, after the pager and tabs are set up.
        AlarmUtil.sendNotification(this);
    }
}
