/*
 * Holds the single text view found by id in the given view, with a getter and a setter that
 * replace the stored reference.
 */
package com.talvovia.activity.ViewHolder;

import android.view.View;
import android.widget.TextView;

import com.talvovia.apple.R;

public class FeverActivityViewHolder {
	private TextView text_content;
	public FeverActivityViewHolder(View v){
		this.text_content=(TextView)v.findViewById(R.id.text_content);
	}
	public TextView getText_content() {
		return text_content;
	}
	public void setText_content(TextView text_content) {
		this.text_content = text_content;
	}
	
}
