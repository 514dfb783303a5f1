/*
 * Adapter for the collected campaigns. Four text fields of each Getmarkblogs go into the row, and
 * recycled rows reuse the holder kept in their tag.
 */
package com.talvovia.activity.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.talvovia.activity.ViewHolder.MyCollectionViewHolder;
import com.talvovia.activity.vo.Getmarkblogs;
import com.talvovia.apple.R;

import java.util.List;

/**
 * Lists the collected campaigns: theme, address, time and period of each.
 */
public class MyCollectionAdapter extends RowAdapter<Getmarkblogs> {

	public MyCollectionAdapter(Activity activity, List<Getmarkblogs> list) {
		// There is no image loader setup because these rows show only text. imageLoader and
		// options stay null.
		super(activity, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyCollectionViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.my_collection_listview_item, null);
			holder = new MyCollectionViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (MyCollectionViewHolder) convertView.getTag();
		}
		Getmarkblogs blogs = list.get(position);
		// The mapping is fixed: theme goes to getCollection_name, address to getCollection_job,
		// time to getCollection_today and period to getCollection_lingyu.
		holder.getCollection_name().setText(blogs.getTheme());
		holder.getCollection_job().setText(blogs.getAddress());
		holder.getCollection_today().setText(blogs.getTime());
		holder.getCollection_lingyu().setText(blogs.getPeriod());
		return convertView;
	}
}
