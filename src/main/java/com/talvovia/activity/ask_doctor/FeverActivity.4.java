package com.talvovia.activity.ask_doctor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import com.talvovia.apple.R;

/**
 * Each answer on this screen is kept as an int code in its own field. The codes start at 1, so a
 * field still at its default 0 means the question has not been answered. One onClick serves every
 * clickable view that registers this activity as its listener.
 */
public class FeverActivity extends Activity implements View.OnClickListener {

	private String a;
	private String b;
	private String c;
	private String d;

	private int isColumn;
	private int isinfo; // 哪种情况

	private RadioButton ferver_zhengchnang;
	private RadioButton ferver_buzhengchnang;
	private int isferver_zhengchnang;

	private RadioButton ferver_tiwen_di;
	private RadioButton ferver_tiwen_gao;
	private int isferver_tiwen_di;

	private RadioButton ferver_yanchang;
	private RadioButton ferver_souduan;
	private int isferver_yanchang;

	private SeekBar seekbar1, seekbar2, seekbar3, seekbar4;// 拖动条
	private TextView ferver_wendubianhua1, ferver_wendubianhua2,
			ferver_wendubianhua3, ferver_wendubianhua4;// 温度变化;
	/**
	 * These hold the last value at which the user released each slider. Each stays 0 until its
	 * slider has been dragged once. The initialiser applies only to sjin4; the others are 0 by the
	 * Java default for int fields.
	 */
	private int sjin1, sjin2, sjin3, sjin4 = 0;

	private RadioButton ferver_shi;
	private RadioButton ferver_fou;
	private int isferver_shi;

	private RadioButton ferver_pishi, ferver_pifou;
	private int isferver_pishi;

	private RadioButton ferver_zhenshi, ferver_zhenfou;
	private int isferver_zhenshi;

	private ImageView image2;
	private ImageView image3;
	private ImageView image4;
	private ImageView image5;
	private ImageView image6;
	private ImageView image7;
	private ImageView image8;
	private ImageView image9;

	private int day;

	private int jiazhong;

	private int feature;

	private int isko;

	private int isSputum;

	private int Sputumcolor;

	private int isVomit;

	private int isXiaogan;

	private int isEczema;

	private int isconstitution;

	private int isCough;

	private int isSnoring;

	private int isRunnyNose;

	private int CryWhen;

	private int isAppetite;

	private int isSpittle;

	private int isChoking;

	private int isSnoringtwo;

	private int isConscious;

	private int isImprove;

	private int isAppear;

	private int isDefecate;

	private int Defecatecolor;

	private int DefecateOdor;

	private int isStomach;

	private int Stomach;

	private int Urine;

	private int isSymptom;
	
