/*
 * Hosts three doctor-blog pages in a pager switched by three radio buttons, with one indicator
 * image per tab and a search icon. onCreateView inflates or reuses the root view, builds the page
 * list, attaches the adapter and registers the listeners. Each button click shows its own
 * indicator, moves the pager and records the one-based tab in selectedTab, while the page-change
 * listener checks the matching button. onResume reads selectedTab to restore the page and
 * indicator. The fragment handles clicks on the search icon itself, and these open
 * QueryDoctorActivity.
 */
package com.talvovia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talvovia.apple.activity.blog.QueryDoctorActivity;
import com.talvovia.apple.R;
import com.talvovia.fragment.doctor_blog.DoctorBlogActivtiyFragment;
import com.talvovia.fragment.doctor_blog.DoctorBlogPeopleFragment;
import com.talvovia.fragment.doctor_blog.DoctorBlogZaiXianFragment;
import com.jason.mylibrary.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class DoctorBlogFragment extends Fragment implements View.OnClickListener{
	/**
	 * Root view, inflated once and reused on later onCreateView calls while this fragment instance
	 * lives.
	 */
	private View weibo_view;
	private RadioButton doctor_blog_ren_qi,
	doctor_blog_xian,doctor_blog_xian_xia;
	private NoScrollViewPager doctor_view_pager_main;
	private RadioGroup radioGroup;
	private ImageView activity_ask_doctor_sosuo,image_bg_one,image_bg_three,image_bg_two;
	/**
	 * Current tab, one-based: tab n shows page n - 1. It is kept across view recreation so
	 * onResume can restore it.
	 */
	private int selectedTab = 1;
	private MainFragmentAdapter fragmentadapter;
	private List<Fragment>listfragmets;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		
		if(weibo_view==null){
			weibo_view = inflater.inflate(R.layout.activity_doctor_main,null);
		}
		// Detaches the cached root from any previous container, because a view that still has a
		// parent can't be added to another one.
		ViewGroup parent= (ViewGroup) weibo_view.getParent();
		if(parent!=null){
			parent.removeView(weibo_view);
		}
		// Each call builds new page fragments, but the adapter asks for them through getItem only
		// for positions the child fragment manager doesn't already hold.
		listfragmets=new ArrayList<Fragment>();
		InitDate();
		activity_ask_doctor_sosuo = (ImageView) weibo_view.findViewById(R.id.activity_ask_doctor_sosuo);
		// Only the search icon uses this fragment's onClick; the radio buttons get their own
		// listeners below.
		activity_ask_doctor_sosuo.setOnClickListener(this);
		image_bg_one= (ImageView) weibo_view.findViewById(R.id.image_bg_one);
		// Starts with the first indicator shown; onResume then switches to the stored tab.
		image_bg_one.setVisibility(View.VISIBLE);
		image_bg_two = (ImageView) weibo_view.findViewById(R.id.image_bg_two);
		image_bg_two.setVisibility(View.INVISIBLE);
		image_bg_three = (ImageView) weibo_view.findViewById(R.id.image_bg_three);
		image_bg_three.setVisibility(View.INVISIBLE);
		radioGroup = (RadioGroup) weibo_view.findViewById(R.id.doctor_blog_main_radio_group);
		doctor_blog_ren_qi = (RadioButton) weibo_view.findViewById(R.id.doctor_blog_ren_qi);
		doctor_blog_xian = (RadioButton) weibo_view.findViewById(R.id.doctor_blog_xian);
		doctor_blog_xian_xia = (RadioButton) weibo_view.findViewById(R.id.doctor_blog_xian_xia);
		
		doctor_view_pager_main = (NoScrollViewPager) weibo_view.findViewById(R.id.doctor_view_pager_main);
		fragmentadapter = new MainFragmentAdapter(getChildFragmentManager());
		// No offscreen limit is set here, so the pager's default of one page on each side applies.
		// From page 0, page 2's view is destroyed and is recreated when that page is reached.
		doctor_view_pager_main.setAdapter(fragmentadapter);
		doctor_view_pager_main.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// Also fires on button clicks, because setCurrentItem selects a page. It assumes the
			// group's child at index arg0 is that page's RadioButton.
			@Override
			public void onPageSelected(int arg0) {
				((RadioButton) radioGroup.getChildAt(arg0)).setChecked(true);
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
		});
		doctor_blog_ren_qi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				image_bg_one.setVisibility(View.VISIBLE);
				image_bg_two.setVisibility(View.INVISIBLE);
				image_bg_three.setVisibility(View.INVISIBLE);
				doctor_view_pager_main.setCurrentItem(0);
				selectedTab=1;
			}
		});
		
		doctor_blog_xian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				image_bg_one.setVisibility(View.INVISIBLE);
				image_bg_two.setVisibility(View.VISIBLE);
				image_bg_three.setVisibility(View.INVISIBLE);
				doctor_view_pager_main.setCurrentItem(1);
				selectedTab=2;
			}
		});
		
		doctor_blog_xian_xia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				image_bg_one.setVisibility(View.INVISIBLE);
				image_bg_two.setVisibility(View.INVISIBLE);
				image_bg_three.setVisibility(View.VISIBLE);
				doctor_view_pager_main.setCurrentItem(2);
				selectedTab=3;
			}
		});
		return weibo_view;
	}

	
	@Override
	public void onResume() {
		super.onResume();
		
		// Runs after onCreateView, so the views and pager are already set. For example,
		// selectedTab 2 shows only image_bg_two and selects page 1.
		if (selectedTab == 1) {
			image_bg_one.setVisibility(View.VISIBLE);
			image_bg_two.setVisibility(View.INVISIBLE);
			image_bg_three.setVisibility(View.INVISIBLE);
			doctor_view_pager_main.setCurrentItem(0);
			selectedTab = 1;
		} else if (selectedTab == 2) {
			image_bg_one.setVisibility(View.INVISIBLE);
			image_bg_two.setVisibility(View.VISIBLE);
			image_bg_three.setVisibility(View.INVISIBLE);
			doctor_view_pager_main.setCurrentItem(1);
			selectedTab = 2;
		} else if (selectedTab == 3) {
			image_bg_one.setVisibility(View.INVISIBLE);
			image_bg_two.setVisibility(View.INVISIBLE);
			image_bg_three.setVisibility(View.VISIBLE);
			doctor_view_pager_main.setCurrentItem(2);
			selectedTab = 3;
		}
	}


	/**
	 * Page order: 0 DoctorBlogPeopleFragment, 1 DoctorBlogZaiXianFragment, 2
	 * DoctorBlogActivtiyFragment, matching tabs 1 to 3.
	 */
	private void InitDate() {
		listfragmets.add(new DoctorBlogPeopleFragment());
		listfragmets.add(new DoctorBlogZaiXianFragment());
		listfragmets.add(new DoctorBlogActivtiyFragment());
	}
	
	/**
	 * Returns pages from listfragmets by index; the page count is that list's size.
	 */
	class MainFragmentAdapter extends FragmentPagerAdapter {
		public MainFragmentAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public Fragment getItem(int position) {
			return listfragmets.get(position);
		}

		@Override
		public int getCount() {
			return listfragmets.size();
		}

	}


	@Override
	public void onClick(View view) {
		// Dispatches by view id; only the search icon is registered with this listener.
		switch (view.getId()) {
		case R.id.activity_ask_doctor_sosuo:
			// Every tab value builds the same explicit Intent with no extras, so the search screen
			// opens the same way from any tab. A selectedTab outside 1 to 3 would open nothing,
			// but only those values are ever assigned.
			if (selectedTab == 1) {
				Intent intent =new Intent();
				intent.setClass(getActivity(), QueryDoctorActivity.class);
				startActivity(intent);
				
			}else if (selectedTab == 2) {
				Intent intent =new Intent();
				intent.setClass(getActivity(), QueryDoctorActivity.class);
				startActivity(intent);
			}else if (selectedTab == 3) {
				Intent intent =new Intent();
				intent.setClass(getActivity(), QueryDoctorActivity.class);
				startActivity(intent);
				
			}
			break;
		}
	}
}
