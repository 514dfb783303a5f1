package com.talvovia.apple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talvovia.apple.activity.blog.PopDoctorDetailActivity;
import com.talvovia.apple.activity.blog.QueryDoctorActivity;
import com.talvovia.apple.activity.login.LoginActivity;
import com.talvovia.apple.activity.login.MainActivity;
import com.talvovia.apple.beans.blog.Doctor;
import com.talvovia.apple.fragment.baby_doctor.DoctorBlogFragment;
import com.talvovia.apple.fragment.baby_doctor.OnlineDoctorFragment;
import com.talvovia.apple.fragment.baby_doctor.PopDoctorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J13-J15: the doctors tab's on-duty and all-doctors lists, a doctor's profile, the doctor search. */
@RunWith(RobolectricTestRunner.class)
public class DoctorJobsTest {

    @Test
    public void doctorListsPageAndFollowFromARow() {
        Host.login(Host.newAccount(false), "123456");
        MainActivity main = openDoctorsTab();
        View duty = page(main, PopDoctorFragment.class);
        ListView dutyList = loaded(duty, 4);
        String doctor = text(row(dutyList, 0), R.id.tvName);
        assertTrue(text(row(dutyList, 0), R.id.tv_duty).matches("值班 \\d\\d-\\d\\d"));

        // follow from the on-duty row
        Button follow = (Button) row(dutyList, 0).findViewById(R.id.bt_follow);
        assertEquals(main.getString(R.string.un_follow), follow.getText().toString());
        int fans = Integer.parseInt(text(row(dutyList, 0), R.id.tvFunNum));
        follow.performClick();
        Host.await(() -> main.getString(R.string.follow).equals(
                ((Button) row(dutyList, 0).findViewById(R.id.bt_follow)).getText().toString()));

        // paging: the next page is asked for and appended (there is none past the four doctors)
        pullUp(duty);
        assertEquals(4, dutyList.getCount());

        // the all-doctors page shows the follow and the new fan count; unfollow there
        main.findViewById(R.id.tvAllDoctor).performClick();
        View all = page(main, OnlineDoctorFragment.class);
        ListView allList = loaded(all, 4);
        int at = position(allList, doctor);
        assertEquals(fans + 1, Integer.parseInt(text(row(allList, at), R.id.tvFunNum)));
        Button unfollow = (Button) row(allList, at).findViewById(R.id.bt_follow);
        assertEquals(main.getString(R.string.follow), unfollow.getText().toString());
        unfollow.performClick();
        Host.await(() -> main.getString(R.string.un_follow).equals(
                ((Button) row(allList, at).findViewById(R.id.bt_follow)).getText().toString()));
    }

