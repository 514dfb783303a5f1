/*
 * Adapter for forum posts. Each row shows seven texts and a picture strip. The strip shows up to
 * two pictures read from the post's raw JSON image objects, and its visibility is reset on every
 * call so that recycled rows drop old pictures. The shared image loader is set up in the
 * constructor.
 */
package com.talvovia.activity.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.talvovia.activity.ViewHolder.GroupInfoViewHolder;
import com.talvovia.activity.vo.GroupInfoActivityVoList;
import com.talvovia.apple.R;

import java.util.List;

/**
 * Lists forum posts: title, text, sender, views, comments, time, praises and up to two pictures.
 */
public class GroupInfoAdapter extends RowAdapter<GroupInfoActivityVoList> {

	public GroupInfoAdapter(Activity activity, List<GroupInfoActivityVoList> list) {
		super(activity, list);
		loadRoundedImages();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupInfoViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.group_info_listview_item, null);
			holder = new GroupInfoViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupInfoViewHolder) convertView.getTag();
		}
		GroupInfoActivityVoList item = list.get(position);
		holder.getTextView_title().setText(item.getTitle());
		holder.getContent().setText(item.getContent());
		holder.getNames().setText(item.getSenderName());
		holder.getLiulans().setText(item.getBrowseCount());
		holder.getText_pingluns().setText(item.getCommentCount());
		holder.getText_time().setText(item.getCreatetime());
		holder.getText_zans().setText(item.getPraiseCount());
		List<JSONObject> images = item.getImages();
		// A null images list counts as no pictures, so a post without the list gets no picture
		// strip instead of a crash.
		int count = images == null ? 0 : images.size();
		// GONE rather than INVISIBLE, so a post without pictures takes no room for the strip.
		holder.getImage_linear().setVisibility(count == 0 ? View.GONE : View.VISIBLE);
		if (count > 0) {
			imageLoader.displayImage(images.get(0).getString("imageUrl"), holder.getImage1(), options);
		}
		// With exactly one picture, the second slot becomes INVISIBLE: it keeps its space in the
		// layout, and a recycled row's old second picture is hidden. With three or more pictures,
		// only the first two are shown.
		holder.getImage2().setVisibility(count > 1 ? View.VISIBLE : View.INVISIBLE);
		if (count > 1) {
			imageLoader.displayImage(images.get(1).getString("imageUrl"), holder.getImage2(), options);
		}
		return convertView;
	}
}
