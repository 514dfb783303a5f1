/*
 * Gathers twelve child widgets of a view into fields during construction: four images, seven text
 * views and one LinearLayout. Callers reach each through a getter without searching again. Setters
 * only reassign a field and leave the view hierarchy untouched, so after a swap the field no
 * longer points at the widget inside v.
 */
package com.talvovia.activity.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvovia.apple.R;

public class GroupInfoViewHolder {
	  private ImageView zhiding;//置顶
	  private ImageView gonggao;//公告
	  private TextView textView_title; //标题
	  private TextView content;	//内容
	  private ImageView image1;	//图片1
	  private ImageView image2;
	  private TextView names;
	  private TextView liulans;
	  private TextView text_pingluns;
	  private TextView text_time;
	  private TextView text_zans;
	  /**
	   * Typed as LinearLayout, so the view with this id in v must be a LinearLayout or a subclass,
	   * or the constructor's cast throws ClassCastException.
	   */
	  private LinearLayout image_linear;
	 /**
	  * Every lookup runs once here against v. Ids not present in v's subtree leave their field
	  * null, and the getters then return that null as is.
	  */
	 public GroupInfoViewHolder(View v){
		  this.zhiding=(ImageView) v.findViewById(R.id.zhiding);
		  this.gonggao=(ImageView) v.findViewById(R.id.gonggao);
		  this.textView_title=(TextView) v.findViewById(R.id.textView_title);
		  this.content=(TextView) v.findViewById(R.id.content);
		  this.image1=(ImageView) v.findViewById(R.id.image1);
		  this.image2=(ImageView) v.findViewById(R.id.image2);
		  this.names=(TextView) v.findViewById(R.id.names);
		  this.liulans=(TextView) v.findViewById(R.id.liulans);
		  this.text_pingluns=(TextView) v.findViewById(R.id.text_pingluns);
		  this.text_time=(TextView) v.findViewById(R.id.text_time);
		  this.text_zans=(TextView) v.findViewById(R.id.text_zans);
		  this.image_linear=(LinearLayout) v.findViewById(R.id.image_linear);
	  }
	public ImageView getZhiding() {
		return zhiding;
	}
	/**
	 * Every field has a setter. Calling one does not detach or replace anything in v; it only
	 * changes which object later getter calls return.
	 */
	public void setZhiding(ImageView zhiding) {
		this.zhiding = zhiding;
	}
	public ImageView getGonggao() {
		return gonggao;
	}
	public void setGonggao(ImageView gonggao) {
		this.gonggao = gonggao;
	}
	public TextView getTextView_title() {
		return textView_title;
	}
	public void setTextView_title(TextView textView_title) {
		this.textView_title = textView_title;
	}
	public TextView getContent() {
		return content;
	}
	public void setContent(TextView content) {
		this.content = content;
	}
	public ImageView getImage1() {
		return image1;
	}
	public void setImage1(ImageView image1) {
		this.image1 = image1;
	}
	public ImageView getImage2() {
		return image2;
	}
	public void setImage2(ImageView image2) {
		this.image2 = image2;
	}
	public TextView getNames() {
		return names;
	}
	public void setNames(TextView names) {
		this.names = names;
	}
	public TextView getLiulans() {
		return liulans;
	}
	public void setLiulans(TextView liulans) {
		this.liulans = liulans;
	}
	public TextView getText_pingluns() {
		return text_pingluns;
	}
	public void setText_pingluns(TextView text_pingluns) {
		this.text_pingluns = text_pingluns;
	}
	public TextView getText_time() {
		return text_time;
	}
	public void setText_time(TextView text_time) {
		this.text_time = text_time;
	}
	public TextView getText_zans() {
		return text_zans;
	}
	public void setText_zans(TextView text_zans) {
		this.text_zans = text_zans;
	}
	public LinearLayout getImage_linear() {
		return image_linear;
	}
	public void setImage_linear(LinearLayout image_linear) {
		this.image_linear = image_linear;
	}
	  
	  
}