    @Test
    public void followAsksToLogInWhenLoggedOut() {
        MainActivity main = openDoctorsTab();
        ListView list = loaded(page(main, PopDoctorFragment.class), 4);
        row(list, 0).findViewById(R.id.bt_follow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        assertTrue(Host.followNext() instanceof LoginActivity);

        list.performItemClick(row(list, 0), 0, 0);
        Activity profile = Host.followNext();
        Host.await(() -> text(profile, R.id.tvFunNum).length() > 0);
        profile.findViewById(R.id.btCare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        assertTrue(Host.followNext() instanceof LoginActivity);
    }

    @Test
    public void profileShowsTheDoctorAndFollows() {
        Host.login(Host.newAccount(false), "123456");
        MainActivity main = openDoctorsTab();
        ListView list = loaded(page(main, PopDoctorFragment.class), 4);
        View row = row(list, 1);
        list.performItemClick(row, 1, 1);
        Activity profile = Host.followNext();
        assertTrue(profile instanceof PopDoctorDetailActivity);
        Doctor doctor = profile.getIntent().getParcelableExtra("doctor");
        Host.await(() -> text(profile, R.id.tvFunNum).length() > 0);
        assertEquals(doctor.getDoctorName(), text(profile, R.id.tvHead));
        assertEquals(doctor.getProfessionalTitles(), text(profile, R.id.tvName));
        assertEquals(doctor.getHospital(), text(profile, R.id.tvIntroduce));
        // the same count under the same label as in the list
        assertEquals(text(row, R.id.tvBlogNum), text(profile, R.id.tvBlogNum));
        int fans = Integer.parseInt(text(profile, R.id.tvFunNum));

        Button care = (Button) profile.findViewById(R.id.btCare);
        care.performClick();
        Host.await(care::isSelected);
        assertEquals(profile.getString(R.string.follow), care.getText().toString());

        Activity again = Host.launch(profile.getIntent());
        Host.await(() -> text(again, R.id.tvFunNum).length() > 0);
        assertEquals(fans + 1, Integer.parseInt(text(again, R.id.tvFunNum)));
        Button careAgain = (Button) again.findViewById(R.id.btCare);
        assertTrue(careAgain.isSelected());
        careAgain.performClick();
        Host.await(() -> !careAgain.isSelected());
        assertEquals(profile.getString(R.string.un_follow), careAgain.getText().toString());
    }

    @Test
    public void searchFindsDoctorsByNameAndOpensTheProfile() {
        MainActivity main = openDoctorsTab();
        main.findViewById(R.id.iv_search).performClick();
        Activity search = Host.followNext();
        assertTrue(search instanceof QueryDoctorActivity);
        EditText field = (EditText) search.findViewById(R.id.etQueryDoctor);
        View go = search.findViewById(R.id.tvQueryDoctor);
        ListView list = (ListView) search.findViewById(R.id.lvQueryDoctor);

        go.performClick();
        assertEquals(search.getString(R.string.query_doctor_hint), ShadowToast.getTextOfLatestToast());

        field.setText("无此人");
        go.performClick();
        Host.await(() -> search.getString(R.string.network_no_relevant_information).equals(ShadowToast.getTextOfLatestToast()));

        field.setText("张敏");
        go.performClick();
        Host.await(() -> list.getCount() == 1);
        View row = row(list, 0);
        assertEquals("张敏", text(row, R.id.tvName));
        assertEquals(View.GONE, row.findViewById(R.id.bt_follow).getVisibility());
        list.performItemClick(row, 0, 0);
        Activity profile = Host.followNext();
        assertTrue(profile instanceof PopDoctorDetailActivity);
        Host.await(() -> text(profile, R.id.tvFunNum).length() > 0);
        assertEquals("张敏", text(profile, R.id.tvHead));
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity openDoctorsTab() {
        while (Host.nextStarted() != null) {
            // what login started
        }
        MainActivity main = Host.launch(MainActivity.class);
        View pager = main.findViewById(R.id.id_viewpager);
        // the tab bar follows the pager; fragments reuse the indicator ids
        ((ViewGroup) pager.getParent()).getChildAt(1).findViewById(R.id.id_indicator_two).performClick();
        Host.idle();
        return main;
    }

    /** The view of the doctors tab's page that the fragment of that class shows. */
    private static View page(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Lets the page's delayed first load run and waits for n rows. */
    private static ListView loaded(View page, int n) {
        ListView list = (ListView) page.findViewById(R.id.lvDoctor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Host.await(() -> list.getCount() == n);
        return list;
    }

    /** The row on screen at position (scrolled to when out of sight). */
    private static View row(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static int position(ListView list, String doctorName) {
        for (int i = 0; i < list.getCount(); i++) {
            if (((Doctor) list.getItemAtPosition(i)).getDoctorName().equals(doctorName)) {
                return i;
            }
        }
        throw new AssertionError(doctorName);
    }

    /** Scrolls the list to its end, pulls it up further and lets go, then lets the load run. */
    private static void pullUp(View page) {
        ListView list = (ListView) page.findViewById(R.id.lvDoctor);
        list.setSelection(list.getCount() - 1);
        // the last refresh's result shows for a second first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        View layout = page.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 380; y >= 0; y -= 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Host.await(() -> "加载成功".equals(lastRow(layout)));
    }

    private static String lastRow(View layout) {
        ViewGroup group = (ViewGroup) layout;
        return ((TextView) group.getChildAt(group.getChildCount() - 1)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
