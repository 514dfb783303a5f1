/*
 * Adapter that shows a list of campaigns, one picture per row, with rounded corners. Recycled rows
 * keep their holder in the view's tag, so each view is inflated only once. The picture comes from
 * the shared image loader that the constructor sets up.
 */
package com.talvovia.activity.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.talvovia.activity.ViewHolder.ProjectViewHolder;
import com.talvovia.activity.vo.DoctorBlogActivtiyFragmentVos;
import com.talvovia.apple.R;

import java.util.List;

/**
 * Lists campaigns, each row showing the campaign's picture.
 */
public class DoctorBlogActivtiyFragmentAdapter extends RowAdapter<DoctorBlogActivtiyFragmentVos> {

	public DoctorBlogActivtiyFragmentAdapter(Activity activity, List<DoctorBlogActivtiyFragmentVos> list) {
		super(activity, list);
		// Must run before any row is drawn. getView uses imageLoader and options, and both stay
		// null until this call sets them.
		loadRoundedImages();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProjectViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.doctor_activity_listview_item, null);
			holder = new ProjectViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ProjectViewHolder) convertView.getTag();
		}
		DoctorBlogActivtiyFragmentVos item = list.get(position);
		imageLoader.displayImage(item.getImageUrl(), holder.getImage(), options);
		return convertView;
	}
}
