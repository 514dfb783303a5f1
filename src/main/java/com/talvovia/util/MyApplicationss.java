/*
 * Application subclass that sets up push messaging at startup and holds shared state for the whole
 * process. onCreate stores the static instance that getInstance returns, then installs three kinds
 * of push hooks. The first shows custom messages and sets the notification layout. The second
 * opens doctor or question screens from message extras. The third is a pair of register/unregister
 * callbacks that broadcast CALLBACK_RECEIVER_ACTION. The class also keeps two separate activity
 * lists, the saved user profile in the "user" shared preferences file, and a free string.
 */
package com.talvovia.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.talvovia.apple.activity.blog.PopDoctorDetailActivity;
import com.talvovia.activity.my_question.MyQuestionInfo;
import com.talvovia.apple.R;
import com.talvovia.pojo.Users;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyApplicationss extends Application
{
	/**
	 * Action of the broadcast sent whenever push registration or unregistration completes;
	 * receivers filter on this string.
	 */
	public final static String CALLBACK_RECEIVER_ACTION = "callback_receiver_action";
	private static final String TAG = com.talvovia.apple.app.MyApp.class.getName();
	//友盟推送变量，注册回调，注销回调
	private PushAgent mPushAgent;
	/**
	 * Static so other classes can reach the callbacks; they stay null until onCreate assigns them.
	 */
	public static IUmengRegisterCallback mRegisterCallback = null;
	public static IUmengUnregisterCallback mUnregisterCallback = null;

	//字体路径变量
	private AssetManager mgr;
	private Typeface tf;
	private String str;
	/**
	 * Filled only through addActivity and separate from listActivitys, which exit() walks, so
	 * activities added here are not finished by exit().
	 */
	private List<Activity> activities = new ArrayList<Activity>();
	private String doctorId;
	private String askDoctorId;
	@Override
	public void onCreate() {
		// Set before anything else so getInstance returns this object from here on; before
		// onCreate it returns null.
		instance = this;
		//获取友盟信息
		mPushAgent = PushAgent.getInstance(this);
		//开启debug模式，方便定位错误
		mPushAgent.setDebugMode(true);
		//获取字体assets
		mgr=this.getAssets();
		//消息处理
		Log.i("login", "===================1========================");
		UmengMessageHandler messageHandler = new UmengMessageHandler(){
			@Override
			public void dealWithCustomMessage(final Context context, final UMessage msg) {	
					// Posting to the main looper makes the Toast run on the UI thread, whichever
					// thread the push library calls this from.
					new Handler(getMainLooper()).post(new Runnable() {			
					@Override
					public void run() {
						UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
						Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();	
						Log.i("login", "===================2========================");
					}					
					});
			}			
			@Override
			public Notification getNotification(final Context context, UMessage msg) {
				Notification mNotification = null;
				/**
				 * builder_id 为 1 时使用自定义布局，其余使用默认样式
				 * */	
				switch(msg.builder_id){
					case 1:		
						NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
						//设置显示布局
						RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
						//设置通知点开标题
						myNotificationView.setTextViewText(R.id.notification_title, msg.title);
						//设置通知点开文本
						myNotificationView.setTextViewText(R.id.notification_text, msg.text);
						//设置点开的通知图片
						myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
						//设置小图标
						myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
						//设置通知栏布局
						builder.setContent(myNotificationView);
						//点击后自动取消
						builder.setAutoCancel(true);
						//生成新的Notication对象
						mNotification = builder.build();
						//设置布局
						mNotification.contentView = myNotificationView;
						Log.i("login", "===================3========================");
						break;
					default:
						//其他builder_id使用默认样式
						mNotification =  super.getNotification(context, msg);
						break;
					}			
				return mNotification;	
				}
			};	
		//设置消息处理
		mPushAgent.setMessageHandler(messageHandler);	
		/**
		* 自定义行为的回调处理：根据附加字段打开对应页面
		* */
		UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler(){	
			@Override
			public void dealWithCustomAction(Context context, UMessage msg) {
				// Each extra is checked for both keys, so a message carrying doctorId and
				// askDoctorId opens two screens, in the map's iteration order. A value of "无"
				// means no target and is skipped.
				for(Map.Entry<String, String> entry:msg.extra.entrySet()){
					String key = entry.getKey();
					String value = entry.getValue();
					if(key.equals("doctorId") && !value.equals("无")){
						Log.i("login", key+"===========================================");
						Log.i("login", value+"===========================================");
						Intent intent = new Intent();
						intent.setClass(context, PopDoctorDetailActivity.class);
						// NEW_TASK is needed because startActivity is called on the Application,
						// which is not an Activity context.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// A value such as "42" opens the detail screen with id 42; any non-numeric
						// value other than "无" makes parseInt throw NumberFormatException.
						int id = Integer.parseInt(value);
						intent.putExtra("id", id);
						startActivity(intent);
					}
					if(key.equals("askDoctorId") && !value.equals("无")){
						Log.i("login", key+"----------------------------------------------");
						Log.i("login", value+"----------------------------------------------");
						Intent intent = new Intent();
						intent.setClass(context, MyQuestionInfo.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						int id = Integer.parseInt(value);
						// The question screen receives the id under "Ask_doctor_id", not under
						// "id" as the doctor screen does.
						intent.putExtra("Ask_doctor_id", id);
						startActivity(intent);					
						Log.i("login", value+"------4444444444444444444444444444----------------------");
					}
				}				
			}
		};
		mPushAgent.setNotificationClickHandler(notificationClickHandler);	
		//注册回调
		mRegisterCallback = new IUmengRegisterCallback() {
			@Override
			public void onRegistered(String registrationId) {
				// The registration id is not put in the intent, so receivers only learn that
				// registration finished.
				Intent intent = new Intent(CALLBACK_RECEIVER_ACTION);	
				sendBroadcast(intent);		
				Log.i("login", "===================4========================");
			}
		};
		mPushAgent.setRegisterCallback(mRegisterCallback);		
		mUnregisterCallback = new IUmengUnregisterCallback(){
			@Override
			public void onUnregistered(String registrationId) {
			// Sends the same action as registration, so a receiver cannot tell the two events
			// apart from the intent alone.
			Intent intent = new Intent(CALLBACK_RECEIVER_ACTION);
			sendBroadcast(intent);
			Log.i("login", "===================5========================");
			}
		};
		mPushAgent.setUnregisterCallback(mUnregisterCallback);
	}
	public List<Activity> getActivities() {
		return activities;
	}
	public Typeface getTf() {
		return tf;
	}
	public void addActivity(Activity activity) {
		this.activities.add(activity);
	}
	@SuppressLint("NewApi")
	public void setViewBackground(View v,Drawable drawable) {
		// setBackground exists from API 16. Older versions use the deprecated
		// setBackgroundDrawable, and the lint suppression covers the newer call.
		if (getApiLevel() >= 16) {
			v.setBackground(drawable);
		} else {
			v.setBackgroundDrawable(drawable);
		}
	}
	public void setViewBackground(View v,int backgroundResId) {
		// Resolves the resource with the single-argument getDrawable and delegates to the overload
		// above.
		Drawable drawable = getResources().getDrawable(backgroundResId);
		setViewBackground(v, drawable);
	}
	protected int getApiLevel() {
		return android.os.Build.VERSION.SDK_INT;
	}
	public String getStr() {
		return str;
	}
	public void setStr(String str) {
		this.str = str;
	}
	public static MyApplicationss getInstance() {
		return instance;
	}
	private static MyApplicationss instance = null;

	public Users getUser(Context context) {
		// Mode 0 is MODE_PRIVATE. Missing keys fall back to id -1, age 0 and null for every string
		// field, so a profile that was never saved yields a user with id -1.
		SharedPreferences sharedata = context.getSharedPreferences("user", 0);
		int userId = sharedata.getInt(USER_ID, -1);
		String url = sharedata.getString(USER_URL, null);
		String nickname = sharedata.getString(NICKNAME, null);
		int age = sharedata.getInt(AGE, 0);
		String height = sharedata.getString(HEIGHT, null);
		String weight = sharedata.getString(WEIGHT, null);
		String gender = sharedata.getString(GENDER, null);
		String constell = sharedata.getString(CONSTELL, null);
		Users user = new Users();
		user.setUserId(userId);
		user.setAge(age);
		user.setConstellation(constell);
		user.setGender(gender);
		user.setHeight(height);
		user.setNickname(nickname);
		user.setUserUrl(url);
		user.setWeight(weight);
		return user;
	}

	public void setUser(Users user, Context context) {
		SharedPreferences sharedata = context.getSharedPreferences("user", 0);
		SharedPreferences.Editor sharedatab = sharedata.edit();
		sharedatab.putInt(USER_ID, user.getUserId());
		sharedatab.putInt(AGE, user.getAge());
		sharedatab.putString(USER_URL, user.getUserUrl());
		sharedatab.putString(NICKNAME, user.getNickname());
		sharedatab.putString(HEIGHT, user.getHeight());
		sharedatab.putString(WEIGHT, user.getWeight());
		sharedatab.putString(GENDER, user.getGender());
		sharedatab.putString(CONSTELL, user.getConstellation());
		// commit writes synchronously and returns once the file is updated, so a getUser call
		// right after sees the new values.
		sharedatab.commit();
	}
	public static final String USER_ID = "userId";
	public static final String USER_URL = "userUrl";
	public static final String NICKNAME = "nickname";
	public static final String HEIGHT = "height";
	public static final String WEIGHT = "weight";
	public static final String GENDER = "gender";
	public static final String CONSTELL = "constellation";
	public static final String AGE = "age";
	public static final String USER = "user";

	/* 多页面界面主程序 */
	List<Activity> listActivitys = new ArrayList<Activity>();

	public List<Activity> getListActivitys() {
		return listActivitys;
	}

	/**
	 * Replaces the list reference, so later push, Pop and exit calls act on the new list.
	 */
	public void setListActivitys(List<Activity> listActivitys) {
		this.listActivitys = listActivitys;
	}

	// 压入页面
	public void push(Activity activity) {
		listActivitys.add(activity);
	}

	// 删除页面
	public void Pop(Activity activity) {
		// remove matches by equals and drops only the first occurrence if an activity was pushed
		// twice.
		listActivitys.remove(activity);
	}

	// 关闭所有页面
	public void exit() {
		// Finishes from the most recently pushed activity back to the first, then System.exit ends
		// the process with status 0.
		for (int start = this.listActivitys.size() - 1; start >= 0; start--) {
			this.listActivitys.get(start).finish();
		}
		System.exit(0);
	}
}
