/*
 * Shows the fixed ask_doctor3 layout; because it inflates with a null root, the layout_ attributes
 * on that layout's root element are not applied.
 */
package com.talvovia.fragment.ask_doctor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvovia.apple.R;

public class AskFragment3 extends Fragment{
	private LayoutInflater fl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		fl = inflater;
		View view = fl.inflate(R.layout.ask_doctor3, null);
		
		return view;
	}
}
