package com.talvovia.activity.ask_doctor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.talvovia.activity.Adapter.FeverAdapter;
import com.talvovia.activity.my_question.MyQuestionInfo;
import com.talvovia.activity.vo.FeverXiansiVos;
import com.talvovia.apple.R;
import java.util.List;
import java.util.Stack;

import org.apache.commons.lang.StringUtils;

/**
 * Question form for the symptoms passed in the starting Intent. onCreate decides from six "0"/"1"
 * flags which sections are shown and set up, and records the matched combination in folg.
 */
public class FeverActivity extends Activity implements View.OnClickListener {

	/**
	 * MIME type for picking any image.
	 */
	private static final String IMAGE_TYPE = "image/*";
	/**
	 * Nine request codes, 0 to 8. Results can only be told apart if no two of them share a value.
	 */
	private static final int IMAGE_CODE = 0;
	private static final int IMAGE_CODETWO = 1;
	private static final int IMAGE_CODETHREE = 2;
	private static final int IMAGE_CODEFOUR = 3;
	private static final int IMAGE_CODEFIVE = 4;
	private static final int IMAGE_CODESIX = 5;
	private static final int IMAGE_CODESERVER = 6;
	private static final int IMAGE_CODEEIGHT = 7;
	private static final int IMAGE_CODENIGHT = 8;

