package com.talvovia.activity.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvovia.activity.ViewHolder.ProjectViewHolder;
import com.talvovia.activity.vo.DoctorBlogActivtiyFragmentVos;
import com.talvovia.apple.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * Lists campaigns, each row showing the campaign's picture.
 */
public class DoctorBlogActivtiyFragmentAdapter extends BaseAdapter {

	private Activity activity;
	private List<DoctorBlogActivtiyFragmentVos> list;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public DoctorBlogActivtiyFragmentAdapter(Activity activity, List<DoctorBlogActivtiyFragmentVos> list) {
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
