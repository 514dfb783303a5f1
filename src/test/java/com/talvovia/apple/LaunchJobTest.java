/*
 * Drives the app's start screens and main tabs through Robolectric. With no stored versionName,
 * the splash shows a three-page guide whose last-page button opens MainActivity and stores the
 * version. With that version already stored, it shows a skippable advert instead. Screens a tap
 * starts are picked up with Host.followNext, and nothingSentInClear runs after every test.
 */
package com.talvovia.apple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jason.mylibrary.utils.SPUtil;
import com.talvovia.apple.activity.home.Homepage_Carousel_Activity;
import com.talvovia.apple.activity.login.MainActivity;
import com.talvovia.apple.activity.login.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The launcher, the guide or the launch advert, MainActivity's tabs and the back-twice exit. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobTest {

    @After
    public void nothingSentInClear() {
        Host.assertNothingSentInClear();
    }

    @Test
    public void firstRunShowsTheGuideAndGoOpensMain() {
        Activity splash = Host.launch(SplashActivity.class);
        ViewPager guide = (ViewPager) splash.findViewById(R.id.vpSplash);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // There are three guide pages, so index 2 is the last one. setCurrentItem with false jumps
        // there without a smooth scroll, and idle lets the page settle before the button is
        // tapped.
        assertEquals(3, guide.getAdapter().getCount());
        guide.setCurrentItem(2, false);
        Host.idle();
        splash.findViewById(R.id.tvGoLogin).performClick();

        assertTrue(Host.followNext() instanceof MainActivity);
        assertTrue(splash.isFinishing());
        // Finishing the guide stores this version, and the later tests seed the same value so the
        // splash takes the advert path.
        assertEquals("2.7.1", SPUtil.get(splash, "versionName", ""));
    }

    @Test
    public void laterRunShowsTheAdvertCountingDownUntilSkip() {
        SPUtil.put(RuntimeEnvironment.getApplication(), "versionName", "2.7.1");
        final Activity splash = Host.launch(SplashActivity.class);
        final Button skip = (Button) splash.findViewById(R.id.bt_cancel);
        Host.await(() -> skip.getVisibility() == View.VISIBLE);
        // A little over a second of main-looper time is run so the countdown has written its text
        // into the skip button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(skip.getText().toString().startsWith(splash.getString(R.string.skip)));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_splash).getVisibility());

        skip.performClick();
        assertTrue(Host.followNext() instanceof MainActivity);
    }

    @Test
    public void backingOutDuringTheAdvertOpensNothingLater() {
        SPUtil.put(RuntimeEnvironment.getApplication(), "versionName", "2.7.1");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        final Button skip = (Button) splash.get().findViewById(R.id.bt_cancel);
        Host.await(() -> skip.getVisibility() == View.VISIBLE);
        // The splash is torn down while the advert is still up. Ten seconds of looper time then
        // pass and nothing may have been started, so the advert's timer must not open a screen
        // after destroy.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(Host.nextStarted());
    }

    @Test
    public void tappingTheAdvertOpensItsPage() {
        SPUtil.put(RuntimeEnvironment.getApplication(), "versionName", "2.7.1");
        final Activity splash = Host.launch(SplashActivity.class);
        final View advert = splash.findViewById(R.id.iv_splash);
        Host.await(() -> advert.getVisibility() == View.VISIBLE);
        advert.performClick();

        Activity page = Host.followNext();
        assertTrue(page instanceof Homepage_Carousel_Activity);
        assertTrue(page.getIntent().getStringExtra("linkUrl").endsWith("/Html/ad.html"));
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainActivity main = Host.launch(MainActivity.class);
        ViewPager pager = (ViewPager) main.findViewById(R.id.id_viewpager);
        // The tab bar follows the pager; fragments reuse the indicator ids.
        View bar = ((ViewGroup) pager.getParent()).getChildAt(1);
        bar.findViewById(R.id.id_indicator_five).performClick();
        // The fifth indicator maps to page index 4, and the second to index 1.
        assertEquals(4, pager.getCurrentItem());
        assertTrue(bar.findViewById(R.id.id_indicator_five).isSelected());
        bar.findViewById(R.id.id_indicator_two).performClick();
        assertEquals(1, pager.getCurrentItem());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The same event is sent twice: the first press only shows the confirm toast and leaves
        // the activity running, and the second finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.app_exit_confirm), ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
