/*
 * Finds one image and four text views by id within the given view at construction and keeps them
 * for later access through getters. Setters only change which reference is kept.
 */
package com.talvovia.activity.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvovia.apple.R;

/**
 * Fields are private and set only by the constructor or the matching setters, so each getter
 * returns whichever of those assignments ran last.
 */
public class GroupViewHolder {
	 private ImageView imageView_title;		//头像
	 private TextView textView_name;		//朋友姓名
	 private TextView textView_content;		//朋友分享的内容
	 private TextView textView_pl;			//朋友评论文章的内容
	 private TextView textView_guangzhu;	//关注某个朋友
	 /**
	  * Lookups are confined to v's subtree. A missing id stores null, and a widget of another
	  * class under an id makes the cast throw ClassCastException before the holder exists.
	  */
	 public GroupViewHolder(View v){
		 this.imageView_title=(ImageView)v.findViewById(R.id.imageView_title);;
		 this.textView_name=(TextView)v.findViewById(R.id.textView_name);;
		 this.textView_content=(TextView)v.findViewById(R.id.textView_content);;
		 this.textView_pl=(TextView)v.findViewById(R.id.textView_pl);;
		 this.textView_guangzhu=(TextView)v.findViewById(R.id.textView_guangzhu);;
	 }
	public ImageView getImageView_title() {
		return imageView_title;
	}
	public void setImageView_title(ImageView imageView_title) {
		this.imageView_title = imageView_title;
	}
	public TextView getTextView_name() {
		return textView_name;
	}
	public void setTextView_name(TextView textView_name) {
		this.textView_name = textView_name;
	}
	public TextView getTextView_content() {
		return textView_content;
	}
	public void setTextView_content(TextView textView_content) {
		this.textView_content = textView_content;
	}
	public TextView getTextView_pl() {
		return textView_pl;
	}
	public void setTextView_pl(TextView textView_pl) {
		this.textView_pl = textView_pl;
	}
	public TextView getTextView_guangzhu() {
		return textView_guangzhu;
	}
	public void setTextView_guangzhu(TextView textView_guangzhu) {
		this.textView_guangzhu = textView_guangzhu;
	}
	 

}
