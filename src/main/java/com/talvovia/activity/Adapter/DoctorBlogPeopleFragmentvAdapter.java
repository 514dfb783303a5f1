package com.talvovia.activity.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvovia.activity.ViewHolder.DoctorBlogPeopleFragmentvViewHolder;
import com.talvovia.activity.vo.DoctorBlogPeopleFragmentvVo;
import com.talvovia.apple.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * Lists doctors: photo, name, department, hospital, number of articles and of followers.
 */
public class DoctorBlogPeopleFragmentvAdapter extends BaseAdapter {

	private Activity activity;
	private List<DoctorBlogPeopleFragmentvVo> list;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public DoctorBlogPeopleFragmentvAdapter(Activity activity, List<DoctorBlogPeopleFragmentvVo> list) {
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
		DoctorBlogPeopleFragmentvViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.doctor_people_listview_item, null);
			holder = new DoctorBlogPeopleFragmentvViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (DoctorBlogPeopleFragmentvViewHolder) convertView.getTag();
		}
		DoctorBlogPeopleFragmentvVo item = list.get(position);
		imageLoader.displayImage(item.getImageUrl(), holder.getImage_tox(), options);
		holder.getDoatcor_name().setText(item.getDoctorName());
		holder.getDoatcor_Indications().setText(item.getMajor());
		holder.getDoctor_content().setText(item.getHospital());
		holder.getTvBlogNum().setText(String.valueOf(item.getBlogNum()));
		holder.getTvFunsNum().setText(String.valueOf(item.getFunNum()));
		return convertView;
	}
}
