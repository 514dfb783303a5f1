/*
 * Keeps one image and two text views looked up by id in the given view, using the same ids as the
 * matching fields of the doctor blog holder. It exposes them through getters and setters.
 */
package com.talvovia.activity.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvovia.apple.R;

public class WeiboDoctorPopularityViewHolder {
	private ImageView image_tox;
	private TextView doatcor_name;
	private TextView doctor_content;
	/**
	 * Absent ids give null fields, and a mismatched widget type throws ClassCastException here.
	 */
	public WeiboDoctorPopularityViewHolder(View v){
		this.image_tox=(ImageView)v.findViewById(R.id.image_tox);
		this.doatcor_name=(TextView) v.findViewById(R.id.doatcor_name);
		this.doctor_content=(TextView)v.findViewById(R.id.doctor_content);
	}
	public ImageView getImage_tox() {
		return image_tox;
	}
	public void setImage_tox(ImageView image_tox) {
		this.image_tox = image_tox;
	}
	public TextView getDoatcor_name() {
		return doatcor_name;
	}
	public void setDoatcor_name(TextView doatcor_name) {
		this.doatcor_name = doatcor_name;
	}
	public TextView getDoctor_content() {
		return doctor_content;
	}
	public void setDoctor_content(TextView doctor_content) {
		this.doctor_content = doctor_content;
	}
	
}
