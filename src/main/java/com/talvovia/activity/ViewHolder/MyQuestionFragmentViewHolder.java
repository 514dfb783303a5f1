/*
 * Holds the image and four text views found by id in the given view, so code that fills the view
 * can reach them through getters. Setters only replace references.
 */
package com.talvovia.activity.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvovia.apple.R;

public class MyQuestionFragmentViewHolder {
	private ImageView doctor_tox;
	private TextView name;
	private TextView zhiwei;
	private TextView content;
	private TextView ischeck;//是否审核
	/**
	 * Each id is searched in v and its descendants only. If it is not found the field is null, and
	 * a widget that is not of the cast type throws ClassCastException.
	 */
	public MyQuestionFragmentViewHolder(View v){
		this.doctor_tox=(ImageView)v.findViewById(R.id.doctor_tox);
		this.name=(TextView)v.findViewById(R.id.name);
		this.zhiwei=(TextView)v.findViewById(R.id.zhiwei);
		this.content=(TextView)v.findViewById(R.id.content);
		this.ischeck=(TextView)v.findViewById(R.id.ischeck);
		
	}
	public ImageView getDoctor_tox() {
		return doctor_tox;
	}
	public void setDoctor_tox(ImageView doctor_tox) {
		this.doctor_tox = doctor_tox;
	}
	public TextView getName() {
		return name;
	}
	public void setName(TextView name) {
		this.name = name;
	}
	public TextView getZhiwei() {
		return zhiwei;
	}
	public void setZhiwei(TextView zhiwei) {
		this.zhiwei = zhiwei;
	}
	public TextView getContent() {
		return content;
	}
	public void setContent(TextView content) {
		this.content = content;
	}
	public TextView getIscheck() {
		return ischeck;
	}
	public void setIscheck(TextView ischeck) {
		this.ischeck = ischeck;
	}
	
	
	
}
