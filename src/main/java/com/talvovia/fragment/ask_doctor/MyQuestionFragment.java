/*
 * Shows the current user's asked questions in a pull-to-refresh list, loaded page by page from the
 * AskDoctor service. onCreateView reuses one inflated view, wires the list and loads page 1. A
 * pull-down resets page to 1 and replaces the rows, while a pull-up increments page and appends.
 * listQuestion is only cleared and appended in place; the adapter built on it is created once and
 * afterwards only notified. Tapping a row opens the detail screen with that question's ask-doctor
 * id.
 */
package com.talvovia.fragment.ask_doctor;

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
import com.talvovia.activity.Adapter.MyQuestionFragmentAdapter;
import com.talvovia.activity.Adapter.PatientQuestionRecordAdaptert;
import com.talvovia.activity.my_question.MyQuestionInfo;
import com.talvovia.activity.util.SharePreferenceUtil;
import com.talvovia.activity.vo.Patient;
import com.talvovia.activity.vo.PatientQuestion;
import com.talvovia.activity.volle.VolleyHttpClient;
import com.talvovia.apple.R;
import com.talvovia.apple.beans.askdoctor.Question;
import jason.pulltorefreshlib.PullToRefreshLayout;
import jason.pulltorefreshlib.PullableListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyQuestionFragment extends Fragment implements
		PullToRefreshLayout.OnPullListener {

	private View view;
	private int user_id = 1;
	private FragmentActivity fa;
	private List<Question> lists;
	private List<Patient> list;
	private int count = 4;
	private List<Patient> listQuestion;
	private PatientQuestionRecordAdaptert adaptert;
	private boolean isLoad = false;
	private PullToRefreshLayout mSwipeLayout;
	private Handler mHandler;
	private String requese;
	private PatientQuestion question;
	private PullableListView mListView;
	private MyQuestionFragmentAdapter adapter;
	private static final int REFRESH_COMPLETE = 0X110;
	private int total;
	/**
	 * 1-based page number sent as "page"; refresh sets it back to 1 and each load-more adds one.
	 */
	private int page = 1; // 当前页面
	/**
	 * Rows asked for per request, sent as the "count" parameter.
	 */
	private int rp = 10;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated view is kept in a field so a re-created fragment view reuses it, and its
		// rows survive because listQuestion is only created when null.
		if (view == null) {
			view = inflater.inflate(R.layout.activity_doctor_people_qi, null);

		}
		// A view can have only one parent, so a cached view still attached to the previous
		// container is detached before it is returned for reattachment.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}

		fa = this.getActivity();
		lists = new ArrayList<Question>();
		list = new ArrayList<Patient>();

		if (listQuestion == null) listQuestion = new ArrayList<Patient>();
		initView();
		getmPatientData(page, rp, false);
		return view;
	}

	private void initView()  
	{
		mSwipeLayout = (PullToRefreshLayout) view.findViewById(R.id.mSwipeLayout);
		mSwipeLayout = (PullToRefreshLayout) view.findViewById(R.id.mSwipeLayout);
		mSwipeLayout.setOnPullListener(this);
		mListView = (PullableListView) view.findViewById(R.id.techan_xListView);
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The clicked position indexes listQuestion directly, so the list shown and
				// listQuestion must hold the same rows in the same order.
				Patient vos = listQuestion.get(position);

				Intent intent = new Intent();
				intent.putExtra("Ask_doctor_id",
						vos.getAskDoctorId());
				intent.setClass(getActivity(),
						MyQuestionInfo.class);
				startActivity(intent);

			}
		});

	}
	/**
	 * Posts page and rp to the service. On status 1 the returned rows replace listQuestion (isAdd
	 * false) or are appended (isAdd true), then the adapter is created on the first success or
	 * notified otherwise. Other statuses and network errors leave the list unchanged.
	 */
	private void getmPatientData(int page, int rp, boolean isAdd)
	{
		Map<String, String> params = new HashMap<String, String>();
		SharePreferenceUtil share = new SharePreferenceUtil(getActivity(),
				"users");
		share.getInt("userid");
	    params.put("page", String.valueOf(page));
	    params.put("count", String.valueOf(rp));
		params.put("apiPassword", "YOUR_API_PASSWORD");
		VolleyHttpClient.getInstance(getActivity()).post("https://app.clinic.example/service//AskDoctor/AskDoctor.asmx/GetAskListUser", params, null,
			new Response.Listener<String>() {

				@Override
				public void onResponse(String res) {
					// Each char of the response is turned back into one byte via ISO-8859-1 and
					// the bytes are decoded as UTF-8, recovering multibyte text such as Chinese
					// that was read as ISO-8859-1.
					try {
						requese = new String(res.getBytes("iso-8859-1"),
								"utf-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					question =JSONObject.parseObject(requese, PatientQuestion.class);
					if (question.getStatus()==1) {
						list = question.getContent();					
						if (!isAdd) {
							listQuestion.clear();
						}
						for(Patient ids : list){
							listQuestion.add(ids);
						}
						// The adapter is attached only after the first successful response, so
						// until then the list view has no adapter.
						if (adaptert == null) {
							adaptert = new PatientQuestionRecordAdaptert(getActivity(), listQuestion);
							mListView.setAdapter(adaptert);
						} else {
							adaptert.notifyDataSetChanged();
						}}

				}
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError arg0) {

				}
			});
		}
	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// The no-argument Handler is bound to the calling thread's looper, so the reload runs
		// there after 500 ms. refreshFinish runs as soon as the request is sent, before its
		// response arrives.
		new Handler() {
			@Override
			public void handleMessage(Message msg) {

				page = 1;
				getmPatientData(page, rp, false);
				pullToRefreshLayout
						.refreshFinish(0);
			}
		}.sendEmptyMessageDelayed(0, 500);
	}

	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
		// Each pull-up moves to the next page and appends: after page 1 shows 10 rows, page 2 adds
		// up to 10 more behind them.
		new Handler() {
			@Override
			public void handleMessage(Message msg) {
				page++;
				getmPatientData(page, rp, true);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}.sendEmptyMessageDelayed(0, 500);
	}

}