	private TextView Abdominal_pain_how_to_do;
	private TextView After_treatment;
	private TextView Appetite;
	private TextView Baby_symptoms;
	private TextView Continued_article;
	private TextView Cough_occurs_when;
	private TextView Cough_ship_features;
	private TextView Cough_time;
	private int CryWhen;
	private TextView Cry_when_time;
	private int DefecateOdor;
	private int Defecatecolor;
	private TextView Diarrhea_several_times;
	private TextView Fever_text;
	private TextView Highest_temperature_text;
	private TextView How_many_days_of_diarrhea;
	private TextView Interval_time_text;
	private TextView Lowest_text;
	private TextView Past_drug_use_is;
	private TextView Sites_of_the;
	private int Sputumcolor; // 痰色
	private int Stomach;
	private TextView Stool_color;
	private TextView Stool_odor;
	private TextView Stool_quality;
	private TextView Symptomatic_textView;
	private TextView Symptoms_as;
	private TextView Symptoms_lasted;
	private TextView The_frequency_of_vomiting;
	private TextView There_columns_disease;
	private int Urine;
	private TextView Urine_textView;
	private TextView Vomit_textView;
	private TextView Vomiting_every_day;
	private TextView Vomiting_presentation;
	private TextView We_hope_to_solve_the_problem_is;
	private EditText Your_question_is;
	private String a;
	private String a1;
	private String a2;
	private String a3;
	private String a4;
	private String a5;
	private FeverAdapter adapter;
	private CheckBox ask_tv_ba;
	private CheckBox ask_tv_five;
	private CheckBox ask_tv_four;
	private CheckBox ask_tv_jiu;
	private CheckBox ask_tv_one;
	private CheckBox ask_tv_qi;
	private CheckBox ask_tv_sex;
	private CheckBox ask_tv_shi;
	private CheckBox ask_tv_shier;
	private CheckBox ask_tv_shisan;
	private CheckBox ask_tv_shisi;
	private CheckBox ask_tv_shiyi;
	private CheckBox ask_tv_three;
	private CheckBox ask_tv_two;
	private String b;
	private String b1;
	private String b2;
	private String b3;
	private String b4;
	private String b5;
	private RadioButton bainian;
	private RadioButton baitian2;
	private RadioButton biaomianyouxue;
	// 判断拍照
	private Bitmap bitmap;
	private Bitmap bitmap_eight;
	private Bitmap bitmap_five;
	private Bitmap bitmap_four;
	private Bitmap bitmap_night;
	private Bitmap bitmap_server;
	private Bitmap bitmap_six;
	private Bitmap bitmap_three;
	private Bitmap bitmap_two;
	private EditText buchong_content;
	private byte[] byteimage;
	private String c;
	private String c1;
	private String c2;
	private String c3;
	private String c4;
	private String c5;
	private RadioButton chai;
	private RadioButton chixutengtong;
	private Object context;
	private TextView cough_tao;
	private TextView cought_text_seekbar;
	private SeekBar cought_wendu;
	private String d;
	private String d1;
	private String d2;
	private String d3;
	private String d4;
	private String d5;
	private RadioButton danhuatongyang;
	private RadioButton danshengke;
	private int day;
	private SeekBar diar_seekbar1;
	private SeekBar diar_seekbar2;
	private TextView diar_text1;
	private TextView diar_text2;
	private int doctid;
	private String e;
	private String e1;
	private String e2;
	private String e3;
	private String e4;
	private String e5;
	private RadioButton echou;
	private SharedPreferences.Editor editor;
	private EditText edtext_Issue;
	private EditText edtext_Symptom;
	private EditText edtext_time;
	private EditText et1;
	private EditText et2;
	private String f;
	private String f1;
	private String f2;
	private String f3;
	private String f4;
	private String f5;
	private int feature;
	private RadioButton feipenshexing;
	private RadioButton ferver_buzhengchnang;
	private RadioButton ferver_fou;
	private RadioButton ferver_pifou;
	private RadioButton ferver_pishi;
	private RadioButton ferver_shi;
	private RadioButton ferver_souduan;
	private RadioButton ferver_tiwen_di;
	private RadioButton ferver_tiwen_gao;
	private TextView ferver_wendubianhua1;
	private TextView ferver_wendubianhua2;
	private TextView ferver_wendubianhua3;
	private TextView ferver_wendubianhua4;
	private RadioButton ferver_yanchang;
	private RadioButton ferver_zhenfou;
	private RadioButton ferver_zhengchnang;
	private RadioButton ferver_zhenshi;
	private int folg;
	private RadioButton fou;
	private RadioButton fou10;
	private RadioButton fou11;
	private RadioButton fou12;
	private RadioButton fou13;
	private RadioButton fou2;
	private RadioButton fou4;
	private RadioButton fou5;
	private RadioButton fou6;
	private RadioButton fou7;
	private RadioButton fou8;
	private RadioButton fou9;
	private LinearLayout fsao;
	private ImageView function;
	private LinearLayout fxie_linear;
	private String g;
	private String g1;
	private String g2;
	private String g3;
	private String g4;
	private String g5;
	private String h;
	private String h1;
	private String h2;
	private String h3;
	private String h4;
	private String h5;
	private RadioButton haozhuang;
	private RadioButton huangnian;
	private RadioButton huangse;
	private RadioButton huodonghou;
	private String i;
	private String i1;
	private String i2;
	private String i3;
	private String i4;
	private String i5;
	private ImageView image1;
	private ImageView image11;
	private ImageView image12;
	private ImageView image13;
	private ImageView image2;
	private ImageView image3;
	private ImageView image4;
	private ImageView image5;
	private ImageView image6;
	private ImageView image7;
	private ImageView image8;
	private ImageView image9;
	private TextView isAllergies_text;
	private int isAppear;
	private int isAppetite;
	private TextView isBlocked_nose;
	private TextView isChills_text;
	private int isChoking;
	private int isColumn;
	private int isConscious;
	private TextView isConvulsions_text;
	private int isCough;
	private int isDefecate;
	private int isEczema;
	private TextView isExtend_text;
	private int isImprove;
	private TextView isPharyngeal_snoring;
	private TextView isRash_text;
	private TextView isRepeated_cough;
	private int isRunnyNose;
	private TextView isSevere_eczema;
	private int isSnoring;
	private TextView isSnoring_textview;
	private int isSnoringtwo;
	private TextView isSpit;
	private TextView isSpits_text;
	private int isSpittle;
	private int isSputum;
	private int isStomach;
	private TextView isStomach_ache;
	private int isSymptom;
	private TextView isTemperature_text;
	private int isVomit;
	private int isXiaogan;
	private int isconstitution;
	private TextView iscough_Vomit;
	private TextView iscough_textView;
	private int isferver_pishi;
	private int isferver_shi;
	private int isferver_tiwen_di;
	private int isferver_yanchang;
	private int isferver_zhengchnang;
	private int isferver_zhenshi;
	private int isinfo;
	private int isko;
	private TextView isno;
	private TextView iszhengchang_textview_text;
	private String j;
	private String j1;
	private String j2;
	private String j3;
	private String j4;
	private String j5;
	private int jiazhong;
	private RadioButton jiazhong2;
	private RadioButton jinbatian;
	private RadioButton jinhuodonghou;
	private String k1;
	private LinearLayout ksi;
	private String l1;
	private LinearLayout linearLayout_add_content;
	private LinearLayout linearLayout_ask_others;
	private LinearLayout linearLayout_cough;
	private LinearLayout linearLayout_dermatitis;
	private LinearLayout linearLayout_diarrhea;
	private LinearLayout linearLayout_submit;
	private LinearLayout linearLayout_vomit;
	private LinearLayout linear_fever;
	private LinearLayout linera_list;
	private List<FeverXiansiVos> list;
	private String m1;
	private ListView main_listview;
	private RadioButton meiniao;
	private String n1;
	private Button next;
	private LinearLayout otu_linear;
	private RadioButton ouke;
	private Stack<Integer> pagesIntegers;
	private RadioButton penshexing;
	private RadioButton pinfanke;
	private TextView profile_success;
	private LinearLayout pyanshizhen_linear;
	private RadioButton qingliang;
	private LinearLayout qit_linear;
	private RadioButton quantian;
	private RadioButton quantian2;
	private String requese;
	private RadioButton rouduzi;
	private ScrollView scrollview;
	private SeekBar seekbar1;
	private SeekBar seekbar2;
	private SeekBar seekbar3;
	private SeekBar seekbar4;
	private SeekBar seekbar5;
	private TextView seekbar_text;
	private TextView seekbar_text1;
	private TextView seekbar_text2;
	private String select_cough_layout;
	private String select_diarrhea_layout;
	private String select_eczema_layout;
	private String select_fever_layout;
	private String select_othersymptoms_layout;
	private String select_vomit_layout;
	private RadioButton shi;
	private RadioButton shi10;
	private RadioButton shi11;
	private RadioButton shi12;
	private RadioButton shi13;
	private RadioButton shi2;
	private RadioButton shi4;
	private RadioButton shi5;
	private RadioButton shi6;
	private RadioButton shi7;
	private RadioButton shi8;
	private RadioButton shi9;
	private int sjin1;
	private int sjin2;
	private int sjin3;
	private int sjin4;
	private SharedPreferences sp;
	private String string1;
	private String string2;
	private String string3;
	private String string4;
	private String string5;
	private String string6;
	private String string7;
	private String string8;
	private String string9;
	private RadioButton suanfu;
	private TextView tao_color;
	public TextView textView1;
	private TextView text_age;
	private TextView text_height;
	private TextView text_name;
	private TextView text_sex;
	private TextView text_weight;
	private TextView time;
	private RadioButton tong;
	private SeekBar vomit_seekbar;
	private SeekBar vomit_seekbar2;
	private RadioButton wu;
	private RadioButton wu5;
	private RadioButton wulei;
	private RadioButton wutengtong;
	private RadioButton wuzhengzhuang;
	private String x1;
	private RadioButton xihu;
	private RadioButton xihuanrouduzi;
	private RadioButton xishui;
	private String y1;
	private RadioButton yang;
	private RadioButton yetian;
	private RadioButton youhongsexue;
	private RadioButton youlei;
	private RadioButton younianye;
	private RadioButton younongye;
	private RadioButton youxianxue;
	private RadioButton yueshao;
	private String z1;
	private RadioButton zhenfatengtong;
	private RadioButton zhengchang;
	private RadioButton zhengchang2;
	private RadioButton zhengchangs;
	private RadioButton zhenke;
	private String str = "";
	private int MODE = 5;

