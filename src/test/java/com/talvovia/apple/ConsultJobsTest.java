/*
 * Robolectric tests that drive the app's doctor-consultation screens against a backend reached
 * through Host. Each test creates an account, posts a question with a photo through ask, and in
 * three of the four tests has sender 201 answer it through answer before logging in and working
 * the UI. openThread walks from the main screen to a question list and opens its first row as a
 * ChatActivity, whose chat rows are built with row and read with text. Taps go through click so
 * the main looper runs between them, and nothingSentInClear checks the traffic after every test.
 */
package com.talvovia.apple;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvovia.apple.activity.askdoctor.ChatActivity;
import com.talvovia.apple.activity.askdoctor.CommentActivity;
import com.talvovia.apple.activity.askdoctor.LargePhotoActivity;
import com.talvovia.apple.activity.blog.PopDoctorDetailActivity;
import com.talvovia.apple.activity.login.MainActivity;
import com.talvovia.apple.activity.login.SplashActivity;
import com.talvovia.apple.beans.askdoctor.Message;
import com.talvovia.apple.utils.FileUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

/** A consultation thread, its appraisal, and a push notification that opens it. */
@RunWith(RobolectricTestRunner.class)
public class ConsultJobsTest {
    /**
     * Base of the consultation service; each call appends a method name such as GetQuestionDetail
     * or AppraiseQuestion.
     */
    private static final String ASK = "https://api.example/svc/AskDoctor/AskDoctor.asmx/";
    private static final String USER = "https://app.example/app/User/User.asmx/";

    /**
     * JUnit runs this after every test, including one that fails, so each test's traffic is
     * checked.
     */
    @After
    public void nothingSentInClear() {
        Host.assertNothingSentInClear();
    }

