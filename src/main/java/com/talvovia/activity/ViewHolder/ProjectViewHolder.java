/*
 * Holds the one image view found by id in the given view; the setter replaces that reference
 * without changing the layout.
 */
package com.talvovia.activity.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import com.talvovia.apple.R;

public class ProjectViewHolder {
	private ImageView image;
	public ProjectViewHolder(View v){
		this.image=(ImageView) v.findViewById(R.id.image);
	}
	public ImageView getImage() {
		return image;
	}
	public void setImage(ImageView image) {
		this.image = image;
	}
	
}
