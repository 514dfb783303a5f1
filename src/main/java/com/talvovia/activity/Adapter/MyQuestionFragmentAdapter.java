/*
 * Binds a list of MyQuestionFragmentVos items to rows of the doctor_mylssue_listview_item layout.
 * The constructor initialises the ImageLoader singleton and builds display options that all rows
 * share. getView reuses a recycled row and the MyQuestionFragmentViewHolder in its tag, or
 * inflates a new row. It then loads the avatar image and sets the name, position and content text.
 * A solved label is hidden when the item's issolve value is "0" and is shown as solved for any
 * other value.
 */
package com.talvovia.activity.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvovia.activity.ViewHolder.MyQuestionFragmentViewHolder;
import com.talvovia.activity.vo.MyQuestionFragmentVos;
import com.talvovia.apple.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class MyQuestionFragmentAdapter extends BaseAdapter {
	private List<MyQuestionFragmentVos> list;
	private Activity activity;

	// 懒加载
	private DisplayImageOptions options;
	private ImageLoader imageLoader;

	public MyQuestionFragmentAdapter(Activity activity,
			List<MyQuestionFragmentVos> list) {
		this.activity = activity;
		this.list = list;
		/**
		 * 当组件需要渲染加载其他组件时候使用ImageLoader
		 */
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				activity).build();
		ImageLoader.getInstance().init(config);

		// Same options as the follow list: a 1000 ms delay, power-of-two downsampling, RGB_565
		// decoding and 20-pixel rounded corners. The Handler binds to the constructing thread's
		// looper.
		options = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(false).delayBeforeLoading(1000)
				.cacheInMemory(false)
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
		// Ids are positions, so they are not stable across reordering.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getCount() == 0) {
			return null;
		}
		MyQuestionFragmentViewHolder Fragmentviewholder = null;
		// The tag set in this branch is what the else branch reads back. A convertView without
		// this holder type in its tag would fail the cast there.
		if (convertView == null) {
			convertView = View.inflate(activity,
					R.layout.doctor_mylssue_listview_item, null);
			Fragmentviewholder = new MyQuestionFragmentViewHolder(convertView);
			convertView.setTag(Fragmentviewholder);
		} else {
			Fragmentviewholder = (MyQuestionFragmentViewHolder) convertView
					.getTag();
		}

		// position must lie in 0 to getCount()-1, or list.get throws.
		MyQuestionFragmentVos questionFragmentVos = list.get(position);
		// 使用ImageLoader加载
		imageLoader.displayImage(questionFragmentVos.getImage_url(),
				Fragmentviewholder.getDoctor_tox(), options);
		Fragmentviewholder.getName().setText(
				questionFragmentVos.getDoctorName());
		Fragmentviewholder.getZhiwei().setText(
				questionFragmentVos.getPosition());
		Fragmentviewholder.getContent().setText(
				questionFragmentVos.getContent());
		// getIssolve must not be null, because equals is called on it. Any value other than "0",
		// for example "1", counts as solved.
		if (questionFragmentVos.getIssolve().equals("0")) {
			// GONE rather than INVISIBLE removes the label's space from the row layout.
			Fragmentviewholder.getIscheck().setVisibility(View.GONE);
		} else {
			// 复用的View可能已被隐藏，需重新显示
			Fragmentviewholder.getIscheck().setVisibility(View.VISIBLE);
			Fragmentviewholder.getIscheck().setText("已解决");

		}
		// The same convertView instance is returned whether it was inflated here or recycled.
		return convertView;
	}
}
