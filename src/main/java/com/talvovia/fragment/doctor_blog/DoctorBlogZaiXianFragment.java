/*
 * Shows a pull-to-refresh list of doctors fetched in pages, using the same row type and adapter as
 * the doctor-rate list, and opens the doctor detail screen for a tapped row. onCreateView builds
 * or reuses the layout and requests the current page; onRefresh and onLoadMore wait 500 ms on a
 * Handler, then call getmWeiboPatientData with the page field. The response listener replaces or
 * extends listsBlogZaiXianFragmentVos, which backs the adapter. The page field is raised before a
 * load-more request and lowered again on error or when the fragment is detached, so a failed page
 * is requested again on the next pull.
 */
package com.talvovia.fragment.doctor_blog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talvovia.activity.Adapter.DoctorBlogPeopleFragmentvAdapter;
import com.talvovia.apple.activity.blog.PopDoctorDetailActivity;
import com.talvovia.activity.util.SharePreferenceUtil;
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

public class DoctorBlogZaiXianFragment extends Fragment implements PullToRefreshLayout.OnPullListener {
	private int total;
	public LayoutInflater li;
	private int count = 4;
	private FragmentActivity fa;
	private View view;
	private String requese;
	private int userId = 48;
	private int page = 1;
	private int rp = 10;
	/**
	 * Holds only the rows of the latest response; listsBlogZaiXianFragmentVos collects the rows
	 * across pages.
	 */
	private List<DoctorBlogPeopleFragmentvVo> list;
	private List<DoctorBlogPeopleFragmentvVo> listsBlogZaiXianFragmentVos;
	private DoctorBlogPeopleFragmentvAdapter adapter;
	private PullToRefreshLayout mSwipeLayout;
	private PullableListView mListView;
	private List<Doctor> dlist;

	@SuppressWarnings("static-access")
	@SuppressLint({"ViewHolder", "InflateParams" })
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (null == view) {
			view = inflater.inflate(R.layout.activity_doctor_people_qi, null);
		}
		// 缓存的view需要判断是否已经被加入parent，如果有就直接移除
		ViewGroup parent = (ViewGroup) view.getParent();
		// A view that still has a parent cannot be added to another container, so the cached view
		// is detached first.
		if (null != parent) {
			parent.removeView(view);
		}
		li = inflater;
		fa = getActivity();
		dlist = new ArrayList<Doctor>();
		mSwipeLayout = (PullToRefreshLayout) view.findViewById(R.id.mSwipeLayout);

		mSwipeLayout = (PullToRefreshLayout) view.findViewById(R.id.mSwipeLayout);
		mSwipeLayout.setOnPullListener(this);
		// Created once, so the adapter keeps pointing at the same list object when the view is
		// recreated.
		if (listsBlogZaiXianFragmentVos == null) {
			listsBlogZaiXianFragmentVos = new ArrayList<DoctorBlogPeopleFragmentvVo>();
		}
		mListView = (PullableListView) view.findViewById(R.id.techan_xListView);
		// Requests the current page with isLoad false, so a successful response replaces the rows
		// instead of appending.
		getmWeiboPatientData(page, rp, false);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions index straight into listsBlogZaiXianFragmentVos because the adapter
				// was built on that list.
				DoctorBlogPeopleFragmentvVo blogPeopleFragmentvVo = listsBlogZaiXianFragmentVos.get(position);

				Intent intent = new Intent();
				intent.putExtra("id", blogPeopleFragmentvVo.getDoctorId());
				intent.putExtra("BlogId", blogPeopleFragmentvVo.getDoctorBlogId());

				intent.setClass(getActivity(), PopDoctorDetailActivity.class);
				startActivity(intent);
			}
		});
		return view;
	}

	@SuppressWarnings("static-access")
	private void getmWeiboPatientData(int page2, int rp2, final boolean isLoad) {
		// With no activity nothing is sent, and a load-more call undoes the page increment its
		// caller already made.
		if (getActivity() == null) {
			if (isLoad) {
				page--;
			}
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(getActivity(), "users");
		int userid = sharePreferenceUtil.getInt("userid");
		params.put("userId", userid + "");
		params.put("page", String.valueOf(page2));
		params.put("count", String.valueOf(rp2));
		params.put("apiPassword", "API_PASSWORD");
		VolleyHttpClient.getInstance(getActivity()).post("https://app.clinic.example/portal//Doctor/Doctor.asmx/GetDoctorList", params, null, new Response.Listener<String>() {
			@Override
			public void onResponse(String res) {
				if (getActivity() == null) {
					return;
				}
				try {
					// Encoding as ISO-8859-1 turns each char below 256 back into one byte, and
					// decoding those bytes as UTF-8 rebuilds multi-byte characters that were read
					// as Latin-1.
					requese = new String(res.getBytes("iso-8859-1"), "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				DoctorBlogPeopleFragmentVO question = JSONObject.parseObject(requese, DoctorBlogPeopleFragmentVO.class);
				// Any status other than 1 drops the response and leaves the shown rows as they
				// were.
				if (question.getStatus() != 1) {
					return;
				} else {
					list = question.getContent();
					// A refresh or first load replaces the rows; a load-more appends, e.g. page 3
					// adds its 10 rows after the 20 from pages 1 and 2.
					if (!isLoad) {
						listsBlogZaiXianFragmentVos.clear();
					}
					for (DoctorBlogPeopleFragmentvVo blogZaiXianFragmentVo : list) {
						listsBlogZaiXianFragmentVos.add(blogZaiXianFragmentVo);
					}

					// Later responses change the same list in place, so notifying the adapter is
					// enough to redraw.
					if (adapter == null) {
						adapter = new DoctorBlogPeopleFragmentvAdapter(getActivity(), listsBlogZaiXianFragmentVos);
						mListView.setAdapter(adapter);
					}
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Undoes the increment from onLoadMore, e.g. 3 back to 2, so the next pull asks
				// for page 3 again.
				if (isLoad) {
					page--;
				}
			}
		});
	}

	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// 下拉刷新操作
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				page = 1;
				// Refresh restores both the first page and the page size of 10 before asking
				// again.
				rp = 10;
				getmWeiboPatientData(page, rp, false);
				// The spinner closes as soon as the request is queued, not when its response
				// arrives.
				pullToRefreshLayout.refreshFinish(0);

			}
		};
		handler.sendEmptyMessageDelayed(0, 500);
	}

	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
				final Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// page is raised before the request; the error listener and the detached check
					// lower it again.
					page++;
					getmWeiboPatientData(page, rp, true);
					pullToRefreshLayout.loadmoreFinish(0);

				}
			};
			// The Handler is bound to the calling thread's Looper, so the request starts on that
			// thread 500 ms later.
			handler.sendEmptyMessageDelayed(0, 500);

	}
}
