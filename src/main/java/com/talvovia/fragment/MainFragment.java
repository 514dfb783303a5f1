/*
 * Builds the home screen: a profile header for the user whose id is stored under "userid" in the
 * "users" preferences, and a list of home entries. Each onCreateView reuses or inflates the root
 * view and binds the header views. It then sends two POST requests, one for the profile and one
 * for the list, each showing its own progress dialog. Both responses are re-decoded as UTF-8 into
 * the shared requese field, parsed with fastjson and applied only when status is 1. Tapping a list
 * row opens a screen chosen by the row's position and passes that row's content id.
 */
package com.talvovia.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talvovia.activity.Adapter.ShouYeAdapter;
import com.talvovia.activity.about_me.ShouYeInfo;
import com.talvovia.apple.activity.home.CampaignActivity;
import com.talvovia.apple.activity.home.InformationActivity;
import com.talvovia.activity.util.SharePreferenceUtil;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.AboutMefragmenbtVo;
import com.talvovia.activity.vo.AbouteMeFragmentVO;
import com.talvovia.activity.vo.ShouYeVo;
import com.talvovia.activity.vo.ShouYeVos;
import com.talvovia.activity.volle.VolleyHttpClient;
import com.talvovia.apple.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 首页fragment
 */
public class MainFragment extends Fragment {
	/**
	 * Root view, inflated once and returned again on later onCreateView calls.
	 */
	private View user_main_view;
	private ImageView image_title, sex;
	private TextView name, constellation, age, hight, wight;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * Last decoded response body, written by both request callbacks.
	 */
	private String requese;
	private AboutMefragmenbtVo vo;
	
