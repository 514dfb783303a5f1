/*
 * Adapter that fills each row of the similar-questions list with the text of one question.
 * Recycled rows reuse the holder stored in their tag.
 */
package com.talvovia.activity.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.talvovia.activity.ViewHolder.FeverActivityViewHolder;
import com.talvovia.activity.vo.FeverXiansiVos;
import com.talvovia.apple.R;

import java.util.List;

/**
 * Lists the questions like the one being asked; each row shows the text of one question.
 */
public class FeverAdapter extends RowAdapter<FeverXiansiVos> {

	public FeverAdapter(Activity activity, List<FeverXiansiVos> list) {
		// There is no image loader setup, because these rows only show text. imageLoader and
		// options stay null, so getView must not use them.
		super(activity, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeverActivityViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.fever_listview_item, null);
			holder = new FeverActivityViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (FeverActivityViewHolder) convertView.getTag();
		}
		holder.getText_content().setText(list.get(position).getContent());
		return convertView;
	}
}
