/*
 * Shows the hot topic list from the Disease service in a pull-to-refresh list, and opens a topic's
 * article page when a row is tapped. initView wires the list to an adapter over list and makes the
 * first request, and each response fills list in place before notifying the adapter. A pull-down
 * reloads with the current page size. A pull-up grows the page size by five, and both pulls
 * replace the rows rather than append. Request failures show the error message as a long toast.
 */
package com.talvovia.fragment.disease_house;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talvovia.activity.Adapter.GroupInfoAdapter;
import com.talvovia.apple.activity.disease.DiseaseArticleDetailActivity;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.GroupInfoActivityVo;
import com.talvovia.activity.vo.GroupInfoActivityVoList;
import com.talvovia.activity.volle.VolleyHttpClient;
import com.talvovia.apple.R;
import jason.pulltorefreshlib.PullToRefreshLayout;
import jason.pulltorefreshlib.PullableListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 热门专题
 */
public class HottestTopicFragemnt extends Fragment implements
PullToRefreshLayout.OnPullListener {

	private View view;
	private PullToRefreshLayout mSwipeLayout;
	private PullableListView grou_info_listview;
	private String requese;
	/**
	 * list backs both the adapter and the click handler; activityVoLists only holds the rows of
	 * the latest response.
	 */
	private  List<GroupInfoActivityVoList> list,activityVoLists;
	private GroupInfoAdapter adapter;
	/**
	 * page stays at 1 because neither pull handler changes it; only rp grows.
	 */
	private int page = 1; // 当前页面
	private int rp = 10;//每页记录数
	private int total;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated anew on each call, so initView rebuilds the adapter and requests
		// the data again every time the view is created.
		view = inflater.inflate(R.layout.hottesttop, null);
		initView();
		Log.e("onCreateView", "onCreateView");
		return view;
	}
	
	
	private void initView(){
		mSwipeLayout = (PullToRefreshLayout) view.findViewById(R.id.mSwipeLayout);
		mSwipeLayout.setOnPullListener(this);
		grou_info_listview =(PullableListView) view.findViewById(R.id.grou_info_listview);
		activityVoLists = new ArrayList<GroupInfoActivityVoList>();
		list = new ArrayList<GroupInfoActivityVoList>();
		adapter = new GroupInfoAdapter(getActivity(),list);//新建一个adapter
		grou_info_listview.setAdapter(adapter);
		grou_info_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position indexes list, the same list the adapter was given, so rows and click
				// targets line up.
				GroupInfoActivityVoList  groupInfoActivityVoList = list.get(position);
				Intent intent = new Intent();
				intent.putExtra("forumId", 
						groupInfoActivityVoList.getForum_id());
				intent.putExtra("postion", 1);
				intent.setClass(getActivity(), DiseaseArticleDetailActivity.class);
				startActivity(intent);

			}
		});
		getmDoctorQuxiaoDateInfo(page, rp, false);
	}
	 @Override  
	    public void onResume() {  
	        super.onResume();  
	        Log.e("onResume", "onResume");  
	    }  
	/**
	 * isLoad true clears list before adding the response rows, while false appends them, which on
	 * the first load fills the empty list. Only a status of 1 touches the list.
	 */
	private void getmDoctorQuxiaoDateInfo(int page ,int rp,boolean isLoad){
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(rp));
		params.put("apiPassword", "YOUR_API_PASSWORD");
		VolleyHttpClient.getInstance(getActivity()).post(
				"https://app.clinic.example/service//Disease/Disease.asmx/GetHotFormList", params, null,new Response.Listener<String>() {
					@Override
					public void onResponse(String res) {
						try {
							// Each char is turned back into one byte via ISO-8859-1 and the bytes
							// are decoded as UTF-8, recovering multibyte text read as ISO-8859-1.
							requese = new String(res.getBytes("iso-8859-1"),
									"utf-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						GroupInfoActivityVo question = JSONObject.parseObject(requese, GroupInfoActivityVo.class);
						if (question.getStatus() == 1) {
							activityVoLists = question.getContent();
							Log.e("activityVoLists", "activityVoLists");
							// Both pull handlers pass true, so each reload replaces the rows
							// instead of duplicating them.
							if(isLoad){
								list.clear();
							}
							for(GroupInfoActivityVoList groupInfoActivityVoList :activityVoLists){//循环性取出每一条记录的具体值
								Log.e("groupInfoActivityVoList", groupInfoActivityVoList.toString());
								list.add(groupInfoActivityVoList);
							}
							adapter.notifyDataSetChanged();//刷新adapter
							}
						}// new Response.Listener<String>()结束
				},
				new Response.ErrorListener() {//失败回调
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ToastUtil.showLongToast(getActivity(), arg0.getMessage());
					}
				});
	
	}
	

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						Log.e("onRefresh", "onRefresh");
						// Refresh keeps the current rp, so after two pull-ups it reloads 20 rows,
						// not 10. refreshFinish is called right after the request is queued.
						getmDoctorQuxiaoDateInfo(page, rp, true);
						// 千万别忘了告诉控件刷新完毕了哦！
						pullToRefreshLayout.refreshFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 500);
		
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Worked example: the first load asks for 10 rows, the first pull-up re-requests
				// page 1 with count 15 and the next with 20, and the cleared list is refilled with
				// the whole larger result.
				rp = rp + 5;
				getmDoctorQuxiaoDateInfo(page, rp, true);
				// 千万别忘了告诉控件加载完毕了哦！
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}.sendEmptyMessageDelayed(0, 500);
		
	}
}