	private ListView main_listview;
	/**
	 * Rows from the list response. The item click handler also reads them to find the tapped row's
	 * content id.
	 */
	private List<ShouYeVos> shouYeVos;
	private ShouYeAdapter shouYeAdapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		
		if (user_main_view == null) {
			user_main_view = inflater.inflate(R.layout.activity_main2, null);
		}
		// A view can have only one parent, so the cached root is removed from any earlier
		// container before it is returned.
		ViewGroup parent = (ViewGroup) user_main_view.getParent();
		if (parent != null) {
			parent.removeView(user_main_view);
		}
		initView();
		getmPatientInfoData();
		getmPatientShouyeData();
		// Assigned after both requests are queued; the list callback sets its adapter on this
		// field.
		main_listview = (ListView) user_main_view.findViewById(R.id.main_listview);
		main_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				ShouYeVos yeVos=shouYeVos.get(position);
				// Routing by position: row 0 opens ShouYeInfo with the extra "name", row 1 opens
				// InformationActivity with "BlogId", and row 2 opens CampaignActivity with
				// "ActivityId". Taps on any other row do nothing. The checks are separate ifs, but
				// the positions exclude each other, so at most one runs.
				if (position == 0) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), ShouYeInfo.class);
					intent.putExtra("name", yeVos.getContentId());
					startActivity(intent);
				}if (position == 1) {
					Intent intent = new Intent();
					intent.putExtra("BlogId", yeVos.getContentId());
					intent.setClass(getActivity(), InformationActivity.class);
					startActivity(intent);
				}if (position == 2) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), CampaignActivity.class);
					intent.putExtra("ActivityId", yeVos.getContentId());
					startActivity(intent);
				}
			}
		});
		
		
		return user_main_view;
	}

	
	private void initView() {
		image_title = (ImageView) user_main_view.findViewById(R.id.image_title);
		name = (TextView) user_main_view.findViewById(R.id.name);
		constellation = (TextView) user_main_view.findViewById(R.id.constellation);
		age = (TextView) user_main_view.findViewById(R.id.age);
		hight = (TextView) user_main_view.findViewById(R.id.hight);
		wight = (TextView) user_main_view.findViewById(R.id.wight);
		sex = (ImageView) user_main_view.findViewById(R.id.sex);

		// Initialises the global ImageLoader singleton with default settings for this activity
		// before any image is displayed.
		ImageLoaderConfiguration config=new ImageLoaderConfiguration.Builder(getActivity()).build();
		ImageLoader.getInstance().init(config);
		// Later builder calls override earlier ones, so cacheInMemory(true) wins over the first
		// false. Images are cached in memory and on disk, scaled down by powers of two, decoded as
		// RGB_565, shown with rounded corners of radius 20 and loaded after a 1000 ms delay.
		options = new DisplayImageOptions.Builder()
		.resetViewBeforeLoading(false).delayBeforeLoading(1000)
		.cacheInMemory(false).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(new RoundedBitmapDisplayer(20))
		.cacheInMemory(true).cacheOnDisc(true).handler(new Handler())
		.build();
		imageLoader = ImageLoader.getInstance();
	}
	/**
	 * 患者个人资料
	 */
	private void getmPatientInfoData() {
		Map<String, String> params = new HashMap<String, String>();
		// The id is sent as a decimal string; for example, 42 becomes "42".
		int userid = new SharePreferenceUtil(getActivity(), "users").getInt("userid");
		params.put("userId", userid + "");
		params.put("apiPassword", "YOUR_API_PASSWORD");
		final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "请稍后...", "正在加载...");
		VolleyHttpClient.getInstance(getActivity()).post("https://app.service-host.example/app//User/User.asmx/GetUserInfo", params,
				null, new Response.Listener<String>() {
					@Override
					public void onResponse(String res) {
						// The response is processed only while its own dialog is still showing; if
						// that dialog was dismissed earlier, the result is dropped.
						if (progressDialog.isShowing() && progressDialog != null) {
							progressDialog.dismiss();
							try {
								// Reinterprets a body decoded as ISO-8859-1 as UTF-8. For example,
								// the bytes C3 A9 arrive as the two chars Ã©, are turned back into
								// C3 A9 and decode as é. Both charsets exist on every Java
								// platform, so the catch is not expected to run.
								requese = new String(res.getBytes("iso-8859-1"),
										"utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							AbouteMeFragmentVO question = JSONObject.parseObject(requese, AbouteMeFragmentVO.class);
							// Status 1 marks success; any other status leaves the header views
							// unchanged.
							if(question.getStatus()==1){
								vo = question.getContent();
								if (!StringUtils.isEmpty(vo.getUserUrl())) {
									imageLoader.displayImage(vo.getUserUrl(), image_title,options);
								}
								// StringUtils.isEmpty is true for null and "", so a missing field
								// shows blank text.
								if (StringUtils.isEmpty(vo.getNickname())) {
									name.setText("");
								}else{
									name.setText(vo.getNickname());
								}if (StringUtils.isEmpty(vo.getConstellation())) {
									constellation.setText("");
								}else{
									constellation.setText(vo.getConstellation());
								}
								age.setText(vo.getAgeNew());
								if (StringUtils.isEmpty(vo.getHeight())) {
									hight.setText("");
								}else{
									hight.setText(vo.getHeight());
								}
								if (StringUtils.isEmpty(vo.getWeight())) {
									wight.setText("");
								}else{
									wight.setText(vo.getWeight());
								}
								// Gender 0 shows the sex_boy icon; every other value shows
								// me_xinbie_icon.
								if (vo.getGender()==0) {
									sex.setImageResource(R.drawable.sex_boy);
								}else{
									sex.setImageResource(R.drawable.me_xinbie_icon);
								}	
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On failure the error message is shown as a long toast and the dialog is
						// closed, leaving the header as it was.
						ToastUtil.showLongToast(getActivity(), error.getMessage());
						progressDialog.dismiss();
					}
				});
		
	}
	/**
	 * 首页数据
	 */
	private void getmPatientShouyeData() {
		Map<String, String> params = new HashMap<String, String>();
		int userid = new SharePreferenceUtil(getActivity(), "users").getInt("userid");
		params.put("apiPassword", "YOUR_API_PASSWORD");
		params.put("userId", userid + "");
		// This second dialog opens while the first request's dialog may still be up; each callback
		// dismisses only its own dialog.
		final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "请稍后...", "正在加载...");
		VolleyHttpClient.getInstance(getActivity()).post("https://app.service-host.example/app//Html/Html.asmx/MainList2", params, null, 
				new Response.Listener<String>() {
					@Override
					public void onResponse(String res) {
						if (progressDialog.isShowing() && progressDialog != null) {
							progressDialog.dismiss();
							try {
								requese = new String(res.getBytes("iso-8859-1"),
										"utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							ShouYeVo question = JSONObject.parseObject(requese, ShouYeVo.class);
							// On success a new adapter replaces any earlier one, so the list shows
							// the rows of the latest successful response.
							if(question.getStatus()==1){
								shouYeVos=question.getContent();
								shouYeAdapter = new ShouYeAdapter(getActivity(), shouYeVos);
								main_listview.setAdapter(shouYeAdapter);
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On failure the list keeps its previous adapter, if any, and the dialog
						// is closed.
						ToastUtil.showLongToast(getActivity(), error.getMessage());
						progressDialog.dismiss();
					}
				});
		
	}
	
	
}
