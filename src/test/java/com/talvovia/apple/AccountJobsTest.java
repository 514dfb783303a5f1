/*
 * Robolectric tests that drive the account screens with taps and typed text. Each test then checks
 * two places: the stored preferences, read through sp, and the backend's records, read through
 * Host.backend by smsCode and serverUser. click runs the main looper after every tap. requestCode
 * waits until the code button has greyed out, and only then can smsCode read the code the backend
 * sent. After every test, nothingSentInClear asserts through Host.
 */
package com.talvovia.apple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jason.mylibrary.utils.SPUtil;
import com.talvovia.apple.activity.askdoctor.FeverActivity;
import com.talvovia.apple.activity.login.LoginActivity;
import com.talvovia.apple.activity.login.MainActivity;
import com.talvovia.apple.activity.login.RegisterActivity;
import com.talvovia.apple.activity.login.ResetPasswordActivity;
import com.talvovia.apple.activity.mine.MyInfoActivity;
import com.talvovia.apple.activity.mine.SettingActivity;
import com.talvovia.apple.activity.mine.WebViewActivity;
import com.talvovia.apple.fragment.askdoctor.AskFragment;
import com.talvovia.apple.fragment.mine.MineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Map;


/** Log in, register, reset or change the password, log out, the baby profile and avatar. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs after each test, so every flow below also passes through Host.assertNothingSentInClear.
     */
    @After
    public void nothingSentInClear() {
        Host.assertNothingSentInClear();
    }

    @Test
    public void loginFromMineStoresTheUserAndSendsThePushToken() {
        // newAccount(true) gives an account with a filled profile. That is why height 85 and year
        // 2024 are expected after login.
        String phone = Host.newAccount(true);
        MainActivity main = Host.launch(MainActivity.class);
        // MyApp's push registration has stored this device's token.
        String token = sp("SHARE_DEVICE_TOKEN", "");
        // A non-empty token makes the last comparison with the server's deviceTokens meaningful.
        assertFalse(token.isEmpty());

        View mine = tab(main, R.id.id_indicator_five, MineFragment.class);
        click(mine, R.id.ll_login);
        Activity login = Host.followNext();
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.etUserName, phone);
        type(login, R.id.etPassword, "123456");
        click(login, R.id.tvLogin);
        // LoginActivity finishes itself on success. Waiting for that ensures the values checked
        // below have been written.
        Host.await(login::isFinishing);

        // "1" is the value read when no user is stored, and logoutFromSettings expects it again
        // after logout. Any other value shows that the login stored an id.
        assertNotEquals("1", sp("SHARE_USER_USERID", "1"));
        assertEquals(phone, sp("SHARE_LOGIN_USERNAME", ""));
        assertEquals("85", sp("SHARE_USER_HEIGHT", ""));
        assertEquals("2024", sp("SHARE_USER_YEAR", ""));
        assertEquals(token, serverUser(phone, "deviceTokens"));
    }

    @Test
    public void loginGateLeadsToLoginWhichRefusesAnEmptyFieldAndAWrongPassword() {
        MainActivity main = Host.launch(MainActivity.class);
        // Asking while logged out raises a dialog. Its tvSure leads to LoginActivity.
        click(tab(main, R.id.id_indicator_three, AskFragment.class), R.id.tvAsk);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        final Activity login = Host.followNext();
        assertTrue(login instanceof LoginActivity);
        TextView go = (TextView) login.findViewById(R.id.tvLogin);
        type(login, R.id.etUserName, "13800000001");
        // The login button stays disabled with only the user name filled in. Adding a password
        // enables it.
        assertFalse(go.isEnabled());
        type(login, R.id.etPassword, "wrong1");
        assertTrue(go.isEnabled());

        go.performClick();
        // The toast text means "wrong user name or password". The screen stays open and no user id
        // is stored.
        Host.await(() -> "用户名密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("1", sp("SHARE_USER_USERID", "1"));

        // Back from the register screen, the typed number is still there.
        click(login, R.id.tvRegister);
        assertTrue(Host.followNext() instanceof RegisterActivity);
        // onStart is called by reflection to stand in for coming back from RegisterActivity. The
        // typed number must survive it.
        ReflectionHelpers.callInstanceMethod(login, "onStart");
        assertEquals("13800000001", Host.text(login, R.id.etUserName));
    }

    @Test
    public void registerWithAnSmsCodeThenLogIn() {
        Activity login = Host.launch(LoginActivity.class);
        click(login, R.id.tvRegister);
        final Activity register = Host.followNext();
        assertTrue(register instanceof RegisterActivity);

        click(register, R.id.tvProtocol);
        Activity page = Host.followNext();
        assertTrue(page instanceof WebViewActivity);
        assertTrue(Host.visibleText(page).contains("用户协议"));
        final WebView web = (WebView) page.findViewById(R.id.wvCommon);
        // The web view loads its page later, so the test waits until a URL has been recorded.
        Host.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/Html/PrivacyPolicy.html"));

        // A number no account uses yet, so registration can succeed.
        String phone = freshPhone();
        type(register, R.id.etUserName, phone);
        type(register, R.id.etPassword, "abc123");
        // The code must be requested first, because smsCode only finds what the backend has sent.
        requestCode(register);
        type(register, R.id.etCheck, smsCode(phone));
        ((CheckBox) register.findViewById(R.id.cbAgree)).setChecked(true);
        click(register, R.id.tvRegister);
        Host.await(register::isFinishing);
        // "注册成功" means "registered". RegisterActivity then finishes and a LoginActivity follows.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.followNext() instanceof LoginActivity);

        Host.login(phone, "abc123");
        assertNotEquals("1", sp("SHARE_USER_USERID", "1"));
    }

    @Test
    public void registerRefusesNoAgreementAWrongCodeAndATakenNumber() {
        Activity register = Host.launch(RegisterActivity.class);
        type(register, R.id.etUserName, "13800000001");
        type(register, R.id.etPassword, "abc123");
        requestCode(register);
        type(register, R.id.etCheck, "x");
        click(register, R.id.tvRegister);
        // With the agreement unticked, the check fails on that first, even though the code "x" is
        // also wrong.
        assertEquals("请同意小苹果用户协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) register.findViewById(R.id.cbAgree)).setChecked(true);
        click(register, R.id.tvRegister);
        // Once the agreement is ticked, the wrong code is refused and the code field is emptied.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertEquals("", Host.text(register, R.id.etCheck));

        type(register, R.id.etCheck, smsCode("13800000001"));
        click(register, R.id.tvRegister);
        // A correct code for a number that already has an account gets the server's refusal. The
        // password is cleared and the screen stays open.
        Host.await(() -> "注册失败：该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Host.text(register, R.id.etPassword));
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetAndLogsInAgainAndMineOffersTheChange() {
        // newAccount(false) gives an account without a filled profile. Here only the login
        // matters.
        String phone = Host.newAccount(false);
        Activity login = Host.launch(LoginActivity.class);
        click(login, R.id.tvForget);
        final Activity reset = Host.followNext();
        assertTrue(reset instanceof ResetPasswordActivity);
        // Reached from the forget link, the screen is titled "忘记密码", meaning "forgot password".
        assertTrue(Host.visibleText(reset).contains("忘记密码"));

        type(reset, R.id.etUserName, phone);
        requestCode(reset);
        type(reset, R.id.etCheck, smsCode(phone));
        type(reset, R.id.etPassword, "654321");
        click(reset, R.id.tvSubmit);
        Host.await(reset::isFinishing);
        Activity main = Host.followNext();
        assertTrue(main instanceof MainActivity);
        // A successful reset stores the new password and logs in. The stored user id then matches
        // the server's userId.
        assertEquals("654321", sp("SHARE_LOGIN_PASSWORD", ""));
        // toString is needed because serverUser returns the backend's raw field value, while sp
        // returns a String.
        assertEquals(serverUser(phone, "userId").toString(), sp("SHARE_USER_USERID", "1"));

        // Logged in, "修改密码" on the Mine tab opens the same screen.
        tab((MainActivity) main, R.id.id_indicator_five, MineFragment.class).findViewById(R.id.rl_update).performClick();
        Activity change = Host.followNext();
        assertTrue(change instanceof ResetPasswordActivity);
        // Opened from Mine, the same screen is titled "修改密码", meaning "change password".
        assertTrue(Host.visibleText(change).contains("修改密码"));
    }

    @Test
    public void resetRefusesAnUnknownNumber() {
        Activity reset = Host.launch(ResetPasswordActivity.class);
        String phone = freshPhone();
        type(reset, R.id.etUserName, phone);
        requestCode(reset);
        type(reset, R.id.etCheck, smsCode(phone));
        type(reset, R.id.etPassword, "654321");
        click(reset, R.id.tvSubmit);
        Host.await(() -> "密码修改失败：请检查手机号和密码是否输入正确".equals(ShadowToast.getTextOfLatestToast()));
        // For an unknown number the phone field is cleared and no screen is started.
        assertEquals("", Host.text(reset, R.id.etUserName));
        assertNull(Host.nextStarted());
    }

    @Test
    public void logoutFromSettings() {
        String phone = Host.newAccount(false);
        Host.login(phone, "123456");
        MainActivity main = Host.launch(MainActivity.class);
        View mine = tab(main, R.id.id_indicator_five, MineFragment.class);
        click(mine, R.id.rl_setting);
        Activity settings = Host.followNext();
        assertTrue(settings instanceof SettingActivity);
        click(settings, R.id.btExit);
        // The exit button finishes SettingActivity without waiting on the looper.
        assertTrue(settings.isFinishing());
        // The default passed here is "", so reading "1" proves that "1" was actually stored.
        assertEquals("1", sp("SHARE_USER_USERID", ""));

        click(mine, R.id.ll_login);
        Activity login = Host.followNext();
        assertTrue(login instanceof LoginActivity);
        // The phone number is still offered as the login name after logout.
        assertEquals(phone, Host.text(login, R.id.etUserName));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileGateSendsToMyInfoWhereProfileAndAvatarAreSaved() {
        String phone = Host.newAccount(false);
        Host.login(phone, "123456");
        MainActivity main = Host.launch(MainActivity.class);
        View ask = tab(main, R.id.id_indicator_three, AskFragment.class);
        click(ask, R.id.cbFever);
        click(ask, R.id.tvAsk);
        // With a symptom ticked but no profile, asking shows "请填写宝宝信息" ("fill in the baby's
        // details") and opens MyInfoActivity instead of a form.
        assertEquals("请填写宝宝信息", ShadowToast.getTextOfLatestToast());
        final Activity info = Host.followNext();
        assertTrue(info instanceof MyInfoActivity);
        // The profile loads later. A filled height label marks that it has arrived.
        Host.await(() -> Host.text(info, R.id.tvHeight).length() > 0);
        // The default nickname is "宝宝" plus the digits from index 7 on, which for an 11-digit
        // number are its last four.
        assertEquals("宝宝" + phone.substring(7), Host.text(info, R.id.etNickName));

        type(info, R.id.etNickName, "豆豆");
        click(info, R.id.radioWoman);
        click(info, R.id.tvBirthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month in updateDate counts from 0, so 2 is March. That is why the label reads
        // 2024-03-01.
        date.updateDate(2024, 2, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals("2024-03-01", Host.text(info, R.id.tvBirthday));
        pick(info, R.id.tvHeight, 88);
        pick(info, R.id.tvWeight, 13);
        type(info, R.id.etAddress, "上海");

        // The avatar: the image selector's camera cell, a photo, and the path it hands back.
        click(info, R.id.ivAvatar);
        Intent pickIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        Activity selector = Host.launch(pickIntent);
        // Position 0 of the selector's grid is its camera cell.
        findGrid(selector.getWindow().getDecorView()).performItemClick(null, 0, 0);
        Intent camera = shadowOf(selector).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The camera's reply carries the picture as a Bitmap in the "data" extra.
        shadowOf(selector).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(selector.isFinishing());
        // The selector's result code and intent are handed to MyInfoActivity by hand.
        shadowOf(info).receiveResult(pickIntent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // The avatar upload finishes later. The test waits until the stored URL contains the
        // upload path.
        Host.await(() -> sp("SHARE_USER_USERURL", "").contains("/upload/avatar/"));
        // The server keeps the path from "upload" on. For example, "x/y/upload/avatar/a.jpg"
        // becomes "upload/avatar/a.jpg".
        assertEquals(sp("SHARE_USER_USERURL", "").replaceAll(".*/upload", "upload"), serverUser(phone, "userUrl"));

        click(info, R.id.tvSubmit);
        Host.await(info::isFinishing);
        assertEquals("豆豆", sp("SHARE_USER_NICKNAME", ""));
        // Choosing radioWoman is stored as gender "0".
        assertEquals("0", sp("SHARE_USER_GENDER", ""));
        assertEquals("2024", sp("SHARE_USER_YEAR", ""));
        assertEquals("88", sp("SHARE_USER_HEIGHT", ""));
        assertEquals("13", sp("SHARE_USER_WEIGHT", ""));
        assertEquals("上海", sp("SHARE_USER_ADDRESS", ""));

        click(ask, R.id.tvAsk);
        // The fever box is still ticked. With the profile now complete, asking goes straight to
        // FeverActivity.
        assertEquals(FeverActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void profileWithoutALoadedUserStillOpensThePickerAndRefusesEmptyFields() {
        // A user the server does not know: the profile does not load and the labels stay empty.
        SPUtil.put(RuntimeEnvironment.getApplication(), "SHARE_USER_USERID", "999999");
        Activity info = Host.launch(MyInfoActivity.class);
        // Gives the profile request time to fail, so the labels stay empty.
        Host.settle(500);
        click(info, R.id.tvHeight);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.btEnsure).performClick();
        // Confirming the wheel without turning it sets the label to "10", the wheel's starting
        // value.
        assertEquals("10", Host.text(info, R.id.tvHeight));

        click(info, R.id.tvSubmit);
        // The save checks the nickname first ("请输入昵称", "enter a nickname") and then the birthday
        // ("请输入出生日期", "enter the date of birth").
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(info, R.id.etNickName, "豆豆");
        click(info, R.id.tvSubmit);
        assertEquals("请输入出生日期", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers

    private static String sp(String key, String def) {
        // SPUtil.get returns an Object shaped by the default, so String.valueOf makes every read a
        // String.
        return String.valueOf(SPUtil.get(RuntimeEnvironment.getApplication(), key, def));
    }

    /** A tap; then the main looper runs, as between a user's taps (butterknife ignores a second tap in one frame). */
    private static void click(Object root, int id) {
        (root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id)).performClick();
        Host.idle();
    }

    /**
     * The text is set directly, without key events.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Counts the numbers handed out in this run, so two calls never give the same number.
     */
    private static int phones;

    private static String freshPhone() {
        // "136", then four digits from the microsecond clock modulo 10000, then four from the
        // counter: 11 digits. For example, clock 123456789 and counter 1 give 13667890001.
        return String.format("136%04d%04d", (System.nanoTime() / 1000) % 10000, ++phones);
    }

    /** Taps "获取验证码" and waits until the code has come (the button then greys and waits out its countdown). */
    private static void requestCode(Activity a) {
        final TextView code = (TextView) a.findViewById(R.id.tvCode);
        final int grey = ContextCompat.getColor(a, R.color.col_text_gray);
        code.performClick();
        // Both conditions must hold. A disabled button alone may only mean the request is still
        // pending.
        Host.await(() -> !code.isEnabled() && code.getCurrentTextColor() == grey);
    }

    /** Shows the tab and returns the view of the page fragment of the given class. */
    private static View tab(MainActivity main, int indicator, Class<? extends Fragment> page) {
        // The tab bar is the second child of the pager's parent.
        ViewPager pager = (ViewPager) main.findViewById(R.id.id_viewpager);
        ((ViewGroup) pager.getParent()).getChildAt(1).findViewById(indicator).performClick();
        Host.idle();
        // Returns the view of the page fragment after the tab switch has been run on the looper.
        return Host.fragment(main, page).getView();
    }

    /** Opens the number wheel behind a label, turns it to value and confirms. */
    private static void pick(Activity a, int label, int value) {
        click(a, label);
        // The wheel sits in the newest popup window the application has shown.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((NumberPicker) pop.findViewById(R.id.numPicker)).setValue(value);
        click(pop, R.id.btEnsure);
        // The label must show exactly the chosen number once the popup is confirmed.
        assertEquals(String.valueOf(value), Host.text(a, label));
    }

    private static AdapterView<?> findGrid(View v) {
        // Searches depth-first and returns the first AdapterView found, or null when the tree
        // holds none.
        if (v instanceof AdapterView) {
            return (AdapterView<?>) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> found = findGrid(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The SMS code the backend sent to phone. */
    private static String smsCode(String phone) {
        // The backend's "smsCodes" map goes from phone number to the code last sent to it.
        return (String) ((Map<?, ?>) Host.backend("smsCodes")).get(phone);
    }

    /** A field of the backend's record of the user with this phone number. */
    private static Object serverUser(String phone, String field) {
        try {
            // The users are copied into a list first, so the loop does not walk the live map while
            // the backend may change it.
            for (Object u : new ArrayList<>(((Map<?, ?>) Host.backend("users")).values())) {
                // Host.get reads a field by reflection, which is why ReflectiveOperationException
                // must be handled below.
                if (phone.equals(Host.get(null, u, "phone"))) {
                    return Host.get(null, u, field);
                }
            }
            // null when no user has this phone number.
            return null;
        } catch (ReflectiveOperationException e) {
            // The checked reflection error is rethrown unchecked, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }
}
