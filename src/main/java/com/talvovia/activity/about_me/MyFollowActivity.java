/*
 * Shows the doctor list returned by the GetRateDoctorList endpoint for the signed-in user in a
 * pull-to-refresh list view, with a keyword search through SearchDoctor. onCreate wires the views
 * and loads page 1. The search button, pull-down and pull-up each send a request to one of the two
 * endpoints, chosen by whether the search box is empty. Each successful response stores its
 * entries in list and sets a new MyFollowAdapter over them. Item taps read list by position and
 * open PopDoctorDetailActivity with that entry's doctor id and blog id. Every request shares page
 * and rp, and only load-more changes rp.
 */
package com.talvovia.activity.about_me;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.talvovia.activity.Adapter.MyFollowAdapter;
import com.talvovia.apple.activity.blog.PopDoctorDetailActivity;
import com.talvovia.activity.util.SharePreferenceUtil;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.Content;
import com.talvovia.activity.vo.MyFollow;
import com.talvovia.activity.volle.VolleyHttpClient;
import com.talvovia.apple.R;
import com.talvovia.apple.beans.blog.Doctor;
import jason.pulltorefreshlib.PullToRefreshLayout;
import jason.pulltorefreshlib.PullableListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MyFollowActivity extends Activity implements View.OnClickListener,
		PullToRefreshLayout.OnPullListener {

	private Button collection_sossuo;
	private ImageView follow_fanhui;
	private PullToRefreshLayout mSwipeLayout;
	private int count = 4;

	private MyFollowAdapter adapter;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private int userId = 48;
	private int MODE = 5;
	private List<Doctor> listdoctors;
	private Gson gson = new Gson();
	private int page = 1;// 第几页
	/**
	 * Grows by 5 on every load-more and is never reset, so later refreshes and searches keep
	 * asking for the larger count.
	 */
	private int rp = 10;// 每页显示记录的个数
	private int total;
	private List<Map<String, Object>> data;
	/**
	 * Entries from the latest successful list or search response; the item click handler indexes
	 * into it.
	 */
	private List<Content> list;
	private EditText tel;
	private static final int REFRESH_COMPLETE = 0X110;
	private PullableListView listview;
	/**
	 * Holds the last re-decoded response body and is shared by both request callbacks.
	 */
	private String requese;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_follow);
		listdoctors = new ArrayList<Doctor>();
		// The mask clears the world-readable flag bit from MODE before it is passed as the open
		// mode.
		sp = getSharedPreferences("Users", MODE & ~MODE_WORLD_READABLE);
		tel = (EditText) this.findViewById(R.id.login_tel_number);
		listview = (PullableListView) this.findViewById(R.id.follow_listview);
		collection_sossuo = (Button) this.findViewById(R.id.collection_sossuo);
		collection_sossuo.setOnClickListener(this);

		follow_fanhui = (ImageView) this.findViewById(R.id.follow_fanhui);
		follow_fanhui.setOnClickListener(this);

		/** 下拉刷新和上啦加载 */
		mSwipeLayout = (PullToRefreshLayout) findViewById(R.id.mSwipeLayout);
		mSwipeLayout.setOnPullListener(this);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position maps into whichever response last filled list, so taps after a search
				// resolve against the search results.
				Content content = list.get(position);
				Intent intent = new Intent();
				intent.putExtra("id", content.getDoctorId());
				intent.putExtra("BlogId", content.getDoctorBlogId());
				intent.setClass(MyFollowActivity.this, PopDoctorDetailActivity.class);
				startActivity(intent);
			}
		});
		// Initial load of page 1 with 10 rows; the search box is not consulted here.
		getData(page, rp, false);
	}

	private void getData(int pageindex, int page, final boolean isLoad) {

		Map<String, String> params = new HashMap<String, String>();
		SharePreferenceUtil util = new SharePreferenceUtil(this, "users");
		int userid = util.getInt("userid");
		params.put("userId", userid + "");
		params.put("page", String.valueOf(pageindex));
		// The parameter named page is the row count sent as count; callers pass rp.
		params.put("count", String.valueOf(page));
		params.put("apiPassword", "YOUR_API_PASSWORD");
		String url = "https://api.service-host.example/api//User/User.asmx/GetRateDoctorList";
		VolleyHttpClient.getInstance(this).post(url, params, null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							// Takes the response characters as Latin-1 bytes and decodes them as
							// UTF-8, rebuilding text that arrived as UTF-8 but was read as
							// Latin-1; if that throws, the previous requese is parsed.
							requese = new String(response.getBytes("iso-8859-1"), "utf-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						MyFollow listow = JSONObject.parseObject(requese,
								MyFollow.class);
						int status = listow.getStatus();
						if (status == 1) {
							list = listow.getContent();
							// Every branch below ends by setting a new MyFollowAdapter over list,
							// so the view always shows this response's rows and isLoad changes
							// nothing in the result.
							if (adapter == null) {
								adapter = new MyFollowAdapter(
										MyFollowActivity.this, list);
								if (isLoad) {
									list = listow.getContent();
									adapter = new MyFollowAdapter(
											MyFollowActivity.this, list);
									listview.setAdapter(adapter);
								} else {
									list = listow.getContent();
									adapter = new MyFollowAdapter(
											MyFollowActivity.this, list);
									listview.setAdapter(adapter);

								}
								listview.setAdapter(adapter);
							} else {
								adapter = new MyFollowAdapter(
										MyFollowActivity.this, list);
								listview.setAdapter(adapter);
							}
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}
						}

					}
				}, new Response.ErrorListener() {
					// Failed requests are ignored here: no message is shown and the current list
					// stays.
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
	}

	private void getSearData(int pageindex, int page, final boolean isLoad) {

		Map<String, String> params = new HashMap<String, String>();
		SharePreferenceUtil util = new SharePreferenceUtil(this, "users");
		int userid = util.getInt("userid");
		params.put("userId", userid + "");
		// The search term is read from the box when the request is built, not passed in by the
		// caller.
		params.put("value", tel.getText().toString());
		params.put("page", String.valueOf(pageindex));
		params.put("count", String.valueOf(page));
		params.put("apiPassword", "YOUR_API_PASSWORD");
		String url = "https://api.service-host.example/api//User/User.asmx/SearchDoctor";
		VolleyHttpClient.getInstance(this).post(url, params, null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							requese = new String(response.getBytes("iso-8859-1"), "utf-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						MyFollow listow = JSONObject.parseObject(requese,
								MyFollow.class);
						int status = listow.getStatus();
						if (status == 1) {
							list = listow.getContent();
							if (adapter == null) {
								adapter = new MyFollowAdapter(
										MyFollowActivity.this, list);
								listview.setAdapter(adapter);
							} else {
								adapter = new MyFollowAdapter(
										MyFollowActivity.this, list);
								listview.setAdapter(adapter);
							}
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}
						} else {
							ToastUtil.showSortToast(MyFollowActivity.this,
									"搜搜失败");
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.showSortToast(MyFollowActivity.this,
								"搜搜失败");
					}
				});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.collection_sossuo:
			// peekDecorView is null while the window has no decor view yet, and then the keyboard
			// is left as is.
			View view = getWindow().peekDecorView();
			if (view != null) {
				InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}

			String content = tel.getText().toString();
			// isEmpty is true only for null or "", so whitespace-only text still starts a search.
			if (StringUtils.isEmpty(content)) {
				ToastUtil.showSortToast(this, "亲，搜搜内容不可以为空哦!");
			} else {
				getSearData(page, rp, false);
			}
			break;
		case R.id.follow_fanhui:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		/** 刷新操作 */
		new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The search box decides the endpoint, so a pull-down while text is present
				// repeats the search.
				String content = tel.getText().toString();
				if (StringUtils.isEmpty(content)) {
					getData(page, rp, false);
				} else {
					getSearData(page, rp, false);
				}
				// The indicator is cleared once the fetch method returns, without waiting for
				// either callback.
				pullToRefreshLayout.refreshFinish(0);
			}
		}.sendEmptyMessageDelayed(0, 500);
	}

	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
		/** 加载操作 */
		new Handler() {
			@Override
			public void handleMessage(Message msg) {

				// Widens the count instead of moving to page 2: rp 10 becomes 15, and page 1 is
				// refetched with 15 rows, replacing the list.
				rp = rp + 5;
				String content = tel.getText().toString();
				if (StringUtils.isEmpty(content)) {
					getData(page, rp, false);
				} else {
					getSearData(page, rp, false);
				}
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}.sendEmptyMessageDelayed(0, 500);
	}
}