	/**
	 * The combination checks below are independent ifs, not an else-if chain. Every matching block
	 * runs its own init calls, and folg keeps the value from the last block that matched. For
	 * example, fever, cough and eczema all "1" matches blocks 7, 10 and 14, so folg ends as 14.
	 * linear_fever and linearLayout_cough are made visible, and initViewBuchong runs three times.
	 * With every flag "0", no block matches: folg stays 0 and nothing is shown or initialised.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_fever);
		textView1 = (TextView) findViewById(R.id.textView1);
		
		/**
		 * 添加堆栈
		 */
		pagesIntegers = new Stack<Integer>();
		Intent intent = getIntent();
		select_fever_layout = intent.getStringExtra("select_fever_layout");
		// getStringExtra gives null when the extra is absent. StringUtils.isEmpty is true for both
		// null and "", so either case becomes "0". Only the exact string "1" counts as selected.
		// The single-symptom and fully specified pair tests also need the other flags to equal "0"
		// exactly, so any other value stops those blocks from matching.
		if (StringUtils.isEmpty(select_fever_layout)) {
			select_fever_layout = "0";
		}
		select_cough_layout = intent.getStringExtra("select_cough_layout");
		if (StringUtils.isEmpty(select_cough_layout)) {
			select_cough_layout = "0";
		}
		select_vomit_layout = intent.getStringExtra("select_vomit_layout");
		if (StringUtils.isEmpty(select_vomit_layout)) {
			select_vomit_layout = "0";
		}
		select_diarrhea_layout = intent
				.getStringExtra("select_diarrhea_layout");
		if (StringUtils.isEmpty(select_diarrhea_layout)) {
			select_diarrhea_layout = "0";
		}
		select_eczema_layout = intent.getStringExtra("select_eczema_layout");
		if (StringUtils.isEmpty(select_eczema_layout)) {
			select_eczema_layout = "0";
		}
		select_othersymptoms_layout = intent
				.getStringExtra("select_othersymptoms_layout");
		if (StringUtils.isEmpty(select_othersymptoms_layout)) {
			select_othersymptoms_layout = "0";
		}
		next = (Button) findViewById(R.id.next);
		next.setTag(0);
		next.setOnClickListener(this);
		profile_success = (TextView) findViewById(R.id.profile_success);
		profile_success.setOnClickListener(this);
		text_name = (TextView) findViewById(R.id.text_name);
		text_age = (TextView) findViewById(R.id.text_age);
		text_sex = (TextView) findViewById(R.id.text_sex);
		text_height = (TextView) findViewById(R.id.text_height);
		text_weight = (TextView) findViewById(R.id.text_weight);
		main_listview = (ListView) findViewById(R.id.main_listview);
		// A tapped row opens MyQuestionInfo with that row's Ask_doctor_id and tag 1.
		main_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position is used directly as an index into list, so list must hold the same
				// items in the same order as the rows shown.
				FeverXiansiVos vos = list.get(position);
				Intent intent = new Intent();
				intent.putExtra("Ask_doctor_id", vos.getAskDoctorId());
				intent.putExtra("tag", 1);
				intent.setClass(FeverActivity.this, MyQuestionInfo.class);
				startActivity(intent);
			}
		});
		linera_list = (LinearLayout) findViewById(R.id.linera_list);

		scrollview = (ScrollView) findViewById(R.id.scrollview);
		linear_fever = (LinearLayout) findViewById(R.id.linear_fever);
		linearLayout_cough=(LinearLayout) findViewById(R.id.linearLayout_cough);
		linearLayout_vomit=(LinearLayout) findViewById(R.id.linearLayout_vomit);
		linearLayout_diarrhea=(LinearLayout) findViewById(R.id.linearLayout_diarrhea);
		linearLayout_dermatitis=(LinearLayout) findViewById(R.id.linearLayout_dermatitis);
		linearLayout_ask_others=(LinearLayout) findViewById(R.id.linearLayout_ask_others);
		linearLayout_add_content=(LinearLayout) findViewById(R.id.linearLayout_add_content);
		linearLayout_submit=(LinearLayout) findViewById(R.id.linearLayout_submit);
		
		/** 发热 */
		// 有发热没有其他症状 2
		if (select_fever_layout.equals("1") && select_cough_layout.equals("0")
				&& select_vomit_layout.equals("0")
				&& select_diarrhea_layout.equals("0")
				&& select_eczema_layout.equals("0")
				&& select_othersymptoms_layout.equals("0") ) {
			// Each block makes only the section of its first-named symptom visible. The other
			// sections it initialises get no visibility change here.
			linear_fever.setVisibility(View.VISIBLE);
			// folg codes: 1 to 6 are single symptoms (fever, cough, vomit, diarrhea, eczema,
			// other), 7 to 21 are pairs, and 22 is fever with vomit and diarrhea.
			folg=1;	
			initViewfever();
			// Every matching block calls initViewBuchong. When several blocks match, it runs once
			// per match.
			initViewBuchong();
		}
		// 有咳嗽没有其他症状 2
		if (select_fever_layout.equals("0") && select_cough_layout.equals("1")
				&& select_vomit_layout.equals("0")
				&& select_diarrhea_layout.equals("0")
				&& select_eczema_layout.equals("0")
				&& select_othersymptoms_layout.equals("0")) {
			linearLayout_cough.setVisibility(View.VISIBLE);
			folg=2;	
			initViewcough();
			initViewBuchong();
		}
		// 有呕吐没有其他症状 2
		if (select_fever_layout.equals("0") && select_cough_layout.equals("0")
				&& select_vomit_layout.equals("1")
				&& select_diarrhea_layout.equals("0")
				&& select_eczema_layout.equals("0")
				&& select_othersymptoms_layout.equals("0")) {
			linearLayout_vomit.setVisibility(View.VISIBLE);
			folg=3;	
			initViewvomit();
			initViewBuchong();
		}
		// 有腹泻没有其他症状 2
		if (select_fever_layout.equals("0") && select_cough_layout.equals("0")
				&& select_vomit_layout.equals("0")
				&& select_diarrhea_layout.equals("1")
				&& select_eczema_layout.equals("0")
				&& select_othersymptoms_layout.equals("0")) {
			linearLayout_diarrhea.setVisibility(View.VISIBLE);
			folg=4;	
			initViewdiarrhea();
			initViewBuchong();
		}
		// 有湿疹没有其他症状 2
		if (select_fever_layout.equals("0") && select_cough_layout.equals("0")
				&& select_vomit_layout.equals("0")
				&& select_diarrhea_layout.equals("0")
				&& select_eczema_layout.equals("1")
				&& select_othersymptoms_layout.equals("0")) {
			linearLayout_dermatitis.setVisibility(View.VISIBLE);
			folg=5;	
			initVieweczema();
			initViewBuchong();
		}
		// 有其他症状没有其他症状 2
		if (select_fever_layout.equals("0") && select_cough_layout.equals("0")
				&& select_vomit_layout.equals("0")
				&& select_diarrhea_layout.equals("0")
				&& select_eczema_layout.equals("0")
				&& select_othersymptoms_layout.equals("1")) {
			linearLayout_ask_others.setVisibility(View.VISIBLE);
			folg=6;	
			initViewothersymptoms();
			initViewBuchong();
		}
		// 有发热并且发热和咳嗽两个层都有 2
		if (select_fever_layout.equals("1") && select_cough_layout.equals("1")) {
			// This pair test ignores the other four flags, so it also matches when more symptoms
			// are selected. Later blocks may then overwrite folg.
			linear_fever.setVisibility(View.VISIBLE);
			folg=7;	
			initViewfever();
			initViewcough();
			initViewBuchong();
		}
		// 有发热并且发热和呕吐两个层都有 2
		if (select_fever_layout.equals("1") && select_cough_layout.equals("0")
				&& select_vomit_layout.equals("1")
				&& select_diarrhea_layout.equals("0")
				&& select_eczema_layout.equals("0")
				&& select_othersymptoms_layout.equals("0")) {
			linear_fever.setVisibility(View.VISIBLE);
			// This pair requires the other four flags to be "0". With fever, vomit and diarrhea
			// all "1" it does not match, and that case is caught by the last block (folg 22).
			folg=8;	
			initViewfever();
			initViewvomit();
			initViewBuchong();
		}
		// 有发热并且发热和腹泻两个层都有 2
		if (select_fever_layout.equals("1") && select_cough_layout.equals("0")
				&& select_vomit_layout.equals("0")
				&& select_diarrhea_layout.equals("1")
				&& select_eczema_layout.equals("0")
				&& select_othersymptoms_layout.equals("0")) {
			linear_fever.setVisibility(View.VISIBLE);
			// Requires the other four flags to be "0", like the fever-and-vomit block. A third
			// symptom makes this block skip.
			folg=9;	
			initViewfever();
			initViewdiarrhea();
			initViewBuchong();
		}
		// 有发热并且发热和湿疹两个层都有 2
		if (select_fever_layout.equals("1") && select_eczema_layout.equals("1")) {
			linear_fever.setVisibility(View.VISIBLE);
			// Matches whenever fever and eczema are both "1", whatever the other flags. With cough
			// also "1", blocks 7 and 14 match as well and folg ends as 14.
			folg=10;	
			initViewfever();
			initVieweczema();
			initViewBuchong();
		}
		// 有发热并且发热和其他症状两个层都有 2
		if (select_fever_layout.equals("1")
				&& select_othersymptoms_layout.equals("1")) {
			linear_fever.setVisibility(View.VISIBLE);
			// Matches whenever fever and other symptoms are both "1". Any later pair involving
			// other symptoms (15, 18, 20, 21) overwrites folg if it also matches.
			folg=11;	
			initViewfever();
			initViewothersymptoms();
			initViewBuchong();
		}
		// 有咳嗽并且咳嗽和呕吐两个层都有 2
		if (select_cough_layout.equals("1") && select_vomit_layout.equals("1")) {
			linearLayout_cough.setVisibility(View.VISIBLE);
			// Ignores fever and the remaining flags. For example, cough, vomit and diarrhea all
			// "1" matches blocks 12 and 13 but not 16, which needs cough "0", so folg ends as 13.
			folg=12;	
			initViewcough();
			initViewvomit();
			initViewBuchong();
		}
		// 有咳嗽并且咳嗽和腹泻两个层都有 2
		if (select_cough_layout.equals("1")
				&& select_diarrhea_layout.equals("1")) {
			linearLayout_cough.setVisibility(View.VISIBLE);
			folg=13;	
			initViewcough();
			initViewdiarrhea();
			initViewBuchong();
		}
		// 有咳嗽并且咳嗽和湿疹两个层都有 2
		if (select_cough_layout.equals("1")
				&& select_eczema_layout.equals("1")) {
			linearLayout_cough.setVisibility(View.VISIBLE);
			folg=14;	
			initViewcough();
			initVieweczema();
			initViewBuchong();
		}
		// 有咳嗽并且咳嗽和其他症状两个层都有 2
		if (select_cough_layout.equals("1")
				&& select_othersymptoms_layout.equals("1")) {
			linearLayout_cough.setVisibility(View.VISIBLE);
			folg=15;	
			initViewcough();
			initViewothersymptoms();
			initViewBuchong();
		}
		// 有呕吐并且呕吐和腹泻两个层都有 2
		if (select_fever_layout.equals("0") && select_cough_layout.equals("0")
				&& select_vomit_layout.equals("1")
				&& select_diarrhea_layout.equals("1")
				&& select_eczema_layout.equals("0")
				&& select_othersymptoms_layout.equals("0")) {
			linearLayout_vomit.setVisibility(View.VISIBLE);
			// Needs fever and cough both "0" as well as eczema and other "0". This is the only
			// vomit-with-diarrhea block that checks all six flags.
			folg=16;	
			initViewvomit();
			initViewdiarrhea();
			initViewBuchong();
		}
		// 有呕吐并且呕吐和湿疹两个层都有 2
		if (select_vomit_layout.equals("1") && select_eczema_layout.equals("1")) {
			linearLayout_vomit.setVisibility(View.VISIBLE);
			// Matches whenever vomit and eczema are both "1". For example, fever, vomit and eczema
			// gives block 10 first, then this one, so folg ends as 17.
			folg=17;	
			initViewvomit();
			initVieweczema();
			initViewBuchong();
		}
		// 有呕吐并且呕吐和其他症状两个层都有 2
		if (select_vomit_layout.equals("1")
				&& select_othersymptoms_layout.equals("1")) {
			linearLayout_vomit.setVisibility(View.VISIBLE);
			folg=18;	
			initViewvomit();
			initViewothersymptoms();
			initViewBuchong();
		}
		// 有腹泻并且腹泻和湿疹两个层都有 2
		if (select_diarrhea_layout.equals("1")
				&& select_eczema_layout.equals("1")) {
			linearLayout_diarrhea.setVisibility(View.VISIBLE);
			// Only diarrhea and eczema are tested, so an extra cough or vomit flag still lets this
			// block run after blocks 13 or 17.
			folg=19;	
			initViewdiarrhea();
			initVieweczema();
			initViewBuchong();
		}
		// 有腹泻并且腹泻和其他症状两个层都有 2
		if (select_diarrhea_layout.equals("1")
				&& select_othersymptoms_layout.equals("1")) {
			linearLayout_diarrhea.setVisibility(View.VISIBLE);
			folg=20;	
			initViewdiarrhea();
			initViewothersymptoms();
			initViewBuchong();
		}
		// 有湿疹并且湿疹和其他症状两个层都有 2
		if (select_eczema_layout.equals("1")
				&& select_othersymptoms_layout.equals("1")) {
			linearLayout_dermatitis.setVisibility(View.VISIBLE);
			// Only eczema and other symptoms are tested. As a later block, it sets folg to 21
			// whenever both are "1", unless the last block also matches.
			folg=21;	
			initVieweczema();
			initViewothersymptoms();
			initViewBuchong();
		}
		// 有发热、呕吐和腹泻三个层 3
		if (select_fever_layout.equals("1") && select_vomit_layout.equals("1")
				&& select_diarrhea_layout.equals("1")) {
			// As the last block, it fixes folg at 22 whenever fever, vomit and diarrhea are all
			// "1", whatever matched earlier. With cough also "1", blocks 7, 12 and 13 run first,
			// so initViewcough runs three times before this one.
			linear_fever.setVisibility(View.VISIBLE);
			folg=22;	
			initViewfever();
			initViewvomit();
			initViewdiarrhea();
			initViewBuchong();
		} 
	}
}
