/*
 * Stores the image and two text views found by id in the given view so they can be reached through
 * getters later. Setters only swap a reference.
 */
package com.talvovia.activity.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvovia.apple.R;

public class ShouYeViewHolder {
	private ImageView user_main_image;//文章图片
	private TextView user_main_title;//标题
	private TextView user_main_neirong;//内容
	/**
	 * An id missing from v leaves its field null, and a view of another class under that id throws
	 * ClassCastException at the cast.
	 */
	public ShouYeViewHolder(View v){
		this.user_main_image=(ImageView)v.findViewById(R.id.user_main_image);
		this.user_main_title=(TextView)v.findViewById(R.id.user_main_title);
		this.user_main_neirong=(TextView)v.findViewById(R.id.user_main_neirong);
	}
	public ImageView getUser_main_image() {
		return user_main_image;
	}
	public void setUser_main_image(ImageView user_main_image) {
		this.user_main_image = user_main_image;
	}
	public TextView getUser_main_title() {
		return user_main_title;
	}
	public void setUser_main_title(TextView user_main_title) {
		this.user_main_title = user_main_title;
	}
	public TextView getUser_main_neirong() {
		return user_main_neirong;
	}
	public void setUser_main_neirong(TextView user_main_neirong) {
		this.user_main_neirong = user_main_neirong;
	}
	
}
