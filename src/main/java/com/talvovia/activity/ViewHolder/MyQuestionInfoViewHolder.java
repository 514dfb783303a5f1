/*
 * Collects widgets from a single view, most of them in pairs where one is named plainly and one
 * carries a doctor_ prefix: title images, names, relative layouts, buttons and pictures. The
 * constructor runs each id lookup once and stores the result. Getters hand the stored references
 * back, and setters replace them without touching the layout.
 */
package com.talvovia.activity.ViewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvovia.apple.R;

public class MyQuestionInfoViewHolder {
	  private ImageView imageViewtitle;//头像
	  private ImageView doctor_imageViewtitle;
	  private TextView name;		//姓名
	  private TextView doctor_name;
	  private TextView guangzhu;	//关注取消关注
	  private TextView doctor_guangzhu;
	  private RelativeLayout reat;//对话框
	  private RelativeLayout doctor_reat;
	  /**
	   * Typed as Button, so the view under this id in v must be a Button or a subclass for the
	   * constructor's cast to succeed; the same holds for doctor_content.
	   */
	  private Button content;	//对话框内容我的
	  private Button doctor_content;
	  private ImageView doctor_image;//发布的图片
	  private ImageView image;
	  
	  /**
	   * Lookups read only v's subtree. Any id not present there leaves its field null, and the
	   * matching getter returns null.
	   */
	  public MyQuestionInfoViewHolder(View v){
		  this.imageViewtitle=(ImageView)v.findViewById(R.id.imageViewtitle);
		  this.doctor_imageViewtitle=(ImageView)v.findViewById(R.id.doctor_imageViewtitle);
		  this.name=(TextView) v.findViewById(R.id.name);
		  this.doctor_name=(TextView)v.findViewById(R.id.doctor_name);
		  this.doctor_guangzhu=(TextView)v.findViewById(R.id.doctor_guangzhu);
		  // Both containers are cast to RelativeLayout, so a different layout class under reat or
		  // doctor_reat throws ClassCastException when the holder is built.
		  this.reat=(RelativeLayout) v.findViewById(R.id.reat);
		  this.doctor_reat=(RelativeLayout) v.findViewById(R.id.doctor_reat);
		  // doctor_content is looked up before content. The order has no effect, since each
		  // findViewById call is independent of the others.
		  this.doctor_content=(Button)v.findViewById(R.id.doctor_content);
		  this.content=(Button)v.findViewById(R.id.content);
		  this.doctor_image=(ImageView)v.findViewById(R.id.doctor_image);
		  this.image=(ImageView)v.findViewById(R.id.image);
		  
	  }
	public ImageView getImageViewtitle() {
		return imageViewtitle;
	}
	public void setImageViewtitle(ImageView imageViewtitle) {
		this.imageViewtitle = imageViewtitle;
	}
	public ImageView getDoctor_imageViewtitle() {
		return doctor_imageViewtitle;
	}
	public void setDoctor_imageViewtitle(ImageView doctor_imageViewtitle) {
		this.doctor_imageViewtitle = doctor_imageViewtitle;
	}
	public TextView getName() {
		return name;
	}
	public void setName(TextView name) {
		this.name = name;
	}
	public TextView getDoctor_name() {
		return doctor_name;
	}
	public void setDoctor_name(TextView doctor_name) {
		this.doctor_name = doctor_name;
	}
	public TextView getGuangzhu() {
		return guangzhu;
	}
	public void setGuangzhu(TextView guangzhu) {
		this.guangzhu = guangzhu;
	}
	public TextView getDoctor_guangzhu() {
		return doctor_guangzhu;
	}
	public void setDoctor_guangzhu(TextView doctor_guangzhu) {
		this.doctor_guangzhu = doctor_guangzhu;
	}
	public RelativeLayout getReat() {
		return reat;
	}
	public void setReat(RelativeLayout reat) {
		this.reat = reat;
	}
	public RelativeLayout getDoctor_reat() {
		return doctor_reat;
	}
	public void setDoctor_reat(RelativeLayout doctor_reat) {
		this.doctor_reat = doctor_reat;
	}
	public Button getDoctor_content() {
		return doctor_content;
	}
	public void setDoctor_content(Button doctor_content) {
		this.doctor_content = doctor_content;
	}
	public Button getContent() {
		return content;
	}
	public void setContent(Button content) {
		this.content = content;
	}
	public ImageView getDoctor_image() {
		return doctor_image;
	}
	public void setDoctor_image(ImageView doctor_image) {
		this.doctor_image = doctor_image;
	}
	public ImageView getImage() {
		return image;
	}
	public void setImage(ImageView image) {
		this.image = image;
	}
	  
}
