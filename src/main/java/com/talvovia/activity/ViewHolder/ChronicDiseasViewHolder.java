/*
 * Looks up one image and four text widgets inside a given view once, in the constructor, and keeps
 * them in fields so callers can fill them in later without searching the view tree again. Getters
 * return the stored references, and setters swap a reference without changing the layout.
 */
package com.talvovia.activity.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvovia.apple.R;

public class ChronicDiseasViewHolder {
	private ImageView image_tongx;
	private TextView textView_name;
	private TextView textView_lou;
	private TextView textView_time;
	private TextView text_content;
	/**
	 * Each lookup searches v and its descendants by id. An id absent from that tree leaves the
	 * field null, and a widget of another type under that id throws ClassCastException at the
	 * cast.
	 */
	public ChronicDiseasViewHolder(View v){
		this.image_tongx=(ImageView) v.findViewById(R.id.image_tongx);
		this.textView_name=(TextView)v.findViewById(R.id.textView_name);
		this.textView_lou=(TextView)v.findViewById(R.id.textView_lou);
		this.textView_time=(TextView)v.findViewById(R.id.textView_time);
		this.text_content=(TextView)v.findViewById(R.id.text_content);
	}
	
	
	public ImageView getImage_tongx() {
		return image_tongx;
	}
	public void setImage_tongx(ImageView image_tongx) {
		this.image_tongx = image_tongx;
	}
	public TextView getTextView_name() {
		return textView_name;
	}
	public void setTextView_name(TextView textView_name) {
		this.textView_name = textView_name;
	}
	public TextView getTextView_lou() {
		return textView_lou;
	}
	public void setTextView_lou(TextView textView_lou) {
		this.textView_lou = textView_lou;
	}
	public TextView getTextView_time() {
		return textView_time;
	}
	public void setTextView_time(TextView textView_time) {
		this.textView_time = textView_time;
	}
	public TextView getText_content() {
		return text_content;
	}
	public void setText_content(TextView text_content) {
		this.text_content = text_content;
	}
	
	
	
}
