/*
 * Shows a pull-to-refresh list of activities fetched in pages and opens the campaign screen for a
 * tapped row. onCreateView builds or reuses the layout and requests the current page; onRefresh
 * and onLoadMore wait 500 ms on a Handler, then call getmWeiboPatientData with the page field. The
 * response listener replaces or extends the lists collection that backs the adapter. The page
 * field is raised before a load-more request and lowered again on error, so a failed page is asked
 * for again on the next pull.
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
import com.talvovia.activity.Adapter.DoctorBlogActivtiyFragmentAdapter;
import com.talvovia.apple.activity.home.CampaignActivity;
import com.talvovia.activity.util.SharePreferenceUtil;
import com.talvovia.activity.vo.DoctorBlogActivtiyFragmentVO;
import com.talvovia.activity.vo.DoctorBlogActivtiyFragmentVos;
import com.talvovia.activity.volle.VolleyHttpClient;
import com.talvovia.apple.R;
import com.talvovia.apple.beans.blog.UnderlineCampaign;
import jason.pulltorefreshlib.PullToRefreshLayout;
import jason.pulltorefreshlib.PullableListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorBlogActivtiyFragment extends Fragment implements PullToRefreshLayout.OnPullListener {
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
	 * Holds only the rows of the latest response; lists collects the rows across pages.
	 */
	private List<DoctorBlogActivtiyFragmentVos> list;
	private DoctorBlogActivtiyFragmentAdapter adapter;
	private PullToRefreshLayout mSwipeLayout;
	private PullableListView mListView;
	private List<DoctorBlogActivtiyFragmentVos> lists;
	private List<UnderlineCampaign> dlist;

	@SuppressWarnings("static-access")
	@SuppressLint({"ViewHolder", "InflateParams" })
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (null == view) {
			view = inflater.inflate(R.layout.activity_doctor_people_qi, null);
		}
		// 缓存的view需要判断是否已经被加入parent，如果有就直接移除
		ViewGroup parent = (ViewGroup) view.getParent();
		// Android throws an IllegalStateException when a view that still has a parent is added to
		// another one, so the cached view is detached first.
		if (null != parent) {
			parent.removeView(view);
		}
		li = inflater;
		fa = getActivity();
		dlist = new ArrayList<UnderlineCampaign>();
		mSwipeLayout = (PullToRefreshLayout) view.findViewById(R.id.mSwipeLayout);
		mSwipeLayout.setOnPullListener(this);

		mListView = (PullableListView) view.findViewById(R.id.techan_xListView);
		// Created once, so the adapter keeps pointing at the same list object even when the view
		// is recreated.
		if (lists == null) {
			lists = new ArrayList<DoctorBlogActivtiyFragmentVos>();
		}
		getmWeiboPatientData(page, rp, false);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions index straight into lists because the adapter was built on that same
				// list.
				DoctorBlogActivtiyFragmentVos vos = lists.get(position);

				Intent intent = new Intent();
				intent.setClass(getActivity(), CampaignActivity.class);
				intent.putExtra("ActivityId", vos.getActivityId());
				startActivity(intent);
			}
		});

		return view;
	}

	@SuppressWarnings("deprecation")
	private void getmWeiboPatientData(int page2, int rp2, boolean isLoad) {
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
		VolleyHttpClient.getInstance(getActivity()).post("https://app.clinic.example/portal//Doctor/Doctor.asmx/GetActivityList", params, null, new Response.Listener<String>() {
			@Override
			public void onResponse(String res) {
				if (getActivity() == null) {
					return;
				}
				// Encoding as ISO-8859-1 turns each char below 256 back into one byte, and
				// decoding those bytes as UTF-8 rebuilds multi-byte characters that were read as
				// Latin-1.
				try {
					requese = new String(res.getBytes("iso-8859-1"), "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				DoctorBlogActivtiyFragmentVO question = JSONObject.parseObject(requese, DoctorBlogActivtiyFragmentVO.class);
				if (question.getStatus() != 1) {
					return;
				} else {

					list = question.getContent();
					// A refresh or first load replaces the rows; a load-more appends, e.g. page 2
					// adds its 10 rows after the 10 of page 1.
					if (!isLoad) {
						lists.clear();
					}
					for (DoctorBlogActivtiyFragmentVos doctorBlogActivtiyFragmentVos : list) {
						lists.add(doctorBlogActivtiyFragmentVos);
					}

					// Later responses mutate the same list, so notifying the adapter is enough to
					// redraw.
					if (adapter == null) {
						adapter = new DoctorBlogActivtiyFragmentAdapter(getActivity(), lists);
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
				// Undoes the increment from onLoadMore, e.g. 2 back to 1, so the next pull asks
				// for page 2 again.
				if (isLoad) {
					page--;
				}
			}
		});

	}

	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// A Handler built with no Looper argument binds to the calling thread, and the message
		// runs on it 500 ms later.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				page = 1;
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
				page++;
				getmWeiboPatientData(page, rp, true);
				pullToRefreshLayout.loadmoreFinish(0);

			}
		};
		handler.sendEmptyMessageDelayed(0, 500);
	}

}
