/*
 * Adapter that shows a list of doctors. Each row gets a photo with rounded corners and five texts
 * taken from one DoctorBlogPeopleFragmentvVo. Recycled rows reuse the holder kept in their tag, so
 * the views are looked up only once per inflated row.
 */
package com.talvovia.activity.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.talvovia.activity.ViewHolder.DoctorBlogPeopleFragmentvViewHolder;
import com.talvovia.activity.vo.DoctorBlogPeopleFragmentvVo;
import com.talvovia.apple.R;

import java.util.List;

/**
 * Lists doctors: photo, name, department, hospital, number of articles and of followers.
 */
public class DoctorBlogPeopleFragmentvAdapter extends RowAdapter<DoctorBlogPeopleFragmentvVo> {

	public DoctorBlogPeopleFragmentvAdapter(Activity activity, List<DoctorBlogPeopleFragmentvVo> list) {
		super(activity, list);
		// Sets imageLoader and options, which getView needs for the photo; without this call the
		// first row would fail on a null loader.
		loadRoundedImages();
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
		// String.valueOf is required here. Passing the int straight to setText would pick the
		// setText(int) overload, which treats the number as a string resource id.
		holder.getTvBlogNum().setText(String.valueOf(item.getBlogNum()));
		holder.getTvFunsNum().setText(String.valueOf(item.getFunNum()));
		return convertView;
	}
}
