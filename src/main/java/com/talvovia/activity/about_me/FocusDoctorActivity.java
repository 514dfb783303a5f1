/*
 * Lists the doctors the stored user follows and lets the user search for doctors, each through a
 * paged POST whose result replaces the list adapter. onCreate binds the views and listeners, then
 * loads the first page with getData; tapping a row opens PopDoctorDetailActivity with that row's
 * ids. The search button hides the keyboard and calls getSearData when the text field is not
 * empty. Refresh and load-more wait 500 ms, then rerun the search or the list depending on the
 * field, and load-more grows the page size rp instead of the page. Both requests write the shared
 * list and adapter fields, so whichever reply arrives last is shown.
 */
package com.talvovia.activity.about_me;

import android.app.Activity;
import android.content.Context;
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
import com.talvovia.activity.Adapter.DoctorBlogPeopleFragmentvAdapter;
import com.talvovia.apple.activity.blog.PopDoctorDetailActivity;
import com.talvovia.activity.util.SharePreferenceUtil;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.DoctorBlogPeopleFragmentVO;
import com.talvovia.activity.vo.DoctorBlogPeopleFragmentvVo;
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

public class FocusDoctorActivity extends Activity implements View.OnClickListener, PullToRefreshLayout.OnPullListener {

	private ImageView follow_fanhui;

	private Button collection_sossuo;

	private List<Map<String, Object>> data;

	private SharedPreferences sp;
	private PullableListView listview;
	private SharedPreferences.Editor editor;

	private String requese;

	private DoctorBlogPeopleFragmentvAdapter adapter;
	/**
	 * Rows shown right now, replaced by every successful reply; the item click handler indexes it
	 * by position, so it must match the adapter's data.
	 */
	private List<DoctorBlogPeopleFragmentvVo> list;
	private EditText tel;
	private int total;
	private List<Doctor> listdoctors;
	private PullToRefreshLayout mSwipeLayout;

	private static final int REFRESH_COMPLETE = 0X110;

