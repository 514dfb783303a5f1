/*
 * Schedules a daily reminder alarm from the doctor duty start time fetched from the server.
 * sendNotification stores the context in a static field and starts a POST request; only a
 * successful reply carrying StartTime sets mStartTime and calls initAlarmManager. That turns the
 * "HH:mm" time into today's timestamp through parseTime and registers a repeating broadcast to
 * AlarmReceiver. Since context and start time are static, a later call overwrites both before a
 * pending callback uses them.
 */
package com.talvovia.apple.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.talvovia.apple.receiver.AlarmReceiver;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class AlarmUtil {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public final static long  INTERVAL_TIME = 24 * 60 * 60 * 1000;
    /**
     * Extra key shared with AlarmReceiver, which reads the start time back from the alarm intent.
     */
    public static final String ANSWER_START_TIME = "start_time";
    public static final String LAST_NOTIFY_TIME = "init_alarm";
    private static String mStartTime;
    /**
     * Must be set before getDoctorAnswerTime runs, since the API password lookup, the request tag
     * and the callback all use it.
     */
    private static Context mContext;

    /**
     * Stores the context, then asks for the duty start time, which sets the daily alarm.
     * @param context
     */
    public static void sendNotification(Context context) {
        mContext = context;
        getDoctorAnswerTime();
    }

    /**
     * 每天10分钟之前发一条提示通知.
     * @param context
     */
    private static void initAlarmManager(Context context) {

        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra(ANSWER_START_TIME, mStartTime);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any existing matching PendingIntent,
        // replacing its start-time extra with the current one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent ,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Ten minutes before today's start time, or tomorrow's once that has passed. For "09:00" it
        // fires at 08:50 and then daily. If parsing failed, this is a past time even a day later,
        // so the alarm fires at once.
        long triggerTime = parseTime(mStartTime) - 10*60*1000;
        if (triggerTime < System.currentTimeMillis()) {
            triggerTime += INTERVAL_TIME;
        }
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, INTERVAL_TIME, pendingIntent);
    }

    private static long parseTime(String startTime) {
        // Stays 0 if parsing fails, which initAlarmManager then treats as a long-past time.
        long msTime = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault());
            String currTime = format.format(new Date());
            // The first 11 characters are "yyyy-MM-dd " with its trailing space, so "09:00"
            // becomes today's date plus "09:00:00", parsed in the default time zone.
            currTime = currTime.substring(0,11);
            Date date = format.parse(currTime + startTime + ":00");
            msTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return msTime;
    }

    /**
     * 设置每天闹钟
     */
    private static void getDoctorAnswerTime() {
        Map<String,String> param =new HashMap<>();
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(mContext));
        OkHttpUtils
                .post()
                .tag(mContext)
                .url("https://app.clinic.example/api/Html/Html.asmx/DoctorOnDutyTime")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // The body is read once here; the value handed to onResponse is the
                        // StartTime string, or null when the response is unavailable or not marked
                        // successful.
                        String strRes =response.body().string();
                        String returnString =null;
                        if (ValidateUtil.isResAvailable(strRes)){
                            JSONObject result = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(result)) {
                                returnString =JsonUtil.getString(result, "StartTime");
                            }
                        }
                        return returnString;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // Failures are only written to a file; no alarm is set and the request is
                        // not retried.
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(Object response) {
                        // A null result leaves any alarm scheduled earlier untouched.
                        if (response!=null){
                            mStartTime = (String) response;
                            initAlarmManager(mContext);
                        }
                    }
                });
    }
}
