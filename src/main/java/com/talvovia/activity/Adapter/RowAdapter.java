package com.talvovia.activity.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * What the list adapters share: the screen, its rows, and for rows with pictures the image loader with
 * options that round the corners by 20 px.
 */
public abstract class RowAdapter<T> extends BaseAdapter {

	protected Activity activity;
	protected List<T> list;
	protected ImageLoader imageLoader;
	protected DisplayImageOptions options;

	public RowAdapter(Activity activity, List<T> list) {
		this.activity = activity;
		this.list = list;
	}

	/** Sets up the image loader for rows that show pictures. */
	protected void loadRoundedImages() {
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
}
