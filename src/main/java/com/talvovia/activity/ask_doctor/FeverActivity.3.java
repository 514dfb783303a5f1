package com.talvovia.activity.ask_doctor;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import com.talvovia.apple.R;

// Holds the view fields and the setup code that finds the other-symptom, eczema, diarrhea,
// vomiting and cough widgets and attaches their click and seek bar listeners.
public class FeverActivity extends Activity implements View.OnClickListener {

	// 其它症状
	private EditText edtext_Symptom;
	private EditText edtext_time;
	private EditText edtext_Issue;
	private ImageView image4,image5,image6;

	/**
	 * Call this only after the activity's content view holds these ids. Otherwise findViewById
	 * returns null and the first setOnClickListener throws a NullPointerException. The three text
	 * fields get no listener, so their text is only available when read directly.
	 */
	private void initViewothersymptoms() {
		edtext_Symptom = (EditText) findViewById(R.id.edtext_Symptom);
		edtext_time = (EditText) findViewById(R.id.edtext_time);
		edtext_Issue = (EditText) findViewById(R.id.edtext_Issue);

		image4 = (ImageView) findViewById(R.id.image4);
		// Every widget registered with this goes to the activity's single onClick(View). That
		// method has to tell the sources apart by view, so every new id added here needs a
		// matching branch there.
		image4.setOnClickListener(this);
		image5 = (ImageView) findViewById(R.id.image5);
		image5.setOnClickListener(this);
		image6 = (ImageView) findViewById(R.id.image6);
		image6.setOnClickListener(this);
	}
	// 湿疹
	private RadioButton wu5,yang,tong,haozhuang,jiazhong2,wuzhengzhuang;
	private EditText et1,et2;
	private TextView seekbar_text;
	private SeekBar seekbar5;
	private ImageView image1,image2,image3;

