/*
 * Drives the home screen: it binds its views, starts a location lookup, and fills a greeting, a
 * weather line, a banner pager, a hot-topic list and several entry shortcuts from HTTP replies.
 * onCreateView binds views, registers the location listener and click handlers, builds the topic
 * adapter and calls lazyLoad, which fetches topics, function entries and banner URLs once per
 * view; onResume refetches topics and entries each time. When the location callback yields a city,
 * it stops locating and queries weather, whose JSON becomes a Weather object and then one text
 * line. The banner auto-advances through a Timer that bumps pageIndex every two seconds and a
 * Handler that shows that page, paused while the user drags. Every request is tagged with the
 * fragment so onDestroyView can cancel the pending ones, and clicks either open activities or ask
 * the host activity, which onAttach requires to implement StartFragmentImp, to switch fragments.
 */
package com.talvovia.apple.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jason.mylibrary.adapter.CommonAdapter;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.jason.mylibrary.utils.ViewHolder;
import com.jason.mylibrary.widget.LazyFragment;
import com.jason.mylibrary.widget.MyListView;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.askdoctor.PatientPhotoActivity;
import com.talvovia.apple.activity.disease.DiseaseArticleDetailActivity;
import com.talvovia.apple.activity.home.CampaignActivity;
import com.talvovia.apple.activity.home.Homepage_Carousel_Activity;
import com.talvovia.apple.activity.home.InformationActivity;
import com.talvovia.apple.activity.home.RemindListActivity;
import com.talvovia.apple.activity.login.LoginActivity;
import com.talvovia.apple.activity.mine.MyInfoActivity;
import com.talvovia.apple.beans.disease.Article;
import com.talvovia.apple.beans.disease.Image;
import com.talvovia.apple.beans.home.HomeFunction;
import com.talvovia.apple.beans.home.Weather;
import com.talvovia.apple.service.LocationService;
import com.talvovia.apple.utils.DialogUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * isVisible, read in lazyLoad, comes from LazyFragment. The fragment itself is the click listener
 * for the nine views wired in initListener, and onClick tells them apart by view id.
 */
