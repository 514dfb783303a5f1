/*
 * Exercises the baby-health and Mine features. Each test that needs an account logs a fresh one in
 * and seeds its state by posting straight to the user web service. It then opens the screen
 * through MainActivity's tab bar and the Mine tab, as the helpers at the end do. Lists are waited
 * on until their rows arrive, screens a tap starts are fetched with Host.followNext, and
 * nothingSentInClear runs after every test.
 */
package com.talvovia.apple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.talvovia.apple.activity.blog.PopDoctorDetailActivity;
import com.talvovia.apple.activity.home.CampaignActivity;
import com.talvovia.apple.activity.home.Homepage_Carousel_Activity;
import com.talvovia.apple.activity.login.MainActivity;
import com.talvovia.apple.activity.mine.FocusDoctorActivity;
import com.talvovia.apple.activity.mine.MyCollectionActivity;
import com.talvovia.apple.activity.mine.SettingActivity;
import com.talvovia.apple.activity.mine.WebViewActivity;
import com.talvovia.apple.beans.blog.Doctor;
import com.talvovia.apple.fragment.baby_healthy.BabyHealthyFragment;
import com.talvovia.apple.fragment.mine.MineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Baby-health articles, followed doctors, collected campaigns, settings pages, the daily duty reminder. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Base of the user web service; a method name such as RateDoctor or MarkActivity is appended
     * to form each seeding call.
     */
    private static final String USER_SERVICE = "https://app.example/app/User/User.asmx/";

    @After
    public void nothingSentInClear() {
        Host.assertNothingSentInClear();
    }

    @Test
    public void babyHealthListPagesAndOpensAnArticle() {
        MainActivity main = openTab(R.id.id_indicator_four);
        View page = Host.fragment(main, BabyHealthyFragment.class).getView();
        ListView list = (ListView) page.findViewById(R.id.lvBaby_healthy_list);
        Host.waitForRows(list, 4);
        // newest first (the seed's article 1 is the newest)
        assertTrue(Host.text(Host.row(list, 0), R.id.tvTime).matches("\\d{4}-\\d\\d-\\d\\d"));

        // paging: the next page is asked for and appended (there is none past the four articles)
        Host.pullUp(page, list);
        // The count is still four after the pull-up, so the extra page request appended no
        // duplicate rows.
        assertEquals(4, list.getCount());

        list.performItemClick(Host.row(list, 0), 0, 0);
        Activity article = Host.followNext();
        assertTrue(article instanceof Homepage_Carousel_Activity);
        // Row 0 is the newest article, which is article 1, so its page ends in 1.html.
        assertTrue(article.getIntent().getStringExtra("linkUrl").endsWith("/Html/babyhealth/1.html"));
    }

    @Test
    public void followedDoctorsFilterByName() {
        String userId = loginFresh();
        // Two followed doctors, 202 and 203, are recorded for the new user before the screen
        // opens, so its first page holds both.
        Host.post(USER_SERVICE + "RateDoctor", "userId", userId, "doctorId", "202", "apiPassword", "");
        Host.post(USER_SERVICE + "RateDoctor", "userId", userId, "doctorId", "203", "apiPassword", "");
        Activity screen = openFromMine(R.id.rl_follow_doctor);
        assertTrue(screen instanceof FocusDoctorActivity);
        EditText filter = (EditText) screen.findViewById(R.id.etSearch);
        // typed and cleared before the first page is there
        filter.setText("张");
        filter.setText("");
        ListView list = (ListView) screen.findViewById(R.id.lvDoctor);
        // Both rows must show even though text was typed before they loaded, because the filter
        // ended empty.
        Host.waitForRows(list, 2);

        filter.setText("张敏");
        assertEquals(1, list.getCount());
        filter.setText("");
        // Clearing the filter brings back both rows, so narrowing by name keeps the loaded rows
        // available for a wider filter.
        assertEquals(2, list.getCount());
        filter.setText("张");
        // The tap is on position 0 while 张 is typed, and the profile must receive 张敏's Doctor, so
        // the clicked row is taken from the filtered rows.
        list.performItemClick(Host.row(list, 0), 0, 0);
        Activity profile = Host.followNext();
        assertTrue(profile instanceof PopDoctorDetailActivity);
        assertEquals("张敏", ((Doctor) profile.getIntent().getParcelableExtra("doctor")).getDoctorName());
    }

    @Test
    public void collectedCampaignsFilterByThemeAndOpen() {
        String userId = loginFresh();
        // Campaigns 1 and 2 are marked as collected for the new user, giving the two rows waited
        // for below.
        Host.post(USER_SERVICE + "MarkActivity", "userId", userId, "activityId", "1", "apiPassword", "");
        Host.post(USER_SERVICE + "MarkActivity", "userId", userId, "activityId", "2", "apiPassword", "");
        Activity screen = openFromMine(R.id.rl_my_collection);
        assertTrue(screen instanceof MyCollectionActivity);
        ListView list = (ListView) screen.findViewById(R.id.lvCollection);
        Host.waitForRows(list, 2);

        ((EditText) screen.findViewById(R.id.etSearch)).setText("疫苗");
        // Only one of the two collected campaigns matches 疫苗, and opening it must pass campaign
        // 1's id as contentId.
        assertEquals(1, list.getCount());
        list.performItemClick(Host.row(list, 0), 0, 0);
        Activity campaign = Host.followNext();
        assertTrue(campaign instanceof CampaignActivity);
        assertEquals("1", campaign.getIntent().getStringExtra("contentId"));
    }

    @Test
    public void settingsShowTheVersionAndPagesAndRateHasNoMarket() {
        loginFresh();
        Activity settings = openFromMine(R.id.rl_setting);
        assertTrue(settings instanceof SettingActivity);
        assertEquals("v2.7.1", Host.text(settings.getWindow().getDecorView(), R.id.tvVersionName));

        // The three arrays are read in step by index. For i = 0, the policy entry must open a
        // WebViewActivity titled 隐私政策 that loads /Html/PrivacyPolicy.html.
        int[] entries = {R.id.tvPolicy, R.id.tvAboutUs, R.id.tvIntroduceUs};
        String[] titles = {"隐私政策", "关于我们", "介绍页"};
        String[] pages = {"PrivacyPolicy", "AboutMe", "IntroductionPageUser"};
        for (int i = 0; i < entries.length; i++) {
            settings.findViewById(entries[i]).performClick();
            Activity web = Host.followNext();
            assertTrue(web instanceof WebViewActivity);
            assertEquals(titles[i], Host.text(web.getWindow().getDecorView(), R.id.tvHead));
            WebView view = (WebView) web.findViewById(R.id.wvCommon);
            String page = "/Html/" + pages[i] + ".html";
            // The page loads after the screen opens, so the test waits. String.valueOf turns a URL
            // not yet set into the text null, which never matches, instead of throwing.
            Host.await(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).endsWith(page));
        }

        // With activity checking on, starting an intent that no activity resolves fails, so the
        // rate entry finds no market and shows its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings.findViewById(R.id.tvRated).performClick();
        assertEquals("没有应用市场 !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dutyTimeSetsTheDailyAlarmWhoseReceiverNotifies() {
        MainActivity main = Host.launch(MainActivity.class);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        Host.await(() -> alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The repeat interval is one day: 24 × 60 × 60 × 1000 = 86,400,000 ms.
        assertEquals(24 * 60 * 60 * 1000L, alarm.getIntervalMs());
        // ten minutes before the seed's duty start, 09:00, today, or tomorrow once that has passed
        Calendar at = Calendar.getInstance();
        at.set(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH), 8, 50, 0);
        at.set(Calendar.MILLISECOND, 0);
        // For example, run at 10:00, today's 08:50 has passed, so the expected trigger moves to
        // 08:50 tomorrow.
        if (at.getTimeInMillis() < System.currentTimeMillis()) {
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        assertEquals(at.getTimeInMillis(), alarm.getTriggerAtMs());

        alarms.fireAlarm(alarm);
        // Firing the alarm delivers its broadcast, and idling the main looper lets the receiver
        // post the notification read below with id 1.
        Host.idle();
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("每天09:00开始答疑!", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification must lead back to MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs a fresh account in and returns its user id. */
    private static String loginFresh() {
        Host.login(Host.newAccount(false), "123456");
        // Each intent started during login is drained so that later followNext calls see only
        // screens the test opens.
        while (Host.nextStarted() != null) {
            // what login started
        }
        return Host.userId();
    }

    /**
     * Launches MainActivity, taps the tab indicator with the given id and idles so the tab's
     * fragment is shown before the caller looks it up.
     */
    private static MainActivity openTab(int indicator) {
        MainActivity main = Host.launch(MainActivity.class);
        View pager = main.findViewById(R.id.id_viewpager);
        // the tab bar follows the pager; fragments reuse the indicator ids
        ((ViewGroup) pager.getParent()).getChildAt(1).findViewById(indicator).performClick();
        Host.idle();
        return main;
    }

    /** Taps an entry of the Mine tab and opens the screen it starts. */
    private static Activity openFromMine(int entry) {
        // The fifth indicator is the Mine tab.
        MainActivity main = openTab(R.id.id_indicator_five);
        Host.fragment(main, MineFragment.class).getView().findViewById(entry).performClick();
        return Host.followNext();
    }
}