	/**
	 * This sets up the eczema section. The seek bar writes a day label into seekbar_text, so
	 * seekbar_text must be found before the listener is attached, and the buttons route their
	 * clicks to this activity.
	 */
	private void initVieweczema() {
		et1 = (EditText) findViewById(R.id.et1);
		seekbar_text = (TextView) findViewById(R.id.seekbar_text);
		seekbar5 = (SeekBar) findViewById(R.id.seekbar5);
		seekbar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
				// 结束拖动时触发
				int sjin5 = seekBar.getProgress();
				seekbar_text.setText("第" + sjin5 + "天");
			}
			// While a drag starts the label shows one more than the current progress, for example
			// progress 3 gives "第4天". The change and stop handlers write the raw progress, so the
			// label goes back to "第3天" as soon as the thumb moves or is let go.
			public void onStartTrackingTouch(SeekBar seekBar) {
				// 开始拖动时触发
				int jindu7 = seekBar.getProgress();
				seekbar_text.setText("第" + (jindu7+1) + "天");
			}
			// This runs for every progress change, whether the user drags or the code calls
			// setProgress, because fromUser is not checked. The label therefore always follows the
			// bar's current value, and progress 0 shows "第0天".
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				int jindu8 = progress;
				seekbar_text.setText("第" + jindu8 + "天");
			}

		});
		// The order of these lookups does not matter, since each only depends on its own id being
		// in the layout.
		wu5 = (RadioButton) findViewById(R.id.wu5);
		wu5.setOnClickListener(this);
		yang = (RadioButton) findViewById(R.id.yang);
		yang.setOnClickListener(this);
		tong = (RadioButton) findViewById(R.id.tong);
		tong.setOnClickListener(this);

		et2 = (EditText) findViewById(R.id.et2);
		haozhuang = (RadioButton) findViewById(R.id.haozhuang);//好转
		haozhuang.setOnClickListener(this);
		jiazhong2 = (RadioButton) findViewById(R.id.jiazhong2);//加重
		jiazhong2.setOnClickListener(this);
		wuzhengzhuang = (RadioButton) findViewById(R.id.wuzhengzhuang);//无症状
		wuzhengzhuang.setOnClickListener(this);
		image1 = (ImageView) findViewById(R.id.image1);
		image1.setOnClickListener(this);
		image2 = (ImageView) findViewById(R.id.image2);
		image2.setOnClickListener(this);
		image3 = (ImageView) findViewById(R.id.image3);
		image3.setOnClickListener(this);
	}
	//腹泻
	private TextView diar_text1;
	private SeekBar diar_seekbar1;
	// 大便次数
	private TextView diar_text2;
	private SeekBar diar_seekbar2;
	private RadioButton xihu,xishui,danhuatongyang;
	private RadioButton huangse,younianye,younongye;
	private RadioButton biaomianyouxue,youxianxue,youhongsexue;
	private RadioButton zhengchang2,suanfu,echou;
	//腹痛
	private RadioButton zhenfatengtong,chixutengtong,wutengtong;
	private RadioButton xihuanrouduzi,rouduzi,wu;
	private RadioButton zhengchangs,yueshao,meiniao;
	private RadioButton youlei,wulei;
	private int sjin2;

	/**
	 * This sets up the diarrhea section with two seek bars, one for a day label and one for a
	 * count label, plus radio buttons grouped in threes and twos. Each bar's label view is looked
	 * up before its listener is attached, because the listener writes to it.
	 */
	private void initViewdiarrhea() {
		diar_text1 = (TextView) findViewById(R.id.diar_text1);
		diar_seekbar1 = (SeekBar) findViewById(R.id.diar_seekbar1);
		diar_seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
				// 结束拖动时触发
				int sjin5 = seekBar.getProgress();
				diar_text1.setText("第" + sjin5 + "天");
			}
			public void onStartTrackingTouch(SeekBar seekBar) {
				// 开始拖动时触发
				int jindu7 = seekBar.getProgress();
				diar_text1.setText("第" + (jindu7+1) + "天");
			}
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				int jindu8 = progress;
				diar_text1.setText("第" + jindu8 + "天");
			}

		});
		diar_text2 = (TextView) findViewById(R.id.diar_text2);
		diar_seekbar2 = (SeekBar) findViewById(R.id.diar_seekbar2);
		// This bar uses the same handler pattern as diar_seekbar1 but labels the value with "次"
		// instead of "天". Progress 2 shows "第3次" at drag start and "第2次" after release.
		diar_seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
				// 结束拖动时触发
				int sjin5 = seekBar.getProgress();
				diar_text2.setText("第" + sjin5 + "次");
			}
			public void onStartTrackingTouch(SeekBar seekBar) {
				// 开始拖动时触发
				int jindu7 = seekBar.getProgress();
				diar_text2.setText("第" + (jindu7+1) + "次");
			}
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				int jindu8 = progress;
				diar_text2.setText("第" + jindu8 + "次");
			}

		});
		xihu = (RadioButton) findViewById(R.id.xihu);
		xihu.setOnClickListener(this);
		xishui = (RadioButton) findViewById(R.id.xishui);
		xishui.setOnClickListener(this);
		danhuatongyang = (RadioButton) findViewById(R.id.danhuatongyang);
		danhuatongyang.setOnClickListener(this);

		huangse = (RadioButton) findViewById(R.id.huangse);
		huangse.setOnClickListener(this);
		younianye = (RadioButton) findViewById(R.id.younianye);
		younianye.setOnClickListener(this);
		younongye = (RadioButton) findViewById(R.id.younongye);
		younongye.setOnClickListener(this);

		biaomianyouxue = (RadioButton) findViewById(R.id.biaomianyouxue);
		biaomianyouxue.setOnClickListener(this);
		youxianxue = (RadioButton) findViewById(R.id.youxianxue);
		youxianxue.setOnClickListener(this);
		youhongsexue = (RadioButton) findViewById(R.id.youhongsexue);
		youhongsexue.setOnClickListener(this);

		zhengchang2 = (RadioButton) findViewById(R.id.zhengchang2);
		zhengchang2.setOnClickListener(this);
		suanfu = (RadioButton) findViewById(R.id.suanfu);
		suanfu.setOnClickListener(this);
		echou = (RadioButton) findViewById(R.id.echou);
		echou.setOnClickListener(this);

		zhenfatengtong = (RadioButton) findViewById(R.id.zhenfatengtong);
		zhenfatengtong.setOnClickListener(this);
		chixutengtong = (RadioButton) findViewById(R.id.chixutengtong);
		chixutengtong.setOnClickListener(this);
		wutengtong = (RadioButton) findViewById(R.id.wutengtong);
		wutengtong.setOnClickListener(this);

		xihuanrouduzi = (RadioButton) findViewById(R.id.xihuanrouduzi);
		xihuanrouduzi.setOnClickListener(this);
		rouduzi = (RadioButton) findViewById(R.id.rouduzi);
		rouduzi.setOnClickListener(this);
		wu = (RadioButton) findViewById(R.id.wu);
		wu.setOnClickListener(this);

		zhengchangs = (RadioButton) findViewById(R.id.zhengchangs);
		zhengchangs.setOnClickListener(this);
		yueshao = (RadioButton) findViewById(R.id.yueshao);
		yueshao.setOnClickListener(this);
		meiniao = (RadioButton) findViewById(R.id.meiniao);
		meiniao.setOnClickListener(this);
		youlei = (RadioButton) findViewById(R.id.youlei);
		youlei.setOnClickListener(this);
		wulei = (RadioButton) findViewById(R.id.wulei);
		wulei.setOnClickListener(this);
	}
	//呕吐
	private TextView seekbar_text1;
	private SeekBar vomit_seekbar;
	private int sjin4;
	private TextView seekbar_text2;
	private SeekBar vomit_seekbar2;
	//内容物
	private RadioButton zhengchang,chai;
	private RadioButton penshexing,feipenshexing;
	private CheckBox ask_tv_one,ask_tv_two
			,ask_tv_three,ask_tv_four,ask_tv_five,ask_tv_sex,ask_tv_qi,
			ask_tv_ba,ask_tv_jiu,ask_tv_shi,ask_tv_shiyi,ask_tv_shier,ask_tv_shisan,ask_tv_shisi;


	/**
	 * This sets up the vomiting section with a day bar, a count bar, two pairs of radio buttons
	 * and fourteen check boxes.
	 */
	private void initViewvomit() {
		seekbar_text1 = (TextView) findViewById(R.id.seekbar_text1);
		vomit_seekbar = (SeekBar) findViewById(R.id.vomit_seekbar);
		vomit_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
				// 结束拖动时触发
				sjin4 = seekBar.getProgress();
				seekbar_text1.setText("第" + sjin4 + "天");
			}
			public void onStartTrackingTouch(SeekBar seekBar) {
				// 开始拖动时触发
				int jindu7 = seekBar.getProgress();
				seekbar_text1.setText("第" + (jindu7+1) + "天");
			}
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				int jindu8 = progress;
				seekbar_text1.setText("第" + jindu8 + "天");
			}

		});

		seekbar_text2 = (TextView) findViewById(R.id.seekbar_text2);
		vomit_seekbar2 = (SeekBar) findViewById(R.id.vomit_seekbar2);
		vomit_seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
				// 结束拖动时触发
				int sjin5 = seekBar.getProgress();
				seekbar_text2.setText("第" + sjin5 + "次");
			}
			public void onStartTrackingTouch(SeekBar seekBar) {
				// 开始拖动时触发
				int jindu7 = seekBar.getProgress();
				seekbar_text2.setText("第" + (jindu7+1) + "次");
			}
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				int jindu8 = progress;
				seekbar_text2.setText("第" + jindu8 + "次");
			}

		});

		zhengchang = (RadioButton) findViewById(R.id.zhengchang);
		zhengchang.setOnClickListener(this);
		chai = (RadioButton) findViewById(R.id.chai);
		chai.setOnClickListener(this);

		penshexing = (RadioButton) findViewById(R.id.penshexing);
		penshexing.setOnClickListener(this);
		feipenshexing = (RadioButton) findViewById(R.id.feipenshexing);
		feipenshexing.setOnClickListener(this);
		// These are check boxes, not radio buttons, so any number of them can be checked together.
		// Each click still goes through the shared onClick.
		ask_tv_one = (CheckBox) findViewById(R.id.ask_tv_one);
		ask_tv_one.setOnClickListener(this);

		ask_tv_two = (CheckBox) findViewById(R.id.ask_tv_two);
		ask_tv_two.setOnClickListener(this);
		ask_tv_three = (CheckBox) findViewById(R.id.ask_tv_three);
		ask_tv_three.setOnClickListener(this);
		ask_tv_four = (CheckBox) findViewById(R.id.ask_tv_four);
		ask_tv_four.setOnClickListener(this);
		ask_tv_five = (CheckBox) findViewById(R.id.ask_tv_five);
		ask_tv_five.setOnClickListener(this);
		ask_tv_sex = (CheckBox) findViewById(R.id.ask_tv_sex);
		ask_tv_sex.setOnClickListener(this);
		ask_tv_qi = (CheckBox) findViewById(R.id.ask_tv_qi);
		ask_tv_qi.setOnClickListener(this);
		ask_tv_ba = (CheckBox) findViewById(R.id.ask_tv_ba);
		ask_tv_ba.setOnClickListener(this);
		ask_tv_jiu = (CheckBox) findViewById(R.id.ask_tv_jiu);
		ask_tv_jiu.setOnClickListener(this);
		ask_tv_shi = (CheckBox) findViewById(R.id.ask_tv_shi);
		ask_tv_shi.setOnClickListener(this);
		ask_tv_shiyi = (CheckBox) findViewById(R.id.ask_tv_shiyi);
		ask_tv_shiyi.setOnClickListener(this);
		ask_tv_shier = (CheckBox) findViewById(R.id.ask_tv_shier);
		ask_tv_shier.setOnClickListener(this);
		ask_tv_shisan = (CheckBox) findViewById(R.id.ask_tv_shisan);
		ask_tv_shisan.setOnClickListener(this);
		ask_tv_shisi = (CheckBox) findViewById(R.id.ask_tv_shisi);
		ask_tv_shisi.setOnClickListener(this);
	}

	// 咳嗽
	private TextView cought_text_seekbar;
	private SeekBar cought_wendu;
	private RadioButton quantian,jinbatian,quantian2,jinhuodonghou;
	//时间
	private RadioButton baitian2,yetian,huodonghou;

	//加重
	private RadioButton shi,fou;

	private RadioButton danshengke,zhenke,ouke,pinfanke;
	//是否咳黄痰
	private RadioButton shi2,fou2;

	//痰得观察
	private RadioButton qingliang,bainian,huangnian;
	//是否流鼻涕
	private RadioButton shi4,fou4;

	//咽喉痛
	private RadioButton shi5,fou5;
	//咽喉充血
	private RadioButton shi6,fou6;
	//咽喉颜色
	private RadioButton shi7,fou7;
	//爆充血点
	private RadioButton shi8,fou8;
	//咽喉渗出物
	private RadioButton shi9,fou9;
	//口内疱疹
	private RadioButton shi10,fou10;
	//咳嗽发绀
	private RadioButton shi11,fou11;
	//喘息/喘憋
	private RadioButton shi12,fou12;
	//痰中带血
	private RadioButton shi13,fou13;

	/**
	 * This sets up the cough section with one day bar and many paired radio buttons. The pairs are
	 * shi2 with fou2 through shi13 with fou13, with no shi3 or fou3. Any exclusivity between the
	 * two buttons in a pair comes from the layout, not from this code.
	 */
	private void initViewcough() {
		cought_text_seekbar = (TextView) findViewById(R.id.cought_text_seekbar);
		cought_wendu = (SeekBar) findViewById(R.id.cought_wendu);
		cought_wendu.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
				// 结束拖动时触发
				int sjin2 = seekBar.getProgress();
				cought_text_seekbar.setText("第" + sjin2 + "天");
			}
			// Unlike the other bars, the cough bar shows the raw progress at drag start as well.
			// Its label reads the same number in all three handlers.
			public void onStartTrackingTouch(SeekBar seekBar) {
				// 开始拖动时触发
				int jindu3 = seekBar.getProgress();
				cought_text_seekbar.setText("第" + jindu3 + "天");
			}
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				int jindu4 = progress;
				cought_text_seekbar.setText("第" + jindu4 + "天");
			}

		});

		quantian = (RadioButton) findViewById(R.id.quantian);
		quantian.setOnClickListener(this);
		jinbatian = (RadioButton) findViewById(R.id.jinbatian);
		jinbatian.setOnClickListener(this);
		quantian2 = (RadioButton) findViewById(R.id.quantian2);
		quantian2.setOnClickListener(this);
		jinhuodonghou = (RadioButton) findViewById(R.id.jinhuodonghou);
		jinhuodonghou.setOnClickListener(this);
		baitian2 = (RadioButton) findViewById(R.id.baitian2);
		baitian2.setOnClickListener(this);
		yetian = (RadioButton) findViewById(R.id.yetian);
		yetian.setOnClickListener(this);
		huodonghou = (RadioButton) findViewById(R.id.huodonghou);
		huodonghou.setOnClickListener(this);
		shi = (RadioButton) findViewById(R.id.shi);
		shi.setOnClickListener(this);
		fou = (RadioButton) findViewById(R.id.fou);
		fou.setOnClickListener(this);

		danshengke = (RadioButton) findViewById(R.id.danshengke);
		danshengke.setOnClickListener(this);
		zhenke = (RadioButton) findViewById(R.id.zhenke);
		zhenke.setOnClickListener(this);
		ouke = (RadioButton) findViewById(R.id.ouke);
		ouke.setOnClickListener(this);
		pinfanke = (RadioButton) findViewById(R.id.pinfanke);
		pinfanke.setOnClickListener(this);
		shi2= (RadioButton) findViewById(R.id.shi2);
		shi2.setOnClickListener(this);
		fou2 = (RadioButton) findViewById(R.id.fou2);
		fou2.setOnClickListener(this);
		qingliang = (RadioButton) findViewById(R.id.qingliang);
		qingliang.setOnClickListener(this);
		bainian = (RadioButton) findViewById(R.id.bainian);
		bainian.setOnClickListener(this);
		huangnian = (RadioButton) findViewById(R.id.huangnian);
		huangnian.setOnClickListener(this);
		shi4= (RadioButton) findViewById(R.id.shi4);
		shi4.setOnClickListener(this);
		fou4 = (RadioButton) findViewById(R.id.fou4);
		fou4.setOnClickListener(this);

		shi5= (RadioButton) findViewById(R.id.shi5);
		shi5.setOnClickListener(this);
		fou5 = (RadioButton) findViewById(R.id.fou5);
		fou5.setOnClickListener(this);
		shi6= (RadioButton) findViewById(R.id.shi6);
		shi6.setOnClickListener(this);
		fou6 = (RadioButton) findViewById(R.id.fou6);
		fou6.setOnClickListener(this);
		shi7 = (RadioButton) findViewById(R.id.shi7);
		shi7.setOnClickListener(this);
		fou7 = (RadioButton) findViewById(R.id.fou7);
		fou7.setOnClickListener(this);
		shi8= (RadioButton) findViewById(R.id.shi8);
		shi8.setOnClickListener(this);
		fou8 = (RadioButton) findViewById(R.id.fou8);
		fou8.setOnClickListener(this);
		shi9 = (RadioButton) findViewById(R.id.shi9);
		shi9.setOnClickListener(this);
		fou9 = (RadioButton) findViewById(R.id.fou9);
		fou9.setOnClickListener(this);
		shi10= (RadioButton) findViewById(R.id.shi10);
		shi10.setOnClickListener(this);
		fou10 = (RadioButton) findViewById(R.id.fou10);
		fou10.setOnClickListener(this);
		shi11= (RadioButton) findViewById(R.id.shi11);
		shi11.setOnClickListener(this);
		fou11 = (RadioButton) findViewById(R.id.fou11);
		fou11.setOnClickListener(this);
		shi12= (RadioButton) findViewById(R.id.shi12);
		shi12.setOnClickListener(this);
		fou12 = (RadioButton) findViewById(R.id.fou12);
		fou12.setOnClickListener(this);
		shi13= (RadioButton) findViewById(R.id.shi13);
		shi13.setOnClickListener(this);
		fou13 = (RadioButton) findViewById(R.id.fou13);
		fou13.setOnClickListener(this);
	}

}
