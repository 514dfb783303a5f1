package com.talvovia.activity.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvovia.activity.ViewHolder.ShouYeViewHolder;
import com.talvovia.activity.vo.ShouYeVos;
import com.talvovia.apple.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * Lists the home page items: picture, title and subtitle.
 */
public class ShouYeAdapter extends BaseAdapter {

	private Activity activity;
	private List<ShouYeVos> list;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public ShouYeAdapter(Activity activity, List<ShouYeVos> list) {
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
