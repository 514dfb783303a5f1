/*
 * Caches the image and five text views located by id inside the given view, so later code can fill
 * them via getters without walking the tree again. Setters swap a stored reference and do nothing
 * to the layout.
 */
package com.talvovia.activity.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvovia.apple.R;

public class MyFollowViewHolder {
	private TextView follow_name;
	private TextView follow_job;
	private TextView follow_today;
	private TextView follow_lingyu;
	private TextView follow_time;
	private ImageView follow_image;
	/**
	 * The image is looked up first, but the order has no effect because each findViewById call is
	 * independent. An id missing from v leaves that field null, and a mismatched widget type
	 * throws ClassCastException at the cast.
	 */
	public MyFollowViewHolder(View v){
		this.follow_image=(ImageView)v.findViewById(R.id.follow_image);
		this.follow_name=(TextView)v.findViewById(R.id.follow_name);
		this.follow_job=(TextView)v.findViewById(R.id.follow_job);
		this.follow_today=(TextView)v.findViewById(R.id.follow_today);
		this.follow_lingyu=(TextView)v.findViewById(R.id.follow_lingyu);
		this.follow_time=(TextView) v.findViewById(R.id.follow_time);
	}
	public ImageView getFollow_image() {
		return follow_image;
	}
	public void setFollow_image(ImageView follow_image) {
		this.follow_image = follow_image;
	}
	public TextView getFollow_name() {
		return follow_name;
	}
	public void setFollow_name(TextView follow_name) {
		this.follow_name = follow_name;
	}
	public TextView getFollow_job() {
		return follow_job;
	}
	public void setFollow_job(TextView follow_job) {
		this.follow_job = follow_job;
	}
	public TextView getFollow_today() {
		return follow_today;
	}
	public void setFollow_today(TextView follow_today) {
		this.follow_today = follow_today;
	}
	public TextView getFollow_lingyu() {
		return follow_lingyu;
	}
	public void setFollow_lingyu(TextView follow_lingyu) {
		this.follow_lingyu = follow_lingyu;
	}
	public TextView getFollow_time() {
		return follow_time;
	}
	public void setFollow_time(TextView follow_time) {
		this.follow_time = follow_time;
	}
	
	
}
