/*
 * Drives the doctors tab end to end under Robolectric. Each test opens MainActivity and switches
 * tabs through openDoctorsTab, then waits for a list to fill through loaded. It then clicks rows
 * and buttons and checks the labels, counts and activities that follow. Following a doctor is
 * checked as a round trip: the button label flips between the un_follow and follow strings, and
 * the fan count seen on another page or on a relaunched profile rises by one. Taps made while
 * logged out must go through the confirm dialog to LoginActivity, and nothingSentInClear runs
 * Host's check after every test.
 */
package com.talvovia.apple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.talvovia.apple.activity.blog.PopDoctorDetailActivity;
import com.talvovia.apple.activity.blog.QueryDoctorActivity;
import com.talvovia.apple.activity.login.LoginActivity;
import com.talvovia.apple.activity.login.MainActivity;
import com.talvovia.apple.beans.blog.Doctor;
import com.talvovia.apple.fragment.baby_doctor.OnlineDoctorFragment;
import com.talvovia.apple.fragment.baby_doctor.PopDoctorFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The doctors tab's on-duty and all-doctors lists, a doctor's profile, the doctor search. */
@RunWith(RobolectricTestRunner.class)
public class DoctorJobsTest {

    /**
     * Runs after every test, including failed ones, so the requests of each test go through
     * Host.assertNothingSentInClear.
     */
    @After
    public void nothingSentInClear() {
        Host.assertNothingSentInClear();
    }

    @Test
    public void doctorListsPageAndFollowFromARow() {
        // Logs in with a new account so follow taps act instead of asking to log in; the un_follow
        // label expected on row 0 depends on this account following nobody yet.
        Host.login(Host.newAccount(false), "123456");
        MainActivity main = openDoctorsTab();
        View duty = Host.fragment(main, PopDoctorFragment.class).getView();
        // The on-duty page must reach four rows; paging and the all-doctors page are then checked
        // against the same four.
        ListView dutyList = loaded(duty, 4);
        String doctor = Host.text(Host.row(dutyList, 0), R.id.tvName);
        // The duty label must be the on-duty word, a space, then two two-digit groups joined by a
        // hyphen; for example, the word followed by 08-30 matches, but 8-30 does not.
        assertTrue(Host.text(Host.row(dutyList, 0), R.id.tv_duty).matches("值班 \\d\\d-\\d\\d"));

        // follow from the on-duty row
        Button follow = (Button) Host.row(dutyList, 0).findViewById(R.id.bt_follow);
        // The label names the state, not the action: un_follow shows while not following, and
        // follow shows once followed.
        assertEquals(main.getString(R.string.un_follow), follow.getText().toString());
        // Read before following so the all-doctors page can be checked against fans + 1; for
        // example, 12 here must show as 13 there.
        int fans = Integer.parseInt(Host.text(Host.row(dutyList, 0), R.id.tvFunNum));
        follow.performClick();
        // The button is looked up from the row again on each check rather than reusing follow, so
        // a row view rebuilt after the server answers is still read.
        Host.await(() -> main.getString(R.string.follow).equals(
                ((Button) Host.row(dutyList, 0).findViewById(R.id.bt_follow)).getText().toString()));

        // paging: the next page is asked for and appended (there is none past the four doctors)
        Host.pullUp(duty, dutyList);
        // Pulling up requests the next page, but the count must stay at four because nothing
        // further is appended.
        assertEquals(4, dutyList.getCount());

        // the all-doctors page shows the follow and the new fan count; unfollow there
        main.findViewById(R.id.tvAllDoctor).performClick();
        View all = Host.fragment(main, OnlineDoctorFragment.class).getView();
        ListView allList = loaded(all, 4);
        // Finds the followed doctor by name, because the row index on this page need not match the
        // on-duty list.
        int at = position(allList, doctor);
        assertEquals(fans + 1, Integer.parseInt(Host.text(Host.row(allList, at), R.id.tvFunNum)));
        Button unfollow = (Button) Host.row(allList, at).findViewById(R.id.bt_follow);
        assertEquals(main.getString(R.string.follow), unfollow.getText().toString());
        // Unfollowing from this page must turn the label back to un_follow.
        unfollow.performClick();
        Host.await(() -> main.getString(R.string.un_follow).equals(
                ((Button) Host.row(allList, at).findViewById(R.id.bt_follow)).getText().toString()));
    }

