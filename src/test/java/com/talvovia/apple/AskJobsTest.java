/*
 * Robolectric tests for asking a doctor. Each test fills a symptom form, adds photos and a
 * description on PatientPhotoActivity, checks the rows on the review screen, and submits. It then
 * reads the question back from the server with direct posts. Helpers chain these steps: ask ticks
 * symptom boxes and opens the first screen, describe reaches the review, and submit waits for the
 * success dialog. A fake media provider, Media, stands in for the gallery and the camera. grant
 * answers the permission requests the photo screen makes. Other tests cover the lists of the
 * user's own and everybody's questions, the login and profile gates, and which symptom boxes may
 * be ticked together.
 */
package com.talvovia.apple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.widget.WheelView;
import com.talvovia.apple.activity.askdoctor.ChatActivity;
import com.talvovia.apple.activity.askdoctor.CoughActivity;
import com.talvovia.apple.activity.askdoctor.DiarrheaActivity;
import com.talvovia.apple.activity.askdoctor.EczemaActivity;
import com.talvovia.apple.activity.askdoctor.FeverActivity;
import com.talvovia.apple.activity.askdoctor.PatientPhotoActivity;
import com.talvovia.apple.activity.askdoctor.QuestionDetailActivity;
import com.talvovia.apple.activity.askdoctor.VomitActivity;
import com.talvovia.apple.activity.login.LoginActivity;
import com.talvovia.apple.activity.login.MainActivity;
import com.talvovia.apple.activity.mine.MyInfoActivity;
import com.talvovia.apple.fragment.askdoctor.AskDoctorFragment;
import com.talvovia.apple.fragment.askdoctor.AskFragment;
import com.talvovia.apple.fragment.askdoctor.MyQuestionFragment;
import com.talvovia.apple.fragment.askdoctor.QuestionFragment;
import com.talvovia.apple.fragment.home.HomeFragment;

