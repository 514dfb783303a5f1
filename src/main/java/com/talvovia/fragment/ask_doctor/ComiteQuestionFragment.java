/*
 * Lets the user pick symptoms by tapping six rows and, when the next button is tapped, opens
 * FeverActivity with the chosen rows passed as extras. Each row's RelativeLayout keeps its state
 * as an Integer tag, 0 for cleared and 1 for chosen, and its ImageView shows the matching icon.
 * onClick flips tags, keeps chooseNum equal to the number of chosen rows, and uses isSpecial to
 * set the cap at three or two. skipToActivity reads only the tags. onPause and onResume reset the
 * counter, the flag, the tags and the icons, so each visit starts with nothing chosen.
 */
package com.talvovia.fragment.ask_doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.talvovia.activity.ask_doctor.FeverActivity;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.apple.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The fragment itself listens to all six rows and the next button, so onClick tells them apart
 * only by view id.
 */
public class ComiteQuestionFragment extends Fragment implements View.OnClickListener {
	/**
	 * Inflated on the first onCreateView and returned again on later calls; initView and every
	 * handler look up children from this one view.
	 */
	private View ask_doctor_view;
	private List<Map<String, Object>> data;
	private ListView ask_listview;
	private ViewPager ask_top;
	/**
	 * One icon per row: register_tongyi_icon when the row is cleared and select_up when it is
	 * chosen.
	 */
	private ImageView select_fever, select_cough, select_vomit,
			select_diarrhea, select_eczema, select_othersymptoms;
	/**
	 * The tags on these containers are the only record of which symptoms are chosen;
	 * skipToActivity decides where to go from them alone.
	 */
	private RelativeLayout select_fever_layout, select_cough_layout,
			select_vomit_layout, select_diarrhea_layout,
			select_eczema_layout, select_othersymptoms_layout;
	/**
	 * Sends the user on through skipToActivity; it never changes the selection itself.
	 */
	private Button next;
	private int[] images = { R.drawable.register_tongyi_icon,
			R.drawable.register_tongyi_icon, R.drawable.register_tongyi_icon,
			R.drawable.register_tongyi_icon, R.drawable.register_tongyi_icon,
			R.drawable.register_tongyi_icon };
	private String[] neirong = { "发热", "咳嗽", "呕吐", "腹泻", "皮炎湿疹", "其他症状" };
	private int[] tutians = { R.drawable.answer_aboutme_xialajintou,
			R.drawable.answer_aboutme_xialajintou,
			R.drawable.answer_aboutme_xialajintou,
			R.drawable.answer_aboutme_xialajintou,
			R.drawable.answer_aboutme_xialajintou,
			R.drawable.answer_aboutme_xialajintou };
	private int[] tutians2 = { R.drawable.information_submitted_gou_icon,
			R.drawable.information_submitted_gou_icon,
			R.drawable.information_submitted_gou_icon,
			R.drawable.information_submitted_gou_icon,
			R.drawable.information_submitted_gou_icon,
			R.drawable.information_submitted_gou_icon };

	// 判断是否为专科类型
	private boolean isSpecial = true;

	// 判断选择项
	private int chooseNum = 0;

	private FragmentActivity fa;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The null check keeps the same view object and its child references when the fragment's
		// view is created again.
		if (null == ask_doctor_view) {
			ask_doctor_view = inflater.inflate(R.layout.activity_ask_doctor,
					null);
		}
		// A View can have only one parent, so the cached view is detached from the container it
		// was last added to. Returning it while still attached would make the next addView throw
		// IllegalStateException.
		ViewGroup parent = (ViewGroup) ask_doctor_view.getParent();
		if (null != parent) {
			parent.removeView(ask_doctor_view);
		}
		data = new ArrayList<Map<String, Object>>();
		// initView runs on every call and sets all six tags back to 0. It does not touch the icons
		// or chooseNum; onResume and onPause reset those.
		initView();
		fa = getActivity();