    @Test
    public void followAsksToLogInWhenLoggedOut() {
        // No login in this test, so both follow paths below must be intercepted.
        MainActivity main = openDoctorsTab();
        ListView list = loaded(Host.fragment(main, PopDoctorFragment.class).getView(), 4);
        Host.row(list, 0).findViewById(R.id.bt_follow).performClick();
        // Confirming the dialog must start LoginActivity rather than follow.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        assertTrue(Host.followNext() instanceof LoginActivity);

        // The profile screen keeps the same rule: opening row 0 and pressing btCare must also lead
        // to a login.
        list.performItemClick(Host.row(list, 0), 0, 0);
        Activity profile = Host.followNext();
        // A filled fan count marks the profile as loaded; pressing btCare earlier could act before
        // its data is in.
        Host.await(() -> Host.text(profile, R.id.tvFunNum).length() > 0);
        profile.findViewById(R.id.btCare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        assertTrue(Host.followNext() instanceof LoginActivity);
    }

    @Test
    public void profileShowsTheDoctorAndFollows() {
        Host.login(Host.newAccount(false), "123456");
        MainActivity main = openDoctorsTab();
        ListView list = loaded(Host.fragment(main, PopDoctorFragment.class).getView(), 4);
        View row = Host.row(list, 1);
        list.performItemClick(row, 1, 1);
        Activity profile = Host.followNext();
        assertTrue(profile instanceof PopDoctorDetailActivity);
        // The Doctor passed in the intent is the reference for the header fields checked below.
        Doctor doctor = profile.getIntent().getParcelableExtra("doctor");
        Host.await(() -> Host.text(profile, R.id.tvFunNum).length() > 0);
        // The name goes in tvHead, the professional title in tvName and the hospital in
        // tvIntroduce.
        assertEquals(doctor.getDoctorName(), Host.text(profile, R.id.tvHead));
        assertEquals(doctor.getProfessionalTitles(), Host.text(profile, R.id.tvName));
        assertEquals(doctor.getHospital(), Host.text(profile, R.id.tvIntroduce));
        // the same count under the same label as in the list
        assertEquals(Host.text(row, R.id.tvBlogNum), Host.text(profile, R.id.tvBlogNum));
        int fans = Integer.parseInt(Host.text(profile, R.id.tvFunNum));

        Button care = (Button) profile.findViewById(R.id.btCare);
        care.performClick();
        // btCare's selected state marks a followed doctor, and its label then becomes the follow
        // string.
        Host.await(care::isSelected);
        assertEquals(profile.getString(R.string.follow), care.getText().toString());

        // Relaunching with the same intent loads the profile afresh, so the fan count and the
        // selected state come from the server rather than from the first screen.
        Activity again = Host.launch(profile.getIntent());
        Host.await(() -> Host.text(again, R.id.tvFunNum).length() > 0);
        assertEquals(fans + 1, Integer.parseInt(Host.text(again, R.id.tvFunNum)));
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

        // An empty query must only toast the search hint, without searching.
        go.performClick();
        assertEquals(search.getString(R.string.query_doctor_hint), ShadowToast.getTextOfLatestToast());

        // A name that matches no doctor must toast the no-relevant-information string.
        field.setText("无此人");
        go.performClick();
        Host.await(() -> search.getString(R.string.network_no_relevant_information).equals(ShadowToast.getTextOfLatestToast()));

        // A known name must return exactly one row, and the search results hide the follow button.
        field.setText("张敏");
        go.performClick();
        Host.await(() -> list.getCount() == 1);
        View row = Host.row(list, 0);
        assertEquals("张敏", Host.text(row, R.id.tvName));
        assertEquals(View.GONE, row.findViewById(R.id.bt_follow).getVisibility());
        list.performItemClick(row, 0, 0);
        Activity profile = Host.followNext();
        assertTrue(profile instanceof PopDoctorDetailActivity);
        Host.await(() -> Host.text(profile, R.id.tvFunNum).length() > 0);
        assertEquals("张敏", Host.text(profile, R.id.tvHead));
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity openDoctorsTab() {
        // Discards start intents queued by an earlier login, so that later followNext calls see
        // only what this test starts.
        while (Host.nextStarted() != null) {
            // what login started
        }
        MainActivity main = Host.launch(MainActivity.class);
        View pager = main.findViewById(R.id.id_viewpager);
        // the tab bar follows the pager; fragments reuse the indicator ids
        ((ViewGroup) pager.getParent()).getChildAt(1).findViewById(R.id.id_indicator_two).performClick();
        // Lets the tab switch and fragment attach finish before callers fetch a fragment's view.
        Host.idle();
        return main;
    }

    /** Lets the page's delayed first load run and waits for n rows. */
    private static ListView loaded(View page, int n) {
        // Both doctor pages use the lvDoctor id, so this helper serves the on-duty and all-doctors
        // pages alike.
        ListView list = (ListView) page.findViewById(R.id.lvDoctor);
        Host.waitForRows(list, n);
        return list;
    }

    private static int position(ListView list, String doctorName) {
        // Linear scan over the adapter items by getDoctorName; if no row matches, the test fails
        // with the name as the message.
        for (int i = 0; i < list.getCount(); i++) {
            if (((Doctor) list.getItemAtPosition(i)).getDoctorName().equals(doctorName)) {
                return i;
            }
        }
        throw new AssertionError(doctorName);
    }
}
