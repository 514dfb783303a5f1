/*
 * Shows the signed-in user's question history as a pull-to-refresh list. onCreate builds the views
 * and requests the first batch. Each pull-down or pull-up waits 500 ms on a Handler and requests
 * again, and the reply replaces the whole contents of the list field, which the adapter also
 * displays. Tapping a row opens MyQuestionInfo with that row's Ask_doctor_id, and the back image
 * closes the screen.
 */
package com.talvovia.activity.about_me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talvovia.activity.Adapter.PatientQuestionRecordAdaptert;
import com.talvovia.activity.my_question.MyQuestionInfo;
import com.talvovia.activity.util.SharePreferenceUtil;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.Patient;
import com.talvovia.activity.vo.PatientQuestion;
import com.talvovia.activity.volle.VolleyHttpClient;
import com.talvovia.apple.R;
import jason.pulltorefreshlib.PullToRefreshLayout;
import jason.pulltorefreshlib.PullableListView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientQuestionRecordActivity extends Activity implements
		View.OnClickListener, PullToRefreshLayout.OnPullListener {
	private ImageView question_fanhui;
	private PullableListView question_listview;
	private PullToRefreshLayout mSwipeLayout;
	private List<Patient> list;
	private PatientQuestionRecordAdaptert adaptert;
	private static final int REFRESH_COMPLETE = 0X110;
	/**
	 * Stays 1 throughout this class; more rows are reached by growing rp instead.
	 */
	private int page = 1;// 页码
	/**
	 * Rows requested per call. onLoadMore adds 5 each time, so successive loads ask for 10, then
	 * 15, then 20 rows of page 1.
	 */
	private int rp = 10;// 每页数量
	private boolean isLoad;// 是否加载更多
	private String requese;
	private int total; // 总数
	private PatientQuestion question;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_question_history);
		initView();
		getmPatientData(page, rp, isLoad);
	}

	private void initView() {
		mSwipeLayout = (PullToRefreshLayout) findViewById(R.id.mSwipeLayout);
		mSwipeLayout.setOnPullListener(this);
		question_fanhui = (ImageView) findViewById(R.id.question_fanhui);
		question_fanhui.setOnClickListener(this);
		question_listview = (PullableListView) findViewById(R.id.question_listview);
		question_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Relies on list holding the same rows in the same order as the adapter; both
				// refer to one list object after the first reply.
				Patient patient = list.get(position);
				Intent intent = new Intent();
				intent.putExtra("Ask_doctor_id", patient.getAsk_doctor_id());
				intent.setClass(PatientQuestionRecordActivity.this,
						MyQuestionInfo.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.question_fanhui:
			this.finish();
			break;
		default:
			break;
		}
	}

	private void getmPatientData(int page, int rp, boolean isLoad) {
		Map<String, String> params = new HashMap<String, String>();
		SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(this,
				"users");
		int userid = sharePreferenceUtil.getInt("userid");
		params.put("sender_id", userid + "");
		params.put("type", 0 + "");
		params.put("pageNow", String.valueOf(page));
		params.put("pageSize", String.valueOf(rp));
		params.put("apiPassword", "YOUR_API_PASSWORD");

		VolleyHttpClient
				.getInstance(this)
				.post("https://app.service.example/api//AskDoctor/AskDoctor.asmx/DoctorAnswerList",
						params,
						null,
						new Response.Listener<String>() {

							@Override
							public void onResponse(String res) {
								// Re-reads the text's characters as ISO-8859-1 bytes and decodes
								// them as UTF-8, turning a reply that was decoded as Latin-1 into
								// proper text. If decoding throws, requese keeps its previous
								// value.
								try {
									requese = new String(
											res.getBytes("iso-8859-1"), "utf-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								question = JSONObject.parseObject(requese,
										PatientQuestion.class);
								if (question.getStatus() == 1) {
									// The first successful reply adopts the returned list itself.
									// Later replies clear and refill that same object, because it
									// is the one the adapter was given.
									if (adaptert == null || list == null) {
										list = question.getContent();
									} else {
										list.clear();
										list.addAll(question.getContent());
									}
									if (adaptert == null) {
										adaptert = new PatientQuestionRecordAdaptert(
												PatientQuestionRecordActivity.this,
												list);
										question_listview.setAdapter(adaptert);
									}
									// Also runs for the first reply, right after setAdapter. A
									// status other than 1 leaves the list untouched.
									if (adaptert != null) {
										adaptert.notifyDataSetChanged();
									}
								}
							}
						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError arg0) {
								// Only the Volley error message is shown; the list keeps what it
								// held.
								ToastUtil.showLongToast(
										PatientQuestionRecordActivity.this,
										arg0.getMessage());
							}
						});

	}

	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// 下拉刷新操作
		new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Refetches with the current rp, so after a load-more the refresh keeps the
				// enlarged size. refreshFinish is called right after the request is queued, not
				// when the reply arrives.
				getmPatientData(page, rp, false);
				// 千万别忘了告诉控件刷新完毕了哦！
				pullToRefreshLayout.refreshFinish(0);
			}
		}.sendEmptyMessageDelayed(0, 500);
	}

	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
		// 加载操作
		new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Page stays 1, so load-more refetches from the top with 5 more rows (for example
				// 10 becomes 15), and the reply replaces the list.
				rp = rp + 5;
				getmPatientData(page, rp, false);
				// 千万别忘了告诉控件加载完毕了哦！
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}.sendEmptyMessageDelayed(0, 500);
	}

}