	/**
	 * init fever
	 */
	private void initViewfever() {
		// Must run after the layout is set, or findViewById returns null and the
		// setOnClickListener calls below throw.
		seekbar1 = (SeekBar) findViewById(R.id.ferver_wendu1);
		seekbar2 = (SeekBar) findViewById(R.id.ferver_wendu2);
		seekbar3 = (SeekBar) findViewById(R.id.ferver_wendu3);
		seekbar4 = (SeekBar) findViewById(R.id.ferver_wendu4);

		ferver_wendubianhua1 = (TextView) findViewById(R.id.ferver_wendubianhua1);
		ferver_wendubianhua2 = (TextView) findViewById(R.id.ferver_wendubianhua2);
		ferver_wendubianhua3 = (TextView) findViewById(R.id.ferver_wendubianhua3);
		ferver_wendubianhua4 = (TextView) findViewById(R.id.ferver_wendubianhua4);

		ferver_zhengchnang = (RadioButton) findViewById(R.id.ferver_zhengchnang);
		ferver_zhengchnang.setOnClickListener(this);
		ferver_buzhengchnang = (RadioButton) findViewById(R.id.ferver_buzhengchnang);
		ferver_buzhengchnang.setOnClickListener(this);

		ferver_tiwen_di = (RadioButton) findViewById(R.id.ferver_tiwen_di);
		ferver_tiwen_di.setOnClickListener(this);
		ferver_tiwen_gao = (RadioButton) findViewById(R.id.ferver_tiwen_gao);
		ferver_tiwen_gao.setOnClickListener(this);

		ferver_yanchang = (RadioButton) findViewById(R.id.ferver_yanchang);
		ferver_yanchang.setOnClickListener(this);
		ferver_souduan = (RadioButton) findViewById(R.id.ferver_souduan);
		ferver_souduan.setOnClickListener(this);

		ferver_shi = (RadioButton) findViewById(R.id.ferver_shi);
		ferver_shi.setOnClickListener(this);
		ferver_fou = (RadioButton) findViewById(R.id.ferver_fou);
		ferver_fou.setOnClickListener(this);

		ferver_pishi = (RadioButton) findViewById(R.id.ferver_pishi);
		ferver_pishi.setOnClickListener(this);
		ferver_pifou = (RadioButton) findViewById(R.id.ferver_pifou);
		ferver_pifou.setOnClickListener(this);
		ferver_zhenshi = (RadioButton) findViewById(R.id.ferver_zhenshi);
		ferver_zhenshi.setOnClickListener(this);
		ferver_zhenfou = (RadioButton) findViewById(R.id.ferver_zhenfou);
		ferver_zhenfou.setOnClickListener(this);

		// The first and third sliders map progress to a temperature as 36 + progress / 10. For
		// example, progress 15 gives 37.5℃ and progress 0 gives 36.0℃. The cast to double keeps
		// the tenths, because integer division would turn 15 / 10 into 1 and show 37.0℃.
		seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// 停止拖动进度条时触发
			public void onStopTrackingTouch(SeekBar seekbar) {
				// Only releasing the slider stores its value. The other two callbacks just refresh
				// the label, so a drag still in progress never changes sjin1.
				sjin1 = seekbar.getProgress();
				double	progress1 = 36 + (double) sjin1 / 10;
				ferver_wendubianhua1.setText(progress1 + "℃");
			}

			// 开始拖动进度条时触发
			public void onStartTrackingTouch(SeekBar seekbar) {
				int jindu1 = seekbar1.getProgress();
				double jindu7 = 36 + (double) jindu1 / 10;
				ferver_wendubianhua1.setText(jindu7 + "℃");
			}

			// 在拖动进度条时触发
			public void onProgressChanged(SeekBar seekbar, int jindu2,
					boolean fromuser) {
				double progress2 = 36 + (double) jindu2 / 10;
				ferver_wendubianhua1.setText(progress2 + "℃");
			}
		});

		// The second slider shows the raw progress as a day count, e.g. progress 3 reads 第3天.
		seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// 停止拖动进度条时触发
			public void onStopTrackingTouch(SeekBar seekbar) {
				sjin2 = seekbar.getProgress();
				ferver_wendubianhua2.setText("第" + sjin2 + "天");
			}

			// 开始拖动进度条时触发
			public void onStartTrackingTouch(SeekBar seekbar) {
				int jindu3 = seekbar.getProgress();
				ferver_wendubianhua2.setText("第" + jindu3 + "天");
			}

			// 在拖动进度条时触发
			public void onProgressChanged(SeekBar seekbar, int jindu4,
					boolean fromuser) {
				ferver_wendubianhua2.setText("第" + jindu4 + "天");
			}
		});

		seekbar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// 停止拖动进度条时触发
			public void onStopTrackingTouch(SeekBar seekbar) {
				sjin3 = seekbar.getProgress();
				double	progress1 = 36 + (double) sjin3 / 10;
				ferver_wendubianhua3.setText(progress1 + "℃");
			}

			// 开始拖动进度条时触发
			public void onStartTrackingTouch(SeekBar seekbar) {
				int jindu5 = seekbar.getProgress();
				double	jindu7 = 36 + (double) jindu5 / 10;
				ferver_wendubianhua3.setText(jindu7 + "℃");
			}

			// 在拖动进度条时触发
			public void onProgressChanged(SeekBar seekbar, int jindu6,
					boolean fromuser) {
				double	progress1 = 36 + (double) jindu6 / 10;
				ferver_wendubianhua3.setText(progress1 + "℃");
			}
		});

		// The fourth slider shows the raw progress as hours.
		seekbar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// 停止拖动进度条时触发
			public void onStopTrackingTouch(SeekBar seekbar) {
				sjin4 = seekbar.getProgress();
				ferver_wendubianhua4.setText(sjin4 + "h");
			}

			// 开始拖动进度条时触发
			public void onStartTrackingTouch(SeekBar seekbar) {
				int jindu7 = seekbar.getProgress();
				ferver_wendubianhua4.setText(jindu7 + 1 + "h");
			}

			// 在拖动进度条时触发
			public void onProgressChanged(SeekBar seekbar, int jindu8,
					boolean fromuser) {
				ferver_wendubianhua4.setText(jindu8 + "h");
			}
		});
	}
	/**
	 * 返回
	 * @param v
	 */
	public void Back(View v) {
		// The method is public, returns void and takes a View, which is the signature a layout's
		// android:onClick attribute requires.
		finish();
	}
	
	@Override
	public void onClick(View v) {
		// Declared once above the switch because all cases share one scope. Declaring it inside
		// each image case would clash.
		Intent intent;
		switch (v.getId()) {
		// A later click overwrites the earlier one, so only the last choice in each group counts.
		// This holds for every field set in this switch.
		case R.id.ask_tv_one:
			isinfo = 1;
			break;
		case R.id.ask_tv_two:
			isinfo = 2;
			break;
		case R.id.ask_tv_three:
			isinfo = 3;
			break;
		case R.id.ask_tv_four:
			isinfo = 4;
			break;
		case R.id.ask_tv_five:
			isinfo = 5;
			break;
		case R.id.ask_tv_sex:
			isSymptom = 1;
			break;
		case R.id.ask_tv_qi:
			isSymptom = 2;
			break;
		case R.id.ask_tv_ba:
			isSymptom = 3;
			break;
		case R.id.ask_tv_jiu:
			isSymptom = 4;
			break;
		case R.id.ask_tv_shi:
			isColumn = 1;
			break;
		case R.id.ask_tv_shiyi:
			isColumn = 2;
			break;
		case R.id.ask_tv_shier:
			isColumn = 3;
			break;
		case R.id.ask_tv_shisan:
			isColumn = 4;
			break;
		case R.id.ask_tv_shisi:
			isColumn = 5;
			break;
		case R.id.next:
			changePage();
			break;

		// Each image slot passes its own request code, image1 as 0 up to image9 as 8, so the
		// returned picture can be matched to the slot that asked for it.
		case R.id.image1:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, 0);
			break;

		case R.id.image2:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, 1);
			break;

		case R.id.image3:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, 2);
			break;

		case R.id.image4:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, 3);
			break;
		case R.id.image5:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, 4);
			break;
		case R.id.image6:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, 5);
			break;
		case R.id.image7:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, 6);
			break;

		case R.id.image8:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, 7);
			break;
		case R.id.profile_success:
			getmPatientMyData();
			break;

		case R.id.image9:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, 8);
			break;

		/* 发热下面的点击事件 */

		case R.id.ferver_zhengchnang:
			// Each pair of fever radio buttons writes 1 for the first choice and 2 for the second
			// into one shared field.
			isferver_zhengchnang = 1;
			break;
		case R.id.ferver_buzhengchnang:
			isferver_zhengchnang = 2;
			break;

		case R.id.ferver_tiwen_di:
			isferver_tiwen_di = 1;
			break;
		case R.id.ferver_tiwen_gao:
			isferver_tiwen_di = 2;
			break;

		case R.id.ferver_yanchang:
			isferver_yanchang = 1;
			break;
		case R.id.ferver_souduan:
			isferver_yanchang = 2;
			break;

		case R.id.ferver_shi:
			isferver_shi = 1;
			break;
		case R.id.ferver_fou:
			isferver_shi = 2;
			break;

		case R.id.ferver_pishi:
			isferver_pishi = 1;
			break;
		case R.id.ferver_pifou:
			isferver_pishi = 2;
			break;
		case R.id.ferver_zhenshi:
			isferver_zhenshi = 1;
			break;
		case R.id.ferver_zhenfou:
			isferver_zhenshi = 2;
			break;

		case R.id.quantian:
			day = 1;
			break;
		case R.id.jinbatian:
			day = 2;
			break;
		case R.id.quantian2:
			day = 3;
			break;
		case R.id.jinhuodonghou:
			day = 4;
			break;

		case R.id.baitian2:
			jiazhong = 1;
			break;
		case R.id.yetian:
			jiazhong = 2;
			break;
		case R.id.huodonghou:
			jiazhong = 3;
			break;

		case R.id.shi:
			isko = 1;
			break;
		case R.id.fou:
			isko = 2;
			break;

		case R.id.danshengke:
			feature = 1;
			break;
		case R.id.zhenke:
			feature = 2;
			break;
		case R.id.ouke:
			feature = 3;
			break;
		case R.id.pinfanke:
			feature = 4;
			break;

		case R.id.shi2:
			isSputum = 1;
			break;
		case R.id.fou2:
			isSputum = 2;
			break;

		case R.id.qingliang:
			Sputumcolor = 1;
			break;
		case R.id.bainian:
			Sputumcolor = 2;
			break;
		case R.id.huangnian:
			Sputumcolor = 3;
			break;

		case R.id.shi4:
			isVomit = 1;
			break;
		case R.id.fou4:
			isVomit = 2;
			break;

		case R.id.shi5:
			isXiaogan = 1;
			break;
		case R.id.fou5:
			isXiaogan = 2;
			break;

		case R.id.shi6:
			isEczema = 1;
			break;
		case R.id.fou6:
			isEczema = 2;
			break;

		case R.id.shi7:
			isconstitution = 1;
			break;
		case R.id.fou7:
			isconstitution = 2;
			break;

		case R.id.shi8:
			isCough = 1;
			break;
		case R.id.fou8:
			isCough = 2;
			break;

		case R.id.shi9:
			isSnoring = 1;
			break;
		case R.id.fou9:
			isSnoring = 2;
			break;

		case R.id.shi10:
			isRunnyNose = 1;
			break;
		case R.id.fou10:
			isRunnyNose = 2;
			break;

		case R.id.shi11:
			isSpittle = 1;
			break;
		case R.id.fou11:
			isSpittle = 2;
			break;

		case R.id.shi12:
			isChoking = 1;
			break;
		case R.id.fou12:
			isChoking = 2;
			break;

		case R.id.shi13:
			isSnoringtwo = 1;
			break;
		case R.id.fou13:
			isSnoringtwo = 2;
			break;

		case R.id.wu5:
			isConscious = 1;
			break;
		case R.id.yang:
			isConscious = 2;
			break;
		case R.id.tong:
			isConscious = 3;
			break;

		case R.id.haozhuang:
			isImprove = 1;
			break;
		case R.id.jiazhong2:
			isImprove = 2;
			break;
		case R.id.wuzhengzhuang:
			isImprove = 3;
			break;

		case R.id.xihu:
			isDefecate = 1;
			break;
		case R.id.xishui:
			isDefecate = 2;
			break;
		case R.id.danhuatongyang:
			isDefecate = 3;
			break;

		case R.id.huangse:
			Defecatecolor = 1;
			break;
		case R.id.younianye:
			Defecatecolor = 2;
			break;
		case R.id.younongye:
			Defecatecolor = 3;
			break;
		case R.id.biaomianyouxue:
			Defecatecolor = 4;
			break;
		case R.id.youxianxue:
			Defecatecolor = 5;
			break;
		case R.id.youhongsexue:
			Defecatecolor = 6;
			break;

		case R.id.zhengchang2:
			DefecateOdor = 1;
			break;
		case R.id.suanfu:
			DefecateOdor = 2;
			break;
		case R.id.echou:
			DefecateOdor = 3;
			break;

		case R.id.zhenfatengtong:
			isStomach = 1;
			break;
		case R.id.chixutengtong:
			isStomach = 2;
			break;
		case R.id.wutengtong:
			isStomach = 3;
			break;

		case R.id.xihuanrouduzi:
			Stomach = 1;
			break;
		case R.id.rouduzi:
			Stomach = 2;
			break;
		case R.id.wu:
			Stomach = 3;
			break;

		case R.id.zhengchangs:
			Urine = 1;
			break;
		case R.id.yueshao:
			Urine = 2;
			break;
		case R.id.meiniao:
			Urine = 3;
			break;

		case R.id.youlei:
			CryWhen = 1;
			break;
		case R.id.wulei:
			CryWhen = 2;
			break;

		case R.id.zhengchang:
			isAppetite = 1;
			break;
		case R.id.chai:
			isAppetite = 2;
			break;

		case R.id.penshexing:
			isAppear = 1;
			break;
		case R.id.feipenshexing:
			isAppear = 2;
			break;
		}
	}

}
