/*
 * Shows the list returned by the GetMarkActivity endpoint for the signed-in user in a
 * pull-to-refresh list view, with a keyword search through SearchActivity. onCreate wires the
 * views and loads page 1. The search button, pull-down and pull-up each send a request to one of
 * the two endpoints, chosen by whether the search box is empty. Each successful response replaces
 * content and sets a fresh MyCollectionAdapter over it, and item taps read content by position to
 * open CampaignActivity. Every request shares the fields page and rp, and only load-more changes
 * rp.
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
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talvovia.activity.Adapter.MyCollectionAdapter;
import com.talvovia.apple.activity.home.CampaignActivity;
import com.talvovia.activity.util.SharePreferenceUtil;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.GetMarkBlog;
import com.talvovia.activity.vo.Getmarkblogs;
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

public class MyCollectionActivity extends Activity implements
		View.OnClickListener, PullToRefreshLayout.OnPullListener {
	private Button collection_sossuo;
	private PullToRefreshLayout mSwipeLayout;

	private ImageView collection_fanhui;
	private PullableListView listview;
	private int count = 4;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private int userId = 48;
	private int MODE = 5;
	private List<Doctor> datalist;
	private EditText login_tel_number;
	private List<Getmarkblogs> content;
	private int page = 1;// 第几页
	/**
	 * Grows by 5 on every load-more and is never reset, so later refreshes and searches keep
	 * asking for the larger count.
	 */
	private int rp = 10;// 每页显示记录的个数
	private int total;
	private static final int REFRESH_COMPLETE = 0X110;
	private MyCollectionAdapter adapter;
	/**
	 * Holds the last re-decoded response body and is shared by both request callbacks.
	 */
	private String requese;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 去除标题 */
		SetNoTitle();
		/** 载入布局视图 */
		setContentView(R.layout.my_collection);
		/** 初始化控件 */
		datalist = new ArrayList<Doctor>();
		/** 得到Sharpreference对象 */
		sp = getSharedPreferences("Users", MODE & ~MODE_WORLD_READABLE);
		listview = (PullableListView) this.findViewById(R.id.collection_listview);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// content is whichever list the most recent successful collection or search
				// response stored, so position indexes the rows the adapter currently shows.
				Getmarkblogs blogs = content.get(position);
				Intent intent = new Intent();
				intent.setClass(MyCollectionActivity.this, CampaignActivity.class);
				intent.putExtra("ActivityId", blogs.getActivityId());
				startActivity(intent);
			}
		});
		/** 搜索 内容 */
		login_tel_number = (EditText) this.findViewById(R.id.login_tel_number);

		collection_sossuo = (Button) this.findViewById(R.id.collection_sossuo);
		/** 关键字搜索 */
		collection_sossuo.setOnClickListener(this);
		collection_fanhui = (ImageView) this.findViewById(R.id.collection_fanhui);
		collection_fanhui.setOnClickListener(this);

		/** 下拉刷新和上啦加载 */
		mSwipeLayout = (PullToRefreshLayout) findViewById(R.id.mSwipeLayout);
		mSwipeLayout.setOnPullListener(this);
		// Initial load of page 1 with 10 rows; the search box is not consulted here.
		getmPatientData(page, rp, false);
	}

	/**
	 * 获取收藏列表
	 * 
	 * @param pageindex
	 * @param page
	 * @param isLoad
	 */
	private void getmPatientData(int pageindex, int page, final boolean isLoad) {

		// The second parameter is the row count despite its name: it is sent as count, and every
		// caller passes rp.
		Map<String, String> params = new HashMap<String, String>();
		SharePreferenceUtil util = new SharePreferenceUtil(this, "users");
		// The user id is read from the users preferences on each call; the userId field is not
		// used for the request.
		int userid = util.getInt("userid");
		params.put("userId", userid + "");
		params.put("page", String.valueOf(pageindex));
		params.put("count", String.valueOf(page));
		params.put("apiPassword", "YOUR_API_PASSWORD");
		String url = "https://api.service-host.example/api//User/User.asmx/GetMarkActivity";
		VolleyHttpClient.getInstance(this).post(url, params, null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							// Takes the response string's characters as Latin-1 bytes and decodes
							// those bytes as UTF-8, which rebuilds Chinese text that arrived as
							// UTF-8 but was read as Latin-1.
							requese = new String(response.getBytes("iso-8859-1"), "utf-8");
						} catch (UnsupportedEncodingException e) {
							// If the conversion throws, requese keeps whatever the previous
							// response left in it and that is parsed instead.
							e.printStackTrace();
						}
						GetMarkBlog list = JSONObject
								.parseObject(requese, GetMarkBlog.class);
						int status = list.getStatus();
						// Any status other than 1 leaves the current list and adapter unchanged,
						// with no message.
						if (status == 1) {
							/** 得到全部的数据 */
							content = list.getContent();
							// A new adapter is built and set on every success, so the view shows
							// exactly this response's rows instead of appending to earlier ones.
							adapter = new MyCollectionAdapter(
									MyCollectionActivity.this, content);

							listview.setAdapter(adapter);
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}

						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Network or server errors only show the Volley error message; the list
						// stays as it was.
						ToastUtil.showLongToast(MyCollectionActivity.this,
								error.getMessage());
					}
				});
	}

	/**
	 * 抽取公共方法
	 */
	private void SetNoTitle() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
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
			// peekDecorView returns null while the window has no decor view yet, and then the
			// keyboard is left as is.
			View view = getWindow().peekDecorView();
			if (view != null) {
				InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}

			String content = login_tel_number.getText().toString();
			// isEmpty is true only for null or "", so text made of spaces still starts a search.
			if (StringUtils.isEmpty(content)) {
				ToastUtil.showSortToast(this, "亲。搜搜内容不可以为空哦!");
			} else {
				// The search reuses the shared paging state: after two load-mores rp is 20, so the
				// search asks for 20 rows.
				getmsosoPatientData(page, rp, false);
			}

			break;
		case R.id.collection_fanhui:
			this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 搜索
	 * 
	 * @param pageindex
	 * @param page
	 * @param isLoad
	 */
	private void getmsosoPatientData(int pageindex, int page, boolean isLoad) {
		// Builds the same request as getmPatientData plus value, the current search box text, and
		// handles the response identically, so results replace content and the adapter.
		Map<String, String> params = new HashMap<String, String>();
		SharePreferenceUtil util = new SharePreferenceUtil(this, "users");
		int userid = util.getInt("userid");
		params.put("userId", userid + "");
		params.put("value", login_tel_number.getText().toString());
		params.put("page", String.valueOf(pageindex));
		params.put("count", String.valueOf(page));
		params.put("apiPassword", "YOUR_API_PASSWORD");
		String url = "https://api.service-host.example/api//User/User.asmx/SearchActivity";
		VolleyHttpClient.getInstance(this).post(url, params, null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							requese = new String(response.getBytes("iso-8859-1"), "utf-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						GetMarkBlog list = JSONObject
								.parseObject(requese, GetMarkBlog.class);
						int status = list.getStatus();
						if (status == 1) {
							/** 得到全部的数据 */
							content = list.getContent();
							adapter = new MyCollectionAdapter(
									MyCollectionActivity.this, content);

							listview.setAdapter(adapter);
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}

						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.showLongToast(MyCollectionActivity.this,
								error.getMessage());
					}
				});
	}

	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		/** 刷新操作 */
		new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The search box decides the endpoint, so pulling down while text is present
				// repeats the search instead of reloading the full list.
				String content = login_tel_number.getText().toString();
				if (StringUtils.isEmpty(content)) {
					getmPatientData(page, rp, false);
				} else {
					getmsosoPatientData(page, rp, false);
				}
				// The refresh indicator is cleared right after the fetch method returns, without
				// waiting for either response callback.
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
				// Load-more does not request a second page: it keeps page at 1 and widens the
				// count, so with rp at 10 the next request asks for rows 1–15 and replaces the
				// list.
				rp = rp + 5;
				String content = login_tel_number.getText().toString();
				if (StringUtils.isEmpty(content)) {
					getmPatientData(page, rp, false);
				} else {
					getmsosoPatientData(page, rp, false);
				}
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}.sendEmptyMessageDelayed(0, 500);
	}
}