		return ask_doctor_view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Resets the counter and the flag whenever the fragment leaves the foreground, for example
		// when FeverActivity opens. onResume clears the tags and icons to match, so chooseNum
		// again equals the number of chosen rows, which is zero.
		isSpecial = true;
		chooseNum = 0;
	}

	private void initView() {

		next = (Button) ask_doctor_view.findViewById(R.id.next);
		next.setOnClickListener(this);
		select_fever_layout = (RelativeLayout) ask_doctor_view
				.findViewById(R.id.select_fever_layout);
		// Autoboxing stores an Integer 0. The equals(0) and equals(1) checks elsewhere match only
		// Integer tags, so any new tag value must also be an Integer.
		select_fever_layout.setTag(0);
		select_fever_layout.setOnClickListener(this);
		select_fever = (ImageView) ask_doctor_view
				.findViewById(R.id.select_fever);
		select_cough_layout = (RelativeLayout) ask_doctor_view
				.findViewById(R.id.select_cough_layout);
		select_cough_layout.setTag(0);
		select_cough_layout.setOnClickListener(this);
		select_cough = (ImageView) ask_doctor_view
				.findViewById(R.id.select_cough);
		select_vomit_layout = (RelativeLayout) ask_doctor_view
				.findViewById(R.id.select_vomit_layout);
		select_vomit_layout.setTag(0);
		select_vomit_layout.setOnClickListener(this);
		select_vomit = (ImageView) ask_doctor_view
				.findViewById(R.id.select_vomit);
		select_diarrhea_layout = (RelativeLayout) ask_doctor_view
				.findViewById(R.id.select_diarrhea_layout);
		select_diarrhea_layout.setTag(0);
		select_diarrhea_layout.setOnClickListener(this);
		select_diarrhea = (ImageView) ask_doctor_view
				.findViewById(R.id.select_diarrhea);
		select_eczema_layout = (RelativeLayout) ask_doctor_view
				.findViewById(R.id.select_eczema_layout);
		select_eczema_layout.setTag(0);
		select_eczema_layout.setOnClickListener(this);
		select_eczema = (ImageView) ask_doctor_view
				.findViewById(R.id.select_eczema);
		select_othersymptoms_layout = (RelativeLayout) ask_doctor_view
				.findViewById(R.id.select_othersymptoms_layout);
		select_othersymptoms_layout.setTag(0);
		select_othersymptoms_layout.setOnClickListener(this);
		select_othersymptoms = (ImageView) ask_doctor_view
				.findViewById(R.id.select_othersymptoms);

	}

	@Override
	public void onClick(View v) {
		// Every row toggles. A cleared row becomes chosen only while chooseNum is below the
		// current cap; otherwise the tap is ignored and no message is shown. A chosen row is
		// always cleared.
		switch (v.getId()) {
		case R.id.select_fever_layout:
			// Fever, cough and diarrhea use a cap of 3 while isSpecial is true and 2 otherwise,
			// and they never change isSpecial.
			if (select_fever_layout.getTag().equals(0)) {
				if(isSpecial){
					if(chooseNum < 3){
						select_fever.setImageResource(R.drawable.select_up);
						select_fever_layout.setTag(1);
						chooseNum++;
					}
				}else{
					// Example: choosing vomit first sets isSpecial to false and chooseNum to 1. A
					// fever tap then takes this branch, passes 1 < 2 and raises chooseNum to 2. A
					// cough tap after that is refused because 2 < 2 fails.
					if(chooseNum < 2){
						select_fever.setImageResource(R.drawable.select_up);
						select_fever_layout.setTag(1);
						chooseNum++;
					}
				}
			} else {
				// The icon is reset here, not in onResume, so a cleared row shows the unchosen
				// icon at once.
				select_fever.setImageResource(R.drawable.register_tongyi_icon);
				select_fever_layout.setTag(0);
				// A row is cleared only when its tag is 1, and tag 1 is always set together with
				// an increment, so chooseNum never drops below zero.
				chooseNum--;
			}
			break;
		case R.id.select_cough_layout:
			if (select_cough_layout.getTag().equals(0)) {
				if(isSpecial){
					if(chooseNum < 3){
						select_cough.setImageResource(R.drawable.select_up);
						select_cough_layout.setTag(1);
						chooseNum++;
					}
				}else{
					if(chooseNum < 2){
						select_cough.setImageResource(R.drawable.select_up);
						select_cough_layout.setTag(1);
						chooseNum++;
					}
				}
			} else {
				select_cough.setImageResource(R.drawable.register_tongyi_icon);
				select_cough_layout.setTag(0);
				chooseNum--;
			}
			break;
		// Vomit, eczema and other symptoms ignore isSpecial when selected and always use the limit
		// of two. Clearing one puts isSpecial back to true only when none of the three stays chosen.
		case R.id.select_vomit_layout:
			// Example: with fever and cough chosen, chooseNum is 2, so a vomit tap fails 2 < 2 and
			// changes nothing. Once vomit, eczema or other symptoms is chosen, at most two rows
			// can be chosen.
			if (select_vomit_layout.getTag().equals(0)) {
				if(chooseNum < 2){
					select_vomit.setImageResource(R.drawable.select_up);
					select_vomit_layout.setTag(1);
					chooseNum++;
					isSpecial = false;
				}
			} else {
				select_vomit.setImageResource(R.drawable.register_tongyi_icon);
				select_vomit_layout.setTag(0);
				isSpecial = select_eczema_layout.getTag().equals(0)
						&& select_othersymptoms_layout.getTag().equals(0);
				chooseNum--;
			}
			break;
		// Example: with fever and cough chosen and isSpecial true, a diarrhea tap passes 2 < 3 and
		// raises chooseNum to 3. After that every further selection is refused until a row is
		// cleared.
		case R.id.select_diarrhea_layout:
			if (select_diarrhea_layout.getTag().equals(0)) {
				if(isSpecial){
					if(chooseNum < 3){
						select_diarrhea.setImageResource(R.drawable.select_up);
						select_diarrhea_layout.setTag(1);
						chooseNum++;
					}
				}else{
					if(chooseNum < 2){
						select_diarrhea.setImageResource(R.drawable.select_up);
						select_diarrhea_layout.setTag(1);
						chooseNum++;
					}
				}
			} else {
				select_diarrhea.setImageResource(R.drawable.register_tongyi_icon);
				select_diarrhea_layout.setTag(0);
				chooseNum--;
			}
			break;
		case R.id.select_eczema_layout:
			if (select_eczema_layout.getTag().equals(0)) {
				if(chooseNum < 2){
					select_eczema.setImageResource(R.drawable.select_up);
					select_eczema_layout.setTag(1);
					isSpecial = false;
					chooseNum++;
				}
			} else {
				select_eczema.setImageResource(R.drawable.register_tongyi_icon);
				select_eczema_layout.setTag(0);
				chooseNum--;
				// Example: with vomit and eczema chosen, clearing eczema leaves chooseNum at 1 and
				// isSpecial false, because vomit's tag is still 1. Clearing vomit next gives
				// chooseNum 0 and isSpecial true.
				isSpecial = select_vomit_layout.getTag().equals(0)
						&& select_othersymptoms_layout.getTag().equals(0);
			}
			break;
		case R.id.select_othersymptoms_layout:
			if (select_othersymptoms_layout.getTag().equals(0)) {
				if(chooseNum < 2){
					select_othersymptoms.setImageResource(R.drawable.select_up);
					select_othersymptoms_layout.setTag(1);
					chooseNum++;
					isSpecial = false;
				}
			} else {
				select_othersymptoms.setImageResource(R.drawable.register_tongyi_icon);
				select_othersymptoms_layout.setTag(0);
				chooseNum--;
				// Here the other two rows checked are vomit and eczema, so isSpecial depends on
				// the three capped rows whichever of them is cleared.
				isSpecial = select_vomit_layout.getTag().equals(0)
						&& select_eczema_layout.getTag().equals(0);
			}
			break;
		// Only the next button reaches skipToActivity; rows never start navigation on their own.
		case R.id.next:
			skipToActivity();
			break;
		default:
			break;
		}
	}

	/**
	 * Tests the six tags against a fixed list of exact combinations, each in its own if statement.
	 * The caps in onClick allow at most two rows once vomit, eczema or other symptoms is chosen,
	 * and at most three otherwise. The reachable selections are therefore the six single rows, the
	 * fifteen pairs, the one triple of fever, cough and diarrhea, and nothing at all. Each matches
	 * exactly one block, so one tap starts FeverActivity at most once.
	 */
	private void skipToActivity() {
		// One Intent serves every block. Because only one block matches per call, it never carries
		// extras from two branches.
		Intent intent = new Intent();

		// Fever alone. Each extra's key is the row's field name and its value is the tag turned
		// into a string, so a chosen row is sent as "1". Cleared rows are left out of the intent
		// rather than sent as "0".
		if (select_fever_layout.getTag().equals(1)
				&& select_cough_layout.getTag().equals(0)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(0)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			intent.putExtra("select_fever_layout", ""
					+ select_fever_layout.getTag());
			// Every branch opens the same FeverActivity; the branches differ only in which extras
			// they put.
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		// Cough alone. The same single-row pattern follows for vomit, diarrhea, eczema and other
		// symptoms.
		if (select_fever_layout.getTag().equals(0)
				&& select_cough_layout.getTag().equals(1)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(0)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			intent.putExtra("select_cough_layout", ""
					+ select_cough_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(0)
				&& select_cough_layout.getTag().equals(0)
				&& select_vomit_layout.getTag().equals(1)
				&& select_diarrhea_layout.getTag().equals(0)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			intent.putExtra("select_vomit_layout", ""
					+ select_vomit_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(0)
				&& select_cough_layout.getTag().equals(0)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(1)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			intent.putExtra("select_diarrhea_layout", ""
					+ select_diarrhea_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(0)
				&& select_cough_layout.getTag().equals(0)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(0)
				&& select_eczema_layout.getTag().equals(1)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			intent.putExtra("select_eczema_layout", ""
					+ select_eczema_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(0)
				&& select_cough_layout.getTag().equals(0)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(0)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(1)) {
			intent.putExtra("select_othersymptoms_layout", ""
					+ select_othersymptoms_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		// The fifteen two-row blocks start here, running from fever plus cough to eczema plus
		// other symptoms, and each puts two extras.
		if (select_fever_layout.getTag().equals(1)
				&& select_cough_layout.getTag().equals(1)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(0)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			intent.putExtra("select_fever_layout", ""
					+ select_fever_layout.getTag());
			intent.putExtra("select_cough_layout", ""
					+ select_cough_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(1)
				&& select_cough_layout.getTag().equals(0)
				&& select_vomit_layout.getTag().equals(1)
				&& select_diarrhea_layout.getTag().equals(0)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			intent.putExtra("select_fever_layout", ""
					+ select_fever_layout.getTag());
			intent.putExtra("select_vomit_layout", ""
					+ select_vomit_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(1)
				&& select_cough_layout.getTag().equals(0)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(1)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			intent.putExtra("select_fever_layout", ""
					+ select_fever_layout.getTag());
			intent.putExtra("select_diarrhea_layout", ""
					+ select_diarrhea_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(1)
				&& select_cough_layout.getTag().equals(0)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(0)
				&& select_eczema_layout.getTag().equals(1)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			intent.putExtra("select_fever_layout", ""
					+ select_fever_layout.getTag());
			intent.putExtra("select_eczema_layout", ""
					+ select_eczema_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(1)
				&& select_cough_layout.getTag().equals(0)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(0)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(1)) {
			intent.putExtra("select_fever_layout", ""
					+ select_fever_layout.getTag());
			intent.putExtra("select_othersymptoms_layout", ""
					+ select_othersymptoms_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(0)
				&& select_cough_layout.getTag().equals(1)
				&& select_vomit_layout.getTag().equals(1)
				&& select_diarrhea_layout.getTag().equals(0)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			intent.putExtra("select_cough_layout", ""
					+ select_cough_layout.getTag());
			intent.putExtra("select_vomit_layout", ""
					+ select_vomit_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(0)
				&& select_cough_layout.getTag().equals(1)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(1)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			intent.putExtra("select_cough_layout", ""
					+ select_cough_layout.getTag());
			intent.putExtra("select_diarrhea_layout", ""
					+ select_diarrhea_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(0)
				&& select_cough_layout.getTag().equals(1)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(0)
				&& select_eczema_layout.getTag().equals(1)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			intent.putExtra("select_cough_layout", ""
					+ select_cough_layout.getTag());
			intent.putExtra("select_eczema_layout", ""
					+ select_eczema_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(0)
				&& select_cough_layout.getTag().equals(1)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(0)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(1)) {
			intent.putExtra("select_cough_layout", ""
					+ select_cough_layout.getTag());
			intent.putExtra("select_othersymptoms_layout", ""
					+ select_othersymptoms_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(0)
				&& select_cough_layout.getTag().equals(0)
				&& select_vomit_layout.getTag().equals(1)
				&& select_diarrhea_layout.getTag().equals(1)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			intent.putExtra("select_vomit_layout", ""
					+ select_vomit_layout.getTag());
			intent.putExtra("select_diarrhea_layout", ""
					+ select_diarrhea_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(0)
				&& select_cough_layout.getTag().equals(0)
				&& select_vomit_layout.getTag().equals(1)
				&& select_diarrhea_layout.getTag().equals(0)
				&& select_eczema_layout.getTag().equals(1)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			intent.putExtra("select_vomit_layout", ""
					+ select_vomit_layout.getTag());
			intent.putExtra("select_eczema_layout", ""
					+ select_eczema_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(0)
				&& select_cough_layout.getTag().equals(0)
				&& select_vomit_layout.getTag().equals(1)
				&& select_diarrhea_layout.getTag().equals(0)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(1)) {
			intent.putExtra("select_vomit_layout", ""
					+ select_vomit_layout.getTag());
			intent.putExtra("select_othersymptoms_layout", ""
					+ select_othersymptoms_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(0)
				&& select_cough_layout.getTag().equals(0)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(1)
				&& select_eczema_layout.getTag().equals(1)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			intent.putExtra("select_diarrhea_layout", ""
					+ select_diarrhea_layout.getTag());
			intent.putExtra("select_eczema_layout", ""
					+ select_eczema_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(0)
				&& select_cough_layout.getTag().equals(0)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(1)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(1)) {
			intent.putExtra("select_diarrhea_layout", ""
					+ select_diarrhea_layout.getTag());
			intent.putExtra("select_othersymptoms_layout", ""
					+ select_othersymptoms_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		if (select_fever_layout.getTag().equals(0)
				&& select_cough_layout.getTag().equals(0)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(0)
				&& select_eczema_layout.getTag().equals(1)
				&& select_othersymptoms_layout.getTag().equals(1)) {
			intent.putExtra("select_eczema_layout", ""
					+ select_eczema_layout.getTag());
			intent.putExtra("select_othersymptoms_layout", ""
					+ select_othersymptoms_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		// The only three-row case. It is reachable only because fever, cough and diarrhea leave
		// isSpecial true, which keeps the cap at three.
		if (select_fever_layout.getTag().equals(1)
				&& select_cough_layout.getTag().equals(1)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(1)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			intent.putExtra("select_fever_layout", ""
					+ select_fever_layout.getTag());
			intent.putExtra("select_cough_layout", ""
					+ select_cough_layout.getTag());
			intent.putExtra("select_diarrhea_layout", ""
					+ select_diarrhea_layout.getTag());
			intent.setClass(getActivity(), FeverActivity.class);
			startActivity(intent);
		}
		
		
		
		
		// Reached when next is tapped with every tag at 0. No activity starts and only a short
		// toast appears.
		if (select_fever_layout.getTag().equals(0)
				&& select_cough_layout.getTag().equals(0)
				&& select_vomit_layout.getTag().equals(0)
				&& select_diarrhea_layout.getTag().equals(0)
				&& select_eczema_layout.getTag().equals(0)
				&& select_othersymptoms_layout.getTag().equals(0)) {
			// 默认在没有选中任何选项时执行的事件
			ToastUtil.showSortToast(getActivity(), "选一个吧，亲");

		}

	}

	/**
	 * Runs after onCreateView, so every field set in initView is available here.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Clears all six rows back to tag 0 and the unchosen icon each time the fragment becomes
		// visible again, including after returning from FeverActivity. Together with the counter
		// reset in onPause, this keeps tags and chooseNum consistent.
		select_fever.setImageResource(R.drawable.register_tongyi_icon);
		select_fever_layout.setTag(0);
		select_cough.setImageResource(R.drawable.register_tongyi_icon);
		select_cough_layout.setTag(0);
		select_vomit.setImageResource(R.drawable.register_tongyi_icon);
		select_vomit_layout.setTag(0);
		select_diarrhea.setImageResource(R.drawable.register_tongyi_icon);
		select_diarrhea_layout.setTag(0);
		select_eczema.setImageResource(R.drawable.register_tongyi_icon);
		select_eczema_layout.setTag(0);
		select_othersymptoms.setImageResource(R.drawable.register_tongyi_icon);
		select_othersymptoms_layout.setTag(0);
	}

}
