/*
 * Keeps four text views found by id in the given view so their text can be set through getters
 * rather than fresh lookups. Setters replace a stored reference only and leave the layout as it
 * was.
 */
package com.talvovia.activity.ViewHolder;

import android.view.View;
import android.widget.TextView;

import com.talvovia.apple.R;

public class MyCollectionViewHolder {
	private TextView collection_name;
	private TextView collection_job;
	private TextView collection_today;
	private TextView collection_lingyu;
	
	/**
	 * All four lookups must match TextView instances inside v. An absent id yields a null field,
	 * and a view of a different type under one of these ids throws ClassCastException.
	 */
	public MyCollectionViewHolder(View v){
		this.collection_name=(TextView)v.findViewById(R.id.collection_name);
		this.collection_job=(TextView)v.findViewById(R.id.collection_job);
		this.collection_today=(TextView)v.findViewById(R.id.collection_today);
		this.collection_lingyu=(TextView)v.findViewById(R.id.collection_lingyu);
	}
	public TextView getCollection_name() {
		return collection_name;
	}
	public void setCollection_name(TextView collection_name) {
		this.collection_name = collection_name;
	}
	public TextView getCollection_job() {
		return collection_job;
	}
	public void setCollection_job(TextView collection_job) {
		this.collection_job = collection_job;
	}
	public TextView getCollection_today() {
		return collection_today;
	}
	public void setCollection_today(TextView collection_today) {
		this.collection_today = collection_today;
	}
	public TextView getCollection_lingyu() {
		return collection_lingyu;
	}
	public void setCollection_lingyu(TextView collection_lingyu) {
		this.collection_lingyu = collection_lingyu;
	}
	
	
	
}