public class HomeFragment extends LazyFragment implements View.OnClickListener {
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.askQuick)
    RelativeLayout askQuick;
    @Bind(R.id.askAccurate)
    RelativeLayout askAccurate;
    @Bind(R.id.allProblem)
    RelativeLayout allProblem;
    @Bind(R.id.userInfoTv)
    TextView userInfoTv;
    @Bind(R.id.tvRemindContent)
    TextView tvRemindContent;
    @Bind(R.id.rel_remind)
    RelativeLayout relRemind;
    @Bind(R.id.pushInformation)
    TextView pushInformation;
    @Bind(R.id.nearActivity)
    TextView nearActivity;
    @Bind(R.id.illHome)
    TextView illHome;
    @Bind(R.id.doctorOnLine)
    TextView doctorOnLine;
    @Bind(R.id.lvTopic)
    MyListView lvTopic;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.viewGroup)
    LinearLayout viewGroup;
    /**
     * Indicator dots, one per banner page, built in initImages. Their length is also the page
     * count that setCurrentPage wraps pageIndex against, so they must exist before the timer first
     * fires.
     */
    private ImageView[] imageViews;
    /**
     * imageUrls and linkUrls are filled side by side from the same banner JSON item, so index i in
     * both lists belongs to one banner. The click handler in initImages looks up linkUrls by the
     * pager's current index.
     */
    private List<String> imageUrls;
    private List<String> linkUrls;
    private List<View> viewList;
    /**
     * Index of the banner to show next. The Timer thread increments it and may push it one past
     * the last page; setCurrentPage on the handler side wraps it back to 0.
     */
    private int pageIndex = 0;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * True while a Timer is scheduled. The scroll-state listener checks it so an idle state starts
     * only one timer and a drag stops only a running one.
     */
    private boolean isRunTimerTask;
    @Bind(R.id.tv_weather)
    TextView tvWeather; // 天气
    private Weather mWeather;  // 天气类
    /**
     * Set by the location listener and sent as the cityname parameter of queryWeather.
     * getWeatherInfo uses its own local variable of the same name, taken from the parsed reply.
     */
    private String cityName;

    /** 定位 */
    private LocationService locationService;
    /**
     * Results that are null or of type 167 are ignored. An empty city leaves the listener
     * registered and the service running, so a later fix can still arrive. A non-empty city
     * unregisters the listener, stops the service and starts the weather query, so this listener
     * issues no further queries after that.
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 167：服务端定位失败
            if (location != null && location.getLocType() != 167) {
                cityName = location.getCity();
                if (TextUtils.isEmpty(cityName)) {
                    StringBuilder sb = new StringBuilder();
                    int resultCode = location.getLocType();
                    if (resultCode == 63) {
                        sb.append("请确认当前测试手机网络是否通畅，我们将重新请求定位");
                    } else if (resultCode == 62) {
                        sb.append("请检查运营商网络或者wifi网络是否正常开启，我们将重新请求定位");
                    } else if (resultCode == 66) {
                        sb.append("请检查运营商网络或者wifi网络是否正常开启，我们将重新请求定位");
                    } else if (resultCode == 67) {
                        sb.append("请检查运营商网络或者wifi网络是否正常开启，我们将重新请求定位");
                    } else if (resultCode == 68) {
                        sb.append("请检查运营商网络或者wifi网络是否正常开启，我们将重新请求定位");
                    }
                } else {
                    // 获取到城市后，停止定位服务
                    locationService.unregisterListener( mListener ); //注销掉监听
                    locationService.stop(); //停止定位服务

                    // 查询天气
                    queryWeather();
                }
            }
        }
    };

    /**
     * Display options shared by banner pages and topic covers: a placeholder while loading, memory
     * and disk caching, and RGB_565 bitmaps. They are built after the topic adapter, but images
     * are only requested later, from network callbacks and list rows.
     */
    private DisplayImageOptions options;
    /**
     * Function entries from the last successful queryFunction reply. It stays null until then, and
     * the three click cases that read it open nothing while it is null.
     */
    private List<HomeFunction> mData;
    private StartFragmentImp startFragmentImp;
    /**
     * The list instance handed to the topic adapter. setTopic clears and refills this same object
     * before notifying the adapter, and onItemClick indexes it by row position.
     */
    private List<Article> mArticle;
    private CommonAdapter<Article> mArticleAdapter;
    /**
     * These are the lazyLoad guards. isPrepared turns true once views are bound in onCreateView,
     * and isCache turns true once the first load has gone out. onDestroyView resets both so a
     * recreated view loads again.
     */
    private boolean isCache;
    private boolean isPrepared;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement StartFragmentImp. Otherwise a new ClassCastException is
        // thrown, its message naming IndexListener as it stands, so attaching to any other
        // activity fails at once.
        try {
            startFragmentImp = (StartFragmentImp) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement IndexListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding comes first because every later step in this method reads the bound fields.
        ButterKnife.bind(this, rootView);
        // Set before the lazyLoad call below so its guard can pass on this call.
        isPrepared = true;
        lvTopic.setFocusable(false);
        scrollView.smoothScrollTo(0,20);
        goLocation();
        initListener();

        initTopicAdapter();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.home_campaign_top)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Fetches only if isVisible is already true; when the guard fails, nothing is requested
        // from here.
        lazyLoad();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing user id reads as the default "1", which this class treats as not logged in.
        // onClick and the request parameters use the same default.
        String isLogin = String.valueOf(SPUtil.get(getActivity(), "SHARE_USER_USERID", "1"));
        String strAge = String.valueOf(SPUtil.get(getActivity(), "SHARE_USER_AGENEW", ""));
        if (isLogin.equals("1")) {
            userInfoTv.setText("请为宝宝注册一个帐号吧！");
        } else {
            userInfoTv.setText("哇！宝宝已经" + strAge + "了！");
        }

        // Topics and entries are requested on every resume. When lazyLoad already ran during view
        // creation, the first resume requests them a second time, and the later reply replaces the
        // earlier one.
        queryFunction();
        queryTopic();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the banner timer. onResume does not restart it, so auto-advance resumes only
        // once the pager settles to idle with no timer running, or when initImages runs again.
        stopTask();
    }

    @Override
    protected void lazyLoad() {
        // Proceeds only when the view is bound, the fragment is visible and nothing has been
        // loaded yet for this view. Banner URLs are fetched only here, not on resume.
        if (!isPrepared || !isVisible || isCache) {
            return;
        }

        queryTopic();
        queryFunction();
        queryImageUrl();

        isCache = true;
    }

    /**
     * 当视图被销毁的时候，清除绑定视图
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields are null. The flag resets let the next onCreateView
        // load again.
        ButterKnife.unbind(this);
        isPrepared = false;
        isCache = false;
        // Cancelling by this tag covers every request the class starts, since each of them calls
        // tag(this).
        OkHttpUtils.getInstance().cancelTag(this);
        // The listener is unregistered here too, because an empty city leaves the location service
        // running.
        locationService.unregisterListener( mListener ); //注销掉监听
        locationService.stop(); //停止定位服务
    }

    /**
     * A new LocationService is made on each view creation, using the application context. The
     * option comes from the activity intent's "from" extra: absent or 0 uses the default option, 1
     * uses getOption, and any other value starts with no option set here. onClick replaces the
     * activity intent with one holding only strKey, so a view recreated after that reads 0.
     */
    private void goLocation() {
        // -----------location config ------------
        locationService = new LocationService(getActivity().getApplicationContext());
        //注册监听
        locationService.registerListener(mListener);

        int type = getActivity().getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
        locationService.start();// 定位SDK
    }

    /**
     * 查询天气
     */
    private void queryWeather() {
        // Runs only after the location callback has a non-empty cityName. The key comes from a
        // string resource.
        Map<String, String> param = new HashMap<>();
        param.put("key", getString(R.string.avatar_key));
        param.put("cityname", cityName);

        OkHttpUtils
                .post()
                .tag(this)
                .url("http://api.avatardata.cn/Weather/Query")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse( Response response ) throws IOException {
                        // Success needs error_code equal to "0"; a missing error_code defaults to
                        // "1" and counts as failure. On failure or an unusable body this returns
                        // null, which onResponse ignores, leaving the weather line unchanged.
                        String strRes = response.body().string();
                        String strContent = null;
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject josnObj = JsonUtil.getJSONObject(strRes);
                            if (josnObj.optString("error_code","1").equals("0")) {
                                strContent = JsonUtil.getString(josnObj, "result");
                            }
                        }
                        return strContent;
                    }

                    @Override
                    public void onError( Request request, Exception e ) {
                        // A failed request shows the network-error text and hands the exception to
                        // CrashHandler to save; the weather line keeps its old text.
                        T.showShort(getActivity(), getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        return;
                    }

                    @Override
                    public void onResponse( Object response ) {
                        if (response == null) {
                            return;
                        } else {
                            // 解析单个对象
                            jsonWeather(response);
                            // 文字天气
                            getWeatherInfo(mWeather);
                        }
                    }
                });
    }

    /**
     * 解析单个天气
     */
    private void jsonWeather(Object response) {
        // A fresh Weather replaces the previous one on each reply. The expected shape is
        // realtime.city_name and realtime.weather.info, weather[0].info.day and .night arrays, and
        // pm25.pm25 with pm25, level and quality. org.json's get methods throw JSONException for a
        // missing key rather than returning null, so a missing part ends parsing there. Fields set
        // before it stay, and later ones remain unset.
        mWeather = new Weather();
        try {
            JSONObject jsonObject = new JSONObject((String) response);

            // 城市名
            JSONObject jsonRealTime = jsonObject.getJSONObject("realtime");
            if (jsonRealTime != null) {
                String cityName = jsonRealTime.getString("city_name");
                mWeather.setCityName(cityName);
                JSONObject jsonWeather = jsonRealTime.getJSONObject("weather");
                if (jsonWeather != null) {
                    String weatherType = jsonWeather.getString("info");
                    mWeather.setClimateName(weatherType);
                }
            }

            // 温度
            JSONArray jsonTemperature = jsonObject.getJSONArray("weather");
            if (jsonTemperature != null) {
                JSONObject jsonTemp = jsonTemperature.getJSONObject(0);
                if (jsonTemp != null) {
                    JSONObject jsonTempInfo = jsonTemp.getJSONObject("info");
                    if (jsonTempInfo != null) {
                        JSONArray jsonTempInfoDay = jsonTempInfo.getJSONArray("day");
                        if (jsonTempInfoDay != null) {
                            // Element 2 of the day array is stored as the maximum and element 2 of
                            // the night array as the minimum. An array shorter than three throws
                            // and ends parsing.
                            String maxTemperature = jsonTempInfoDay.getString(2);
                            mWeather.setMaxTemperature(maxTemperature);
                        }

                        JSONArray jsonTempInfoNight = jsonTempInfo.getJSONArray("night");
                        if (jsonTempInfoNight != null) {
                            String minTemperature = jsonTempInfoNight.getString(2);
                            mWeather.setMinTemperature(minTemperature);
                        }
                    }
                }
            }

            // PM2.5 指数
            JSONObject jsonPM = jsonObject.getJSONObject("pm25");
            if (jsonPM != null) {
                JSONObject jsonPMPM = jsonPM.getJSONObject("pm25");
                if (jsonPMPM != null) {
                    String strPM = jsonPMPM.getString("pm25");
                    String strPMLevel = jsonPMPM.getString("level");
                    String strPMQuality = jsonPMPM.getString("quality");
                    mWeather.setPm(strPM);
                    mWeather.setPmLevel(strPMLevel);
                    mWeather.setPmQuality(strPMQuality);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 文字天气
     *
     * @param weather
     */
    private void getWeatherInfo(Weather weather) {
        // Each present part is preceded by two R.string.blank separators, and empty parts are
        // skipped. For example, city A with min 3 and max 9 gives blank blank A blank blank
        // 3˚C—9˚C.
        StringBuilder sb = new StringBuilder();
        String cityName = weather.getCityName();
        if (!TextUtils.isEmpty(cityName)) {
            sb.append(getString(R.string.blank)).append(getString(R.string.blank)).append(cityName);
        }

        String maxTemp = weather.getMaxTemperature();
        String minTemp = weather.getMinTemperature();
        if (!TextUtils.isEmpty(maxTemp) && !TextUtils.isEmpty(minTemp)) {
            sb.append(getString(R.string.blank)).append(getString(R.string.blank))
                    .append(minTemp).append("˚C")
                    .append("—")
                    .append(maxTemp)
                    .append("˚C");
        }

        String wType = weather.getClimateName();
        if (!TextUtils.isEmpty(wType)) {
            sb.append(getString(R.string.blank)).append(getString(R.string.blank))
                    .append(wType);
        }

        String pm = weather.getPmQuality();
        if (!TextUtils.isEmpty(pm)) {
            sb.append(getString(R.string.blank)).append(getString(R.string.blank))
                    .append("PM2.5：")
                    .append(pm);
        }

        // Levels "1" to "5" pick baby_care_1 to baby_care_5, except that a climate name of exactly
        // 晴 or 多云 picks baby_care_6. Level "6" picks baby_care_6 whatever the climate. The
        // background is weather_good for 1–2, weather_commonly for 3–4 and weather_bad for 5–6.
        // Any other level appends the separators with an empty proposal and keeps the old
        // background. For example, level "4" with another climate name gives baby_care_4 on
        // weather_commonly.
        String strProposal = "";
        String pmLevel = weather.getPmLevel();
        if (!TextUtils.isEmpty(pmLevel)) {
            switch (pmLevel) {
                case "1":
                    if (wType.equals("晴") || wType.equals("多云")) {
                        strProposal = getString(R.string.baby_care_6);
                    } else {
                        strProposal = getString(R.string.baby_care_1);
                    }
                    tvWeather.setBackgroundResource(R.color.weather_good);
                    break;
                case "2":
                    if (wType.equals("晴") || wType.equals("多云")) {
                        strProposal = getString(R.string.baby_care_6);
                    } else {
                        strProposal = getString(R.string.baby_care_2);
                    }
                    tvWeather.setBackgroundResource(R.color.weather_good);
                    break;
                case "3":
                    if (wType.equals("晴") || wType.equals("多云")) {
                        strProposal = getString(R.string.baby_care_6);
                    } else {
                        strProposal = getString(R.string.baby_care_3);
                    }
                    tvWeather.setBackgroundResource(R.color.weather_commonly);
                    break;
                case "4":
                    if (wType.equals("晴") || wType.equals("多云")) {
                        strProposal = getString(R.string.baby_care_6);
                    } else {
                        strProposal = getString(R.string.baby_care_4);
                    }
                    tvWeather.setBackgroundResource(R.color.weather_commonly);
                    break;
                case "5":
                    if (wType.equals("晴") || wType.equals("多云")) {
                        strProposal = getString(R.string.baby_care_6);
                    } else {
                        strProposal = getString(R.string.baby_care_5);
                    }
                    tvWeather.setBackgroundResource(R.color.weather_bad);
                    break;
                case "6":
                    strProposal = getString(R.string.baby_care_6);
                    tvWeather.setBackgroundResource(R.color.weather_bad);
                    break;
                default:
                    break;
            }
            sb.append(getString(R.string.blank)).append(getString(R.string.blank))
                    .append(strProposal);
        }

        setWeatherUI(sb.toString());
    }

    /**
     * 设置上方天气UI
     *
     * @param text
     */
    private void setWeatherUI(String text) {
        // An empty result leaves the previous weather text in place.
        if (!TextUtils.isEmpty(text)) {
            tvWeather.setText(text);
        }
    }

    /**
     * Registers nine views. scrollView, tvRemindContent, lvTopic, viewPager, viewGroup and
     * tvWeather get no handler here, and banner pages get their own in initImages.
     */
    private void initListener() {
        askQuick.setOnClickListener(this);
        askAccurate.setOnClickListener(this);
        allProblem.setOnClickListener(this);
        userInfoTv.setOnClickListener(this);

        relRemind.setOnClickListener(this);
        pushInformation.setOnClickListener(this);
        nearActivity.setOnClickListener(this);
        illHome.setOnClickListener(this);
        doctorOnLine.setOnClickListener(this);
    }

    /**
     * Reached from onClick only when a user id is stored. Incomplete baby details send the user to
     * MyInfoActivity. Otherwise it records the fast_id_home event and opens PatientPhotoActivity
     * with a "question" list holding the single value "5".
     */
    private void askQuick() {
        if (!isUpdateUserInfo()) {
            Toast.makeText(getActivity(), "请填写宝宝信息", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getActivity(), MyInfoActivity.class);
            startActivity(intent);
        } else {
            MobclickAgent.onEvent(getActivity(), "fast_id_home");

            ArrayList<String> mQuestionList = new ArrayList<>();
            mQuestionList.add("5");

            Intent intent = new Intent(getActivity(), PatientPhotoActivity.class);
            intent.putStringArrayListExtra("question", mQuestionList);
            startActivity(intent);
        }
    }

    /**
     * 判断存储宝宝信息是否已修改，修改返回true；没有修改返回false
     */
    private boolean isUpdateUserInfo() {
        // 出生年、身高、体重是否修改了
        String babyBirthYear = "" + SPUtil.get(getActivity(), "SHARE_USER_YEAR", "");
        String babyHeight = "" + SPUtil.get(getActivity(), "SHARE_USER_HEIGHT", "0");
        String babyWeight = "" + SPUtil.get(getActivity(), "SHARE_USER_WEIGHT", "0");
        // Incomplete means a stored year of "1970", or a height or weight of "0". Prefixing ""
        // turns any stored type into its string form first. Missing height or weight read as the
        // default "0" and so fail the check. For example, year 2015, height 80 and weight 0 return
        // false.
        if (babyBirthYear.equals("1970") || babyHeight.equals("0") || babyWeight.equals("0")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 查询轮播图的 Url
     */
    private void queryImageUrl() {
        // Success needs "result" equal to "1", with a missing value defaulting to "0". Content is
        // then a JSON array whose items each carry imageUrl and linkUrl.
        Map<String, String> param = new HashMap<>();
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(getActivity()));

        OkHttpUtils
                .post()
                .tag(this)
                .url("https://app.clinic-service.example/api/Html/Html.asmx/MainPageBanner")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse( Response response ) throws IOException {
                        String strRes = response.body().string();
                        String strContent = null;
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject josnObj = JsonUtil.getJSONObject(strRes);
                            if (josnObj.optString("result", "0").equals("1")) {
                                strContent = JsonUtil.getString(josnObj, "Content");
                            }
                        }
                        return strContent;
                    }

                    @Override
                    public void onError( Request request, Exception e ) {
                        T.showShort(getActivity(), getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        return;
                    }

                    @Override
                    public void onResponse( Object response ) {
                        if (response != null) {
                            // Each reply replaces both lists. A JSONException stops the loop and
                            // is saved, but initImages still runs with the items read so far. A
                            // null reply only shows the no-information text.
                            imageUrls = new ArrayList<>();
                            linkUrls = new ArrayList<String>();
                            String content = response.toString();
                            try {
                                JSONArray jsonArray = JsonUtil.getJSONArray(content);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObj = (JSONObject) jsonArray.get(i);

                                    // 图片url
                                    String imageUrl = jsonObj.getString("imageUrl");
                                    imageUrls.add(imageUrl);

                                    // 链接url
                                    String linkUrl = jsonObj.getString("linkUrl");
                                    linkUrls.add(linkUrl);
                                }
                            } catch (JSONException e) {
                                CrashHandler.getInstance().saveCatchInfo2File(e);
                            }
                            // 初始化图片
                            initImages();
                        } else {
                            T.showShort(getActivity(), getString(R.string.network_no_relevant_information));
                        }
                    }
                });
    }

    /**
     * 初始化图片
     */
    private void initImages() {
        // Builds one full-size page per URL and one indicator dot per page, sets the adapter and
        // page listener, then shows pageIndex and starts the timer. A null or empty URL list gives
        // zero pages and zero dots, and setCurrentPage then keeps pageIndex at 0.
        viewList = new ArrayList<View>();
        if (imageUrls != null) {
            for (String string : imageUrls) {
                ImageView img = new ImageView(getActivity());
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.getInstance().displayImage(string, img, options);
                /**
                 *  轮播图添加点击事件
                 */
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        // The pager's current index picks the link, which relies on pages,
                        // imageUrls and linkUrls sharing one order.
                        String linkUrl = linkUrls.get(viewPager.getCurrentItem());
                        Intent intent = new Intent(getActivity(), Homepage_Carousel_Activity.class);
                        intent.putExtra("linkUrl", linkUrl);
                        startActivity(intent);
                    }
                });
                viewList.add(img);
            }
        }

        imageViews = new ImageView[viewList.size()];
        for (int i = 0; i < imageViews.length; i++) {
            // Dots are 20 by 20 pixels with 5 pixels of margin left and right. Only the first
            // starts selected, matching a new pager's first page.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(5, 0, 5, 0);

            // 按钮
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(params);
            imageViews[i] = imageView;
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.shape_selected_round_bg);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.shape_round_bg);
            }
            viewGroup.addView(imageViews[i]);
        }

        viewPager.setAdapter(new ImageAdapter(viewList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {

            }

            @Override
            public void onPageSelected( int position ) {
                // Storing the selected position lets the timer continue from a page the user
                // swiped to. Every dot is reset, then only the one at position is marked.
                pageIndex = position;
                for (ImageView imageView : imageViews) {
                    imageView.setBackgroundResource(R.drawable.shape_round_bg);
                }
                imageViews[position].setBackgroundResource(R.drawable.shape_selected_round_bg);
            }

            @Override
            public void onPageScrollStateChanged( int state ) {
                // A drag stops the timer. Once scrolling settles with no timer running, the pager
                // is re-synced to pageIndex and a new timer starts, so auto-advance pauses during
                // touch.
                if (state == ViewPager.SCROLL_STATE_IDLE && !isRunTimerTask) {
                    setCurrentPage();
                    // 执行轮播任务
                    startTask();
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING && isRunTimerTask) {
                    stopTask();
                }
            }
        });

        // 程序刚开始执行应该更新ui，否则ViewPager静止不了
        setCurrentPage();
        // 执行轮播任务
        startTask();
    }

    // 执行轮播图切换任务
    private void startTask() {
        // Each call makes a new Timer whose task first runs after 2000 ms and then every 2000 ms.
        // The task runs on the Timer's own thread, so it only bumps pageIndex and sends message 0,
        // leaving the view change to mHandler.
        isRunTimerTask = true;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                ++pageIndex;
                mHandler.sendEmptyMessage(0);
            }
        };
        timer.schedule(timerTask, 2000, 2000);
    }

    // 停止轮播图切换
    private void stopTask() {
        // Timer.cancel discards the scheduled task, and a cancelled Timer cannot be scheduled
        // again, so startTask builds a new one each time. timer is null before the first start.
        isRunTimerTask = false;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Every message, whatever its what value, moves the pager to pageIndex. The Handler is tied to
     * the looper of the thread that constructed the fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage( Message msg ) {
            // 更新ui
            setCurrentPage();
        }
    };

    private void setCurrentPage() {
        // Wraps to the first page once pageIndex reaches the page count: with three banners, a
        // tick from page 2 makes it 3, and page 0 is shown. The jump is unanimated. imageViews
        // must already exist, and every caller is reached only through initImages.
        if (pageIndex >= imageViews.length) {
            pageIndex = 0;
        }
        viewPager.setCurrentItem(pageIndex, false);
    }

    /**
     * Pages are the prebuilt views and are reused rather than created per position.
     * instantiateItem adds the view at index 0 of the pager and returns the view itself as the
     * key, so isViewFromObject is an identity check and destroyItem removes that same view.
     */
    private class ImageAdapter extends PagerAdapter {
        private List<View> views = null;

        public ImageAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem( View container, int position, Object object ) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem( View container, int position ) {
            ((ViewPager) container).addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject( View view, Object object ) {
            return view == object;
        }
    }

    private void initTopicAdapter() {
        mArticle = new ArrayList<>();
        // Each row shows the first image's URL as its cover, or a default picture scaled
        // FIT_CENTER when there are no images, then the praise and browse counts, title and
        // content. An is_praise of "0" gives the grey un-praised icon and any other non-empty
        // value the green praised one. An empty or null value leaves the icon and color as the row
        // view already had them.
        mArticleAdapter = new CommonAdapter<Article>(getActivity(), mArticle, R.layout.homepage_topic_item) {
            @Override
            public void convert( ViewHolder helper, Article item ) {
                // 文章封面
                String imageUrl = "";
                List<Image> imageList = item.getImages();
                if (imageList != null && imageList.size() > 0) {
                    imageUrl = imageList.get(0).getImageUrl();
                }
                ImageView iv = (ImageView) helper.getView(R.id.iv_topic);
                if (imageUrl.isEmpty()) {
                    iv.setImageResource(R.mipmap.ic_hot_default_bg);
                    iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    ImageLoader.getInstance().displayImage(imageUrl, iv, options);
                }

                helper.setText(R.id.tv_praise, item.getPraiseCount());
                helper.setText(R.id.tv_watch, item.getBrowseCount());
                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.tvContent, item.getContent());

                String praise = item.getIs_praise();
                if (!TextUtils.isEmpty(praise)) {
                    if (praise.equals("0")) {
                        ((ImageView)helper.getView(R.id.iv_praise)).setImageResource(R.mipmap.ic_un_praise);
                        ((TextView) helper.getView(R.id.tv_praise)).setTextColor(
                                ContextCompat.getColor(getActivity(), R.color.col_text_gray));

                    } else {
                        ((ImageView)helper.getView(R.id.iv_praise)).setImageResource(R.mipmap.ic_praise);
                        ((TextView) helper.getView(R.id.tv_praise)).setTextColor(
                                ContextCompat.getColor(getActivity(), R.color.col_green));
                    }
                }
            }
        };

        // The adapter is set while mArticle is still empty; rows appear when setTopic fills it.
        lvTopic.setAdapter(mArticleAdapter);
        lvTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
                // The row position indexes mArticle directly, and the article's fields are copied
                // into extras for the detail screen.
                Article article = mArticle.get(position); // 点击当前行的对象
                Intent intent = new Intent(getActivity(), DiseaseArticleDetailActivity.class);
                intent.putExtra("senderImage", article.getSenderImage());
                intent.putExtra("senderName", article.getSenderName());
                intent.putExtra("createTime", article.getCreatetime());
                intent.putExtra("browseCount", article.getBrowseCount());

                intent.putExtra("praiseCount", article.getPraiseCount());
                intent.putExtra("commentCount", article.getCommentCount());
                intent.putExtra("forumId", article.getForum_id());

                intent.putExtra("title", article.getTitle());
                intent.putExtra("content", article.getContent());
                intent.putExtra("praise", article.getIs_praise());
                startActivity(intent);
            }
        });
    }

    // 查询热门话题
    private void queryTopic() {
        // Asks for page 1 with 5 items for the stored user id, or for "1" when none is stored.
        // Content is parsed by Gson into a list of Article.
        Map<String, String> param = new HashMap<>();
        param.put("userId", "" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1"));
        param.put("page", "1");
        param.put("count", "5");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(getActivity()));
        OkHttpUtils
                .post()
                .tag(this)
                .url("https://app.clinic-service.example/api/Disease/Disease.asmx/GetHotFormListWithPraise")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse( Response response ) throws IOException {
                        String strRes = response.body().string();
                        String content = null;
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject josnObj = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(josnObj)) {
                                content = JsonUtil.getString(josnObj, "Content");
                            }
                        }
                        return content;
                    }

                    @Override
                    public void onError( Request request, Exception e ) {
                        T.showShort(getActivity(), getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        return;
                    }

                    @Override
                    public void onResponse( Object response ) {
                        // A null result, from a failed check or an unusable body, shows the
                        // no-information text and keeps the current rows.
                        if (response == null) {
                            T.showShort(getActivity(), getString(R.string.network_no_relevant_information));
                        } else {
                            String json = String.valueOf(response);
                            // 解析列表
                            List<Article> mArticleList = new Gson().fromJson(json, new TypeToken<List<Article>>() {}.getType());
                            setTopic(mArticleList);
                        }
                    }
                });
    }

    private void setTopic( List<Article> articleList ) {
        // Clears and refills the same list object the adapter was built with, then notifies it, so
        // the rows show exactly the new articles.
        if (!mArticle.isEmpty()) {
            mArticle.clear();
        }
        for (Article article : articleList) {
            mArticle.add(article);
        }
        mArticleAdapter.notifyDataSetChanged();
    }

    // 查询首页功能入口
    private void queryFunction() {
        // Rebuilds mData from the reply's array. Subtitles of 60 characters or more are cut to
        // their first 60, so one of 75 keeps 60; ContentId is stored as text. mData is assigned
        // before the loop, so a JSONException mid-array leaves the entries read so far for
        // onClick.
        Map<String, String> param = new HashMap<>();
        param.put("userId", "" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1"));
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(getActivity()));
        OkHttpUtils
                .post()
                .tag(this)
                .url("https://app.clinic-service.example/api/Html/Html.asmx/MainList2")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse( Response response ) throws IOException {
                        String strRes = response.body().string();
                        String content = null;
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject josnObj = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(josnObj)) {
                                content = JsonUtil.getString(josnObj, "Content");
                            }
                        }
                        return content;
                    }

                    @Override
                    public void onError( Request request, Exception e ) {
                        T.showShort(getActivity(), getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        return;
                    }

                    @Override
                    public void onResponse( Object response ) {
                        if (response != null) {
                            mData = new ArrayList<>();
                            String content = response.toString();
                            try {
                                JSONArray jsonArray = JsonUtil.getJSONArray(content);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObj = (JSONObject) jsonArray.get(i);
                                    HomeFunction homeFunction = new HomeFunction("", "", "", "", "");
                                    if (JsonUtil.getString(jsonObj, "Subtitle").length() < 60) {
                                        homeFunction.setContent(JsonUtil.getString(jsonObj, "Subtitle"));
                                    } else {
                                        homeFunction.setContent(JsonUtil.getString(jsonObj, "Subtitle").substring(0, 60));
                                    }

                                    homeFunction.setId(JsonUtil.getInt(jsonObj, "ContentId") + "");
                                    homeFunction.setTitle(JsonUtil.getString(jsonObj, "Title"));
                                    homeFunction.setImgUrl(JsonUtil.getString(jsonObj, "Image"));
                                    mData.add(homeFunction);
                                    // ContentId
                                    if (homeFunction.getTitle().equals("关爱提醒")) {
                                        String strCon = homeFunction.getContent();

                                        String id = homeFunction.getId();  // 关爱提醒的内容 ContentId
                                        int iid = Integer.parseInt(id);
                                        // For the 关爱提醒 entry, ids 1 to 239 show its subtitle in
                                        // tvRemindContent, and any other id shows the fixed text.
                                        // So id 12 shows the subtitle, while 0 or 240 show the
                                        // fixed text. parseInt cannot fail here, because the id
                                        // was written from an int.
                                        if (iid < 240 && iid >= 1) {
                                            tvRemindContent.setText(strCon);
                                        } else {
                                            tvRemindContent.setText("第240周：孩子说谎怎么办");
                                        }

                                    }
                                }
                            } catch (JSONException e) {
                                CrashHandler.getInstance().saveCatchInfo2File(e);
                            }
                        } else {
                            T.showShort(getActivity(), getString(R.string.network_no_relevant_information));
                        }
                    }
                });
    }

    @Override
    public void onClick( View v ) {
        // Login state is read fresh on each click, using the same "1" default as onResume.
        String isLogin = String.valueOf(SPUtil.get(getActivity(), "SHARE_USER_USERID", "1"));
        switch (v.getId()) {
            case R.id.userInfoTv:
                if (isLogin.equals("1")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.askQuick:
                if (isLogin.equals("1")) {
                    DialogUtil.hintDialog(getActivity(), null, null, null);
                } else {
                    askQuick();
                }
                break;
            case R.id.askAccurate:
                // The key for the next fragment travels in a new intent that replaces the
                // activity's own, so afterwards getIntent returns only strKey. The host then
                // switches to index 2 when startFragmentImp is set.
                Intent intent = new Intent();
                intent.putExtra("strKey","精确提问");
                getActivity().setIntent(intent);
                if (startFragmentImp != null) {
                    startFragmentImp.startFragment(2);
                }
                break;
            case R.id.allProblem:
                // Same hand-off as askAccurate, with the 全部问题 key.
                intent = new Intent();
                intent.putExtra("strKey", "全部问题");
                getActivity().setIntent(intent);
                if (startFragmentImp != null) {
                    startFragmentImp.startFragment(2);
                }
                break;

            // 关爱提醒，跳转到关爱提醒
            case R.id.rel_remind:
                // When several 关爱提醒 entries exist, the last one wins. Ids 1 to 239 pass through
                // and others become "240", so id "300" sends "240". With no matching entry the
                // activity opens without contentId, and while mData is null nothing opens.
                Intent intent2 = new Intent(getActivity(), RemindListActivity.class);
                if (mData != null) {
                    for (HomeFunction homeFunction : mData) {
                        if (homeFunction.getTitle().equals("关爱提醒")) {
                            String id = homeFunction.getId();  // 关爱提醒的内容 ContentId
                            int iid = Integer.parseInt(id);
                            if (iid < 240 && iid >= 1) {
                                intent2.putExtra("contentId", id);
                            } else {
                                intent2.putExtra("contentId", "240");
                            }
                        }
                    }
                    startActivity(intent2);
                }
                break;

            case R.id.pushInformation:
                // 资讯推送
                Intent intent3 = new Intent(getActivity(), InformationActivity.class);
                // Copies the id, title, image URL and content of the last 资讯推送 entry. The activity
                // still opens when none matches, only without these extras.
                if (mData != null) {
                    for (HomeFunction homeFunction : mData) {
                        if (homeFunction.getTitle().equals("资讯推送")) {
                            intent3.putExtra("contentId", homeFunction.getId());
                            intent3.putExtra("title", homeFunction.getTitle());
                            intent3.putExtra("imageUrl", homeFunction.getImgUrl());
                            intent3.putExtra("content", homeFunction.getContent());
                        }
                    }
                    startActivity(intent3);
                }
                break;

            case R.id.nearActivity:
                Intent intent4 = new Intent(getActivity(), CampaignActivity.class); // 近期活动
                // Same pattern as pushInformation, for the 近期活动 entry.
                if (mData != null) {
                    for (HomeFunction homeFunction : mData) {
                        if (homeFunction.getTitle().equals("近期活动")) {
                            intent4.putExtra("contentId", homeFunction.getId());
                            intent4.putExtra("title", homeFunction.getTitle());
                            intent4.putExtra("imageUrl", homeFunction.getImgUrl());
                            intent4.putExtra("content", homeFunction.getContent());
                        }
                    }
                    startActivity(intent4);
                }
                break;

            case R.id.illHome:
                // Switches to index 3 without setting strKey, so the activity intent keeps
                // whatever a previous click put there.
                if (startFragmentImp != null) {
                    startFragmentImp.startFragment(3);
                }
                break;

            case R.id.doctorOnLine:
                // intent is the variable declared in the askAccurate case; a switch body is one
                // scope in Java, so it is reassigned here. This hand-off uses index 1.
                intent = new Intent();
                intent.putExtra("strKey","值班医生");
                getActivity().setIntent(intent);
                if (startFragmentImp != null) {
                    startFragmentImp.startFragment(1);
                }
                break;
        }
    }

    /**
     * 接口回调
     */
    public interface StartFragmentImp {
        /**
         * Called with 1, 2 or 3 from onClick; what each index shows is decided by the host
         * activity.
         */
        void startFragment(int position);
    }

}