	private int count = 4;
	private int userId = 48;
	/**
	 * ANDed with ~MODE_WORLD_READABLE in onCreate, so that bit is cleared from the mode passed to
	 * getSharedPreferences.
	 */
	private int MODE = 5;
	private Gson gson = new Gson();
	/**
	 * Never reassigned here, so every request asks for page 1.
	 */
	private int page = 1;
	/**
	 * Sent as count; it starts at 10 and each load-more adds 5 (10, 15, 20…), and refresh never
	 * resets it.
	 */
	private int rp = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_follow);
		listdoctors = new ArrayList<Doctor>();
		sp = getSharedPreferences("Users", MODE & ~MODE_WORLD_READABLE);
		tel = (EditText) findViewById(R.id.login_tel_number);
		listview = (PullableListView) findViewById(R.id.follow_listview);
		collection_sossuo = (Button) findViewById(R.id.collection_sossuo);
		collection_sossuo.setOnClickListener(this);
		follow_fanhui = (ImageView) findViewById(R.id.follow_fanhui);
		follow_fanhui.setOnClickListener(this);
		mSwipeLayout = (PullToRefreshLayout) findViewById(R.id.mSwipeLayout);
		mSwipeLayout.setOnPullListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes into list from the last successful reply; the row's doctor id
				// and blog id go to the detail screen as the extras id and BlogId.
				DoctorBlogPeopleFragmentvVo content = list.get(position);
				Intent intent = new Intent();
				intent.putExtra("id", content.getDoctorId());
				intent.putExtra("BlogId", content.getDoctorBlogId());
				intent.setClass(FocusDoctorActivity.this, PopDoctorDetailActivity.class);
				startActivity(intent);
			}
		});
		getData(page, rp, false);
	}

	/**
	 * 关注医生列表
	 */
	private void getData(int page, int rp, final boolean isLoad) {
		Map<String, String> params = new HashMap<String, String>();
		// The user id is read from the users preferences file under the key userid and sent as a
		// decimal string.
		int userid = new SharePreferenceUtil(this, "users").getInt("userid");
		params.put("userId", userid + "");
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(rp));
		params.put("apiPassword", "YOUR_API_PASSWORD");
		VolleyHttpClient.getInstance(this).post("https://app.example/api//User/User.asmx/GetRateDoctorList", params, null, new Response.Listener<String>() {

			@Override
			public void onResponse(String res) {
				try {
					requese = new String(res.getBytes("iso-8859-1"), "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				DoctorBlogPeopleFragmentVO listow = JSONObject.parseObject(requese, DoctorBlogPeopleFragmentVO.class);
				// Only status 1 changes the rows; other statuses and network errors, whose
				// listener is empty, keep the current rows.
				if (listow.getStatus() == 1) {
					list = listow.getContent();
					// Every branch ends by setting a new adapter over the new list on the view, so
					// isLoad yields the same result either way.
					if (adapter == null) {
						adapter = new DoctorBlogPeopleFragmentvAdapter(FocusDoctorActivity.this, list);
						if (isLoad) {
							list = listow.getContent();
							adapter = new DoctorBlogPeopleFragmentvAdapter(FocusDoctorActivity.this, list);
							listview.setAdapter(adapter);
						} else {
							list = listow.getContent();
							adapter = new DoctorBlogPeopleFragmentvAdapter(FocusDoctorActivity.this, list);
							listview.setAdapter(adapter);
						}

						listview.setAdapter(adapter);
					} else {
						adapter = new DoctorBlogPeopleFragmentvAdapter(FocusDoctorActivity.this, list);
						listview.setAdapter(adapter);
					}
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {
			}
		});
	}

	/**
	 * 搜索医生
	 */
	private void getSearData(int page, int rp, boolean isLoad) {
		Map<String, String> params = new HashMap<String, String>();
		int userid = new SharePreferenceUtil(this, "users").getInt("userid");
		params.put("userId", userid + "");
		// The search text is captured when the request is built; later edits do not affect a
		// request already sent.
		params.put("value", tel.getText().toString());
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(rp));
		params.put("apiPassword", "YOUR_API_PASSWORD");
		VolleyHttpClient.getInstance(this).post("https://app.example/api//User/User.asmx/SearchDoctor", params, null, new Response.Listener<String>() {

			@Override
			public void onResponse(String res) {
				try {
					requese = new String(res.getBytes("iso-8859-1"), "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				DoctorBlogPeopleFragmentVO doctor = JSONObject.parseObject(requese, DoctorBlogPeopleFragmentVO.class);
				// A status other than 1 and a network error both show the same failure toast, and
				// the previous rows stay visible.
				if (doctor.getStatus() == 1) {
					list = doctor.getContent();
					if (adapter == null) {
						adapter = new DoctorBlogPeopleFragmentvAdapter(FocusDoctorActivity.this, list);
						listview.setAdapter(adapter);
					} else {
						adapter = new DoctorBlogPeopleFragmentvAdapter(FocusDoctorActivity.this, list);
						listview.setAdapter(adapter);
					}
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				} else {
					ToastUtil.showSortToast(FocusDoctorActivity.this, "搜搜失败");
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {
				ToastUtil.showSortToast(FocusDoctorActivity.this, "搜搜失败");
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collection_sossuo:
			// peekDecorView can return null before the window has a decor view; only then is
			// hiding the keyboard skipped.
			View view = getWindow().peekDecorView();
			if (view != null) {
				InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
			String content = tel.getText().toString();
			// isEmpty is true only for null or a zero-length string, so a field holding only
			// spaces still starts a search.
			if (StringUtils.isEmpty(content)) {
				ToastUtil.showSortToast(this, "亲，搜搜内容不可以为空哦!");
			} else {
				getSearData(page, rp, false);
			}
			break;
		case R.id.follow_fanhui:
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// The Handler is created on the main thread, so handleMessage runs there after 500 ms;
		// refreshFinish(0) fires as soon as the request is queued, not when its reply arrives.
		new Handler() {
			@Override
			public void handleMessage(Message msg) {
				String content = tel.getText().toString();
				if (StringUtils.isEmpty(content)) {
					getData(page, rp, false);
				} else {
					getSearData(page, rp, false);
				}
				pullToRefreshLayout.refreshFinish(0);
			}
		}.sendEmptyMessageDelayed(0, 500);
	}

	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
		new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// 加载更多时扩大每页条数
				rp = rp + 5;
				// Choosing by the field keeps load-more in the current mode; with page fixed at 1,
				// an rp of 15 asks again for rows 1 to 15, including those already shown.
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
