/*
 * Hosts three child pages in a pager driven by three radio buttons, each paired with an indicator
 * image that is the only one visible for its tab. onCreateView builds the page list, attaches the
 * adapter and registers the listeners. A button click moves the pager, and the pager's page-change
 * listener then checks the radio button at the same index. selectedTab holds the current tab as
 * page index plus one and outlives the view. onResume uses it to restore the page and indicator
 * after onCreateView has reset them to the first tab.
 */
package com.talvovia.fragment;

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

import com.talvovia.apple.R;
import com.talvovia.fragment.disease_house.HottestTopicFragemnt;
import com.talvovia.apple.fragment.disease.MyGroupFragment;
import com.talvovia.apple.fragment.blog.UnderlineCampaignFragment;
import com.jason.mylibrary.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class DiseaseHouseFragment extends Fragment {
	/**
	 * Inflated once and kept while this fragment instance lives, so later onCreateView calls
	 * return the same view.
	 */
	private View disease_house_view;
	
	private NoScrollViewPager diseasehouse_viewpager;
	private RadioGroup radioGroup;
	private RadioButton disease_huati, disease_huodong, disease_team;
	
	private ImageView image_bg_one ,image_bg_two ,image_bg_three;
	private HouseAdapter houseadapter;
	private List<Fragment>houses;
	
	/**
	 * One-based tab number: 1, 2 and 3 map to pager pages 0, 1 and 2. It starts at 1 so the first
	 * resume shows the first page.
	 */
	private int selectedTab = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(disease_house_view==null){
			disease_house_view = inflater.inflate(R.layout.activity_disease_house,null);
		}
		// A view can have only one parent, so a cached view still attached to an earlier container
		// is detached before it is returned; adding it again while attached would throw.
		ViewGroup parent= (ViewGroup) disease_house_view.getParent();
		if(parent!=null){
			parent.removeView(disease_house_view);
		}
		// A fresh list of new page instances is built on each call, but FragmentPagerAdapter calls
		// getItem only for a position whose fragment the child manager doesn't already hold, so
		// after a view recreation the earlier fragments may be reused instead.
		houses=new ArrayList<Fragment>();;
		InitDate();
		image_bg_one = (ImageView) disease_house_view.findViewById(R.id.image_bg_one);
		image_bg_one.setVisibility(View.VISIBLE);
		image_bg_two = (ImageView) disease_house_view.findViewById(R.id.image_bg_two);
		image_bg_two.setVisibility(View.INVISIBLE);
		image_bg_three = (ImageView) disease_house_view.findViewById(R.id.image_bg_three);
		image_bg_three.setVisibility(View.INVISIBLE);
		radioGroup = (RadioGroup) disease_house_view.findViewById(R.id.disease_house_group);
		disease_team = (RadioButton) disease_house_view.findViewById(R.id.disease_team);
		disease_huati = (RadioButton)disease_house_view.findViewById(R.id.disease_huati);
		disease_huodong = (RadioButton) disease_house_view.findViewById(R.id.disease_huodong);
		
		diseasehouse_viewpager = (NoScrollViewPager) disease_house_view.findViewById(R.id.diseasehouse_viewpager);
		houseadapter = new HouseAdapter(getChildFragmentManager());
		diseasehouse_viewpager.setAdapter(houseadapter);
		// With three pages, a limit of 3 keeps every page's view alive whichever page is current,
		// so switching tabs does not rebuild them.
		diseasehouse_viewpager.setOffscreenPageLimit(3);
		diseasehouse_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// Requires the radio group's child at index arg0 to be the RadioButton for that page.
			// setCurrentItem in the click handlers also triggers this, which keeps the checked
			// button in step with the page.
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
		disease_team.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				
				// Page 0 is MyGroupFragment, the first entry added by InitDate.
				diseasehouse_viewpager.setCurrentItem(0);
				image_bg_one.setVisibility(View.VISIBLE);
				image_bg_two.setVisibility(View.INVISIBLE);
				image_bg_three.setVisibility(View.INVISIBLE);
				selectedTab=1;
			}
		});
		disease_huati.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				image_bg_one.setVisibility(View.INVISIBLE);
				image_bg_two.setVisibility(View.VISIBLE);
				image_bg_three.setVisibility(View.INVISIBLE);
				selectedTab=2;
				diseasehouse_viewpager.setCurrentItem(1);
				
			}
		});
		disease_huodong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				image_bg_one.setVisibility(View.INVISIBLE);
				image_bg_two.setVisibility(View.INVISIBLE);
				image_bg_three.setVisibility(View.VISIBLE);
				selectedTab=3;
				diseasehouse_viewpager.setCurrentItem(2);
				
			}
		});
		
		
		return disease_house_view;
	}

	/**
	 * The order of adds fixes the page indexes: 0 MyGroupFragment, 1 HottestTopicFragemnt, 2
	 * UnderlineCampaignFragment. The click handlers and onResume rely on this order.
	 */
	private void InitDate() {
		houses.add(new MyGroupFragment());
		houses.add(new HottestTopicFragemnt());
		houses.add(new UnderlineCampaignFragment());
	}
	
	/**
	 * Serves pages straight from houses, so the page count is that list's size (3) and position
	 * must be below it.
	 */
	class HouseAdapter extends FragmentPagerAdapter {
		public HouseAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public Fragment getItem(int position) {
			return houses.get(position);
		}

		@Override
		public int getCount() {
			return houses.size();
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs after onCreateView, whose fields it uses, and undoes that method's reset to the
		// first tab. For example, with selectedTab 3, image_bg_three becomes the only visible
		// indicator and the pager moves to page 2.
		if (selectedTab == 1) {
			image_bg_one.setVisibility(View.VISIBLE);
			image_bg_two.setVisibility(View.INVISIBLE);
			image_bg_three.setVisibility(View.INVISIBLE);
			diseasehouse_viewpager.setCurrentItem(0);
			selectedTab = 1;
		} else if (selectedTab == 2) {
			image_bg_one.setVisibility(View.INVISIBLE);
			image_bg_two.setVisibility(View.VISIBLE);
			image_bg_three.setVisibility(View.INVISIBLE);
			diseasehouse_viewpager.setCurrentItem(1);
			selectedTab = 2;
		} else if (selectedTab == 3) {
			image_bg_one.setVisibility(View.INVISIBLE);
			image_bg_two.setVisibility(View.INVISIBLE);
			image_bg_three.setVisibility(View.VISIBLE);
			diseasehouse_viewpager.setCurrentItem(2);
			selectedTab = 3;
		}
		
	}
}
