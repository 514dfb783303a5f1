/*
 * Adapter for the home page list. Each row gets a picture with rounded corners from the shared
 * image loader and two texts. Recycled rows reuse the holder stored in their tag.
 */
package com.talvovia.activity.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.talvovia.activity.ViewHolder.ShouYeViewHolder;
import com.talvovia.activity.vo.ShouYeVos;
import com.talvovia.apple.R;

import java.util.List;

/**
 * Lists the home page items: picture, title and subtitle.
 */
public class ShouYeAdapter extends RowAdapter<ShouYeVos> {

	public ShouYeAdapter(Activity activity, List<ShouYeVos> list) {
		super(activity, list);
		// Must come before getView runs, since the row picture needs imageLoader and options,
		// which are null until this call sets them.
		loadRoundedImages();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShouYeViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.shouye_listview_item, null);
			holder = new ShouYeViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ShouYeViewHolder) convertView.getTag();
		}
		ShouYeVos item = list.get(position);
		imageLoader.displayImage(item.getImage(), holder.getUser_main_image(), options);
		holder.getUser_main_title().setText(item.getTitle());
		holder.getUser_main_neirong().setText(item.getSubtitle());
		return convertView;
	}
}
