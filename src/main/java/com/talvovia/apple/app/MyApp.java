/*
 * Sets up process-wide services when the app starts. It records itself as the shared instance,
 * enables push messaging, runs init for crash reporting and the image loader, and installs a
 * handler for taps on push notifications. The registration callback saves the device token in
 * shared preferences under "SHARE_DEVICE_TOKEN". The click handler treats a stored user id of "1"
 * as logged out and sends the user to the launch screen. Otherwise it opens ChatActivity for the
 * askDoctorId carried in the message's extra data.
 */
package com.talvovia.apple.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.talvovia.apple.activity.askdoctor.ChatActivity;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义Application
 */
public class MyApp extends Application {

    public static MyApp instance = null;


    public static MyApp getInstance() {

        if (instance == null) {
            instance = new MyApp();
        }
        return instance;
    }
    private PushAgent mPushAgent;
    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first so that getInstance returns this running application instead of
        // building a new one.
        instance = this;
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.enable(new IUmengRegisterCallback() {
            @Override
            public void onRegistered(String registrationId) {
                final String device_token=registrationId;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("device_token",device_token);
                        SPUtil.put(getApplicationContext(),"SHARE_DEVICE_TOKEN",device_token);
                    }
                });
            }
        });
        init();

        //自定义行为
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // The default "1" is also what comes back when no id is stored, so having no saved
                // id counts as not logged in.
                String str=String.valueOf(SPUtil.get(getApplicationContext(), "SHARE_USER_USERID", "1"));
                if(str.equals("1")){//未登录
                    T.showShort(getApplicationContext(),"您还未登录，请登录");

                    String packageName=getPackageName();
                    Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                    startActivity(intent);
                }else{
                    try {
                        JSONObject extra = msg.getRaw().getJSONObject("extra");
                        String  doctorId = extra.get("doctorId").toString();
                        if (doctorId == null || doctorId.isEmpty()){
                        }
                        String  askDoctorId = extra.get("askDoctorId").toString();
                        // An empty id or the literal "无" leaves nothing to open, so the tap does
                        // nothing.
                        if (askDoctorId == null || askDoctorId.isEmpty() || askDoctorId.equals("无")){
                        }else{
                            Intent intent = new Intent(getApplicationContext(),ChatActivity.class);

                            // NEW_TASK is required because the activity is started from the
                            // application context, not from an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("patient_nickname", "");
                            // askDoctorId arrives as text in the JSON and is passed on to
                            // ChatActivity as an int extra.
                            int askID = Integer.parseInt(askDoctorId);
                            intent.putExtra("askDoctorId", askID);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

    }

    private void init() {
        // The crash handler is registered before the other setup steps so that it is already in
        // place when they run.
        registerCrashHandler();
        initImageLoader();
        initOkhttps();
        initMobclickAgent();
    }


    private void initOkhttps() {

    }



    private void initImageLoader() {
        // The disk cache is 200 * 1024 * 1024 = 209,715,200 bytes with MD5-hashed file names. LIFO
        // order serves the most recently requested images first, and loader threads run at
        // NORM_PRIORITY - 2, which is 3.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(200 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
        ImageLoader.getInstance().init(config);
    }

    private void initMobclickAgent() {

    }


    private void registerCrashHandler() {
        // 获取CrashHandler
        CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.init(getApplicationContext());

    }


}
