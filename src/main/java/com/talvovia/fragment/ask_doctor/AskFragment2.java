/*
 * Inflates the ask_doctor2 layout as this fragment's view. It also hides the host activity's view
 * with id aa when the window contains one.
 */
package com.talvovia.fragment.ask_doctor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talvovia.apple.R;

public class AskFragment2 extends Fragment {
	private View ask_doctor_view, view;
	private LayoutInflater fl;
	private LinearLayout ll;
	private LinearLayout layout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		fl = inflater;
		view = fl.inflate(R.layout.ask_doctor2, null);
		// The search runs from the activity's decor view, so it covers the whole window rather
		// than this fragment's layout. It needs the fragment to be attached to an activity.
		ask_doctor_view = getActivity().getWindow().getDecorView();
		layout = (LinearLayout) ask_doctor_view.findViewById(R.id.aa);
		if (layout != null) {
			layout.setVisibility(View.GONE);
		}

		return view;

	}
}