    @Test
    public void threadShowsTheAnswerAndTakesTextImageAndVoice() throws Exception {
        String phone = Host.newAccount(true);
        int id = ask(phone);
        answer(id, "多喝水，注意观察体温");
        Host.login(phone, "123456");
        ChatActivity chat = openThread(R.id.id_indicator_two, R.id.lvMyQuestion);
        final ListView list = (ListView) chat.findViewById(R.id.lv_chat);
        Host.await(() -> list.getAdapter() != null);
        // Three rows, in this order: the question text at 0, its photo at 1 and the doctor's
        // answer at 2; the taps below rely on these positions.
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(text(row(list, 0)).contains("发烧两天了"));
        assertEquals("多喝水，注意观察体温", text(row(list, 2)));

        // The doctor's avatar opens his profile.
        click(row(list, 2).findViewById(R.id.iv_user_icon));
        Activity doctor = Host.followNext();
        assertTrue(doctor instanceof PopDoctorDetailActivity);
        assertEquals("王丽华", ((TextView) doctor.findViewById(R.id.tvHead)).getText().toString());
        final TextView skilled = (TextView) doctor.findViewById(R.id.tv_skilled_content);
        Host.await(() -> skilled.getText().toString().contains("小儿发热"));

        // The question's photo: a thumbnail, and the large one on a tap.
        click(row(list, 1).findViewById(R.id.iv_image));
        final LargePhotoActivity photo = (LargePhotoActivity) Host.followNext();
        Host.await(() -> ((ImageView) photo.findViewById(R.id.iv_photo)).getDrawable() != null);

        ((EditText) chat.findViewById(R.id.et_input)).setText("谢谢医生");
        click(chat.findViewById(R.id.tv_send));
        Host.await(() -> list.getAdapter().getCount() == 4);
        assertEquals("谢谢医生", text(row(list, 3)));

        // An image from the selector (camera and photos allowed).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The photo icon starts a picker for a result; the test answers it with a 600 by 400 PNG
        // written to the cache and passed back under "select_result".
        click(chat.findViewById(R.id.iv_photo));
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        File picked = new File(chat.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), png(600, 400));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getAbsolutePath());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        Host.await(() -> list.getAdapter().getCount() == 5);
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.iv_image).getVisibility());

        // A voice clip: hold the button to record (the test plays the microphone), let go to send, tap to hear it.
        click(chat.findViewById(R.id.iv_chat_type));
        View button = chat.findViewById(R.id.btn_audio);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The press must already have created a file in cache/voice, or listFiles()[0] fails; the
        // test overwrites it with the AMR magic header and some text.
        File recording = new File(chat.getCacheDir(), "voice").listFiles()[0];
        byte[] clip = "#!AMR\n voice".getBytes("UTF-8");
        Files.write(recording.toPath(), clip);
        // Four seconds of looper time between press and release become the duration shown as "4''"
        // on the new row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Host.await(() -> list.getAdapter().getCount() == 6);
        View voice = row(list, 5);
        assertEquals("4''", ((TextView) voice.findViewById(R.id.tvTime)).getText().toString());
        // After the upload the local recording is gone, so playback below cannot be reading it.
        assertFalse(recording.exists());

        // Records every data source the player opens and reports each as 4000 ms long, which lets
        // the test see what was played.
        final List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(4000, 0);
        });
        click(voice.findViewById(R.id.ll_audio));
        Host.await(() -> !played.isEmpty());
        String url = ((Message) list.getAdapter().getItem(5)).getAudioUrl().get(0).getAudio();
        // Playback uses the copy downloaded into the audio directory under a name derived from the
        // served URL; equal bytes confirm the clip made the full round trip.
        File heard = new File(FileUtil.getAudioDirectoryPath(), FileUtil.getDownloadFileName(url));
        assertEquals(DataSource.toDataSource(heard.getPath()), played.get(0));
        assertArrayEquals(clip, Files.readAllBytes(heard.toPath()));

        // The server keeps them: the thread as it is served again.
        JSONArray thread = new JSONObject(Host.post(ASK + "GetQuestionDetail", "id", "1", "type", "0",
                "askDoctorId", "" + id, "apiPassword", "")).getJSONArray("Content");
        assertEquals("谢谢医生", thread.getJSONObject(3).getString("content"));
        assertTrue(thread.getJSONObject(4).getJSONArray("imageUrl").getJSONObject(0).getString("image").contains("/upload/chat/"));
        assertEquals("4", thread.getJSONObject(5).getJSONArray("audioUrl").getJSONObject(0).getString("audioSeconds"));
    }

    @Test
    public void strangerReadsOnlyAndTheAskerOfAnOpenQuestionWaits() throws Exception {
        String phone = Host.newAccount(true);
        ask(phone);
        // Before login the "all questions" tab is used; the thread is read-only, with the login
        // prompt shown and both the input bar and the wait hint hidden.
        ChatActivity chat = openThread(R.id.id_indicator_three, R.id.lvQuestion);
        final ListView list = (ListView) chat.findViewById(R.id.lv_chat);
        Host.await(() -> list.getAdapter() != null);
        assertTrue(text(row(list, 0)).contains("发烧两天了"));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_login_out).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.rl_waitHint).getVisibility());

        Host.login(phone, "123456");
        // Logged in as the asker, the unanswered question shows the queue hint, and the hint
        // cannot be tapped.
        chat = openThread(R.id.id_indicator_two, R.id.lvMyQuestion);
        final TextView hint = (TextView) chat.findViewById(R.id.tv_waitHint);
        Host.await(hint::isShown);
        assertEquals("提问正在排队,请耐心等待回复", hint.getText().toString());
        assertFalse(hint.isClickable());
    }

    @Test
    public void answeredQuestionIsAppraisedAndItsThreadCloses() throws Exception {
        String phone = Host.newAccount(true);
        int id = ask(phone);
        answer(id, "可以物理降温");
        Host.login(phone, "123456");
        ChatActivity chat = openThread(R.id.id_indicator_two, R.id.lvMyQuestion);
        final TextView invite = (TextView) chat.findViewById(R.id.tv_waitHint);
        Host.await(invite::isShown);
        // Once answered, the same hint view turns into a clickable invitation to appraise.
        assertTrue(invite.getText().toString().endsWith("点击评价吧") && invite.isClickable());
        click(invite);
        CommentActivity comment = (CommentActivity) Host.followNext();

        // Only the effect rating is chosen, so submitting is refused with a centred toast asking
        // for the attitude rating.
        click(comment.findViewById(R.id.cbEffect5));
        click(comment.findViewById(R.id.tv_submit));
        assertEquals("您好,请给医生态度评价后再提交,谢谢", centreToast());
        click(comment.findViewById(R.id.cbAttitude4));
        ((EditText) comment.findViewById(R.id.et_suggestion)).setText(" 很耐心 ");
        click(comment.findViewById(R.id.tv_submit));
        // The thread screen closes on a successful submit, while the appraisal screen stays open
        // until 2200 ms of looper time have passed.
        Host.await(chat::isFinishing);
        assertEquals("该评价已上传我们数据中心，评价内容不在客户端显示", centreToast());
        assertFalse(comment.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertTrue(comment.isFinishing());
        // Appraised once: the server takes no second appraisal.
        assertEquals("已经评价过了", new JSONObject(Host.post(ASK + "AppraiseQuestion", "askDoctorId", "" + id,
                "attitude", "5", "effect", "5", "suggestion", "", "apiPassword", "")).getString("Message"));
    }

    @Test
    public void notificationOpensTheThreadWhenLoggedInAndTheLauncherWhenNot() throws Exception {
        String phone = Host.newAccount(true);
        int id = ask(phone);
        answer(id, "注意补液");
        PushAgent push = PushAgent.getInstance(RuntimeEnvironment.getApplication());

        // Logged out, the tap raises a login toast and starts SplashActivity rather than the
        // thread.
        push.clickNotification(notification("" + id));
        assertEquals("您还未登录，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        Host.login(phone, "123456");
        // An askDoctorId that is not a number starts no activity at all.
        push.clickNotification(notification("无"));
        assertNull(Host.nextStarted());
        push.clickNotification(notification("" + id));
        ChatActivity chat = (ChatActivity) Host.followNext();
        final ListView list = (ListView) chat.findViewById(R.id.lv_chat);
        Host.await(() -> list.getAdapter() != null);
        // The answer is the last row, and the input bar is visible because the asker is logged in.
        assertEquals("注意补液", text(row(list, list.getAdapter().getCount() - 1)));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_bottom).getVisibility());
    }

    // ---- helpers

    /** A question asked through the backend by the account, with a photo; returns its id. */
    private static int ask(String phone) throws Exception {
        String login = Host.post(USER + "Login", "phoneNumber", phone, "password", "123456", "app", "1");
        // Keeps the digits after "userId", quoted or not; if the key is absent, replaceAll returns
        // the whole response unchanged.
        String userId = login.replaceAll("(?s).*\"userId\":\\s*\"?(\\d+).*", "$1");
        // The content strings follow the layout the detail row is checked against; the photo is
        // MIME-Base64 encoded, and the two unused image slots are sent empty.
        String answer = Host.post(ASK + "AskDoctorWithImages", "user_Id", userId, "content", "宝宝详情资料:\n发热问题:\n",
                "addtional_content", "问题是:发烧两天了", "imageStr1", Base64.getMimeEncoder().encodeToString(png(300, 200)),
                "imageStr2", "", "imageStr3", "", "apiPassword", "");
        // Throws NumberFormatException when the response holds no askDoctorId, which fails the
        // test at the point of asking.
        return Integer.parseInt(answer.replaceAll("(?s).*\"askDoctorId\":\\s*\"?(\\d+).*", "$1"));
    }

    /** Doctor 201 signs in on the doctors' side and answers. */
    private static void answer(int askDoctorId, String content) {
        // The results of both posts are ignored, so a refused login or reply only shows up later
        // in the UI assertions.
        Host.post(USER + "Login", "phoneNumber", "13900000001", "password", "doctor123", "app", "2");
        Host.post(ASK + "doctorhf", "sender_id", "201", "type", "1", "content", content,
                "ask_doctor_id", "" + askDoctorId, "apiPassword", "");
    }

    /**
     * The payload carries a title in body and the doctor and question ids in extra, which is what
     * the click handler reads.
     */
    private static UMessage notification(String askDoctorId) throws Exception {
        return new UMessage(new JSONObject().put("body", new JSONObject().put("title", "医生回复了您的问题"))
                .put("extra", new JSONObject().put("doctorId", "201").put("askDoctorId", askDoctorId)));
    }

    /** Main screen, ask-doctor tab, the list's tab ("my questions" or "all questions"), its first (newest) row. */
    private static ChatActivity openThread(int tab, int listId) {
        MainActivity main = Host.launch(MainActivity.class);
        ViewPager pager = (ViewPager) main.findViewById(R.id.id_viewpager);
        // The second child of the pager's parent holds the main tabs; indicator three there
        // selects the ask-doctor page.
        click(((ViewGroup) pager.getParent()).getChildAt(1).findViewById(R.id.id_indicator_three));
        // Inside the ask-doctor page, the tab views share a parent with vpQuestion; tab picks "my
        // questions" or "all questions".
        click(((View) main.findViewById(R.id.vpQuestion).getParent()).findViewById(tab));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list refreshes a second later
        final ListView questions = (ListView) main.findViewById(listId);
        Host.await(() -> questions.getAdapter() != null && questions.getAdapter().getCount() > 0);
        // No item view and id 0 are passed; only position 0, the newest question, matters to the
        // list's handler.
        questions.performItemClick(null, 0, 0);
        return (ChatActivity) Host.followNext();
    }

    /** A tap, and the frame after it (ButterKnife takes the next tap only then). */
    private static void click(View view) {
        view.performClick();
        Host.idle();
    }

    private static String centreToast() {
        // Some toasts use a custom layout, so the text is read from its tvMsg view rather than
        // from ShadowToast's text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMsg)).getText().toString();
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row from its current data on every
        // call, detached from the list.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tv_text)).getText().toString();
    }

    private static byte[] png(int width, int height) throws Exception {
        // A blank RGB image of the given size; only its PNG bytes matter, as an upload or a picked
        // file.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
