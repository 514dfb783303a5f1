/*
 * Exercises the home tab under Robolectric and checks what each screen shows against answers
 * fetched from the same services with Host.post. Most tests open MainActivity, take HomeFragment's
 * view through home and wait for some content to load. They then tap into a screen reached via
 * Host.followNext and compare texts, counts, loaded WebView URLs and toasts with the fetched data.
 * Write, praise, collect and share actions are checked while logged in, and again while logged
 * out, where the confirm dialog must lead to LoginActivity. weatherOf sets the location.city
 * system property before the activity starts, and clearCity removes it after each test.
 */
package com.talvovia.apple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talvovia.apple.activity.disease.DiseaseArticleDetailActivity;
import com.talvovia.apple.activity.home.CampaignActivity;
import com.talvovia.apple.activity.home.Homepage_Carousel_Activity;
import com.talvovia.apple.activity.home.InformationActivity;
import com.talvovia.apple.activity.home.RemindActivity;
import com.talvovia.apple.activity.home.RemindListActivity;
import com.talvovia.apple.activity.login.LoginActivity;
import com.talvovia.apple.activity.login.MainActivity;
import com.talvovia.apple.beans.home.Comment;
import com.talvovia.apple.fragment.home.HomeFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.time.Duration;

/** The home tab's weather bar, banner, care reminders, information article, campaign and hot topics. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Base path of the service behind the banner and care-reminder lists; each call appends an
     * endpoint name to it.
     */
    private static final String HTML = "https://app.clinic-service.example/api/Html/Html.asmx/";
    /**
     * Tried in order by weatherOf until one city has the wanted kind of weather; if none matches,
     * that weather test fails.
     */
    private static final String[] CITIES = {"北京市", "上海市", "广州市", "深圳市", "杭州市", "南京市", "成都市",
            "武汉市", "西安市", "重庆市", "天津市", "苏州市", "长沙市", "郑州市", "青岛市", "沈阳市", "大连市", "厦门市",
            "昆明市", "合肥市", "福州市", "济南市", "南昌市", "贵阳市", "南宁市", "太原市", "兰州市", "海口市"};

    @After
    public void nothingSentInClear() {
        Host.assertNothingSentInClear();
    }

    /**
     * Removes the city set by weatherOf so that later tests in the same run do not inherit it.
     */
    @After
    public void clearCity() {
        System.clearProperty("location.city");
    }

    // ---- weather

    @Test
    public void weatherBarShowsTheLocatedCitysWeatherWithTheSunnyDayTip() throws Exception {
        // Chosen and set before MainActivity launches, so the city is in place when the home
        // screen loads its weather.
        JSONObject answer = weatherOf(true);
        TextView bar = (TextView) home(Host.launch(MainActivity.class)).findViewById(R.id.tv_weather);
        Host.await(() -> bar.getText().length() > 0);

        // On a sunny day the expected tip is baby_care_6, whatever the PM level.
        assertEquals(weatherText(answer, RuntimeEnvironment.getApplication().getString(R.string.baby_care_6)),
                bar.getText().toString());
        // The background colour is checked through levelColour, which maps the PM level to one of
        // three colours.
        assertEquals(levelColour(answer), ((ColorDrawable) bar.getBackground()).getColor());
    }

    @Test
    public void onOtherDaysTheTipFollowsThePmLevel() throws Exception {
        JSONObject answer = weatherOf(false);
        TextView bar = (TextView) home(Host.launch(MainActivity.class)).findViewById(R.id.tv_weather);
        Host.await(() -> bar.getText().length() > 0);

        // Levels 1 to 6 pick baby_care_1 to baby_care_6 via level - 1; for example, level 3
        // expects baby_care_3, and a level outside 1 to 6 would throw an
        // ArrayIndexOutOfBoundsException here.
        int level = pm(answer).getInt("level");
        String tip = RuntimeEnvironment.getApplication().getString(new int[]{R.string.baby_care_1,
                R.string.baby_care_2, R.string.baby_care_3, R.string.baby_care_4, R.string.baby_care_5,
                R.string.baby_care_6}[level - 1]);
        assertEquals(weatherText(answer, tip), bar.getText().toString());
        assertEquals(levelColour(answer), ((ColorDrawable) bar.getBackground()).getColor());
    }

    // ---- banner

    @Test
    public void tappingTheBannerOpensItsPageEvenWhenTheCarouselTimerHasMovedOn() throws Exception {
        View home = home(Host.launch(MainActivity.class));
        final ViewPager banner = (ViewPager) home.findViewById(R.id.viewPager);
        Host.await(() -> banner.getAdapter() != null);
        // The banner list is fetched as the app would fetch it, so its length and order are the
        // reference for the pager and the tapped link.
        JSONArray links = new JSONObject(Host.post(HTML + "MainPageBanner", "apiPassword", "")).getJSONArray("Content");
        assertEquals(links.length(), banner.getAdapter().getCount());

        // The user swipes to the last banner and taps it just as the carousel timer ticks, before the screen moves on.
        banner.setCurrentItem(links.length() - 1, false);
        Host.idle();
        View shown = null;
        // Finds the page actually on screen: the child whose left edge equals the pager's scroll
        // offset. Child order need not follow item order.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                shown = banner.getChildAt(i);
            }
        }
        // Recorded before sleeping, so the expected link belongs to the page the user saw.
        int page = banner.getCurrentItem();
        // Sleeps 2.1 s of real time so the carousel timer can tick between showing the page and
        // the tap; the click must still open the page that was shown.
        Thread.sleep(2100);
        shown.performClick();

        Activity screen = Host.followNext();
        assertTrue(screen instanceof Homepage_Carousel_Activity);
        String link = links.getJSONObject(page).getString("linkUrl");
        // The link must arrive both as the linkUrl extra and as the URL the WebView loaded.
        assertEquals(link, screen.getIntent().getStringExtra("linkUrl"));
        assertEquals(link, shadowOf((WebView) screen.findViewById(R.id.wvArticle)).getLastLoadedUrl());
        assertEquals("星辰诊所", Host.text(screen, R.id.tvHead));
    }

    // ---- care reminders

    @Test
    public void careRemindersOpenTheWeekAndItsLoginButtonReturnsToMain() throws Exception {
        View home = home(Host.launch(MainActivity.class));
        final TextView card = (TextView) home.findViewById(R.id.tvRemindContent);
        // Filled card text marks the home data as loaded before the reminder row is tapped.
        Host.await(() -> card.getText().length() > 0);
        home.findViewById(R.id.rel_remind).performClick();

        Activity list = Host.followNext();
        assertTrue(list instanceof RemindListActivity);
        final AdapterView<?> weeks = (AdapterView<?>) list.findViewById(R.id.lvRemindList);
        Host.await(() -> weeks.getChildCount() > 0);
        // The contentId the list screen was started with is used to fetch the same week list
        // directly.
        String id = list.getIntent().getStringExtra("contentId");
        JSONObject week = new JSONObject(Host.post(HTML + "CareForRemindList", "articleId", id, "apiPassword", ""))
                .getJSONArray("Content").getJSONObject(0);
        View row = weeks.getChildAt(0);
        // The server title is the week part and the title part joined by a full-width colon, and
        // the row shows them in tvWeek and tvTitle.
        assertEquals(week.getString("title"), Host.text(row, R.id.tvWeek) + "：" + Host.text(row, R.id.tvTitle));
        weeks.performItemClick(row, 0, 0);

        final Activity remind = Host.followNext();
        assertTrue(remind instanceof RemindActivity);
        Host.await(() -> Host.text(remind, R.id.tvContent).length() > 0);
        assertEquals(week.getString("content"), Host.text(remind, R.id.tvContent));
        // The header shows the prompt to register and log in for tailored information, which is
        // what the logged-out screen carries.
        assertEquals("注册登录后可得到定制化信息", Host.text(remind, R.id.tvHead));

        remind.findViewById(R.id.tvMore).performClick();
        Activity login = Host.followNext();
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.etUserName)).setText(Host.newAccount(false));
        ((EditText) login.findViewById(R.id.etPassword)).setText("123456");
        login.findViewById(R.id.tvLogin).performClick();
        // Waits until Host.userId() no longer returns "1", which this test treats as the login
        // having completed.
        Host.await(() -> !"1".equals(Host.userId()));
        // After logging in from the reminder, the app must start MainActivity rather than return
        // to the reminder.
        Intent next = Host.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- information article

    @Test
    public void informationArticleShowsCommentsTakesOneAndShares() throws Exception {
        Host.login(Host.newAccount(false), "123456");
        View home = home(Host.launch(MainActivity.class));
        final TextView card = (TextView) home.findViewById(R.id.tvRemindContent);
        Host.await(() -> card.getText().length() > 0);
        home.findViewById(R.id.pushInformation).performClick();

        final Activity article = Host.followNext();
        assertTrue(article instanceof InformationActivity);
        // The article's contentId is the blog id used both in the WebView's URL and for the
        // comment fetch below.
        String blogId = article.getIntent().getStringExtra("contentId");
        assertEquals("http://app.service.example/api/BlogDetail.aspx?blogId=" + blogId,
                shadowOf((WebView) article.findViewById(R.id.wvCommon)).getLastLoadedUrl());
        // The server's RateCount is the total that tvCommentNum must show.
        final String count = comments(blogId).getString("RateCount");
        Host.await(() -> Host.text(article, R.id.tvCommentNum).equals(count));

        article.findViewById(R.id.tvWrite).performClick();
        Dialog write = ShadowDialog.getLatestDialog();
        // An empty submission only toasts a request for a comment and leaves the dialog open.
        write.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        assertTrue(write.isShowing());
        ((EditText) write.findViewById(R.id.etWrite)).setText("写得很清楚，谢谢医生");
        write.findViewById(R.id.tvSubmit).performClick();
        final AdapterView<?> list = (AdapterView<?>) article.findViewById(R.id.lvComment);
        // Checked at once without waiting: the new comment is first in the list as soon as it is
        // submitted.
        assertEquals("写得很清楚，谢谢医生", ((Comment) list.getItemAtPosition(0)).getContent());

        // Pulling down reloads the comments: the server has taken this one.
        final String more = String.valueOf(Integer.parseInt(count) + 1);
        // Waits for the server to count the comment before pulling, so the refresh reads the new
        // total.
        Host.await(() -> comments(blogId).getString("RateCount").equals(more));
        pullDown(article.findViewById(R.id.refresh_layout));
        Host.await(() -> Host.text(article, R.id.tvCommentNum).equals(more));
        // The server holds the text URL-encoded, and decoding it as UTF-8 must give back the
        // submitted comment.
        assertEquals("写得很清楚，谢谢医生", URLDecoder.decode(
                comments(blogId).getJSONArray("Content").getJSONObject(0).getString("comments"), "UTF-8"));

        // Blanks get past the dialog; the server refuses them and the comment leaves the list.
        article.findViewById(R.id.tvWrite).performClick();
        // The write dialog is fetched again because each tap on tvWrite opens a new one.
        write = ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.etWrite)).setText("   ");
        write.findViewById(R.id.tvSubmit).performClick();
        // After the refusal, the earlier comment is first again, and the count is unchanged.
        Host.await(() -> "写得很清楚，谢谢医生".equals(((Comment) list.getItemAtPosition(0)).getContent()));
        assertEquals(more, Host.text(article, R.id.tvCommentNum));

        shareToWeibo(article);
    }

    @Test
    public void aFailedCommentLoadEndsThePullToRefresh() {
        // Launched directly with only contentId and title; the test relies on the comment load
        // failing for this article.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class)
                .putExtra("contentId", "999").putExtra("title", "资讯推送");
        Activity article = Host.launch(intent);
        // the load at start fails as well; pulling before it ends would let it close the pull
        Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
        pullDown(article.findViewById(R.id.refresh_layout));
        // The header must first show the refresh-failed text, and one second later no refresh text
        // at all, which shows the pull has ended.
        Host.await(() -> Host.visibleText(article).contains("刷新失败"));
        later(1000);
        assertFalse(Host.visibleText(article).contains("刷新"));
    }

    // ---- campaign

    @Test
    public void campaignShowsItsDetailCollectsUncollectsAndShares() throws Exception {
        Host.login(Host.newAccount(false), "123456");
        View home = home(Host.launch(MainActivity.class));
        final TextView card = (TextView) home.findViewById(R.id.tvRemindContent);
        Host.await(() -> card.getText().length() > 0);
        home.findViewById(R.id.nearActivity).performClick();

        // The campaign intent is captured rather than followed, so the same intent can launch the
        // screen again later to read its stored state.
        Intent opened = Host.nextStarted();
        final Activity campaign = Host.launch(opened);
        assertTrue(campaign instanceof CampaignActivity);
        String id = opened.getStringExtra("contentId");
        // Fetches the campaign detail for this user as the reference for the theme, time, address
        // and content fields.
        JSONObject detail = new JSONObject(Host.post("https://app.service-host.example/apple/Doctor/Doctor.asmx/GetActivityDetail",
                "activityId", id, "id", Host.userId(), "type", "0", "apiPassword", "")).getJSONObject("Content");
        Host.await(() -> Host.text(campaign, R.id.tvTheme).length() > 0);
        assertEquals(detail.getString("theme"), Host.text(campaign, R.id.tvTheme));
        assertEquals(detail.getString("time"), Host.text(campaign, R.id.tvTime));
        assertEquals(detail.getString("address"), Host.text(campaign, R.id.tvAdress));
        assertEquals(detail.getString("content"), Host.text(campaign, R.id.tvContent));

        CheckBox collect = (CheckBox) campaign.findViewById(R.id.cbCollection);
        assertFalse(collect.isChecked());
        collect.performClick();
        assertEquals("已收藏", toastOfCollection());
        // Matches activityId followed by a comma in the marked list, so id 1 does not match an
        // entry for 12.
        Host.await(() -> markedCampaigns().contains("\"activityId\":" + id + ","));
        // A fresh screen for the same campaign must come up checked, which proves the collect
        // reached the server.
        final CheckBox again = (CheckBox) Host.launch(opened).findViewById(R.id.cbCollection);
        Host.await(again::isChecked);

        again.performClick();
        assertEquals("取消收藏", toastOfCollection());
        // Uncollecting must drop the campaign from the user's marked list on the server.
        Host.await(() -> !markedCampaigns().contains("\"activityId\":" + id + ","));

        shareToWeibo(campaign);
    }

    // ---- hot topic

    @Test
    public void hotTopicShowsRepliesTakesOnePraiseOnceAReplyAndShares() throws Exception {
        Host.login(Host.newAccount(false), "123456");
        View home = home(Host.launch(MainActivity.class));
        final AdapterView<?> topics = (AdapterView<?>) home.findViewById(R.id.lvTopic);
        Host.await(() -> topics.getChildCount() > 0);
        topics.performItemClick(topics.getChildAt(0), 0, 0);

        final Activity topic = Host.followNext();
        assertTrue(topic instanceof DiseaseArticleDetailActivity);
        assertEquals("最热话题", Host.text(topic, R.id.tvHead));
        // forumId feeds both the WebView URL and the replies fetch; a missing extra reads as 0.
        int forumId = topic.getIntent().getIntExtra("forumId", 0);
        assertEquals("http://app.example/portal/DiseaseDetail.aspx?forumId=" + forumId,
                shadowOf((WebView) topic.findViewById(R.id.wvArticle)).getLastLoadedUrl());
        final AdapterView<?> replies = (AdapterView<?>) topic.findViewById(R.id.lvComment);
        // The first page holds at most ten replies, min(10, commentCount); for example, 25
        // comments show 10 and 4 show 4.
        final int shown = Math.min(10, Integer.parseInt(topic.getIntent().getStringExtra("commentCount")));
        Host.await(() -> replies.getCount() == shown);

        CheckBox praise = (CheckBox) topic.findViewById(R.id.cbRate);
        final String praised = String.valueOf(Integer.parseInt(Host.text(topic, R.id.tvRateNum)) + 1);
        praise.performClick();
        Host.await(() -> Host.text(topic, R.id.tvRateNum).equals(praised));
        // A second tap must neither undo nor repeat the praise: after 300 ms the box is still
        // checked and the count is unchanged.
        praise.performClick();
        Host.settle(300);
        assertTrue(praise.isChecked());
        assertEquals(praised, Host.text(topic, R.id.tvRateNum));

        final String replied = String.valueOf(Integer.parseInt(Host.text(topic, R.id.tvCommentNum)) + 1);
        topic.findViewById(R.id.tvWrite).performClick();
        Dialog write = ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.etWrite)).setText("我家宝宝也这样，多喝水好得快");
        write.findViewById(R.id.tvSubmit).performClick();
        Host.await(() -> Host.text(topic, R.id.tvCommentNum).equals(replied));
        // Fetches the first page of ten replies; the newest reply comes first and holds the
        // URL-encoded text.
        JSONObject newest = new JSONObject(Host.post("https://app.example/portal/Disease/Disease.asmx/GetRepliesDetail",
                "forumId", "" + forumId, "page", "1", "count", "10", "apiPassword", "")).getJSONArray("Content").getJSONObject(0);
        assertEquals("我家宝宝也这样，多喝水好得快", URLDecoder.decode(newest.getString("content"), "UTF-8"));

        shareToWeibo(topic);
    }

    @Test
    public void loggedOutTheArticleCampaignAndTopicAskForALoginInstead() {
        // No login in this test; campaign id "1" is enough to build the screen and tap its
        // controls.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignActivity.class).putExtra("contentId", "1");
        Activity campaign = Host.launch(intent);
        CheckBox collect = (CheckBox) campaign.findViewById(R.id.cbCollection);
        collect.performClick();
        // The box must stay unchecked when the tap asks for a login instead.
        assertFalse(collect.isChecked());
        assertLoginAsked();
        campaign.findViewById(R.id.ivShare).performClick();
        assertLoginAsked();

        Activity topic = Host.launch(new Intent(RuntimeEnvironment.getApplication(), DiseaseArticleDetailActivity.class)
                .putExtra("forumId", 1).putExtra("praiseCount", "3").putExtra("commentCount", "0"));
        CheckBox praise = (CheckBox) topic.findViewById(R.id.cbRate);
        praise.performClick();
        assertFalse(praise.isChecked());
        assertLoginAsked();

        Activity article = Host.launch(new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class)
                .putExtra("contentId", "1"));
        article.findViewById(R.id.tvWrite).performClick();
        assertLoginAsked();
    }

    // ---- helpers

    private static View home(MainActivity main) {
        // The fragment's root view is what the tests search for home-tab ids.
        return Host.fragment(main, HomeFragment.class).getView();
    }

    /** Picks a city whose weather today is (or is not) 晴/多云 below PM level 6 and has the location stand-in report it. */
    private static JSONObject weatherOf(boolean sunny) throws Exception {
        // Queries the weather service for each city in order and returns the first whose kind
        // matches sunny.
        for (String city : CITIES) {
            JSONObject result = new JSONObject(Host.post("http://api.avatardata.cn/Weather/Query",
                    "key", RuntimeEnvironment.getApplication().getString(R.string.avatar_key), "cityname", city))
                    .getJSONObject("result");
            String info = result.getJSONObject("realtime").getJSONObject("weather").getString("info");
            // Sunny means the current info is the sunny or the cloudy word and the PM level is
            // below 6; for example, cloudy at level 6 counts as not sunny.
            boolean isSunny = (info.equals("晴") || info.equals("多云")) && pm(result).getInt("level") < 6;
            if (isSunny == sunny) {
                // The chosen city is stored for the screen's location lookup and cleared again by
                // clearCity.
                System.setProperty("location.city", city);
                return result;
            }
        }
        throw new AssertionError("no such city today");
    }

    private static JSONObject pm(JSONObject weather) throws Exception {
        // The PM data sits one pm25 object inside another.
        return weather.getJSONObject("pm25").getJSONObject("pm25");
    }

    private static String weatherText(JSONObject weather, String tip) throws Exception {
        JSONObject info = weather.getJSONArray("weather").getJSONObject(0).getJSONObject("info");
        // Rebuilds the bar text with two spaces before each part: city, night and day values at
        // index 2 as a range, current weather, PM2.5 quality and tip. For example, night 5 and day
        // 12 give 5˚C—12˚C.
        return "  " + weather.getJSONObject("realtime").getString("city_name")
                + "  " + info.getJSONArray("night").getString(2) + "˚C—" + info.getJSONArray("day").getString(2) + "˚C"
                + "  " + weather.getJSONObject("realtime").getJSONObject("weather").getString("info")
                + "  PM2.5：" + pm(weather).getString("quality") + "  " + tip;
    }

    private static int levelColour(JSONObject weather) throws Exception {
        int level = pm(weather).getInt("level");
        // Levels up to 2 are good, 3 to 4 are commonly, and 5 and above are bad; for example,
        // level 4 gives weather_commonly.
        int colour = level <= 2 ? R.color.weather_good : level <= 4 ? R.color.weather_commonly : R.color.weather_bad;
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), colour);
    }

    private static JSONObject comments(String blogId) throws Exception {
        return new JSONObject(Host.post("https://app.service.example/api/Doctor/Doctor.asmx/GetDoctorBlogComment",
                "doctorBlogId", blogId, "page", "1", "count", "10", "apiPassword", ""));
    }

    private static String markedCampaigns() {
        // Spaces are stripped so the activityId match in the campaign test does not depend on the
        // server's spacing.
        return Host.post("https://app.service-host.example/apple/User/User.asmx/GetMarkActivity",
                "userId", Host.userId(), "page", "1", "count", "10", "apiPassword", "").replace(" ", "");
    }

    private static String toastOfCollection() {
        // The collect toast uses a custom view, so its text is read from tvCollected rather than
        // through getTextOfLatestToast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvCollected)).getText().toString();
    }

    /** Drags the pull-to-refresh layout down by 300 px and lets go, as a finger would. */
    private static void pullDown(View layout) {
        // All events share one timestamp. Down is at y=50, then moves run every 30 px from 80 to
        // 350, ten in all, and up is at 350, a 300 px drag.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 80; y <= 350; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 350, 0));
        // Runs the looper clock on a second so the refresh's delayed steps complete before the
        // caller checks.
        later(1000);
    }

    /** Lets the main looper's clock run on, for what the app posts with a delay. */
    private static void later(long millis) {
        // Advances Robolectric's main looper clock by millis, running tasks posted with delays up
        // to that point without real sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the share sheet from the title bar, shares to Weibo and expects the screen to report success. */
    private static void shareToWeibo(Activity screen) {
        screen.findViewById(R.id.ivShare).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // tvSina is the Weibo entry in the share sheet.
        sheet.findViewById(R.id.tvSina).performClick();
        Host.idle();
        // A finished share must close the sheet and toast the share-success text.
        assertFalse(sheet.isShowing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    private static void assertLoginAsked() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming must start LoginActivity. nextStarted also takes that intent off the queue,
        // as the draining loop in the doctors tests relies on, so later checks see only newer
        // starts.
        dialog.findViewById(R.id.tvSure).performClick();
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}
