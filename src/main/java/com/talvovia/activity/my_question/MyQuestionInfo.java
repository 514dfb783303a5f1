/*
 * Shows the message thread of one ask-doctor question and lets the user reply with text or with an
 * image picked from the gallery. onCreate reads the question id and a tag from the launching
 * intent and builds the views. It then sends two POST requests, one for the thread and one for the
 * new-message count. Each request shows a progress dialog, sends the user id from the "users"
 * preferences, re-decodes the response as UTF-8 and parses it with fastjson into an object whose
 * status must be 1. A successful text or image send reloads the whole thread. The image path runs
 * from the gallery picker to onActivityResult, which Base64-encodes a PNG into the field string
 * and then uploads it.
 */
package com.talvovia.activity.my_question;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talvovia.activity.Adapter.MyQuestionInfoAdapter;
import com.talvovia.activity.util.SharePreferenceUtil;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.MyQuestionInfoImageVo;
import com.talvovia.activity.vo.MyQuestionInfoVO;
import com.talvovia.activity.vo.MyQuestionInfoVoContent;
import com.talvovia.activity.vo.MyQuestionInfoVos;
import com.talvovia.activity.vo.PatientWeiduNumber;
import com.talvovia.activity.volle.VolleyHttpClient;
import com.talvovia.apple.R;
import com.umeng.message.PushAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyQuestionInfo extends Activity implements View.OnClickListener {
	private ImageView house_collect_back;
	/**
	 * tag is 1 when the reply bar should be hidden, and Ask_doctor_id is the question sent with
	 * every request; both are read from the intent extras in onCreate.
	 */
	private int tag,Ask_doctor_id;
	private ListView my_question_xListView;
	private MyQuestionInfoAdapter adapter;
	/**
	 * All four response listeners write the decoded response body here before parsing it, so it
	 * holds whichever response arrived last.
	 */
	private String requese;
	private EditText get_text_content;
	private LinearLayout releat;
	private PushAgent mPushAgent;
	private ImageView function;
	private TextView tvSend;
	private Bitmap bitmap;
	/**
	 * Carries the Base64 image from onActivityResult to PostmPatientMyDataInfoImage, which reads
	 * it as imageString, so it must be set before that upload is called.
	 */
	private String string;
	private final static String IMAGE_TYPE = "image/*";
	/** 选择图片的请求码 */
	private static final int IMAGE_CODE = 0;
	private byte[] byteimage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_question_info);
		Intent intent = getIntent();
		// getExtras() returns null if the intent carries no extras, and this line then throws; a
		// missing key gives 0.
		Ask_doctor_id = intent.getExtras().getInt("Ask_doctor_id");
		tag = intent.getExtras().getInt("tag");
		// With tag 1 the thread is read-only, so the reply bar is removed from the layout rather
		// than just made invisible.
		if (tag == 1) {
			//关闭编辑框你给医生回复
			releat = (LinearLayout) findViewById(R.id.releat);
			releat.setVisibility(View.GONE);
		}
		initView();
		getmPatientMyDataInfo();

		getmPatientWeiduNumber();
	}

	private void initView() {
		house_collect_back = (ImageView) findViewById(R.id.house_collect_back);
		house_collect_back.setOnClickListener(this);
		my_question_xListView = (ListView) findViewById(R.id.my_question_xListView);
		get_text_content = (EditText) findViewById(R.id.get_text_content);

		// 设置文本框的编辑动作监听器
		get_text_content
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent keyevent) {
						// 按下发送键：收起软键盘并发送内容
						if (actionId == EditorInfo.IME_ACTION_SEND) {
							InputMethodManager imm = (InputMethodManager) v
									.getContext().getSystemService(
											Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(v.getWindowToken(),
									0);
							// The text is posted only for the IME send action; returning false
							// still lets the editor do its default handling of the action.
							PostmPatientMyDataInfoContent();
						}
						return false;
					}
				});
		function = (ImageView) findViewById(R.id.function);
		function.setOnClickListener(this);
		tvSend = (TextView) findViewById(R.id.tvSend);
		tvSend.setOnClickListener(this);

	}

	/**
	 * 获取我的提问信息
	 */
	public void getmPatientMyDataInfo() {
		// Loads the full thread for Ask_doctor_id, with type "0", and replaces the list contents;
		// the send paths also call it after a successful send to refresh the list.
		Map<String, String> params = null;
		params = new HashMap<String, String>();
		SharePreferenceUtil sp = new SharePreferenceUtil(this, "users");
		int userid = sp.getInt("userid");
		params.put("id", userid + "");
		params.put("type", "0");
		params.put("askDoctorId", Ask_doctor_id + "");
		params.put("apiPassword", "YOUR_API_PASSWORD");
		final ProgressDialog progressDialog = ProgressDialog.show(
				MyQuestionInfo.this, "请稍后...", "正在加载...");
		String requestUrl = "https://api.example/app//AskDoctor/AskDoctor.asmx/GetQuestionDetail";
		// 添加到请求队列
		VolleyHttpClient.getInstance(this).post(requestUrl, params, null,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String res) {
						// The response is handled only while its own dialog is still showing; the
						// dialog is dismissed before parsing.
						if (progressDialog.isShowing() && progressDialog != null) {
							progressDialog.dismiss();
							try {
								// The response text is turned back into its raw bytes through
								// ISO-8859-1, which maps each character 0 to 255 to one byte, and
								// those bytes are decoded as UTF-8 so that Chinese text reads
								// correctly.
								requese = new String(res.getBytes("iso-8859-1"), "utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							MyQuestionInfoVO question = JSONObject.parseObject(requese,MyQuestionInfoVO.class);
							if (question.getStatus() == 1) {
								List<MyQuestionInfoVos> list = question.getContent();
								// A new adapter is built on every load, and the previous adapter
								// is passed into it.
								adapter = new MyQuestionInfoAdapter(MyQuestionInfo.this,list,adapter);
								my_question_xListView.setAdapter(adapter);
								adapter.notifyDataSetChanged();
							}
							// Scrolls to the newest message at the bottom; with an empty list this
							// asks for position -1.
							my_question_xListView.setSelection(my_question_xListView.getCount() - 1);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ToastUtil.showLongToast(MyQuestionInfo.this, arg0.getMessage());
						progressDialog.dismiss();
					}
				});
	}

	/**
	 * 发送消息内容
	 */
	private void PostmPatientMyDataInfoContent() {
		// Posts the text in the edit box as a reply with sender_id set to the stored user id; on
		// status 1 it reloads the thread and empties the box.
		Map<String, String> params = null;
		params = new HashMap<String, String>();
		SharePreferenceUtil sp = new SharePreferenceUtil(this, "users");
		int userid = sp.getInt("userid");
		params.put("ask_doctor_id", Ask_doctor_id + "");
		// The text is copied into params here, before the request is queued, so sendMsg can clear
		// the box right after this method returns.
		params.put("content", get_text_content.getText().toString());
		params.put("sender_id", userid + "");
		params.put("type", "0");
		params.put("apiPassword", "YOUR_API_PASSWORD");
		final ProgressDialog progressDialog = ProgressDialog.show(
				MyQuestionInfo.this, "请稍后...", "正在加载...");
		String requestUrl = "https://api.example/app//AskDoctor/AskDoctor.asmx/doctorhf";
		// 添加到请求队列
		VolleyHttpClient.getInstance(this).post(requestUrl, params, null	,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String res) {
						if (progressDialog.isShowing() && progressDialog != null) {
							progressDialog.dismiss();
							try {
								requese = new String(res.getBytes("iso-8859-1"), "utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							MyQuestionInfoVoContent question = JSONObject.parseObject(requese,MyQuestionInfoVoContent.class);
							if (question.getStatus() == 1) {
								getmPatientMyDataInfo();
								get_text_content.setText("");
							}else {
								// Any status other than 1 shows a short failure toast, and the
								// typed text stays in the box.
								ToastUtil.showSortToast(MyQuestionInfo.this, "发送失败");
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ToastUtil.showLongToast(MyQuestionInfo.this, arg0.getMessage());
						progressDialog.dismiss();
					}
				});
	}

	/**
	 * 发送图片
	 */
	private void PostmPatientMyDataInfoImage() {
		// Uploads the Base64 image held in string, using camel-case keys where the text endpoint
		// uses snake case; success is handled the same way as for text.
		Map<String, String> params = null;
		params = new HashMap<String, String>();
		SharePreferenceUtil sp = new SharePreferenceUtil(this, "users");
		int userid = sp.getInt("userid");
		params.put("askdoctorId", Ask_doctor_id + "");
		params.put("imageString", string);
		params.put("senderId", userid + "");
		params.put("type", "0");
		params.put("apiPassword", "YOUR_API_PASSWORD");
		final ProgressDialog progressDialog = ProgressDialog.show(
				MyQuestionInfo.this, "请稍后...", "正在加载...");
		String requestUrl = "https://api.example/app//AskDoctor/AskDoctor.asmx/DoctorAnswerImageUpload";
		// 添加到请求队列
		VolleyHttpClient.getInstance(this).post(requestUrl, params, null,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String res) {
						if (progressDialog.isShowing() && progressDialog != null) {
							progressDialog.dismiss();
							try {
								requese = new String(res.getBytes("iso-8859-1"), "utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							MyQuestionInfoImageVo question = JSONObject.parseObject(requese,MyQuestionInfoImageVo.class);
							if (question.getStatus() == 1) {
								getmPatientMyDataInfo();
								get_text_content.setText("");
							}else {
								ToastUtil.showSortToast(MyQuestionInfo.this, "发送失败");
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ToastUtil.showLongToast(MyQuestionInfo.this,
								arg0.getMessage());
						progressDialog.dismiss();
					}
				});
	}

	@Override
	public void onClick(View v) {
		// Back closes the screen, send posts the text, and the function icon opens the system
		// content picker for images.
		switch (v.getId()) {
		case R.id.house_collect_back:
			finish();
			break;
		case R.id.tvSend:
			sendMsg();
			break;
		case R.id.function:
			Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
			getAlbum.setType(IMAGE_TYPE);
			// IMAGE_CODE is matched in onActivityResult to pick out the result of this picker.
			startActivityForResult(getAlbum, IMAGE_CODE);
			break;

		default:
			break;
		}
	}

	private void sendMsg() {
		// The clear must come after the post, which has already copied the text into its request
		// parameters.
		PostmPatientMyDataInfoContent();
		get_text_content.setText("");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker returns a result other than RESULT_OK and is ignored.
		if (resultCode == Activity.RESULT_OK) {
			ContentResolver resolver = getContentResolver();
			if (requestCode == IMAGE_CODE) {
				Uri originalUri = data.getData(); // 获得图片的uri
				try {
					// 从Uri类型到bitmap进行的类型转换
					bitmap = MediaStore.Images.Media.getBitmap(resolver,originalUri);
					ByteArrayOutputStream bStream = new ByteArrayOutputStream();
					// PNG is lossless, so the quality value 100 has no effect on the output.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
					// Base64.DEFAULT pads the output with '=' and breaks lines every 76
					// characters; 3 bytes become 4 characters.
					string = Base64.encodeToString(
							bStream.toByteArray(), Base64.DEFAULT);
					PostmPatientMyDataInfoImage();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					ToastUtil.showSortToast(MyQuestionInfo.this, "图片读取失败");
				} catch (IOException e) {
					e.printStackTrace();
					ToastUtil.showSortToast(MyQuestionInfo.this, "图片读取失败");
				}
			}
		}
	}

	// 对图片的压缩
	private Bitmap compressImage(Bitmap image) {
		// Re-encodes the image as JPEG at quality 100, keeps those bytes in byteimage, and decodes
		// them back into the bitmap field, which is also returned.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byteimage = baos.toByteArray();
		ByteArrayInputStream isBm = new ByteArrayInputStream(
				baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
		return bitmap;
	}

	/**
	 * bitmap转换成base64字符串
	 */
	public String bitmaptoString(Bitmap bitmap) {
		// 将Bitmap转换成字符串
		ByteArrayOutputStream bStream = new ByteArrayOutputStream();
		// Encodes the given bitmap as PNG, stores the Base64 text in the shared field string and
		// returns it.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
		byte[] bytes = bStream.toByteArray();
		// NO_PADDING drops the trailing '=', so 4 bytes give 6 characters instead of 8.
		string = Base64.encodeToString(bytes, Base64.NO_PADDING);
		return string;
	}
	
	
	/**
	 * 获取未读消息
	 */
	private void getmPatientWeiduNumber() {
		// Asks for the new-message count of the stored user with type "0"; this dialog is
		// dismissed by whichever listener runs.
		Map<String, String> params = null;
		params = new HashMap<String, String>();
		SharePreferenceUtil sp = new SharePreferenceUtil(this, "users");
		int userid = sp.getInt("userid");
		params.put("apiPassword", "YOUR_API_PASSWORD");
		params.put("sender_id", userid + "");
		params.put("type", "0");
		ProgressDialog progressDialog = ProgressDialog.show(
				MyQuestionInfo.this, "请稍后...", "正在加载...");
		String requestUrl = "https://api.example/app//AskDoctor/AskDoctor.asmx/GetNewMessageCount";
		// 添加到请求队列
		VolleyHttpClient.getInstance(this).post(requestUrl, params, null,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String res) {
						if (progressDialog.isShowing() && progressDialog != null) {
							progressDialog.dismiss();
							try {
								requese = new String(res.getBytes("iso-8859-1"), "utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							PatientWeiduNumber question = JSONObject.parseObject(requese,PatientWeiduNumber.class);
							if (question.getStatus() == 1) {
								// The new-message count is read only when the blog count is 0.
								if (question.getContent().getNew_blog() == 0) {
									question.getContent().getNew_message();
								}
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ToastUtil.showLongToast(MyQuestionInfo.this,arg0.getMessage());
						progressDialog.dismiss();
					}
				});
	}
}
