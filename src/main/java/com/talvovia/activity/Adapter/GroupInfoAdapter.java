package com.talvovia.activity.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONObject;
import com.talvovia.activity.ViewHolder.GroupInfoViewHolder;
import com.talvovia.activity.vo.GroupInfoActivityVoList;
import com.talvovia.apple.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * Lists forum posts: title, text, sender, views, comments, time, praises and up to two pictures.
 */
public class GroupInfoAdapter extends BaseAdapter {

	private Activity activity;
	private List<GroupInfoActivityVoList> list;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public GroupInfoAdapter(Activity activity, List<GroupInfoActivityVoList> list) {
		this.activity = activity;
		this.list = list;
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(activity).build();
		ImageLoader.getInstance().init(config);
		options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(20)).cacheInMemory(true)
				.cacheOnDisc(true).handler(new Handler()).build();
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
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
		int count = images == null ? 0 : images.size();
		holder.getImage_linear().setVisibility(count == 0 ? View.GONE : View.VISIBLE);
		if (count > 0) {
			imageLoader.displayImage(images.get(0).getString("imageUrl"), holder.getImage1(), options);
		}
		holder.getImage2().setVisibility(count > 1 ? View.VISIBLE : View.INVISIBLE);
		if (count > 1) {
			imageLoader.displayImage(images.get(1).getString("imageUrl"), holder.getImage2(), options);
		}
		return convertView;
	}
}