import jason.pulltorefreshlib.PullToRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Asking a doctor (symptom forms, photos, review, submit), my questions with the badge, all questions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AskJobsTest {
    /**
     * Base path of the ask-doctor service, used for the direct posts that set up or read back
     * questions.
     */
    private static final String ASK = "https://app.example/app/AskDoctor/AskDoctor.asmx/";
    /**
     * The header every question's content starts with. question() prepends it, and submit results
     * are checked to start with it.
     */
    private static final String BABY = "宝宝详情资料:\n姓名:小明\n性别:男\n";

    @After
    public void nothingSentInClear() {
        Host.assertNothingSentInClear();
    }

    @Test
    public void feverFormPhotoReviewSubmitBackToTheAskTab() throws Exception {
        // Registers Media under the "media" authority, so the MediaStore content URIs the photo
        // screen uses resolve to it.
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        MainActivity main = askTab();
        View ask = Host.fragment(main, AskFragment.class).getView();
        // The duty hours come from the server. The test waits for them before going on.
        Host.await(() -> Host.text(ask, R.id.tvDutyTime).equals("09:00-21:00"));
        FeverActivity fever = ask(main, FeverActivity.class, R.id.cbFever);
        ((SeekBar) fever.findViewById(R.id.sbar_temper_max)).setProgress(25);
        ((SeekBar) fever.findViewById(R.id.sbar_temper_min)).setProgress(8);
        ((WheelView) fever.findViewById(R.id.wheel_day)).setCurrentItem(2);
        ((WheelView) fever.findViewById(R.id.wheel_hour)).setCurrentItem(5);
        // In tests that pick a photo, R.id.tv_next comes last. Judging by the expected rows, the
        // seek bars count tenths from 36.0: progress 25 gives 38.5℃ and 8 gives 36.8℃. The wheels
        // count from zero: day item 2 gives "第3天" and hour item 5 gives "6小时".
        tap(fever, R.id.tv_down_right, R.id.tv_temper_right, R.id.tv_time_left, R.id.tv_chill_left,
                R.id.tv_convulsion_left, R.id.tv_eczema_left, R.id.tv_next);

        PatientPhotoActivity photo = next(PatientPhotoActivity.class);
        Host.await(() -> Host.text(photo.getWindow().getDecorView(), R.id.tvDutyTime).equals("09:00-21:00"));
        pickPhoto(photo, R.id.iv_patient_photo1, media);
        // The delete mark appears only once a slot holds a photo.
        assertEquals(View.VISIBLE, photo.findViewById(R.id.iv_delete_photo1).getVisibility());
        Activity detail = describe(photo, "发烧两天了");

        // Expected rows as name=value, in the order the review draws them.
        List<String> fevers = Arrays.asList("最高体温为多少=38.5℃", "已发热天数=第3天", "口服退热药后是否降至正常=不正常",
                "体温高峰=越来越高", "体温高峰最低降到=36.8℃", "体温高峰间隔多少时间=6小时", "发热间隔逐渐=逐渐延长",
                "发热是否有寒颤=有寒颤", "是否有热性惊厥病史=有", "是否有皮疹=有皮疹");
        assertEquals(with("发热", fevers), rows(detail));
        // Height and weight come from the profile that newAccount(true) creates.
        assertEquals("小明 男 85cm 12kg 发烧两天了", Host.text(detail, R.id.tv_name) + " " + Host.text(detail, R.id.tv_sex) + " "
                + Host.text(detail, R.id.tv_height) + " " + Host.text(detail, R.id.tv_weight) + " " + Host.text(detail, R.id.tv_question));
        JSONObject sent = submit(detail);
        assertTrue(sent.getString("content").startsWith(BABY));
        // The content ends with the form title plus "问题:", then one row per line with '=' turned
        // into ':'.
        assertTrue(sent.getString("content").endsWith("发热问题:\n" + String.join("\n", fevers).replace('=', ':') + "\n"));
        assertEquals("问题是:发烧两天了", sent.getString("question"));
        // The thread of the posted question holds the uploaded photo's path.
        assertTrue(thread(sent).contains("/upload/ask/"));

        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvSure).performClick();
        // Confirming the success dialog returns to MainActivity on page 2, the ask tab.
        assertEquals(2, ((ViewPager) next(MainActivity.class).findViewById(R.id.id_viewpager)).getCurrentItem());
    }

    @Test
    public void coughFormAndAPhotoFromTheCameraAfterThePermissions() throws Exception {
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        CoughActivity cough = ask(askTab(), CoughActivity.class, R.id.cbCough);
        ((WheelView) cough.findViewById(R.id.wheel_day)).setCurrentItem(4);
        tap(cough, R.id.tv_night, R.id.tv_change_active, R.id.tv_cause_left, R.id.tv_cough_many, R.id.tv_cough_constant,
                R.id.tv_phlegm_left, R.id.tv_phlegm_yellow, R.id.tv_parent_left, R.id.tv_asthma_right, R.id.tv_milk_left,
                R.id.tv_next);

        PatientPhotoActivity photo = next(PatientPhotoActivity.class);
        // The user refused the camera once before: it is asked for at once, the album read after an explanation.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        tap(photo, R.id.iv_patient_photo2);
        tap(popup(), R.id.item_camera);
        // The camera is requested with code 100.
        grant(photo, 100, Manifest.permission.CAMERA);
        // After the camera is allowed, an explanation for reading the album appears. Its positive
        // button leads to a second request.
        assertEquals("你需要读取相册的权限", ((TextView) ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(android.R.id.message)).getText().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        // The album is requested with code 200. Only after both are allowed is the camera started.
        grant(photo, 200, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult camera = started(photo, MediaStore.ACTION_IMAGE_CAPTURE);
        // Backing out of the camera leaves the slot empty; the photo is taken on a second try.
        shadowOf(photo).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        // A cancelled capture must leave the slot empty.
        assertEquals(View.GONE, photo.findViewById(R.id.iv_delete_photo2).getVisibility());
        // The app passed a media URI as EXTRA_OUTPUT. The picture is written there before the OK
        // result, which therefore carries no data.
        media.draw((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), Color.BLUE);
        shadowOf(photo).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, photo.findViewById(R.id.iv_delete_photo2).getVisibility());

        Activity detail = describe(photo, "咳嗽五天");
        // Rows the test did not tap keep their defaults, such as "无" or "否".
        assertEquals(with("咳嗽", Arrays.asList("咳嗽天数=第5天", "咳嗽发生在=夜晚", "什么时间加重=活动后",
                "是否是吃东西引发咳嗽=是", "咳嗽特点=阵咳,频繁咳", "是否有痰=是", "痰液=黄粘", "咳后是否呕吐=不呕吐",
                "父母是否有过敏体质或哮喘=有", "宝宝婴儿时有无严重湿疹=无", "有无过敏体质=无", "是否反复咳喘=否",
                "睡觉时是否打鼾=否", "有无明显鼻堵涕流=无", "是否吐唾沫=否", "是否呛奶=是", "是否咽中呼噜=否")), rows(detail));
        JSONObject sent = submit(detail);
        assertTrue(sent.getString("content").contains("咳嗽问题:\n咳嗽天数:第5天\n"));
        assertTrue(thread(sent).contains("/upload/ask/"));
    }

    @Test
    public void vomitFormKeepsEveryTickedOption() throws Exception {
        // Item 2 gives "3次". The day wheel is untouched, so the day is "第1天".
        VomitActivity vomit = ask(askTab(), VomitActivity.class, R.id.cbVomit);
        ((WheelView) vomit.findViewById(R.id.wheel_times)).setCurrentItem(2);
        // tv_blood is tapped twice, ticking and then unticking it, so blood is absent from the
        // expected "呕吐物中含有" row.
        tap(vomit, R.id.tv_eat_right, R.id.tv_chill_left, R.id.tv_gall, R.id.tv_coffee, R.id.tv_blood, R.id.tv_blood,
                R.id.tv_ache, R.id.tv_same, R.id.tv_history_dirty, R.id.tv_history_no, R.id.tv_history_eat, R.id.tv_next);

        PatientPhotoActivity photo = next(PatientPhotoActivity.class);
        // The album was allowed before: allowing the camera opens it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        tap(photo, R.id.iv_patient_photo1);
        tap(popup(), R.id.item_camera);
        grant(photo, 100, Manifest.permission.CAMERA);
        started(photo, MediaStore.ACTION_IMAGE_CAPTURE);

        Activity detail = describe(photo, "吐了三次");
        assertEquals(with("呕吐", Arrays.asList("呕吐天数=第1天", "每天呕吐次数=3次", "食欲是否正常=否", "呕吐呈现=喷射性",
                "呕吐物中含有=胆汁,咖啡色物", "是否有如下症状=腹痛,有无同食者发病", "有无病史=特殊药物服用史")), rows(detail));
        // Several ticked options are joined with commas in the sent content.
        assertTrue(submit(detail).getString("content").contains("呕吐物中含有:胆汁,咖啡色物\n"));
    }

    @Test
    public void diarrhoeaForm() throws Exception {
        DiarrheaActivity diarrhoea = ask(askTab(), DiarrheaActivity.class, R.id.cbDiarrhea);
        ((WheelView) diarrhoea.findViewById(R.id.wheel_day)).setCurrentItem(1);
        ((WheelView) diarrhoea.findViewById(R.id.wheel_times)).setCurrentItem(3);
        tap(diarrhoea, R.id.tv_water, R.id.tv_mucus, R.id.tv_blood, R.id.tv_stink, R.id.tv_ache_some,
                R.id.tv_expression_notouch, R.id.tv_piss_little, R.id.tv_next);

        // An empty description still reaches the review screen.
        Activity detail = describe(next(PatientPhotoActivity.class), "");
        assertEquals(with("腹泻", Arrays.asList("腹泻天数=第2天", "每天几次=4次", "大便情况=稀水",
                "大便颜色=有粘液,表面有血丝", "大便气味=恶臭", "有无腹痛=阵发", "腹痛时反应=拒绝揉肚子", "尿量=略少",
                "哭时=正常")), rows(detail));
        assertTrue(submit(detail).getString("content").contains("腹泻问题:\n腹泻天数:第2天\n"));
    }

    @Test
    public void eczemaForm() throws Exception {
        EczemaActivity eczema = ask(askTab(), EczemaActivity.class, R.id.cbEczema);
        ((TextView) eczema.findViewById(R.id.et_pathogenic_site)).setText("脸颊");
        ((TextView) eczema.findViewById(R.id.et_drug_history)).setText("炉甘石");
        ((WheelView) eczema.findViewById(R.id.wheel_day)).setCurrentItem(6);
        tap(eczema, R.id.tv_symptom_itch, R.id.tv_change_serious, R.id.tv_next);

        Activity detail = describe(next(PatientPhotoActivity.class), "脸上起红疹");
        assertEquals(with("皮炎湿疹", Arrays.asList("发生部位=脸颊", "持续天数=第7天", "自觉症状=痒", "既往用药=炉甘石",
                "有无好转=加重")), rows(detail));
        assertTrue(submit(detail).getString("content").contains("皮炎湿疹问题:\n发生部位:脸颊\n"));
    }

    @Test
    public void severalSymptomsFromTheHomeShortcutRunThroughTheirFormsInTurn() throws Exception {
        MainActivity main = loggedIn();
        // The home shortcut switches the pager to page 2 and makes AskFragment the visible page.
        tap(Host.fragment(main, HomeFragment.class).getView(), R.id.askAccurate);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.id_viewpager)).getCurrentItem());
        assertTrue(Host.fragment(main, AskFragment.class).getUserVisibleHint());
        // Forms for the ticked boxes follow one another in this order. Forms left untouched still
        // give their default rows.
        tap(ask(main, FeverActivity.class, R.id.cbFever, R.id.cbVomit, R.id.cbDiarrhea), R.id.tv_next);
        tap(next(VomitActivity.class), R.id.tv_next);
        tap(next(DiarrheaActivity.class), R.id.tv_next);

        Activity detail = describe(next(PatientPhotoActivity.class), "又烧又吐又拉");
        List<String> rows = rows(detail);
        // 1 title and 10 rows for fever, 1 and 7 for vomiting, 1 and 9 for diarrhoea: 29 in all.
        // The titles sit at indexes 0, 11 and 19.
        assertEquals(1 + 10 + 1 + 7 + 1 + 9, rows.size());
        assertEquals(Arrays.asList("发热", "呕吐", "腹泻"), Arrays.asList(rows.get(0), rows.get(11), rows.get(19)));
        String content = submit(detail).getString("content");
        // The sent content keeps the same order of sections as the review.
        assertTrue(content.indexOf("发热问题:") < content.indexOf("呕吐问题:"));
        assertTrue(content.indexOf("呕吐问题:") < content.indexOf("腹泻问题:"));

        // A pair goes from the first form to the second one.
        tap(Host.fragment(main, AskFragment.class).getView(), R.id.cbFever, R.id.cbVomit, R.id.cbDiarrhea);
        tap(ask(main, CoughActivity.class, R.id.cbCough, R.id.cbEczema), R.id.tv_next);
        tap(next(EczemaActivity.class), R.id.tv_next);
        next(PatientPhotoActivity.class);
    }

    @Test
    public void quickAskFromHomeWithDescriptionAndPhoto() throws Exception {
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        MainActivity main = loggedIn();
        // The quick shortcut skips the forms and goes straight to the photo screen.
        tap(Host.fragment(main, HomeFragment.class).getView(), R.id.askQuick);

        PatientPhotoActivity photo = next(PatientPhotoActivity.class);
        // The same question list that ticking cbOther alone produces.
        assertEquals(Arrays.asList("5"), photo.getIntent().getStringArrayListExtra("question"));
        pickPhoto(photo, R.id.iv_patient_photo3, media);
        Activity detail = describe(photo, "宝宝不爱吃饭");
        assertEquals(Arrays.asList("快速提问"), rows(detail));
        JSONObject sent = submit(detail);
        // The content ends with the profile's weight line, then "快速提问".
        assertTrue(sent.getString("content").endsWith("体重:12kg\n快速提问\n"));
        assertEquals("问题是:宝宝不爱吃饭", sent.getString("question"));
        assertTrue(thread(sent).contains("/upload/ask/"));
    }

    @Test
    public void myQuestionsWithTheirCountAndStateOpenTheirThread() throws Exception {
        String phone = Host.newAccount(true);
        Host.login(phone, "123456");
        drain();
        // Two questions are posted straight to the server for this user. The first one's id is
        // kept.
        String first = question(Host.userId(), "发热问题:\n最高体温为多少:38.5℃\n", "问题是:夜里发烧");
        question(Host.userId(), "快速提问\n", "问题是:不爱吃饭");
        // Logs in a second account with app "2". The regex keeps the digits of userId, so a reply
        // containing "userId": "42" gives 42.
        String doctor = Host.post(USER + "Login", "phoneNumber", "13900000001", "password", "doctor123", "app", "2")
                .replaceAll("(?s).*\"userId\":\\s*\"?(\\d+).*", "$1");
        // A reply of type 1 from that account makes the first question show as answered.
        Host.post(ASK + "doctorhf", "ask_doctor_id", first, "sender_id", doctor, "type", "1", "content", "多喝水",
                "apiPassword", "");

        MainActivity main = Host.launch(MainActivity.class);
        tabBar(main).findViewById(R.id.id_indicator_three).performClick();
        View tabs = Host.fragment(main, AskDoctorFragment.class).getView();
        // The badge on the second tab shows how many questions the user has.
        Host.await(() -> tabs.findViewById(R.id.id_indicator_two_num).getVisibility() == View.VISIBLE);
        assertEquals("2", Host.text(tabs, R.id.id_indicator_two_num));
        tabs.findViewById(R.id.id_indicator_two).performClick();
        MyQuestionFragment mine = Host.fragment(main, MyQuestionFragment.class);
        ListView list = (ListView) mine.getView().findViewById(R.id.lvMyQuestion);
        // The list loads a second after it is pulled.
        later(1000);
        Host.await(() -> list.getAdapter().getCount() == 2);
        // Index 1 holds the first question asked, with the newest at index 0.
        View answered = list.getAdapter().getView(1, null, list);
        assertEquals("夜里发烧", Host.text(answered, R.id.tv_problemContent));
        assertEquals("已答复", Host.text(answered, R.id.tv_status));
        // The symptom heading is taken from the content and drawn padded with a space on each
        // side.
        assertEquals(" 发热问题 ", Host.text(answered, R.id.tvQuestion));
        assertEquals("未答复", Host.text(list.getAdapter().getView(0, null, list), R.id.tv_status));

        // Loading more at the end finds nothing and leaves the list showing.
        PullToRefreshLayout refresh = (PullToRefreshLayout) mine.getView().findViewById(R.id.refresh_layout);
        // Loading more finds nothing. The no-data view must stay hidden and the two rows must stay
        // in the list.
        mine.onLoadMore(refresh);
        later(1000);
        Host.settle(500);
        assertEquals(View.GONE, mine.getView().findViewById(R.id.inc_no).getVisibility());
        assertEquals(2, list.getAdapter().getCount());

        list.performItemClick(answered, 1, 1);
        ChatActivity chat = next(ChatActivity.class);
        assertEquals(Integer.parseInt(first), chat.getIntent().getIntExtra("askDoctorId", -1));
        // "1" is what the chat receives for an answered question.
        assertEquals("1", chat.getIntent().getStringExtra("question_is_solve"));
    }

    @Test
    public void everybodysQuestionsFromTheHomeShortcut() throws Exception {
        String other = Host.newAccount(true);
        String otherId = Host.post(USER + "Login", "phoneNumber", other, "password", "123456", "app", "1")
                .replaceAll("(?s).*\"userId\":\\s*\"?(\\d+).*", "$1");
        // The question comes from another account, so it shows only in everybody's list.
        String id = question(otherId, "咳嗽问题:\n咳嗽天数:第2天\n", "问题是:咳得睡不着");

        // The screen has turned once, so the activity and its tabs are made anew, before the shortcut is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        Host.idle();
        // The shortcut opens QuestionFragment and makes it the visible page.
        Host.fragment(main, HomeFragment.class).getView().findViewById(R.id.allProblem).performClick();
        Host.idle();
        QuestionFragment all = Host.fragment(main, QuestionFragment.class);
        assertTrue(all.getUserVisibleHint());
        ListView list = (ListView) all.getView().findViewById(R.id.lvQuestion);
        later(1000);
        // The adapter is null until the first page has loaded.
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View newest = list.getAdapter().getView(0, null, list);
        // The name shown is the one in the BABY header of the content.
        assertEquals("小明", Host.text(newest, R.id.tvName));
        assertEquals("咳得睡不着", Host.text(newest, R.id.tv_problemContent));
        assertEquals(" 咳嗽问题 ", Host.text(newest, R.id.tvQuestion));

        list.performItemClick(newest, 0, 0);
        ChatActivity chat = next(ChatActivity.class);
        assertEquals(Integer.parseInt(id), chat.getIntent().getIntExtra("askDoctorId", -1));
    }

    @Test
    public void askingNeedsALoginAndTheBabysProfile() {
        MainActivity main = Host.launch(MainActivity.class);
        tabBar(main).findViewById(R.id.id_indicator_three).performClick();
        Host.idle();
        tap(Host.fragment(main, AskFragment.class).getView(), R.id.cbFever, R.id.tvAsk);
        // Asking while logged out raises a dialog whose tvSure starts LoginActivity.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvSure).performClick();
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        Host.login(Host.newAccount(false), "123456");
        // Drops the starts that the login queued, so nextStarted below sees only what the shortcut
        // starts.
        drain();
        tap(Host.fragment(main, HomeFragment.class).getView(), R.id.askQuick);
        // The account has no profile, so the shortcut sends the user to MyInfoActivity.
        assertEquals("请填写宝宝信息", ShadowToast.getTextOfLatestToast());
        assertEquals(MyInfoActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void symptomBoxesAllowTwoOrFeverVomitDiarrhoeaAndOtherStandsAlone() {
        MainActivity main = askTab();
        View ask = Host.fragment(main, AskFragment.class).getView();
        tap(ask, R.id.cbFever, R.id.cbCough, R.id.cbVomit);
        // The order is fever, cough, vomit, diarrhoea, eczema, other. With two boxes ticked, vomit
        // is refused.
        assertEquals("110000", ticks(ask));
        tap(ask, R.id.cbCough, R.id.cbVomit, R.id.cbDiarrhea);
        // Unticking cough and ticking vomit and diarrhoea gives fever, vomit and diarrhoea, a trio
        // that is allowed together.
        assertEquals("101100", ticks(ask));
        tap(ask, R.id.cbEczema);
        // Eczema is refused next to that trio.
        assertEquals("101100", ticks(ask));
        tap(ask, R.id.cbOther);
        // Other clears every other box and stands alone.
        assertEquals("000001", ticks(ask));
        tap(ask, R.id.tvAsk);
        assertEquals(Arrays.asList("5"), next(PatientPhotoActivity.class).getIntent().getStringArrayListExtra("question"));
    }

    @Test
    public void aRefusedQuestionShowsTheFailureAndCanBeSentAgain() throws Exception {
        Activity detail = describe(ask(askTab(), PatientPhotoActivity.class, R.id.cbOther), "没有这个用户");
        // An id the server does not know makes it refuse the question.
        SPUtil.put(detail, "SHARE_USER_USERID", "999999");
        tap(detail, R.id.tv_next);
        Host.await(() -> dialogTitle().equals("提交失败"));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvSure).performClick();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // After the failure dialog is closed, tv_next is clickable again, so the question can be
        // sent once more.
        assertTrue(detail.findViewById(R.id.tv_next).isClickable());
        assertEquals(null, Host.nextStarted());
    }

    // ------------------------------------------------------------------ helpers

    private static final String USER = "https://app.example/app/User/User.asmx/";

    /** A fresh account with a complete profile, logged in through LoginActivity; MainActivity on its home tab. */
    private static MainActivity loggedIn() {
        Host.login(Host.newAccount(true), "123456");
        // Drops the starts queued by the login so later next calls see only new screens.
        drain();
        return Host.launch(MainActivity.class);
    }

    /** The same, on the ask tab. */
    private static MainActivity askTab() {
        MainActivity main = loggedIn();
        tabBar(main).findViewById(R.id.id_indicator_three).performClick();
        Host.idle();
        return main;
    }

    /** Lets time pass on the main looper (the lists load a second after they are pulled). */
    private static void later(long millis) {
        // Advances the main looper's clock by that many milliseconds, running whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void drain() {
        // Pulls queued starts until Host.nextStarted returns null.
        while (Host.nextStarted() != null) {
        }
    }

    private static View tabBar(MainActivity main) {
        // The tab bar is the second child of the pager's parent, as in AccountJobsTest.
        return ((ViewGroup) main.findViewById(R.id.id_viewpager).getParent()).getChildAt(1);
    }

    /** Ticks the symptom boxes on the ask page, taps "ask" and opens the first screen, of that class. */
    private static <T extends Activity> T ask(MainActivity main, Class<T> first, int... boxes) {
        View ask = Host.fragment(main, AskFragment.class).getView();
        for (int box : boxes) {
            tap(ask, box);
        }
        tap(ask, R.id.tvAsk);
        return next(first);
    }

    private static <T extends Activity> T next(Class<T> cls) {
        // cast throws ClassCastException when a screen of another class was started next.
        return cls.cast(Host.followNext());
    }

    /** Types the description on the photo screen, goes on and opens the review. */
    private static Activity describe(Activity photo, String description) {
        ((TextView) photo.findViewById(R.id.et_question)).setText(description);
        tap(photo, R.id.tv_next);
        return next(QuestionDetailActivity.class);
    }

    /** Submits from the review, waits for "提交成功" and returns the question as the server lists it. */
    private static JSONObject submit(Activity detail) throws Exception {
        tap(detail, R.id.tv_next);
        Host.await(() -> dialogTitle().equals("提交成功"));
        // Lists the user's questions, type "0", page 1 of size 10. Index 0 is the newest, so it is
        // the one just sent.
        JSONArray mine = new JSONObject(Host.post(ASK + "DoctorAnswerList", "sender_id", Host.userId(), "type", "0",
                "pageNow", "1", "pageSize", "10", "apiPassword", "")).getJSONArray("Content");
        return mine.getJSONObject(0);
    }

    /** The thread of a question as the server sends it (the question, then its photos). */
    private static String thread(JSONObject question) {
        return Host.post(ASK + "GetQuestionDetail", "id", Host.userId(), "askDoctorId",
                question.optString("ask_doctor_id"), "apiPassword", "");
    }

    /** Asks a question on the server as the user would have done; returns its id. */
    private static String question(String userId, String symptoms, String question) {
        // The three image strings are empty. The regex keeps the digits of askDoctorId from the
        // reply.
        return Host.post(ASK + "AskDoctorWithImages", "user_Id", userId, "content", BABY + symptoms,
                "addtional_content", question, "imageStr1", "", "imageStr2", "", "imageStr3", "", "apiPassword", "")
                .replaceAll("(?s).*\"askDoctorId\":\\s*\"?(\\d+).*", "$1");
    }

    /** Taps the views one after another, as a user does (a tap blocks further taps until the looper runs). */
    private static void tap(Object root, int... ids) {
        for (int id : ids) {
            // performClick is false when no click listener ran, so a view that ignores the tap
            // fails the test here.
            assertTrue(find(root, id).performClick());
            Host.idle();
        }
    }

    private static View find(Object root, int id) {
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
    }

    private static String ticks(View ask) {
        StringBuilder ticks = new StringBuilder();
        for (int id : new int[]{R.id.cbFever, R.id.cbCough, R.id.cbVomit, R.id.cbDiarrhea, R.id.cbEczema, R.id.cbOther}) {
            // One character per box, '1' when it is checked, in the fixed order used by the
            // assertions.
            ticks.append(((CheckBox) ask.findViewById(id)).isChecked() ? '1' : '0');
        }
        return ticks.toString();
    }

    private static List<String> with(String title, List<String> rows) {
        List<String> all = new ArrayList<>();
        all.add(title);
        all.addAll(rows);
        return all;
    }

    /** Each row of the review list as it draws: "name=value", or the title alone. */
    private static List<String> rows(Activity detail) {
        ListView list = (ListView) detail.findViewById(R.id.lv_baby_info);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView value = (TextView) row.findViewById(R.id.tvDetailValue);
            // Title rows hide the value view and are recorded as the name alone.
            rows.add(Host.text(row, R.id.tvDetailName) + (value.getVisibility() == View.VISIBLE ? "=" + value.getText() : ""));
        }
        return rows;
    }

    private static String dialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gives "" when no dialog is showing, so await simply keeps polling.
        TextView title = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.tvTitle);
        return title == null ? "" : title.getText().toString();
    }

    private static View popup() {
        // The photo screen's popup is the newest popup window the application has shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The next activity the screen started for a result with that action. */
    private static ShadowActivity.IntentForResult started(Activity activity, String action) {
        // Takes started intents in turn and drops those with another action. It fails when none is
        // left.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (action.equals(next.intent.getAction())) {
                return next;
            }
        }
        throw new AssertionError("nothing started for " + action);
    }

    /**
     * Key of the extra that holds the names of the requested permissions.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    /** The user allows the permission the screen asked for. */
    private static void grant(PatientPhotoActivity photo, int requestCode, String permission) {
        // The permission request is recorded as an activity started for a result with this action.
        ShadowActivity.IntentForResult request = started(photo, "android.content.pm.action.REQUEST_PERMISSIONS");
        assertEquals(requestCode, request.requestCode);
        assertEquals(permission, request.intent.getStringArrayExtra(NAMES)[0]);
        // The permission is granted in the application first, so the screen's own check passes
        // after the answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        Intent answer = new Intent().putExtra(NAMES, new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED});
        // The answer is dispatched under the framework's requestPermissions key, which routes it
        // to the activity's permission result callback.
        shadowOf(photo).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode, Activity.RESULT_OK,
                answer);
        Host.idle();
    }

    /** Taps a photo slot, chooses the album in the popup and picks a picture there. */
    private static void pickPhoto(Activity photo, int slot, Media media) throws Exception {
        tap(photo, slot);
        tap(popup(), R.id.item_phone);
        ShadowActivity.IntentForResult pick = started(photo, Intent.ACTION_PICK);
        // The picture row is made before the pick result is delivered, so the returned URI
        // resolves to a file.
        Uri picture = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        media.draw(picture, Color.RED);
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** The device's media store as the gallery and the camera fill it: each row a picture file. */
    public static class Media extends ContentProvider {
        /**
         * The file for the row with id n is at index n - 1.
         */
        private final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Files are named picture0.jpg, picture1.jpg and so on in the cache directory, in
            // insertion order.
            files.add(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture" + files.size() + ".jpg"));
            // The id is the list size after the add, so the first insert gets id 1 and maps to
            // files.get(0).
            return ContentUris.withAppendedId(uri, files.size());
        }

        /** Writes a 640x480 JPEG of one colour where the row's file is, as a camera or gallery would. */
        void draw(Uri uri, int color) throws Exception {
            Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            // The id is parsed back out of the URI to find the file, and the file is overwritten
            // on each draw.
            try (FileOutputStream out = new FileOutputStream(files.get((int) ContentUris.parseId(uri) - 1))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row with only the DATA column, the file path the app reads as the picture's
            // location.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{files.get((int) ContentUris.parseId(uri) - 1).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every row is reported as a JPEG, matching what draw writes.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
