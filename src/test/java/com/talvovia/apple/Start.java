package com.talvovia.apple;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.talvovia.apple.activity.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as Android would: the launcher activity that the manifest names, in the Application that it
 * names, then each activity the app starts, until MainActivity; prints the visible text of that screen and saves
 * a screenshot to target/screen.png. On a first run the guide pages show; the user's tap on "go" is made here.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Host.launch(launcher);
        Host.settle(1000);
        long end = System.nanoTime() + 60_000_000_000L;
        while (!(screen instanceof MainActivity) && System.nanoTime() < end) {
            Intent next = Host.nextStarted();
            if (next != null) {
                screen = Host.launch(next);
                continue;
            }
            ViewPager guide = (ViewPager) screen.findViewById(R.id.vpSplash);
            if (guide != null && guide.isShown()) {
                System.out.println("[start] first run: the guide pages; swiping to the last one and tapping \"go\"");
                guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
                Host.idle();
                screen.findViewById(R.id.tvGoLogin).performClick();
            }
            Host.settle(200);
        }
        Host.settle(4000);
        System.out.println("[start] " + screen.getClass().getName() + ":\n" + Host.visibleText(screen));
        File png = new File("target/screen.png");
        Host.screenshot(screen, png);
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
    }
}
