/*
 * Decides at launch between a first-run guide and an advertisement, then hands off to
 * MainActivity. onCreate compares the version name saved under "versionName" with the running one.
 * When they match, queryData asks the server for ad settings; otherwise initViews shows a
 * three-page ViewPager whose last page leads on. goMain saves the current version, so the guide
 * appears once per version, and opens the main screen. When an ad is on and its image loads, a
 * TimeButton countdown shows the remaining seconds on the skip button and ends in goMain unless
 * the user skips or taps the image first.
 */
package com.talvovia.apple.activity.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jason.mylibrary.utils.AppUtil;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.home.Homepage_Carousel_Activity;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 欢迎界面(闪屏)
 *
 */
public class SplashActivity extends AutoLayoutActivity {

    /**
     * ivSplash and btCancel are made visible only in onLoadingComplete, once the ad image is on
     * screen.
     */
    @Bind(R.id.iv_splash)
    ImageView ivSplash;
    @Bind(R.id.bt_cancel)
    Button btCancel;
    @Bind(R.id.vpSplash)
    ViewPager vpSplash;

    /**
     * Created only in onResponse once ad data arrives, so it stays null on the guide path and
     * while the request is pending.
     */
    private TimeButton timeButton;
    /**
     * Taken from the reply's "AdUrl" and passed on as "linkUrl" when the ad image is tapped.
     */
    private String adUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();

        // SPUtil returns "" when nothing is saved, so a first install never matches and shows the
        // guide. goMain writes the value that sends later launches of the same version to the ad
        // query instead.
        String versionNow = AppUtil.getVersionName(SplashActivity.this);
        String version = String.valueOf(SPUtil.get(this, "versionName", ""));
        if (version.equals(versionNow)) {
            queryData();
        } else {
            initViews();
        }

        //关闭广告
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skip button only becomes visible after timeButton has been assigned.
                // Cancelling stops onFinish from calling goMain a second time.
                timeButton.cancel();
                goMain();
            }
        });
        //跳转广告页面
        ivSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling here keeps the countdown from opening MainActivity after the carousel
                // screen has been started.
                timeButton.cancel();
                Intent intent = new Intent(SplashActivity.this, Homepage_Carousel_Activity.class);
                intent.putExtra("linkUrl", adUrl);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // timeButton is null when the guide was shown or no ad arrived. Cancelling a running one
        // keeps onFinish from starting MainActivity after this screen is gone.
        if (timeButton != null) {
            timeButton.cancel();
        }
        super.onDestroy();
    }

    private void initViews() {
        // The pager is shown only on this first-run path; the ad path hides it with GONE.
        vpSplash.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(this);
        List<View> views = new ArrayList<View>();
        views.add(inflater.inflate(R.layout.activity_splash_one, null));
        views.add(inflater.inflate(R.layout.activity_splash_two, null));
        // The third page is kept in its own variable so its tvGoLogin link can be wired to goMain,
        // the guide's way on to the main screen.
        View view = inflater.inflate(R.layout.activity_splash_three, null);
        views.add(view);
        TextView tvGoLogin = (TextView) view.findViewById(R.id.tvGoLogin);
        tvGoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMain();
            }
        });

        vpSplash.setAdapter(new MyAdapter(views));
    }

    /**
     * 跳转到首页
     */
    private void goMain() {
        String version = AppUtil.getVersionName(SplashActivity.this);
        // An empty version name is not saved, so the guide will show again on the next launch.
        if (!TextUtils.isEmpty(version)) {
            SPUtil.put(this, "versionName", version);
        }
        // finish removes the splash screen, so going back from MainActivity does not return here.
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 获取广告数据
     */
    private void queryData() {
        Map<String, String> param = new HashMap<>();
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        OkHttpUtils
                .post()
                .tag(this)
                .url("https://api.example/apple/Html/Html.asmx/LoginAdPage")
                .params(param)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<JSONObject>() {

                    @Override
                    public JSONObject parseNetworkResponse(Response response) throws IOException {
                        String strRes = response.body().string();
                        JSONObject jsonObject = null;
                        // An empty body and a reply that ValidateUtil rejects both become null,
                        // which onResponse treats as no ad.
                        if (TextUtils.isEmpty(strRes)) {
                            return jsonObject;
                        } else {
                            jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                return jsonObject;
                            } else {
                                return null;
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure still moves on to the main screen, so a failed request
                        // does not leave the user on the splash.
                        goMain();
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (jsonObject != null) {
                            String isOn = JsonUtil.getString(jsonObject, "AdOn");
                            final String adImage = JsonUtil.getString(jsonObject, "AdImage");
                            String asTime = JsonUtil.getString(jsonObject, "AdShowTime");
                            // Seconds become milliseconds plus 300: "3" gives 3300 ms, so with
                            // one-second ticks the label reads 3, 2, 1 under integer division
                            // instead of starting at 2. A value that is not an integer makes
                            // parseInt throw here.
                            int intTime = Integer.parseInt(asTime) * 1000 + 300;
                            timeButton = new TimeButton(intTime, 1000);
                            adUrl = JsonUtil.getString(jsonObject, "AdUrl");
                            // Only "AdOn" equal to "1" shows the ad; an empty or any other value
                            // goes straight to goMain.
                            if (!TextUtils.isEmpty(isOn)) {
                                if (isOn.equals("1")) {
                                    vpSplash.setVisibility(View.GONE);
                                    ImageLoader.getInstance().displayImage(adImage, ivSplash, new ImageLoadingListener() {
                                        @Override
                                        public void onLoadingStarted(String s, View view) {

                                        }

                                        @Override
                                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                                            // If the image cannot be fetched, the timer is never
                                            // started and the app moves on at once.
                                            goMain();
                                        }

                                        @Override
                                        public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
                                            // The countdown starts only once the picture is shown,
                                            // so download time does not eat into the configured
                                            // show time.
                                            timeButton.start();
                                            ivSplash.setVisibility(View.VISIBLE);
                                            btCancel.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onLoadingCancelled(String s, View view) {

                                        }
                                    });
                                    // FIT_XY stretches the ad to fill the image view, whatever the
                                    // image's aspect ratio.
                                    ivSplash.setScaleType(ImageView.ScaleType.FIT_XY);
                                } else {
                                    goMain();
                                }
                            } else {
                                goMain();
                            }
                        } else {
                            goMain();
                        }
                    }
                });
    }

    /**
     * Counts down the ad's show time, writing the skip text plus the remaining whole seconds on
     * btCancel each second and calling goMain when time runs out.
     */
    class TimeButton extends CountDownTimer {

        public TimeButton(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String showText = getString(R.string.skip) + String.valueOf(millisUntilFinished / 1000);
            btCancel.setText(showText);
            Log.i("millisUntilFinished", millisUntilFinished + "");
        }

        @Override
        public void onFinish() {
            // The label is set to zero here, as the last onTick can still show 1.
            String showText = getString(R.string.skip) + 0;
            btCancel.setText(showText);
            goMain();
        }
    }

    /**
     * ViewPager Adapter
     */
    class MyAdapter extends PagerAdapter {
        /**
         * Pages are inflated up front in initViews; the adapter only attaches and detaches those
         * same view objects.
         */
        private List<View> views = null;

        public MyAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            // Returning the page view itself as the key is what lets isViewFromObject compare by
            // identity.
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

}
