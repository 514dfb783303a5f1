/*
 * Caches six widgets found by id in a given view, one image and five text views, so code that
 * binds data to that view can reach them through getters instead of repeated lookups. The
 * constructor is the only place the fields are filled from the view; setters just replace a stored
 * reference.
 */
package com.talvovia.activity.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvovia.apple.R;

public class DoctorBlogPeopleFragmentvViewHolder {
	private ImageView image_tox;
	private TextView doatcor_name;
	private TextView doatcor_Indications;
	private TextView doctor_content;
	private TextView tvBlogNum;
	private TextView tvFunsNum;
	/**
	 * v must already hold these ids in its own subtree, since findViewById searches only there. A
	 * missing id leaves its field null, and the matching getter then returns null; a view of the
	 * wrong class under an id throws ClassCastException at the cast.
	 */
	public DoctorBlogPeopleFragmentvViewHolder(View v){
		this.image_tox=(ImageView)v.findViewById(R.id.image_tox);
		this.doatcor_name=(TextView) v.findViewById(R.id.doatcor_name);
		this.doatcor_Indications=(TextView)v.findViewById(R.id.doatcor_Indications);
		this.doctor_content=(TextView)v.findViewById(R.id.doctor_content);
		this.tvBlogNum=(TextView)v.findViewById(R.id.tvBlogNum);
		this.tvFunsNum=(TextView)v.findViewById(R.id.tvFunsNum);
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
	public TextView getDoatcor_Indications() {
		return doatcor_Indications;
	}
	public void setDoatcor_Indications(TextView doatcor_Indications) {
		this.doatcor_Indications = doatcor_Indications;
	}
	public TextView getDoctor_content() {
		return doctor_content;
	}
	public void setDoctor_content(TextView doctor_content) {
		this.doctor_content = doctor_content;
	}
	public TextView getTvBlogNum() {
		return tvBlogNum;
	}
	public void setTvBlogNum(TextView tvBlogNum) {
		this.tvBlogNum = tvBlogNum;
	}
	public TextView getTvFunsNum() {
		return tvFunsNum;
	}
	public void setTvFunsNum(TextView tvFunsNum) {
		this.tvFunsNum = tvFunsNum;
	}
	
	
}
