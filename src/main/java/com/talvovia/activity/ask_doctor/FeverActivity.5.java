package com.talvovia.activity.ask_doctor;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Walks a question flow one screen per changePage call, with folg as the step.
 */
public class FeverActivity extends Activity implements View.OnClickListener {

	// current step of the question flow; decides which layout is shown next
	private int folg;
	/**
	 * These eight panels are the screens of the flow, and changePage keeps at most one of them
	 * visible.
	 */
	private LinearLayout linearLayout_add_content;
	private LinearLayout linearLayout_ask_others;
	private LinearLayout linearLayout_cough;
	private LinearLayout linearLayout_dermatitis;
	private LinearLayout linearLayout_diarrhea;
	private LinearLayout linearLayout_submit;
	private LinearLayout linearLayout_vomit;
	private LinearLayout linear_fever;

	/**
	 * Shows the panel for the current folg and moves folg to the next step, one step per call.
	 * Values 1 to 22 are only read here and never assigned, so the flow must be entered by setting
	 * one of them before the first call. A value with no branch, such as 0, a negative number or
	 * anything above 61, leaves every panel hidden and folg unchanged.
	 */
	private void changePage() {
		// Logs the step before it is advanced.
		Log.e("folg", folg + "");
		// Every panel, including linear_fever, is hidden first. The GONE calls in the branches
		// below therefore change nothing, and each branch's single VISIBLE call alone decides the
		// screen. After this method at most one panel is visible.
		hideLayout();
		if (folg == 1) {
			linear_fever.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			// The add-content panel is always the second-to-last screen. Each route moves from it
			// to a step in 40 to 61 that shows the submit panel.
			folg = 40;
		} else if (folg == 7) {
			// 咳嗽
			linear_fever.setVisibility(View.GONE);
			linearLayout_cough.setVisibility(View.VISIBLE);
			// Single-panel route, e.g. 7 → 24 → 41 shows the cough panel, then add content, then
			// submit. Steps 8 to 11 have the same shape through 25 to 28 and then 42 to 45.
			folg = 24;

		} else if (folg == 8) {
			// 呕吐
			linear_fever.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.VISIBLE);
			folg = 25;
		} else if (folg == 9) {
			// 拉肚子
			linear_fever.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.VISIBLE);
			folg = 26;
		} else if (folg == 10) {
			// 皮疹
			linear_fever.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.VISIBLE);
			folg = 27;

		} else if (folg == 11) {
			// 其他症状
			linear_fever.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.VISIBLE);
			folg = 28;
		} else if (folg == 12) {
			// Steps 12 to 21 show a second symptom panel and move to 29 to 38. Those lead through
			// add content to 46 to 55, e.g. 12 → 29 → 46.
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.VISIBLE);
			folg = 29;

		} else if (folg == 13) {
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.VISIBLE);

			folg = 30;

		} else if (folg == 14) {
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.VISIBLE);
			folg = 31;

		} else if (folg == 15) {
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.VISIBLE);
			folg = 32;

		} else if (folg == 16) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.VISIBLE);
			folg = 33;

		} else if (folg == 17) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.VISIBLE);
			folg = 34;

		} else if (folg == 18) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.VISIBLE);
			folg = 35;

		} else if (folg == 19) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.VISIBLE);
			folg = 36;

		} else if (folg == 20) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.VISIBLE);
			folg = 37;

		} else if (folg == 21) {
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.VISIBLE);
			folg = 38;

		}

		else if (folg == 22) {
			linear_fever.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.VISIBLE);
			// The only route with three steps before submit: 22 → 23 → 39 → 56 shows vomit, then
			// diarrhea, then add content, then submit.
			folg = 23;

		} else if (folg == 23) {
			linear_fever.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.VISIBLE);

			folg = 39;

		} else if (folg == 24) {

			linear_fever.setVisibility(View.GONE);
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);

			folg = 41;

		} else if (folg == 25) {
			linear_fever.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 42;
		} else if (folg == 26) {
			linear_fever.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 43;
		} else if (folg == 27) {
			linear_fever.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 44;
		} else if (folg == 28) {
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 45;
		} else if (folg == 29) {
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 46;
		} else if (folg == 30) {
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 47;
		} else if (folg == 31) {
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 48;
		} else if (folg == 32) {
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 49;
		} else if (folg == 33) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 50;
		} else if (folg == 34) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 51;
		} else if (folg == 35) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 52;
		} else if (folg == 36) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 53;
		} else if (folg == 37) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 54;
		} else if (folg == 38) {
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 55;
		} else if (folg == 39) {
			linear_fever.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 56;
		} else if (folg == 40) {
			// Steps 40 to 61 are final because they never reassign folg. Calling again repeats the
			// init calls of that step and shows the submit panel again.
			initViewSubmit();
			initbuchong();
			linear_fever.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 41) {
			initViewSubmit();
			initkisi();
			initbuchong();
			linear_fever.setVisibility(View.GONE);
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 42) {
			initViewSubmit();
			initotu();
			initbuchong();
			linear_fever.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 43) {
			initViewSubmit();
			initFie();
			initbuchong();
			linear_fever.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 44) {
			initViewSubmit();
			initshizhen();
			initbuchong();
			linear_fever.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 45) {
			initViewSubmit();
			initqit();
			initbuchong();
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 46) {
			initkisi();
			initotu();
			initbuchong();
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 47) {
			initkisi();
			initFie();
			initbuchong();
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 48) {
			initkisi();
			initshizhen();
			initbuchong();
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 49) {
			initkisi();
			initqit();
			initbuchong();
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 50) {
			initotu();
			initFie();
			initbuchong();
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 51) {
			initotu();
			initshizhen();
			initbuchong();
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 52) {
			initotu();
			initqit();
			initbuchong();
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 53) {
			initFie();
			initshizhen();
			initbuchong();
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 54) {
			initFie();
			initqit();
			initbuchong();
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 55) {
			initshizhen();
			initqit();
			initbuchong();
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 56) {
			initViewSubmit();
			initotu();
			initFie();
			initbuchong();
			linear_fever.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 2) {
			// 咳嗽
			linearLayout_cough.setVisibility(View.GONE);
			// Steps 2 to 6 show no symptom panel of their own. They go straight to add content and
			// then to 57 to 61.
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 57;
		} else if (folg == 3) {
			// 呕吐
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 58;
		} else if (folg == 4) {
			// 拉肚子
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 59;
		} else if (folg == 5) {
			// 皮疹
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 60;
		} else if (folg == 6) {
			// 其他问题
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 61;
		} else if (folg == 57) {
			// 咳嗽
			initkisi();
			initbuchong();
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);

		} else if (folg == 58) {
			// 呕吐
			initotu();
			initbuchong();
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 59) {
			initFie();
			initbuchong();
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 60) {
			initshizhen();
			initbuchong();
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);

		} else if (folg == 61) {
			initqit();
			initbuchong();
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Hides all eight panels. changePage calls this before every step, so a panel shown by an
	 * earlier step never stays on screen.
	 */
	private void hideLayout() {
		linearLayout_add_content.setVisibility(View.GONE);
		linearLayout_ask_others.setVisibility(View.GONE);
		linearLayout_cough.setVisibility(View.GONE);
		linearLayout_dermatitis.setVisibility(View.GONE);
		linearLayout_diarrhea.setVisibility(View.GONE);
		linearLayout_submit.setVisibility(View.GONE);
		linearLayout_vomit.setVisibility(View.GONE);
		linear_fever.setVisibility(View.GONE);

	}

}
