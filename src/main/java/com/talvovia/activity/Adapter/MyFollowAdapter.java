/*
 * Binds a list of Content items to rows of the my_follow_list layout for an AdapterView. The
 * constructor initialises the ImageLoader singleton and builds one set of display options that
 * every row reuses. getView inflates a row only when no recycled view is passed in, and keeps its
 * MyFollowViewHolder in the view's tag. It then fills the row from the Content at that position.
 * The list is held by reference, so later changes the caller makes to it appear in getCount and
 * getView.
 */
package com.talvovia.activity.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvovia.activity.ViewHolder.MyFollowViewHolder;
import com.talvovia.activity.vo.Content;
import com.talvovia.apple.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class MyFollowAdapter extends BaseAdapter {

	private List<Content> list;// 数据源
	private Activity activity;//上下文

	/**
	 * 当组件需要渲染加载其他组件时候使用ImageLoader
	 */
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public MyFollowAdapter(Activity activity, List<Content> list) {
		this.activity = activity;
		this.list = list;
		/**
		 * 当组件需要渲染加载其他组件时候使用ImageLoader
		 */
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				activity).build();
		ImageLoader.getInstance().init(config);

		// Images load after a 1000 ms delay, are downsampled by powers of two, are decoded as
		// RGB_565 and are drawn with 20-pixel rounded corners. The Handler created here binds to
		// the looper of the thread that runs the constructor.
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
		// The position doubles as the id, so an item's id changes if the list is reordered or
		// items are inserted before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getCount() == 0) {
			return null;
		}

		/*
		 * 创建View，先判断使用有存在的View直接加载多有的布局，否则XML找布局
		 */
		MyFollowViewHolder follow = null;
		// A recycled convertView already carries its holder in the tag, set by the first branch,
		// so only fresh views pay for inflation and the view lookups in the holder.
		if (convertView == null) {
			// 通过XML找布局
			convertView = View.inflate(activity, R.layout.my_follow_list, null);
			// 布局找内部组件
			follow = new MyFollowViewHolder(convertView);
			// 把follow实例化存储起来
			convertView.setTag(follow);
		} else {
			/*
			 * 这里完成复用
			 */
			follow = (MyFollowViewHolder) convertView.getTag();
		}

		// 从List中获取当前对象
		Content content = list.get(position);
		/*
		 * 显示网络图片
		 * follow.getFollow_image() 要显示的对象，是ImageView对象
		 * content.getImageUrl()   网络图片地址
		 * options 图片加载配置项
		 */
		imageLoader.displayImage(content.getImageUrl(),
				follow.getFollow_image(), options);

		// 给属性赋值
		follow.getFollow_name().setText(content.getDoctorName());
		// Every text field is set on each call, so a recycled row never keeps text from the item
		// it showed before.
		follow.getFollow_job().setText(content.getPosition());
		follow.getFollow_lingyu().setText(content.getMajor());
		follow.getFollow_today().setText(content.getDate());

		return convertView;
	}

}
