/*
 * Lets the user edit a profile prefilled from intent extras and change the avatar. initView fills
 * the text fields, gender radio buttons and birthday label, and shows the stored avatar URL
 * through Universal Image Loader. Picking a gallery image returns in onActivityResult, which
 * encodes it as Base64 PNG and uploads it at once. Tapping the save text runs validate and then
 * posts all fields, closing the screen on success. The birthday label opens a date picker through
 * showDialog and onCreateDialog, and the sex field carries the chosen gender into the save
 * request.
 */
package com.talvovia.activity.about_me;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talvovia.activity.util.SharePreferenceUtil;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.PostimageVo;
import com.talvovia.activity.vo.perfectInfoVo;
import com.talvovia.activity.volle.VolleyHttpClient;
import com.talvovia.apple.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PerfectInfo extends Activity implements View.OnClickListener{
	private EditText et_profile_name , et_profile_height , et_profile_weight,et_profile_dizhi ;
	private  TextView et_profile_birthday;
	private TextView  et_profile_app_name;
	private RadioButton boy ,girl ;
	private ImageView profile_fanhui ,profile_imageview ;
	private TextView profile_success ;
	private Bitmap bitmap ;
	/**
	 * Request code that onActivityResult checks to recognise the gallery pick.
	 */
	private static final int IMAGE_CODE = 0; // 这里的IMAGE_CODE是自己任意定义的
	private static final String IMAGE_TYPE = "image/*";
	private String requese;
	/**
	 * Base64 text of the last picked image, sent by mPostPatientInfoDataImageView.
	 */
	private String string ;
	private ImageLoader imageLoader ;
	private DisplayImageOptions options ;
	private String UserUrl,name,Height, Weight ,Address, AppleId,year , Month ,Day;
	/**
	 * sex is what the save request sends. initView always replaces the initial 3 with 0 or 1, and
	 * the radio handlers change it afterwards. gender is the value passed in by the caller.
	 */
	private int sex=3,gender;
	private final int   DATE_DIALOG = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_complete);
		Intent intent=getIntent();
		UserUrl=intent.getStringExtra("UserUrl");
		name=intent.getStringExtra("name");
		Height=intent.getStringExtra("Height");
		Weight=intent.getStringExtra("Weight");
		// A missing gender extra reads as 0, which preselects boy.
		gender=intent.getExtras().getInt("gender");
		year=intent.getStringExtra("year");
		Month=intent.getStringExtra("Month");
		Day=intent.getStringExtra("Day");
		Address=intent.getStringExtra("Address");
		AppleId=intent.getStringExtra("AppleId");
		initView();
	}

	private void initView() {
		profile_imageview=(ImageView)findViewById(R.id.profile_imageview);
		profile_imageview.setOnClickListener(this);
		
		
		boy=(RadioButton)findViewById(R.id.boy);
		boy.setTag(0);
		boy.setOnClickListener(this);
		
		girl=(RadioButton)findViewById(R.id.girl);
		girl.setTag(0);
		// Any gender other than 0 is treated as girl; for example, 2 gives girl checked and sex 1.
		if(gender==0){
			boy.setChecked(true);
			girl.setChecked(false);
			boy.setTag(0);
			sex=0;
		}else{
			girl.setChecked(true);
			boy.setChecked(false);
			girl.setTag(0); 
			sex=1;
		}
		girl.setOnClickListener(this);
		
		View.OnClickListener date = new BtnOnClickListener(DATE_DIALOG);
		
		et_profile_name=(EditText)findViewById(R.id.et_profile_name);
		et_profile_name.setText(name);
		
		et_profile_app_name=(TextView)findViewById(R.id.et_profile_app_name);
		et_profile_app_name.setText(AppleId);
		
		et_profile_birthday=(TextView)findViewById(R.id.et_profile_birthday);
		// The parts are joined without checks, so absent extras show null-null-null. validate
		// accepts that, since it only rejects empty text.
		et_profile_birthday.setText(year+"-"+Month+"-"+Day);
		et_profile_birthday.setOnClickListener(date);
		
		et_profile_height=(EditText)findViewById(R.id.et_profile_height);
		et_profile_height.setText(Height);
		
		
		et_profile_weight=(EditText)findViewById(R.id.et_profile_weight);
		et_profile_weight.setText(Weight);
		
		et_profile_dizhi=(EditText)findViewById(R.id.et_profile_dizhi);
		et_profile_dizhi.setText(Address);
		
		profile_fanhui=(ImageView)findViewById(R.id.profile_fanhui);
		profile_fanhui.setOnClickListener(this);
		
		profile_success=(TextView)findViewById(R.id.profile_success);
		profile_success.setOnClickListener(this);
		
		// Initialises the shared ImageLoader singleton with defaults before it is used below.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this).build();
		ImageLoader.getInstance().init(config);
		// cacheInMemory is set twice, and the later true wins. RGB_565 uses 2 bytes per pixel
		// instead of 4, the rounded displayer clips corners with a radius of 20 px, and loading
		// starts 1000 ms after the request.
		options = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(false)
				.delayBeforeLoading(1000)
				.cacheInMemory(false)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565) // 设置成RGB_565,默认为ARGB_8888
				.displayer(new RoundedBitmapDisplayer(20)).cacheInMemory(true)
				.cacheOnDisc(true).handler(new Handler()).build();
		imageLoader = ImageLoader.getInstance();
		imageLoader.displayImage(UserUrl, profile_imageview, options);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.profile_fanhui:
			this.finish();
			break;
		case R.id.profile_success:
			// Nothing is sent unless every field passes validate.
			if(validate()){
				getmPatientInfoData();
			}
			break;
		case R.id.profile_imageview:
			// Opens any app that can return an image; the result comes back in onActivityResult
			// with IMAGE_CODE.
			Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
			getAlbum.setType(IMAGE_TYPE);
			startActivityForResult(getAlbum, IMAGE_CODE);
			break;
		// The two buttons are kept exclusive by hand, and sex follows the one tapped: 0 for boy, 1
		// for girl.
		case R.id.boy:
			boy.setChecked(true);
			girl.setChecked(false);
			girl.setTag(0); 
			sex=0;
			break;
		case R.id.girl:
			boy.setChecked(false);
			girl.setChecked(true);
			sex=1;
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick returns a non-OK code and is ignored, leaving bitmap and string
		// unchanged.
		if (resultCode == RESULT_OK) {
			ContentResolver resolver = getContentResolver();
			if (requestCode == IMAGE_CODE) {
				Uri originalUri = data.getData(); // 获得图片的uri

				try {
					// Decodes the full image and re-encodes it as PNG, which is lossless, so
					// quality 100 has no effect. The bytes are then Base64-encoded with flag 0,
					// the DEFAULT mode that wraps lines. The upload starts right away, and the
					// avatar view changes only after the server confirms.
					bitmap = MediaStore.Images.Media.getBitmap(resolver,
							originalUri); // 显得到bitmap图片
					ByteArrayOutputStream bStream = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
					string = Base64.encodeToString(bStream.toByteArray(), 0);
					mPostPatientInfoDataImageView();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					ToastUtil.showSortToast(PerfectInfo.this, "图片读取失败");
				} catch (IOException e) {
					e.printStackTrace();
					ToastUtil.showSortToast(PerfectInfo.this, "图片读取失败");
				}
			}
		}
	}
	
	/**
	 * Checks the fields in on-screen order and stops at the first empty one with its own toast.
	 * Only emptiness is checked, so whitespace-only text and non-numeric height or weight pass.
	 */
	private boolean validate() {
		String profile_ame = et_profile_name.getText().toString();
		String birthday = et_profile_birthday.getText().toString();
		String height = et_profile_height.getText().toString();
		String weight = et_profile_weight.getText().toString();
		String dizhi = et_profile_dizhi.getText().toString();
		if (StringUtils.isEmpty(profile_ame)) {
			ToastUtil.showSortToast(getApplicationContext(), "昵称不能为空");
			return false;
		}

		else if (StringUtils.isEmpty(birthday)) {
			ToastUtil.showSortToast(getApplicationContext(), "宝宝生日不能为空");
			return false;
		}

		else if (StringUtils.isEmpty(height)) {
			ToastUtil.showSortToast(getApplicationContext(), "宝宝身高不能为空");
			return false;
		}

		else if (StringUtils.isEmpty(weight)) {
			ToastUtil.showSortToast(getApplicationContext(), "宝宝体重不能为空");
			return false;
		}
		else if (StringUtils.isEmpty(dizhi)) {
			ToastUtil.showSortToast(getApplicationContext(), "地址不能为空");
			return false;
		}
		
		return true;
	}
	
	
	
	/**
	 * Reads the same fields validate just checked and posts them with the user id and sex. The
	 * progress dialog stays up until a reply or error arrives.
	 */
	private void getmPatientInfoData(){
		String profile_ame = et_profile_name.getText().toString();
		String birthday = et_profile_birthday.getText().toString();
		String height = et_profile_height.getText().toString();
		String weight = et_profile_weight.getText().toString();
		String dizhi = et_profile_dizhi.getText().toString();
		Map<String, String> params = new HashMap<String, String>();
		SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(this,
				"users");
		int userid = sharePreferenceUtil.getInt("userid");
		params.put("userId", userid+"");
		params.put("gender", sex+"");
		params.put("nickName", profile_ame);
		params.put("birthday", birthday);
		params.put("height", height);
		params.put("weight", weight);
		params.put("address", dizhi);
		params.put("apiPassword", "YOUR_API_PASSWORD");
		final ProgressDialog progressDialog = ProgressDialog.show(PerfectInfo.this, "请稍后...", "正在加载...");
		VolleyHttpClient
		.getInstance(this)
		.post("https://app.service.example/api//User/User.asmx/ProfileComplete",
				params,
				null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String res) {
						// All handling, including the result toast and finish, happens only while
						// the dialog is still showing; a reply arriving after it was dismissed is
						// dropped.
						if(progressDialog.isShowing()&& progressDialog != null){
						progressDialog.dismiss();
						try {
							// Same Latin-1 to UTF-8 re-decoding as the avatar upload; on failure
							// requese keeps its last value.
							requese = new String(
									res.getBytes("iso-8859-1"), "utf-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						perfectInfoVo question = JSONObject.parseObject(requese,
								perfectInfoVo.class);
						// Status 1 means saved and closes the screen. Any other status, or a reply
						// that does not parse, keeps the screen open with a failure toast.
						if (question != null && question.getStatus() == 1) {
							ToastUtil.showSortToast(PerfectInfo.this,"资料修改成功");
							PerfectInfo.this.finish();
						} else{
							ToastUtil.showSortToast(PerfectInfo.this, "修改失败");
						}
					}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						ToastUtil.showLongToast(
								PerfectInfo.this,
								arg0.getMessage());
					}
				});
		
	}
	
	private void mPostPatientInfoDataImageView(){
		Map<String, String> params = new HashMap<String, String>();
		SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(this,
				"users");
		int userid = sharePreferenceUtil.getInt("userid");
		params.put("userId", userid+"");
		params.put("apiPassword", "YOUR_API_PASSWORD");
		params.put("imageString", string);
		params.put("isavatar", "1");
		// Blocks the screen while the image uploads; either callback dismisses it.
		final ProgressDialog progressDialog = ProgressDialog.show(PerfectInfo.this, "请稍后...", "正在加载...");
		VolleyHttpClient.getInstance(this).post("https://app.service.example/api//User/User.asmx/ImageUpload",
				params, null, new Response.Listener<String>() {

					@Override
					public void onResponse(String res) {
						if(progressDialog.isShowing()&& progressDialog != null){
							progressDialog.dismiss();
						try {
							requese = new String(res.getBytes("iso-8859-1"),
									"utf-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						PostimageVo question = JSONObject.parseObject(requese,
								PostimageVo.class);
						if (question != null && question.getStatus() == 1) {
							ToastUtil.showSortToast(PerfectInfo.this,"头像修改成功");
							// Shows the locally picked bitmap rather than reloading the avatar
							// from the server.
							profile_imageview.setImageBitmap(bitmap);
						} else {
							ToastUtil.showSortToast(PerfectInfo.this, "头像修改失败");
						}
					}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						ToastUtil.showLongToast(PerfectInfo.this,
								arg0.getMessage());
					}
				});
	}
	
	@Override
	protected Dialog onCreateDialog(int id){
		// The picker starts at today's date, not at the birthday shown in the label.
		final Calendar c = Calendar.getInstance();
		Dialog dialog = null;
		// Managed dialogs are created once per id and reused by later showDialog calls, so this
		// runs only on the first birthday tap.
		switch (id) {
		case DATE_DIALOG:
			DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener(){
				@Override
				public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
					// The picker's month is zero-based, so 1 is added. There is no zero padding:
					// month 0 and day 7 give -1-7 after the year.
					et_profile_birthday.setText(new StringBuilder().append(year).append("-")
							.append(month+1).append("-")
							.append(dayOfMonth));
				}
			};
			dialog = new DatePickerDialog(this,dateListener,c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
			break;
		default:
			break;
		}
		return dialog;
	}
	/**
	 * Remembers one dialog id and shows that dialog when clicked; the birthday label uses it with
	 * DATE_DIALOG.
	 */
	private class BtnOnClickListener implements View.OnClickListener{
		private int dialogId = 0;

		public BtnOnClickListener(int dialogId)
		{
			this.dialogId = dialogId;
		}

		@Override
		public void onClick(View view)
		{
			showDialog(this.dialogId);
		}
	}
}
