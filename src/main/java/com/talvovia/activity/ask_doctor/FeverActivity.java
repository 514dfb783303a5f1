/*
 * Runs a multi-step questionnaire about a child's fever, cough, vomiting, diarrhea, eczema and
 * other symptoms, with the symptoms chosen by six flags in the starting intent, and posts the
 * answers as a question to a remote service. onCreate turns the flags into a starting step held in
 * folg. Each tap on next sends changePage along a fixed chain of panels that ends at a summary
 * panel, whose labels the summary builders fill from the answer codes onClick records and from the
 * seek bar labels. Reaching the summary also fetches the user's profile and a list of similar
 * questions. Tapping profile_success makes getmPatientMyData build one text block for the final
 * folg value and post it; only if that succeeds are up to nine Base64 images uploaded under the
 * returned question id, after which the screen closes. Every widget init method must run before
 * the summary builder that reads its fields, and all network callbacks share the requese field.
 */
package com.talvovia.activity.ask_doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talvovia.activity.Adapter.FeverAdapter;
import com.talvovia.activity.my_question.MyQuestionInfo;
import com.talvovia.activity.util.SharePreferenceUtil;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.AboutMefragmenbtVo;
import com.talvovia.activity.vo.AbouteMeFragmentVO;
import com.talvovia.activity.vo.FeverVo;
import com.talvovia.activity.vo.FeverXiansiVo;
import com.talvovia.activity.vo.FeverXiansiVos;
import com.talvovia.activity.vo.ImageStringVO;
import com.talvovia.activity.volle.VolleyHttpClient;
import com.talvovia.apple.R;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.commons.lang.StringUtils;

/**
 * The activity is its own click listener: every radio button, check box, image slot and the two
 * action buttons are registered with this, and onClick switches on the view id to decide what the
 * tap means.
 */
public class FeverActivity extends Activity implements View.OnClickListener {

	private static final String IMAGE_TYPE = "image/*";
	/**
	 * Request codes for the nine image picks. onClick passes one to startActivityForResult and
	 * onActivityResult matches it to choose the slot: code 0 fills bitmap, string1 and image1, and
	 * code 8 fills bitmap_night, string9 and image9. The codes must stay distinct, because each is
	 * tested by its own if and two equal codes would put one picture into two slots.
	 */
	private static final int IMAGE_CODE = 0;
	private static final int IMAGE_CODETWO = 1;
	private static final int IMAGE_CODETHREE = 2;
	private static final int IMAGE_CODEFOUR = 3;
	private static final int IMAGE_CODEFIVE = 4;
	private static final int IMAGE_CODESIX = 5;
	/**
	 * Codes 6 to 8 serve image7 to image9, which initViewBuchong binds in every flow. Codes 0 to 2
	 * belong to the eczema panel's image1 to image3, and codes 3 to 5 belong to the other-symptoms
	 * panel's image4 to image6.
	 */
	private static final int IMAGE_CODESEVEN = 6;
	private static final int IMAGE_CODEEIGHT = 7;
	private static final int IMAGE_CODENINE = 8;

	/**
	 * Summary labels on the submit panel (the names starting with a capital letter, plus the
	 * is*_text style labels) are looked up only when their summary builder runs at a submit step.
	 * They stay null for sections the chosen flow never visits, and getmPatientMyData reads only
	 * the labels of the sections in its folg branch.
	 */
	private TextView Abdominal_pain_how_to_do;
	private TextView After_treatment;
	private TextView Appetite;
	private TextView Baby_symptoms;
	private TextView Continued_article;
	private TextView Cough_occurs_when;
	private TextView Cough_ship_features;
	private TextView Cough_time;
	/**
	 * Cry answer code set in onClick: youlei stores 1 and wulei stores 2, while the initial 0
	 * means neither was tapped. initFie prints 0 as 不哭, 1 as 有泪 and 2 as 无泪, so a skipped question
	 * is reported as not crying.
	 */
	private int CryWhen;
	private TextView Cry_when_time;
	/**
	 * Stool odor code: zhengchang2 stores 1, suanfu 2 and echou 3. initFie prints both 0 and 1 as
	 * 正常, so a skipped question reads the same as an explicit normal answer.
	 */
	private int DefecateOdor;
	/**
	 * Stool color code from 1 (huangse) to 6 (youhongsexue), following the button order in
	 * onClick. 0 means untouched and is printed as 正常.
	 */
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
	/**
	 * Code for the child's reaction to belly rubbing during pain: xihuanrouduzi stores 1, rouduzi
	 * 2 and wu 3. initFie prints both 0 and 3 as 无.
	 */
	private int Stomach;
	private TextView Stool_color;
	private TextView Stool_odor;
	private TextView Stool_quality;
	private TextView Symptomatic_textView;
	private TextView Symptoms_as;
	private TextView Symptoms_lasted;
	private TextView The_frequency_of_vomiting;
	private TextView There_columns_disease;
	/**
	 * Urine amount code: zhengchangs stores 1, yueshao 2 and meiniao 3. initFie prints 0 and 1 as
	 * 正常.
	 */
	private int Urine;
	private TextView Urine_textView;
	private TextView Vomit_textView;
	private TextView Vomiting_every_day;
	private TextView Vomiting_presentation;
	private TextView We_hope_to_solve_the_problem_is;
	//病情描述
	private EditText Your_question_is;
	private String a;
	private String a1;
	private String a2;
	private String a3;
	private String a4;
	private String a5;
	/**
	 * Created only when the similar-question query returns status 1, wrapping list. Until then
	 * main_listview has no adapter and shows no rows, so its item listener cannot run before list
	 * is set.
	 */
	private FeverAdapter adapter;
	/**
	 * Fourteen check boxes on the vomit panel. onClick folds them into three single-valued codes:
	 * isinfo from boxes one to five, isSymptom from sex, qi, ba and jiu, and isColumn from shi to
	 * shisi. The last box tapped in each group wins, and a tap counts whether it checked or
	 * unchecked the box.
	 */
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
	/**
	 * Sputum color choice; together with qingliang and huangnian it sets Sputumcolor to 1, 2 or 3
	 * in onClick.
	 */
	private RadioButton bainian;
	//时间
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
	/**
	 * Supplement text typed on the add-content step. initbuchong copies it into Your_question_is,
	 * whose text is sent as the addtional_content parameter.
	 */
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
	/**
	 * Summary label for whether sputum is present, filled from isSputum by initkisi and turned
	 * into the phlegm note on submit.
	 */
	private TextView cough_tao;
	private TextView cought_text_seekbar;
	/**
	 * Seek bar for cough duration. Its handlers write 第N天 into cought_text_seekbar, which initkisi
	 * copies into Cough_time.
	 */
	private SeekBar cought_wendu;
	private String d;
	private String d1;
	private String d2;
	private String d3;
	private String d4;
	private String d5;
	private RadioButton danhuatongyang;
	private RadioButton danshengke;
	/**
	 * When the cough occurs: quantian stores 1, jinbatian 2, quantian2 3 and jinhuodonghou 4. 0
	 * means untouched, and initkisi prints it as 不咳嗽.
	 */
	private int day;
	/**
	 * Diarrhea day and count bars. Their labels diar_text1 (第N天) and diar_text2 (第N次) are copied
	 * into the diarrhea summary by initFie.
	 */
	private SeekBar diar_seekbar1;
	private SeekBar diar_seekbar2;
	private TextView diar_text1;
	// 大便次数
	private TextView diar_text2;
	/**
	 * Question id returned by the ask post when its status is 1. It is sent as askdoctorId so the
	 * uploaded images attach to that question, and it stays 0 until an ask succeeds.
	 */
	private int doctid;
	private String e;
	private String e1;
	private String e2;
	private String e3;
	private String e4;
	private String e5;
	private RadioButton echou;
	private SharedPreferences.Editor editor;
	/**
	 * Other-symptoms inputs bound by initViewothersymptoms: current symptoms, duration and the
	 * problem the parent hopes to solve. They are only read when initqit copies them into the
	 * summary.
	 */
	private EditText edtext_Issue;
	private EditText edtext_Symptom;
	private EditText edtext_time;
	/**
	 * Eczema inputs bound by initVieweczema: et1 holds the affected site and et2 the past
	 * medication, both copied by initshizhen.
	 */
	private EditText et1;
	private EditText et2;
	private String f;
	private String f1;
	private String f2;
	private String f3;
	private String f4;
	private String f5;
	/**
	 * Cough character code: danshengke stores 1, zhenke 2, ouke 3 and pinfanke 4. 0 means
	 * untouched and prints as 不咳嗽.
	 */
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
	/**
	 * Live labels under the four fever seek bars (highest temperature, fever day, lowest
	 * temperature, interval hours). initViewSubmit copies their current text, so the summary shows
	 * whatever the label held after the last drag.
	 */
	private TextView ferver_wendubianhua1;
	private TextView ferver_wendubianhua2;
	private TextView ferver_wendubianhua3;
	private TextView ferver_wendubianhua4;
	private RadioButton ferver_yanchang;
	private RadioButton ferver_zhenfou;
	private RadioButton ferver_zhengchnang;
	private RadioButton ferver_zhenshi;
	// current step of the question flow; decides which layout is shown next
	private int folg;
	/**
	 * The fou radio buttons answer no to the cough panel's yes/no questions. In onClick each
	 * stores 2 in its code while the paired shi button stores 1, and initkisi prints 0 and 2
	 * alike.
	 */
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
	/**
	 * Fever section of the summary panel; initViewSubmit makes it visible.
	 */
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
	/**
	 * Image slot buttons. A tap starts an image pick whose request code names the slot, and
	 * onActivityResult shows the picked picture back in the same view.
	 */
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
	/**
	 * Vomit presentation code: penshexing stores 1 and feipenshexing 2. initotu prints 0 and 2 as
	 * 非喷射性, so only an explicit tap on penshexing yields 喷射性.
	 */
	private int isAppear;
	/**
	 * Appetite code: zhengchang stores 1 and chai 2. initotu prints 0 and 1 as 正常.
	 */
	private int isAppetite;
	private TextView isBlocked_nose;
	private TextView isChills_text;
	/**
	 * isChoking, isCough, isEczema, isRunnyNose, isSnoring, isSnoringtwo, isSpittle, isSputum,
	 * isVomit, isXiaogan, isconstitution and isko are yes/no codes from the shi/fou radio pairs on
	 * the cough panel: 1 for yes, 2 for no, 0 when untouched. initkisi prints 1 as the affirmative
	 * word and both 0 and 2 as the negative one.
	 */
	private int isChoking;
	/**
	 * Disease history code from check boxes shi to shisi, 1 to 5. initotu prints both 0 and 5 as
	 * 没有.
	 */
	private int isColumn;
	/**
	 * Eczema self-felt symptom code: wu5 stores 1, yang 2 and tong 3. initshizhen prints 0 and 1
	 * as 无.
	 */
	private int isConscious;
	private TextView isConvulsions_text;
	private int isCough;
	//腹泻
	private int isDefecate;
	private int isEczema;
	private TextView isExtend_text;
	/**
	 * Post-treatment outcome code: haozhuang stores 1, jiazhong2 2 and wuzhengzhuang 3.
	 * initshizhen prints 0 and 3 as 无症状.
	 */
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
	/**
	 * Abdominal pain pattern code: zhenfatengtong stores 1, chixutengtong 2 and wutengtong 3.
	 * initFie prints 0 and 3 as 无.
	 */
	private int isStomach;
	private TextView isStomach_ache;
	/**
	 * Accompanying-symptom code from the check boxes sex, qi, ba and jiu (1 to 4). 0 prints as 没有.
	 */
	private int isSymptom;
	private TextView isTemperature_text;
	private int isVomit;
	private int isXiaogan;
	private int isconstitution;
	private TextView iscough_Vomit;
	private TextView iscough_textView;
	//发热
	private int isferver_pishi;
	private int isferver_shi;
	private int isferver_tiwen_di;
	private int isferver_yanchang;
	private int isferver_zhengchnang;
	private int isferver_zhenshi;
	/**
	 * Vomit content code from check boxes one to five, values 1 to 5. initotu prints both 0 and 1
	 * as 胃内容物.
	 */
	private int isinfo; // 哪种情况
	private int isko;
	private TextView isno;
	private TextView iszhengchang_textview_text;
	private String j;
	private String j1;
	private String j2;
	private String j3;
	private String j4;
	private String j5;
	/**
	 * When the cough gets worse: baitian2 stores 1, yetian 2 and huodonghou 3. 0 prints as 不加重.
	 */
	private int jiazhong;
	private RadioButton jiazhong2;
	private RadioButton jinbatian;
	private RadioButton jinhuodonghou;
	private String k1;
	/**
	 * Cough section of the summary panel, shown by initkisi.
	 */
	private LinearLayout ksi;
	private String l1;
	/**
	 * The eight top-level panels: six symptom questionnaires, the add-content step and the submit
	 * panel. hideLayout sets all of them to GONE, and changePage then makes exactly one visible.
	 */
	private LinearLayout linearLayout_add_content;
	private LinearLayout linearLayout_ask_others;
	private LinearLayout linearLayout_cough;
	private LinearLayout linearLayout_dermatitis;
	private LinearLayout linearLayout_diarrhea;
	private LinearLayout linearLayout_submit;
	private LinearLayout linearLayout_vomit;
	private LinearLayout linear_fever;
	private LinearLayout linera_list;
	/**
	 * Similar questions returned by the query in getmPatientTuijianInfo. The item listener indexes
	 * it directly with the clicked position, which lines up because the adapter is built from this
	 * same list.
	 */
	private List<FeverXiansiVos> list;
	private String m1;
	private ListView main_listview;
	private RadioButton meiniao;
	private String n1;
	/**
	 * Advances the flow. Its clicks reach changePage, and initbuchong hides it once the submit
	 * panel is reached, so folg stays at its terminal value.
	 */
	private Button next;
	private LinearLayout otu_linear;
	private RadioButton ouke;
	private Stack<Integer> pagesIntegers;
	private RadioButton penshexing;
	private RadioButton pinfanke;
	/**
	 * Submit button, made visible by initbuchong. Its click runs getmPatientMyData, which reads
	 * folg to choose the text block it sends.
	 */
	private TextView profile_success;
	private LinearLayout pyanshizhen_linear;
	//痰得观察
	private RadioButton qingliang;
	private LinearLayout qit_linear;
	private RadioButton quantian;
	private RadioButton quantian2;
	/**
	 * Last response body after the charset re-decoding. All four network callbacks write this one
	 * field before parsing it, so it holds whichever reply arrived most recently.
	 */
	private String requese;
	private RadioButton rouduzi;
	/**
	 * Scroll container whose bottom margin the similar-question callback changes.
	 */
	private ScrollView scrollview;
	/**
	 * Fever seek bars: seekbar1 and seekbar3 map progress p to 36 + p/10 degrees, seekbar2 to a
	 * day number and seekbar4 to hours. seekbar5 is the eczema duration bar.
	 */
	private SeekBar seekbar1;
	private SeekBar seekbar2;
	private SeekBar seekbar3;
	private SeekBar seekbar4;
	private SeekBar seekbar5;
	/**
	 * Eczema duration label (第N天), copied into Continued_article by initshizhen.
	 */
	private TextView seekbar_text;
	/**
	 * Vomit labels: seekbar_text1 holds days (第N天) and seekbar_text2 the count (第N次); initotu
	 * copies both.
	 */
	private TextView seekbar_text1;
	private TextView seekbar_text2;
	/**
	 * The six symptom flags from the intent. onCreate sets missing or empty ones to "0", and every
	 * later check compares them exactly with "1" or "0".
	 */
	private String select_cough_layout;
	private String select_diarrhea_layout;
	private String select_eczema_layout;
	private String select_fever_layout;
	private String select_othersymptoms_layout;
	private String select_vomit_layout;
	//加重
	private RadioButton shi;
	//口内疱疹
	private RadioButton shi10;
	//咳嗽发绀
	private RadioButton shi11;
	//喘息/喘憋
	private RadioButton shi12;
	//痰中带血
	private RadioButton shi13;
	//是否咳黄痰
	private RadioButton shi2;
	//是否流鼻涕
	private RadioButton shi4;
	//咽喉痛
	private RadioButton shi5;
	//咽喉充血
	private RadioButton shi6;
	//咽喉颜色
	private RadioButton shi7;
	//爆充血点
	private RadioButton shi8;
	//咽喉渗出物
	private RadioButton shi9;
	/**
	 * Stop-tracking snapshots of seek bar progress. sjin1 and sjin3 come from the temperature bars
	 * and sjin2 from the fever day bar. sjin4 is written by both the fever interval bar and the
	 * vomit day bar, so whichever bar stopped last sets it.
	 */
	private int sjin1, sjin2, sjin3, sjin4 = 0;
	private SharedPreferences sp;
	/**
	 * Base64 text of the picture in each slot, set by onActivityResult and sent as imageString1 to
	 * imageString9. Each is null until a pick succeeds and is set back to null after a successful
	 * upload.
	 */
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
	/**
	 * Profile labels filled asynchronously by getmPatientInfoData. Every content block begins with
	 * their current text, so a submit made before that reply arrives sends whatever they held.
	 */
	private TextView text_age;
	private TextView text_height;
	private TextView text_name;
	private TextView text_sex;
	private TextView text_weight;
	/**
	 * Cough worsening-time summary label, filled from jiazhong by initkisi.
	 */
	private TextView time;
	private RadioButton tong;
	/**
	 * Vomit day and per-day count bars feeding seekbar_text1 and seekbar_text2.
	 */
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
	//腹痛
	private RadioButton zhenfatengtong;
	//内容物
	private RadioButton zhengchang;
	private RadioButton zhengchang2;
	private RadioButton zhengchangs;
	private RadioButton zhenke;
	private String str = "";
	private int MODE = 5;
	/**
	 * Note strings rebuilt by getmPatientMyData on each submit. Each is a fixed fallback sentence
	 * when its summary label is empty, otherwise a prefix followed by the label text, and the
	 * chosen branch joins them with newlines under a section title.
	 */
	private String highestTempNote;
	private String feverNote;
	private String afterTreatmentNote;
	private String antipyreticSyrupNote;
	private String lowestTempDropNote;
	private String lowestTempNote;
	private String tempPeakIntervalNote;
	private String feverIntervalNote;
	private String chillsNote;
	private String rashNote;
	private String convulsionHistoryNote;
	private String durationNote;
	private String coughDaysNote;
	private String coughTimingNote;
	private String vomitDaysNote;
	private String vomitCountNote;
	private String appetiteNote;
	private String vomitPresentationNote;
	private String vomitContentNote;
	private String vomitSymptomNote;
	private String diseaseHistoryNote;
	private String diarrheaDaysNote;
	private String diarrheaCountNote;
	private String stoolQualityNote;
	private String stoolColorNote;
	private String stoolOdorNote;
	private String stomachacheNote;
	private String abdominalPainNote;
	private String urineNote;
	private String cryNote;
	private String onsetSiteNote;
	private String selfReportedSymptomNote;
	private String pastMedicationNote;
	private String babySymptomNote;
	private String symptomDurationNote;
	private String worseningTimeNote;
	private String foodTriggeredCoughNote;
	private String coughFeatureNote;
	private String phlegmNote;
	private String phlegmColorNote;
	private String postCoughVomitNote;
	private String parentAllergyNote;
	private String eczemaNote;
	private String allergyNote;
	private String repeatedCoughNote;
	private String snoringNote;
	private String nasalCongestionNote;
	private String spitUpNote;
	private String milkSpitNote;
	private String pharyngealSnoringNote;
	private String hopedSolutionNote;

	/**
	 * Entry point. Reads the six symptom flags and binds the shared header, list and panel views.
	 * It then runs a series of independent flag checks; each matching check shows a first panel,
	 * binds the widgets for every section of that flow and sets folg to a starting step from 1 to
	 * 22, which changePage later advances.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All panels live in the single ask_fever layout and only change visibility, so
		// findViewById can bind the widgets of panels that are not yet shown.
		setContentView(R.layout.ask_fever);
		textView1 = (TextView) findViewById(R.id.textView1);
		
		/**
		 * 添加堆栈
		 */
		pagesIntegers = new Stack<Integer>();
		Intent intent = getIntent();
		// Flag extras use "1" for a selected symptom. A missing extra returns null and an empty
		// one returns ""; both become "0", so every later equals call has a non-null receiver.
		select_fever_layout = intent.getStringExtra("select_fever_layout");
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
		// next drives the step machine; onClick forwards its click to changePage.
		next.setOnClickListener(this);
		profile_success = (TextView) findViewById(R.id.profile_success);
		// profile_success submits the question; onClick forwards its click to getmPatientMyData.
		profile_success.setOnClickListener(this);
		text_name = (TextView) findViewById(R.id.text_name);
		text_age = (TextView) findViewById(R.id.text_age);
		text_sex = (TextView) findViewById(R.id.text_sex);
		text_height = (TextView) findViewById(R.id.text_height);
		text_weight = (TextView) findViewById(R.id.text_weight);
		main_listview = (ListView) findViewById(R.id.main_listview);
		// Tapping a similar question opens MyQuestionInfo with that question's id and tag 1. The
		// list has no rows until the similar-question reply sets an adapter built from list, so
		// list is non-null whenever this runs.
		main_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				FeverXiansiVos vos = list.get(position);
				Intent intent = new Intent();
				intent.putExtra("Ask_doctor_id", vos.getAskDoctorId());
				intent.putExtra("tag", 1);
				intent.setClass(FeverActivity.this, MyQuestionInfo.class);
				startActivity(intent);
			}
		});
		// Container of the similar-question list, made visible by initbuchong when the submit
		// panel appears.
		linera_list = (LinearLayout) findViewById(R.id.linera_list);

		scrollview = (ScrollView) findViewById(R.id.scrollview);
		// Panel containers toggled by changePage and hideLayout. Each flag check below makes one
		// of them visible for the first step.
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
			// The flag checks are separate if statements, not an else-if chain, so several can
			// match and the last one to run decides folg. Panels they make visible stay visible
			// until the first changePage call hides everything. Single-symptom checks like this
			// one require the other five flags to be "0".
			linear_fever.setVisibility(View.VISIBLE);
			folg=1;	
			// Binding the fever widgets here is required, because initViewSubmit later copies the
			// fever labels and reads the fever codes' widgets' results through these fields.
			initViewfever();
			// Every branch binds the supplement text box and image slots seven to nine, because
			// every flow passes through the add-content step before submitting.
			initViewBuchong();
		}
		// 有咳嗽没有其他症状 2
		if (select_fever_layout.equals("0") && select_cough_layout.equals("1")
				&& select_vomit_layout.equals("0")
				&& select_diarrhea_layout.equals("0")
				&& select_eczema_layout.equals("0")
				&& select_othersymptoms_layout.equals("0")) {
			// Cough only: step 2. changePage then moves to the add-content step as 57, and the
			// next tap submits.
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
			// Vomit only: step 3, advancing through 58 to the submit panel.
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
			// Diarrhea only: step 4, advancing through 59.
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
			// Eczema only: step 5, advancing through 60.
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
			// Other symptoms only: step 6, advancing through 61.
			linearLayout_ask_others.setVisibility(View.VISIBLE);
			folg=6;	
			initViewothersymptoms();
			initViewBuchong();
		}
		// 有发热并且发热和咳嗽两个层都有 2
		if (select_fever_layout.equals("1") && select_cough_layout.equals("1")) {
			// Fever plus cough checks just these two flags, so it also matches when more are set,
			// and a later pair check can override folg. With fever, cough and eczema selected,
			// this sets 7, the fever-eczema check sets 10 and the cough-eczema check sets 14,
			// which is the value that stays.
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
			// Fever plus vomit requires the other four flags to be "0", so when diarrhea is also
			// set only the three-symptom check at the end matches.
			linear_fever.setVisibility(View.VISIBLE);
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
			// Fever plus diarrhea likewise requires vomit to be "0", leaving the
			// fever-vomit-diarrhea combination to step 22.
			linear_fever.setVisibility(View.VISIBLE);
			folg=9;	
			initViewfever();
			initViewdiarrhea();
			initViewBuchong();
		}
		// 有发热并且发热和湿疹两个层都有 2
		if (select_fever_layout.equals("1") && select_eczema_layout.equals("1")) {
			// Fever plus eczema checks only these two flags; step 10 leads through the eczema
			// panel (27) to the fever-eczema submit (44).
			linear_fever.setVisibility(View.VISIBLE);
			folg=10;	
			initViewfever();
			initVieweczema();
			initViewBuchong();
		}
		// 有发热并且发热和其他症状两个层都有 2
		if (select_fever_layout.equals("1")
				&& select_othersymptoms_layout.equals("1")) {
			// Fever plus other symptoms: step 11 leads through the other-symptoms panel (28) to
			// the submit at 45.
			linear_fever.setVisibility(View.VISIBLE);
			folg=11;	
			initViewfever();
			initViewothersymptoms();
			initViewBuchong();
		}
		// 有咳嗽并且咳嗽和呕吐两个层都有 2
		if (select_cough_layout.equals("1") && select_vomit_layout.equals("1")) {
			// Cough plus vomit: both sections are bound here so initkisi and initotu can read them
			// at step 46.
			linearLayout_cough.setVisibility(View.VISIBLE);
			folg=12;	
			initViewcough();
			initViewvomit();
			initViewBuchong();
		}
		// 有咳嗽并且咳嗽和腹泻两个层都有 2
		if (select_cough_layout.equals("1")
				&& select_diarrhea_layout.equals("1")) {
			// Cough plus diarrhea: step 13, submitting at 47.
			linearLayout_cough.setVisibility(View.VISIBLE);
			folg=13;	
			initViewcough();
			initViewdiarrhea();
			initViewBuchong();
		}
		// 有咳嗽并且咳嗽和湿疹两个层都有 2
		if (select_cough_layout.equals("1")
				&& select_eczema_layout.equals("1")) {
			// Cough plus eczema: step 14, submitting at 48.
			linearLayout_cough.setVisibility(View.VISIBLE);
			folg=14;	
			initViewcough();
			initVieweczema();
			initViewBuchong();
		}
		// 有咳嗽并且咳嗽和其他症状两个层都有 2
		if (select_cough_layout.equals("1")
				&& select_othersymptoms_layout.equals("1")) {
			// Cough plus other symptoms: step 15, submitting at 49.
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
			// Vomit plus diarrhea requires fever to be "0"; with fever also set, the three-symptom
			// check takes over.
			linearLayout_vomit.setVisibility(View.VISIBLE);
			folg=16;	
			initViewvomit();
			initViewdiarrhea();
			initViewBuchong();
		}
		// 有呕吐并且呕吐和湿疹两个层都有 2
		if (select_vomit_layout.equals("1") && select_eczema_layout.equals("1")) {
			// Vomit plus eczema: step 17, submitting at 51.
			linearLayout_vomit.setVisibility(View.VISIBLE);
			folg=17;	
			initViewvomit();
			initVieweczema();
			initViewBuchong();
		}
		// 有呕吐并且呕吐和其他症状两个层都有 2
		if (select_vomit_layout.equals("1")
				&& select_othersymptoms_layout.equals("1")) {
			// Vomit plus other symptoms: step 18, submitting at 52.
			linearLayout_vomit.setVisibility(View.VISIBLE);
			folg=18;	
			initViewvomit();
			initViewothersymptoms();
			initViewBuchong();
		}
		// 有腹泻并且腹泻和湿疹两个层都有 2
		if (select_diarrhea_layout.equals("1")
				&& select_eczema_layout.equals("1")) {
			// Diarrhea plus eczema: step 19, submitting at 53.
			linearLayout_diarrhea.setVisibility(View.VISIBLE);
			folg=19;	
			initViewdiarrhea();
			initVieweczema();
			initViewBuchong();
		}
		// 有腹泻并且腹泻和其他症状两个层都有 2
		if (select_diarrhea_layout.equals("1")
				&& select_othersymptoms_layout.equals("1")) {
			// Diarrhea plus other symptoms: step 20, submitting at 54.
			linearLayout_diarrhea.setVisibility(View.VISIBLE);
			folg=20;	
			initViewdiarrhea();
			initViewothersymptoms();
			initViewBuchong();
		}
		// 有湿疹并且湿疹和其他症状两个层都有 2
		if (select_eczema_layout.equals("1")
				&& select_othersymptoms_layout.equals("1")) {
			// Eczema plus other symptoms: step 21, submitting at 55.
			linearLayout_dermatitis.setVisibility(View.VISIBLE);
			folg=21;	
			initVieweczema();
			initViewothersymptoms();
			initViewBuchong();
		}
		// 有发热、呕吐和腹泻三个层 3
		if (select_fever_layout.equals("1") && select_vomit_layout.equals("1")
				&& select_diarrhea_layout.equals("1")) {
			// Fever, vomit and diarrhea: the only three-symptom flow. It is checked last, so
			// nothing overrides step 22, and it runs through a three-panel path 22, 23, 39 before
			// submitting at 56.
			linear_fever.setVisibility(View.VISIBLE);
			folg=22;	
			initViewfever();
			initViewvomit();
			initViewdiarrhea();
			initViewBuchong();
		} 
	}


    /**
     * Fills the fever section of the submit panel from the fever widgets bound by initViewfever,
     * so it may only run in flows whose onCreate branch called initViewfever. changePage calls it
     * for steps 40 to 45 and 56, all of which start with fever.
     */
    private void initViewSubmit(){
    	fsao = (LinearLayout) findViewById(R.id.fsao);
        fsao.setVisibility(View.VISIBLE);
        Highest_temperature_text = (TextView) findViewById(R.id.Highest_temperature_text);
        // Copies the live labels rather than reading the seek bars, so the summary shows the value
        // from the last drag, for example 38.5℃ after the first bar stopped at progress 25.
        Highest_temperature_text.setText(ferver_wendubianhua1.getText().toString());
        Fever_text = (TextView) findViewById(R.id.Fever_text);
        Fever_text.setText(ferver_wendubianhua2.getText().toString());
		iszhengchang_textview_text = (TextView) findViewById(R.id.iszhengchang_textview_text);
		// 0 (never tapped) and 1 both read 正常, so only an explicit tap on ferver_buzhengchnang
		// produces 不正常.
		if(isferver_zhengchnang == 0 || isferver_zhengchnang == 1){
			iszhengchang_textview_text.setText("正常");
		}else{
			iszhengchang_textview_text.setText("不正常");
		}
		isTemperature_text = (TextView) findViewById(R.id.isTemperature_text);
		// Three-way mapping: the untouched 0 is 正常, 1 from ferver_tiwen_di is 低 and 2 from
		// ferver_tiwen_gao is 高.
		if(isferver_tiwen_di == 0){
			isTemperature_text.setText("正常");
		}else if(isferver_tiwen_di == 1){
			isTemperature_text.setText("低");
		}else if(isferver_tiwen_di == 2){
			isTemperature_text.setText("高");
		}
        Lowest_text = (TextView) findViewById(R.id.Lowest_text);
        Lowest_text.setText(ferver_wendubianhua3.getText().toString());
        Interval_time_text = (TextView) findViewById(R.id.Interval_time_text);
        Interval_time_text.setText(ferver_wendubianhua4.getText().toString());
		isExtend_text = (TextView) findViewById(R.id.isExtend_text);
		// Interval change: 0 is 正常, 1 from ferver_yanchang is 延长 and 2 from ferver_souduan is 缩短.
		if(isferver_yanchang == 0){
			isExtend_text.setText("正常");
		}else if(isferver_yanchang == 1){
			isExtend_text.setText("延长");
		}else if(isferver_yanchang ==2){
			isExtend_text.setText("缩短");
		}
		isChills_text = (TextView) findViewById(R.id.isChills_text);
		// Yes/no questions treat the untouched 0 like the explicit no (2), and only 1 prints 有.
		// Every code these fields can hold yields text, so these labels are never empty when
		// getmPatientMyData checks them.
		if(isferver_shi == 0 || isferver_shi == 2){
			isChills_text.setText("没有");
		}else{
			isChills_text.setText("有");
		}
		isConvulsions_text = (TextView) findViewById(R.id.isConvulsions_text);
		// Convulsion history follows the same 0-or-2 rule, with ferver_zhenshi as the yes button.
		if(isferver_zhenshi == 0 || isferver_zhenshi == 2){
			isConvulsions_text.setText("没有");
		}else{
			isConvulsions_text.setText("有");
		}
		isRash_text = (TextView) findViewById(R.id.isRash_text);
		// Rash follows the same rule, with ferver_pishi as the yes button.
		if(isferver_pishi == 0 || isferver_pishi == 2){
			isRash_text.setText("没有");
		}else{
			isRash_text.setText("有");
		}
    }

	/**
	 * Binds the supplement step shared by every flow: image slots seven to nine and the
	 * buchong_content text box. onCreate may call it once per matching branch; repeating it only
	 * rebinds the same views to the same listener.
	 */
	private void initViewBuchong(){
		image7 = (ImageView) findViewById(R.id.image7);
        image7.setOnClickListener(this);
        image8 = (ImageView) findViewById(R.id.image8);
        image8.setOnClickListener(this);
        image9 = (ImageView) findViewById(R.id.image9);
        image9.setOnClickListener(this);
		buchong_content = (EditText) findViewById(R.id.buchong_content);
	}
	/**
	 * Completes the move to the submit panel. It swaps the next button for profile_success, shows
	 * the similar-question list, copies the supplement text and starts two requests, the profile
	 * lookup and the similar-question query, each with its own progress dialog.
	 */
	private void initbuchong(){
		// Hiding next freezes folg at its terminal step, which getmPatientMyData relies on to pick
		// the text block.
		next.setVisibility(View.GONE);
        profile_success.setVisibility(View.VISIBLE);
        linera_list.setVisibility(View.VISIBLE);
		Your_question_is = (EditText) findViewById(R.id.Your_question_is);
		// Empty supplement text gives an empty question field, so addtional_content is later sent
		// as an empty string rather than left out.
		if(StringUtils.isEmpty(buchong_content.getText().toString())){
			Your_question_is.setText("");
		}else{
			Your_question_is.setText(buchong_content.getText().toString());
		}
		// Both requests run in parallel. The profile reply fills the name, sex, age, height and
		// weight labels that head the submitted content.
		getmPatientInfoData();
        getmPatientTuijianInfo();
	}
	//其他的问题
	private void initqit(){
		// Fills the other-symptoms section of the summary from the three edit texts bound by
		// initViewothersymptoms. changePage calls it only at steps 45, 49, 52, 54, 55 and 61, all
		// in flows that bound those fields.
		qit_linear = (LinearLayout) findViewById(R.id.qit_linear);
		qit_linear.setVisibility(View.VISIBLE);
		Baby_symptoms = (TextView) findViewById(R.id.Baby_symptoms);
		// An empty input leaves its label empty, and getmPatientMyData later replaces that with a
		// fallback sentence such as 无症状.
		if(StringUtils.isEmpty(edtext_Symptom.getText().toString())){
			Baby_symptoms.setText("");
		}else{
			Baby_symptoms.setText(edtext_Symptom.getText().toString());
		}
		Symptoms_lasted = (TextView) findViewById(R.id.Symptoms_lasted);
		if(StringUtils.isEmpty(edtext_time.getText().toString())){
			Symptoms_lasted.setText("");
		}else{
			Symptoms_lasted.setText(edtext_time.getText().toString());
		}
		We_hope_to_solve_the_problem_is = (TextView) findViewById(R.id.We_hope_to_solve_the_problem_is);
		if(StringUtils.isEmpty(edtext_Issue.getText().toString())){
			We_hope_to_solve_the_problem_is.setText("");
		}else{
			We_hope_to_solve_the_problem_is.setText(edtext_Issue.getText().toString());
		}
		
	}
	//皮肤症状
	private void  initshizhen(){
		// Fills the eczema section of the summary from widgets bound by initVieweczema. changePage
		// calls it at steps 44, 48, 51, 53, 55 and 60.
		pyanshizhen_linear = (LinearLayout) findViewById(R.id.pyanshizhen_linear);
		pyanshizhen_linear.setVisibility(View.VISIBLE);
		Sites_of_the = (TextView) findViewById(R.id.Sites_of_the);
		String sits = et1.getText().toString();
		if(StringUtils.isEmpty(sits)){
			Sites_of_the.setText("");
		}else{
			Sites_of_the.setText(et1.getText().toString());
		}
		Continued_article = (TextView) findViewById(R.id.Continued_article);
		// Copies the duration label as shown, for example 第3天 after the eczema bar stopped at
		// progress 3.
		Continued_article.setText(seekbar_text.getText().toString());
		Symptoms_as = (TextView) findViewById(R.id.Symptoms_as);
		// isConscious 0 (untouched) and 1 (wu5) both read 无; 2 from yang reads 痒 and 3 from tong
		// reads 痛.
		if(isConscious == 0 || isConscious == 1){
			Symptoms_as.setText("无");
		}else if(isConscious == 2){
			Symptoms_as.setText("痒");
		}else if(isConscious == 3){
			Symptoms_as.setText("痛");
		}else if(isConscious == 4){
			Symptoms_as.setText("肿");
		}
		// Past medication is copied as typed; an empty entry leaves the label empty so the submit
		// uses its fallback.
		Past_drug_use_is = (TextView) findViewById(R.id.Past_drug_use_is);
		if(StringUtils.isEmpty(et2.getText().toString())){
			Past_drug_use_is.setText("");
		}else{
			Past_drug_use_is.setText(et2.getText().toString());
		}
		//治疗后的情况
		After_treatment = (TextView) findViewById(R.id.After_treatment);
		// Treatment outcome: 0 and 3 read 无症状, 1 reads 好转 and 2 reads 加重.
		if(isImprove == 0 || isImprove == 3){
			After_treatment.setText("无症状");
		}else if(isImprove == 1){
			After_treatment.setText("好转");
		}else if(isImprove == 2){
			After_treatment.setText("加重");
		}
	}
	//腹泻
	private void initFie(){
		// Fills the diarrhea section of the summary from widgets bound by initViewdiarrhea.
		// changePage calls it at steps 43, 47, 50, 53, 54, 56 and 59.
		fxie_linear = (LinearLayout) findViewById(R.id.fxie_linear);
		fxie_linear.setVisibility(View.VISIBLE);
		How_many_days_of_diarrhea = (TextView) findViewById(R.id.How_many_days_of_diarrhea);
		// Days and count come straight from the bar labels, in the forms 第N天 and 第N次.
		How_many_days_of_diarrhea.setText(diar_text1.getText().toString());
		Diarrhea_several_times = (TextView) findViewById(R.id.Diarrhea_several_times);
		Diarrhea_several_times.setText(diar_text2.getText().toString());
		Stool_quality = (TextView) findViewById(R.id.Stool_quality);
		// Consistency: the untouched 0 is 正常, then 1 to 3 come from the xihu, xishui and
		// danhuatongyang buttons.
		if(isDefecate == 0 ){
			Stool_quality.setText("正常");
		}else if(isDefecate == 1){
			Stool_quality.setText("稀湖");
		}else if(isDefecate == 2){
			Stool_quality.setText("浠水");
		}else if(isDefecate ==3){
			Stool_quality.setText("蛋花汤样");
		}
		Stool_color = (TextView) findViewById(R.id.Stool_color);
		// Color: 0 is 正常, 1 is 黄色, and 2 to 6 follow the button order in onClick through the
		// mucus, pus and blood choices.
		if(Defecatecolor == 0){
			Stool_color.setText("正常");
		}else if(Defecatecolor == 1){
			Stool_color.setText("黄色");
		}else if(Defecatecolor == 2){
			Stool_color.setText("有粘液");
		}else if(Defecatecolor == 3){
			Stool_color.setText("有脓液");
		}else if(Defecatecolor == 4){
			Stool_color.setText("表面有血丝");
		}else if(Defecatecolor == 5){
			Stool_color.setText("有鲜血");
		}else if(Defecatecolor == 6){
			Stool_color.setText("有暗红色鲜血");
		}
		Stool_odor = (TextView) findViewById(R.id.Stool_odor);
		// Odor: 0 and 1 both read 正常, 2 reads 酸腐 and 3 reads 恶臭.
		if(DefecateOdor == 0 || DefecateOdor == 1){
			Stool_odor.setText("正常");
		}else if(DefecateOdor == 2){
			Stool_odor.setText("酸腐");
		}else if(DefecateOdor == 3){
			Stool_odor.setText("恶臭");
		}
		isStomach_ache = (TextView) findViewById(R.id.isStomach_ache);
		// Pain pattern: 0 and 3 both read 无, 1 reads 阵发 and 2 reads 持续.
		if(isStomach == 0 || isStomach == 3){
			isStomach_ache.setText("无");
		}else if(isStomach == 1){
			isStomach_ache.setText("阵发");
		}else if(isStomach == 2){
			isStomach_ache.setText("持续");
		}
		//肚子痛怎么做
		Abdominal_pain_how_to_do = (TextView) findViewById(R.id.Abdominal_pain_how_to_do);
		// Reaction to belly rubbing: 0 and 3 both read 无, 1 and 2 give the two rubbing answers.
		if(Stomach == 0 || Stomach == 3){
			Abdominal_pain_how_to_do.setText("无");
		}else if(Stomach == 1){
			Abdominal_pain_how_to_do.setText("喜欢揉肚子");
		}else if(Stomach == 2){
			Abdominal_pain_how_to_do.setText("拒绝揉肚子");
		}
		Urine_textView = (TextView) findViewById(R.id.Urine_textView);
		// Urine: 0 and 1 read 正常, 2 reads 略少 and 3 from meiniao gives the six-hour answer.
		if(Urine == 0 || Urine == 1){
			Urine_textView.setText("正常");
		}else if(Urine == 2){
			Urine_textView.setText("略少");
		}else if(Urine == 3){
			Urine_textView.setText("6小时以上没尿");
		}
		Cry_when_time = (TextView) findViewById(R.id.Cry_when_time);
		// Crying: 0 reads 不哭, 1 有泪 and 2 无泪.
		if(CryWhen == 0){
			Cry_when_time.setText("不哭");
		}else if(CryWhen == 1){
			Cry_when_time.setText("有泪");
		}else if(CryWhen == 2){
			Cry_when_time.setText("无泪");
		}
	}
	//呕吐
	private void initotu(){
		
		// Fills the vomit section of the summary from widgets bound by initViewvomit. changePage
		// calls it at steps 42, 46, 50, 51, 52, 56 and 58.
		otu_linear = (LinearLayout) findViewById(R.id.otu_linear);
		otu_linear.setVisibility(View.VISIBLE);
		The_frequency_of_vomiting = (TextView) findViewById(R.id.The_frequency_of_vomiting);
		// Vomit days and count come from the two bar labels as shown.
		The_frequency_of_vomiting.setText(seekbar_text1.getText().toString());
		Vomiting_every_day = (TextView) findViewById(R.id.Vomiting_every_day);
		Vomiting_every_day.setText(seekbar_text2.getText().toString());
		Appetite = (TextView) findViewById(R.id.Appetite);
		// 0 and 1 read 正常; only the chai button (2) gives 差.
		if(isAppetite == 0 || isAppetite == 1){
			Appetite.setText("正常");
		}else{
			Appetite.setText("差");
		}
		Vomiting_presentation = (TextView) findViewById(R.id.Vomiting_presentation);
		// Presentation: only 1 from penshexing prints 喷射性, every other code prints 非喷射性.
		if(isAppear == 0 || isAppear == 2){
			Vomiting_presentation.setText("非喷射性");
		}else{
			Vomiting_presentation.setText("喷射性");
		}
		Vomit_textView = (TextView) findViewById(R.id.Vomit_textView);
		// Contents come from the last check box tapped: tapping box one and then box three leaves
		// isinfo at 3 and prints 鲜血. 0 and 1 both print 胃内容物.
		if(isinfo == 0 || isinfo == 1){
			Vomit_textView.setText("胃内容物");
		}else if(isinfo == 2){
			Vomit_textView.setText("胆汁");
		}else if(isinfo == 3){
			Vomit_textView.setText("鲜血");
		}else if(isinfo == 4){
			Vomit_textView.setText("咖啡色物");
		}else if(isinfo == 5){
			Vomit_textView.setText("粪样物");
		}
		Symptomatic_textView = (TextView) findViewById(R.id.Symptomatic_textView);
		// Accompanying symptom holds a single value, with 0 printing 没有.
		if(isSymptom == 0){
			Symptomatic_textView.setText("没有");
		}else if(isSymptom == 1){
			Symptomatic_textView.setText("恶心");
		}else if(isSymptom == 2){
			Symptomatic_textView.setText("腹痛");
		}else if(isSymptom == 3){
			Symptomatic_textView.setText("腹泻");
		}else if(isSymptom == 4){
			Symptomatic_textView.setText("同食者发病");
		}
		There_columns_disease = (TextView) findViewById(R.id.There_columns_disease);
		// History: 0 and 5 both read 没有, while 1 to 4 name the four listed histories.
		if(isColumn == 0 || isColumn == 5){
			There_columns_disease.setText("没有");
		}else if(isColumn == 1){
			There_columns_disease.setText("不洁饮食史");
		}else if(isColumn ==2){
			There_columns_disease.setText("肠胃炎病人接触史");
		}else if(isColumn == 3){
			There_columns_disease.setText("特殊药物服用史");
		}else if(isColumn == 4){
			There_columns_disease.setText("头部外伤史");
		}
		
	}
	//咳嗽
	private  void initkisi(){
		// Fills the cough section of the summary from widgets bound by initViewcough. changePage
		// calls it at steps 41, 46 to 49 and 57.
		ksi = (LinearLayout) findViewById(R.id.ksi);
		ksi.setVisibility(View.VISIBLE);
		Cough_time = (TextView) findViewById(R.id.Cough_time);
		// Duration is copied from the cough bar label, for example 第4天.
		Cough_time.setText(cought_text_seekbar.getText().toString());
		Cough_occurs_when = (TextView) findViewById(R.id.Cough_occurs_when);
		// Occurrence: 0 prints 不咳嗽, and 1 to 4 come from the quantian, jinbatian, quantian2 and
		// jinhuodonghou buttons.
		if(day == 0){
			Cough_occurs_when.setText("不咳嗽");
		}else if(day ==1){
			Cough_occurs_when.setText("全天");
		}else if(day == 2){
			Cough_occurs_when.setText("仅白天");
		}else if(day == 3){
			Cough_occurs_when.setText("夜晚");
		}else if(day == 4){
			Cough_occurs_when.setText("仅活动后");
		}
		time = (TextView) findViewById(R.id.time);
		// Worsening time: 0 prints 不加重, and 1 to 3 come from baitian2, yetian and huodonghou.
		if(jiazhong == 0){
			time.setText("不加重");
		}else if(jiazhong ==1){
			time.setText("白天");
		}else if(jiazhong ==2){
			time.setText("夜天");
		}else if(jiazhong == 3){
			time.setText("活动后");
		}
		iscough_textView = (TextView) findViewById(R.id.iscough_textView);
		// From here on each yes/no answer prints the negative word for 0 or 2 and the affirmative
		// word for 1, so skipped questions read as no.
		if(isko == 0 || isko ==2){
			iscough_textView.setText("没有");
		}else{
			iscough_textView.setText("有");
		}
		Cough_ship_features = (TextView) findViewById(R.id.Cough_ship_features);
		// Cough character: 0 prints 不咳嗽, and 1 to 4 come from danshengke, zhenke, ouke and
		// pinfanke.
		if(feature == 0 ){
			Cough_ship_features.setText("不咳嗽");
		}else if(feature == 1){
			Cough_ship_features.setText("单声咳");
		}else if(feature == 2){
			Cough_ship_features.setText("阵咳");
		}else if(feature == 3){
			Cough_ship_features.setText("偶咳");
		}else if(feature == 4){
			Cough_ship_features.setText("频繁咳");
		}
		cough_tao = (TextView) findViewById(R.id.cough_tao);
		if(isSputum == 0 || isSputum == 2){
			cough_tao.setText("没有");
		}else{
			cough_tao.setText("有");
		}
		tao_color = (TextView) findViewById(R.id.tao_color);
		// Sputum color: 0 and 1 read 清亮, 2 reads 白粘 and 3 reads 黄粘.
		if(Sputumcolor == 0 ||  Sputumcolor == 1){
			tao_color.setText("清亮");
		}else if(Sputumcolor == 2){
			tao_color.setText("白粘");
		}else if(Sputumcolor ==3){
			tao_color.setText("黄粘");
		}
		iscough_Vomit = (TextView) findViewById(R.id.iscough_Vomit);
		if(isVomit == 0 || isVomit == 2 ){
			iscough_Vomit.setText("没有");
		}else{
			iscough_Vomit.setText("有");
		}
		isno = (TextView) findViewById(R.id.isno);
		// isXiaogan, set by shi5 and fou5, fills the isno label, which getmPatientMyData reports
		// as the parents' allergy note.
		if(isXiaogan == 0 || isXiaogan == 2 ){
			isno.setText("没有");
		}else{
			isno.setText("有");
		}
		isSevere_eczema = (TextView) findViewById(R.id.isSevere_eczema);
		if(isEczema ==0 || isEczema ==2){
			isSevere_eczema.setText("没有");
		}else{
			isSevere_eczema.setText("有");
		}
		isAllergies_text = (TextView) findViewById(R.id.isAllergies_text);
		if(isconstitution== 0 || isconstitution ==2){
			isAllergies_text.setText("没有");
		}else{
			isAllergies_text.setText("有");
		}
		isRepeated_cough = (TextView) findViewById(R.id.isRepeated_cough);
		// Repeated cough uses 会 and 不会 instead of 有 and 没有, while isSpit uses 是 and 不是 and
		// isSpits_text uses 会 and 不.
		if(isCough == 0 || isCough == 2 ){
			isRepeated_cough.setText("不会");
		}else{
			isRepeated_cough.setText("会");
		}
		isSnoring_textview = (TextView) findViewById(R.id.isSnoring_textview);
		if(isSnoring == 0 || isSnoring ==2 ){
			isSnoring_textview.setText("没有");
		}else{
			isSnoring_textview.setText("有");
		}
		isBlocked_nose = (TextView) findViewById(R.id.isBlocked_nose);
		if(isRunnyNose == 0 || isRunnyNose ==2 ){
			isBlocked_nose.setText("没有");
		}else{
			isBlocked_nose.setText("有");
		}
		isSpit= (TextView) findViewById(R.id.isSpit);
		if(isSpittle == 0 || isSpittle ==2 ){
			isSpit.setText("不是");
		}else{
			isSpit.setText("是");
		}
		isSpits_text= (TextView) findViewById(R.id.isSpits_text);
		if(isChoking == 0 || isChoking ==2 ){
			isSpits_text.setText("不");
		}else{
			isSpits_text.setText("会");
		}
		isPharyngeal_snoring = (TextView) findViewById(R.id.isPharyngeal_snoring);
		if(isSnoringtwo == 0 || isSnoringtwo ==2 ){
			isPharyngeal_snoring.setText("不会");
		}else{
			isPharyngeal_snoring.setText("会");
		}
		
	}

	// Holds the view fields and the setup code that finds the other-symptom, eczema, diarrhea,
	// vomiting and cough widgets and attaches their click and seek bar listeners.

	// 其它症状
	private void initViewothersymptoms() {
		// Binds the other-symptoms inputs and image slots four to six. The texts are read only
		// later, when initqit runs at a submit step.
		edtext_Symptom = (EditText) findViewById(R.id.edtext_Symptom);
		edtext_time = (EditText) findViewById(R.id.edtext_time);
		edtext_Issue = (EditText) findViewById(R.id.edtext_Issue);

		// Slots four to six start picks with request codes 3 to 5.
		image4 = (ImageView) findViewById(R.id.image4);
		image4.setOnClickListener(this);
		image5 = (ImageView) findViewById(R.id.image5);
		image5.setOnClickListener(this);
		image6 = (ImageView) findViewById(R.id.image6);
		image6.setOnClickListener(this);
	}
	// 湿疹
	private void initVieweczema() {
		// Binds the eczema panel: site and medication texts, the duration bar, the symptom and
		// outcome radio buttons and image slots one to three.
		et1 = (EditText) findViewById(R.id.et1);
		seekbar_text = (TextView) findViewById(R.id.seekbar_text);
		seekbar5 = (SeekBar) findViewById(R.id.seekbar5);
		// Duration bar label: dragging and releasing show 第N天 for progress N, while the first
		// touch shows N+1 until the next progress change resets it to N.
		seekbar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
				// 结束拖动时触发
				int sjin5 = seekBar.getProgress();
				seekbar_text.setText("第" + sjin5 + "天");
			}
			public void onStartTrackingTouch(SeekBar seekBar) {
				// 开始拖动时触发
				int jindu7 = seekBar.getProgress();
				seekbar_text.setText("第" + (jindu7+1) + "天");
			}
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				int jindu8 = progress;
				seekbar_text.setText("第" + jindu8 + "天");
			}

		});
		// wu5, yang and tong set isConscious to 1, 2 and 3 in onClick.
		wu5 = (RadioButton) findViewById(R.id.wu5);
		wu5.setOnClickListener(this);
		yang = (RadioButton) findViewById(R.id.yang);
		yang.setOnClickListener(this);
		tong = (RadioButton) findViewById(R.id.tong);
		tong.setOnClickListener(this);

		// Past medication text, read by initshizhen; the three outcome buttons below set isImprove
		// to 1, 2 and 3.
		et2 = (EditText) findViewById(R.id.et2);
		haozhuang = (RadioButton) findViewById(R.id.haozhuang);//好转
		haozhuang.setOnClickListener(this);
		jiazhong2 = (RadioButton) findViewById(R.id.jiazhong2);//加重
		jiazhong2.setOnClickListener(this);
		wuzhengzhuang = (RadioButton) findViewById(R.id.wuzhengzhuang);//无症状
		wuzhengzhuang.setOnClickListener(this);
		// Slots one to three start picks with request codes 0 to 2.
		image1 = (ImageView) findViewById(R.id.image1);
		image1.setOnClickListener(this);
		image2 = (ImageView) findViewById(R.id.image2);
		image2.setOnClickListener(this);
		image3 = (ImageView) findViewById(R.id.image3);
		image3.setOnClickListener(this);
	}
	//腹泻
	private void initViewdiarrhea() {
		// Binds the diarrhea panel: day and count bars with their labels, and the radio groups
		// whose taps onClick turns into isDefecate, Defecatecolor, DefecateOdor, isStomach,
		// Stomach, Urine and CryWhen.
		diar_text1 = (TextView) findViewById(R.id.diar_text1);
		diar_seekbar1 = (SeekBar) findViewById(R.id.diar_seekbar1);
		// The days label follows the eczema bar's pattern: 第N天 for progress N, briefly N+1 at
		// touch start.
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
		// Count label: 第N次 for progress N, with the same N+1 shown at touch start.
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

		// Odor buttons; zhengchang2 stores 1, which prints the same 正常 as an untouched 0.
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
		// Tear buttons for CryWhen. Neither stores 0, so 不哭 only appears when neither is tapped.
		youlei = (RadioButton) findViewById(R.id.youlei);
		youlei.setOnClickListener(this);
		wulei = (RadioButton) findViewById(R.id.wulei);
		wulei.setOnClickListener(this);
	}
	//呕吐
	private void initViewvomit() {
		// Binds the vomit panel: day and count bars, appetite and presentation radio buttons and
		// the fourteen check boxes.
		seekbar_text1 = (TextView) findViewById(R.id.seekbar_text1);
		vomit_seekbar = (SeekBar) findViewById(R.id.vomit_seekbar);
		// Its stop handler stores progress in sjin4, the same field the fever interval bar writes.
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

		// Count bar label: 第N次 for progress N, with N+1 shown briefly at touch start.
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
		// The check boxes use plain click listeners, so onClick sees every tap whether it checks
		// or unchecks a box.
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
	private void initViewcough() {
		// Binds the cough panel: the duration bar and every cough radio button, which onClick maps
		// to day, jiazhong, isko, feature, isSputum, Sputumcolor and the other yes/no codes.
		cought_text_seekbar = (TextView) findViewById(R.id.cought_text_seekbar);
		cought_wendu = (SeekBar) findViewById(R.id.cought_wendu);
		// Unlike the eczema and vomit bars, the touch-start handler here shows the current
		// progress, not N+1.
		cought_wendu.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
				// 结束拖动时触发
				int sjin2 = seekBar.getProgress();
				cought_text_seekbar.setText("第" + sjin2 + "天");
			}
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

		// quantian, jinbatian, quantian2 and jinhuodonghou set day; baitian2, yetian and
		// huodonghou set jiazhong.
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
		// shi and fou answer the isko question; each later shiN/fouN pair owns one code of its
		// own.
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
		// shi2 and fou2 set isSputum; qingliang, bainian and huangnian set Sputumcolor.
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


	/**
	 * init fever
	 */
	private void initViewfever() {
		// Binds the fever panel: four seek bars with their labels and six radio pairs. It runs
		// first in every fever flow, and initViewSubmit later reads these labels.
		seekbar1 = (SeekBar) findViewById(R.id.ferver_wendu1);
		seekbar2 = (SeekBar) findViewById(R.id.ferver_wendu2);
		seekbar3 = (SeekBar) findViewById(R.id.ferver_wendu3);
		seekbar4 = (SeekBar) findViewById(R.id.ferver_wendu4);

		ferver_wendubianhua1 = (TextView) findViewById(R.id.ferver_wendubianhua1);
		ferver_wendubianhua2 = (TextView) findViewById(R.id.ferver_wendubianhua2);
		ferver_wendubianhua3 = (TextView) findViewById(R.id.ferver_wendubianhua3);
		ferver_wendubianhua4 = (TextView) findViewById(R.id.ferver_wendubianhua4);

		// ferver_zhengchnang and ferver_buzhengchnang set isferver_zhengchnang to 1 or 2; each
		// following pair does the same for its own code.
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

		// Highest temperature: progress p is shown as 36 + p/10 degrees, computed in double, so
		// progress 25 gives 38.5℃ and progress 0 gives 36.0℃.
		seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// 停止拖动进度条时触发
			public void onStopTrackingTouch(SeekBar seekbar) {
				// The stop value is also kept in sjin1 before the label is updated.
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

		// Fever day bar: all three callbacks show 第N天 for progress N.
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

		// Lowest temperature uses the same 36 + p/10 mapping as the highest bar, so progress 12
		// shows 37.2℃.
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

		// Interval bar shows progress as hours, for example 6h. Touch start shows one more
		// (progress 5 gives 6h) until the next change resets it.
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
		// Closes the screen. It has the public void (View) signature that a layout onClick
		// attribute requires.
		finish();
	}

	/**
	 * Single dispatcher for every bound view. Answer widgets store small integer codes that the
	 * summary builders translate, image slots start picks, next advances the step and
	 * profile_success submits. Codes start at 0 and each tap overwrites them, so a field always
	 * holds the last choice; ids not listed do nothing.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Vomit content boxes one to five store 1 to 5 in isinfo.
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
		// Accompanying-symptom boxes store 1 to 4 in isSymptom.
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
		// History boxes store 1 to 5 in isColumn; 5 prints the same 没有 as untouched.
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
		// Advances the questionnaire by one step.
		case R.id.next:
			changePage();
			break;

		// Each image slot asks the system for any image through ACTION_GET_CONTENT; the request
		// code identifies the slot when the result comes back.
		case R.id.image1:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, IMAGE_CODE);
			break;

		case R.id.image2:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, IMAGE_CODETWO);
			break;

		case R.id.image3:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, IMAGE_CODETHREE);
			break;

		case R.id.image4:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, IMAGE_CODEFOUR);
			break;
		case R.id.image5:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, IMAGE_CODEFIVE);
			break;
		case R.id.image6:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, IMAGE_CODESIX);
			break;
		case R.id.image7:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, IMAGE_CODESEVEN);
			break;

		case R.id.image8:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, IMAGE_CODEEIGHT);
			break;
		// Builds and posts the question; the image upload follows only if that post succeeds.
		case R.id.profile_success:
			getmPatientMyData();
			break;

		case R.id.image9:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*"); // 选择图片
			startActivityForResult(intent, IMAGE_CODENINE);
			break;

		/* 发热下面的点击事件 */

		case R.id.ferver_zhengchnang:
			// Fever pairs: the first button of each pair stores 1, the second 2.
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

		// Cough occurrence buttons store 1 to 4 in day.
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

		// Worsening-time buttons store 1 to 3 in jiazhong.
		case R.id.baitian2:
			jiazhong = 1;
			break;
		case R.id.yetian:
			jiazhong = 2;
			break;
		case R.id.huodonghou:
			jiazhong = 3;
			break;

		// From here each shi/fou pair stores 1 for yes and 2 for no in its own code: isko,
		// isSputum, isVomit, isXiaogan, isEczema, isconstitution, isCough, isSnoring, isRunnyNose,
		// isSpittle, isChoking and isSnoringtwo.
		case R.id.shi:
			isko = 1;
			break;
		case R.id.fou:
			isko = 2;
			break;

		// Cough character buttons store 1 to 4 in feature.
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

		// Sputum color buttons store 1 to 3 in Sputumcolor.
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

		// Eczema symptom buttons store 1 to 3 in isConscious.
		case R.id.wu5:
			isConscious = 1;
			break;
		case R.id.yang:
			isConscious = 2;
			break;
		case R.id.tong:
			isConscious = 3;
			break;

		// Outcome buttons store 1 to 3 in isImprove.
		case R.id.haozhuang:
			isImprove = 1;
			break;
		case R.id.jiazhong2:
			isImprove = 2;
			break;
		case R.id.wuzhengzhuang:
			isImprove = 3;
			break;

		// Diarrhea consistency buttons store 1 to 3 in isDefecate.
		case R.id.xihu:
			isDefecate = 1;
			break;
		case R.id.xishui:
			isDefecate = 2;
			break;
		case R.id.danhuatongyang:
			isDefecate = 3;
			break;

		// Stool color buttons store 1 to 6 in Defecatecolor.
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

		// Odor buttons store 1 to 3 in DefecateOdor.
		case R.id.zhengchang2:
			DefecateOdor = 1;
			break;
		case R.id.suanfu:
			DefecateOdor = 2;
			break;
		case R.id.echou:
			DefecateOdor = 3;
			break;

		// Pain pattern buttons store 1 to 3 in isStomach.
		case R.id.zhenfatengtong:
			isStomach = 1;
			break;
		case R.id.chixutengtong:
			isStomach = 2;
			break;
		case R.id.wutengtong:
			isStomach = 3;
			break;

		// Belly-rubbing buttons store 1 to 3 in Stomach.
		case R.id.xihuanrouduzi:
			Stomach = 1;
			break;
		case R.id.rouduzi:
			Stomach = 2;
			break;
		case R.id.wu:
			Stomach = 3;
			break;

		// Urine buttons store 1 to 3 in Urine.
		case R.id.zhengchangs:
			Urine = 1;
			break;
		case R.id.yueshao:
			Urine = 2;
			break;
		case R.id.meiniao:
			Urine = 3;
			break;

		// Tear buttons store 1 or 2 in CryWhen.
		case R.id.youlei:
			CryWhen = 1;
			break;
		case R.id.wulei:
			CryWhen = 2;
			break;

		// Appetite buttons store 1 or 2 in isAppetite.
		case R.id.zhengchang:
			isAppetite = 1;
			break;
		case R.id.chai:
			isAppetite = 2;
			break;

		// Presentation buttons store 1 or 2 in isAppear.
		case R.id.penshexing:
			isAppear = 1;
			break;
		case R.id.feipenshexing:
			isAppear = 2;
			break;
		}
	}


	/**
	 * Step machine behind next. Each call hides all panels, then uses folg to show the next panel
	 * and move folg on. A single-symptom flow goes start, add-content, submit; a two-symptom flow
	 * goes start, second panel, add-content, submit; the three-symptom flow adds one more panel.
	 * For fever plus cough: 7 shows the cough panel and becomes 24, 24 shows add-content and
	 * becomes 41, and 41 fills the fever and cough summaries and shows the submit panel.
	 */
	private void changePage() {
		// Logs the step on entry, before it changes.
		Log.e("folg", folg + "");
		// Hiding everything first means the per-branch GONE calls below only repeat it; each
		// branch's real effect is the one panel it makes visible. A folg matching no branch, such
		// as 0 when no flag check matched in onCreate, leaves every panel hidden.
		hideLayout();
		// Fever only: add-content comes next, then step 40 submits.
		if (folg == 1) {
			linear_fever.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 40;
		} else if (folg == 7) {
			// 咳嗽
			linear_fever.setVisibility(View.GONE);
			// Step 7 (fever plus cough): the second panel is cough, then 24.
			linearLayout_cough.setVisibility(View.VISIBLE);
			folg = 24;

		} else if (folg == 8) {
			// 呕吐
			linear_fever.setVisibility(View.GONE);
			// Step 8 (fever plus vomit): vomit panel, then 25.
			linearLayout_vomit.setVisibility(View.VISIBLE);
			folg = 25;
		} else if (folg == 9) {
			// 拉肚子
			linear_fever.setVisibility(View.GONE);
			// Step 9 (fever plus diarrhea): diarrhea panel, then 26.
			linearLayout_diarrhea.setVisibility(View.VISIBLE);
			folg = 26;
		} else if (folg == 10) {
			// 皮疹
			linear_fever.setVisibility(View.GONE);
			// Step 10 (fever plus eczema): eczema panel, then 27.
			linearLayout_dermatitis.setVisibility(View.VISIBLE);
			folg = 27;

		} else if (folg == 11) {
			// 其他症状
			linear_fever.setVisibility(View.GONE);
			// Step 11 (fever plus other symptoms): other-symptoms panel, then 28.
			linearLayout_ask_others.setVisibility(View.VISIBLE);
			folg = 28;
		} else if (folg == 12) {
			// Steps 12 to 21 are the pairs without fever; each shows the second section's panel
			// and moves to a step from 29 to 38.
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.VISIBLE);
			folg = 29;

		} else if (folg == 13) {
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.VISIBLE);

			folg = 30;

		} else if (folg == 14) {
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.VISIBLE);
			folg = 31;

		} else if (folg == 15) {
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.VISIBLE);
			folg = 32;

		} else if (folg == 16) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.VISIBLE);
			folg = 33;

		} else if (folg == 17) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.VISIBLE);
			folg = 34;

		} else if (folg == 18) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.VISIBLE);
			folg = 35;

		} else if (folg == 19) {
			// Step 19 (diarrhea plus eczema) moves to the eczema panel; the vomit panel it hides
			// is already hidden by hideLayout.
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.VISIBLE);
			folg = 36;

		} else if (folg == 20) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.VISIBLE);
			folg = 37;

		} else if (folg == 21) {
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.VISIBLE);
			folg = 38;

		}

		else if (folg == 22) {
			// Step 22 (fever, vomit and diarrhea) shows vomit here and goes to 23, which shows
			// diarrhea before add-content.
			linear_fever.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.VISIBLE);
			folg = 23;

		} else if (folg == 23) {
			// Step 23: diarrhea panel, then 39.
			linear_fever.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.VISIBLE);

			folg = 39;

		} else if (folg == 24) {

			// Steps 24 to 39 all show add-content and move up by 17 to the matching submit step:
			// 24 becomes 41 and 39 becomes 56.
			linear_fever.setVisibility(View.GONE);
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);

			folg = 41;

		} else if (folg == 25) {
			linear_fever.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 42;
		} else if (folg == 26) {
			linear_fever.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 43;
		} else if (folg == 27) {
			linear_fever.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 44;
		} else if (folg == 28) {
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 45;
		} else if (folg == 29) {
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 46;
		} else if (folg == 30) {
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 47;
		} else if (folg == 31) {
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 48;
		} else if (folg == 32) {
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 49;
		} else if (folg == 33) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 50;
		} else if (folg == 34) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 51;
		} else if (folg == 35) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 52;
		} else if (folg == 36) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 53;
		} else if (folg == 37) {
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 54;
		} else if (folg == 38) {
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 55;
		} else if (folg == 39) {
			linear_fever.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 56;
		} else if (folg == 40) {
			// Submit steps fill the summary sections before initbuchong makes profile_success
			// visible, so the labels getmPatientMyData reads are set before the user can tap
			// submit.
			initViewSubmit();
			initbuchong();
			linear_fever.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 41) {
			// Step 41 fills the fever and cough sections.
			initViewSubmit();
			initkisi();
			initbuchong();
			linear_fever.setVisibility(View.GONE);
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 42) {
			initViewSubmit();
			initotu();
			initbuchong();
			linear_fever.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 43) {
			initViewSubmit();
			initFie();
			initbuchong();
			linear_fever.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 44) {
			initViewSubmit();
			initshizhen();
			initbuchong();
			linear_fever.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 45) {
			initViewSubmit();
			initqit();
			initbuchong();
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 46) {
			// Steps 46 to 55 have no fever section, so initViewSubmit is not called; the fever
			// widgets were never bound in these flows.
			initkisi();
			initotu();
			initbuchong();
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 47) {
			initkisi();
			initFie();
			initbuchong();
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 48) {
			initkisi();
			initshizhen();
			initbuchong();
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 49) {
			initkisi();
			initqit();
			initbuchong();
			linearLayout_cough.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 50) {
			initotu();
			initFie();
			initbuchong();
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 51) {
			initotu();
			initshizhen();
			initbuchong();
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 52) {
			initotu();
			initqit();
			initbuchong();
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 53) {
			initFie();
			initshizhen();
			initbuchong();
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 54) {
			initFie();
			initqit();
			initbuchong();
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 55) {
			initshizhen();
			initqit();
			initbuchong();
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 56) {
			// Step 56 fills the fever, vomit and diarrhea sections.
			initViewSubmit();
			initotu();
			initFie();
			initbuchong();
			linear_fever.setVisibility(View.GONE);
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 2) {
			// 咳嗽
			linearLayout_cough.setVisibility(View.GONE);
			// Step 2 (cough only) goes to add-content and 57; steps 3 to 6 go to 58 to 61 the same
			// way.
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 57;
		} else if (folg == 3) {
			// 呕吐
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 58;
		} else if (folg == 4) {
			// 拉肚子
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 59;
		} else if (folg == 5) {
			// 皮疹
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 60;
		} else if (folg == 6) {
			// 其他问题
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.VISIBLE);
			folg = 61;
		} else if (folg == 57) {
			// 咳嗽
			initkisi();
			// Steps 57 to 61 submit the single-symptom flows other than fever, each filling its
			// one section.
			initbuchong();
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);

		} else if (folg == 58) {
			// 呕吐
			initotu();
			initbuchong();
			linearLayout_vomit.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 59) {
			initFie();
			initbuchong();
			linearLayout_diarrhea.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		} else if (folg == 60) {
			initshizhen();
			initbuchong();
			linearLayout_dermatitis.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);

		} else if (folg == 61) {
			initqit();
			initbuchong();
			linearLayout_ask_others.setVisibility(View.GONE);
			linearLayout_add_content.setVisibility(View.GONE);
			linearLayout_submit.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Sets all eight panels to GONE. changePage calls it before every transition, so at most one
	 * panel is visible afterwards, however many onCreate branches made panels visible.
	 */
	private void hideLayout() {
		linearLayout_add_content.setVisibility(View.GONE);
		linearLayout_ask_others.setVisibility(View.GONE);
		linearLayout_cough.setVisibility(View.GONE);
		linearLayout_dermatitis.setVisibility(View.GONE);
		linearLayout_diarrhea.setVisibility(View.GONE);
		linearLayout_submit.setVisibility(View.GONE);
		linearLayout_vomit.setVisibility(View.GONE);
		linear_fever.setVisibility(View.GONE);

	}


	// 按所选问题类型拼装问诊内容并提交
	private void getmPatientMyData() {
		// Builds the ask request: the user id from saved preferences, a content block chosen by
		// the terminal folg, and the supplement text. Each section's notes come from the summary
		// labels, with a fallback sentence for an empty label, and the block begins with the
		// profile labels. If folg is not a terminal step, no content key is added.
		Map<String, String> params = new HashMap<String, String>();
		// Reads the id stored under userid in the users preferences; the image upload sends the
		// same id as senderId.
		SharePreferenceUtil util = new SharePreferenceUtil(FeverActivity.this,"users");
		int userid = util.getInt("userid");
		params.put("user_Id", userid + "");
		// Fever only (step 40).
		if (folg == 40) {//发烧
			// Empty-label fallbacks only fire for copied seek bar or free-text labels that are
			// still empty; labels mapped from codes always hold text. For example,
			// Highest_temperature_text holding 38.5℃ yields 最高体温是38.5℃.
			if (StringUtils.isEmpty(Highest_temperature_text.getText().toString())) {
				highestTempNote = "最高体温是正常";
			}else {
				highestTempNote = "最高体温是"+Highest_temperature_text.getText().toString();
			}
			if (StringUtils.isEmpty(Fever_text.getText().toString())) {
				feverNote = "没有发烧";
			}else {
				feverNote = "已发烧"+Fever_text.getText().toString();
			}
			if (StringUtils.isEmpty(iszhengchang_textview_text.getText().toString())) {
				antipyreticSyrupNote = "口服退烧药正常";
			}else {
				antipyreticSyrupNote = "口服退烧药"+iszhengchang_textview_text.getText().toString();
			}
			if (StringUtils.isEmpty(isTemperature_text.getText().toString())) {
				lowestTempDropNote = "体温最低降到正常";
			}else {
				lowestTempDropNote = "体温最低降到"+isTemperature_text.getText().toString();
			}
			if (StringUtils.isEmpty(Lowest_text.getText().toString())) {
				lowestTempNote = "体温最低正常";
			}else {
				lowestTempNote = "体温最低"+Lowest_text.getText().toString();
			}
			if (StringUtils.isEmpty(Interval_time_text.getText().toString())) {
				tempPeakIntervalNote = "体温最高峰间隔正常";
			}else {
				tempPeakIntervalNote = "体温最高峰间隔"+Interval_time_text.getText().toString();
			}
			if (StringUtils.isEmpty(isExtend_text.getText().toString())) {
				feverIntervalNote = "发热间隔正常";
			}else {
				feverIntervalNote = "发热间隔"+isExtend_text.getText().toString();
			}
			if (StringUtils.isEmpty(isChills_text.getText().toString())) {
				chillsNote = "发热时没有颤抖";
			}else {
				chillsNote = "发热间隔"+isChills_text.getText().toString()+"颤抖";
			}
			if (StringUtils.isEmpty(isRash_text.getText().toString())) {
				rashNote = "没有皮疹";
			}else {
				rashNote = isRash_text.getText().toString()+"皮疹";
			}
			if (StringUtils.isEmpty(isConvulsions_text.getText().toString())) {
				convulsionHistoryNote = "没有热性惊厥病史";
			}else {
				convulsionHistoryNote = isConvulsions_text.getText().toString()+"热性惊厥病史";
			}
			// Content layout: a header line, then name, sex, age, height and weight each on its
			// own line after a label, then the section title and one note per line, with no
			// newline after the last note.
			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n发烧问题:\n"
					+ highestTempNote+"\n"+feverNote+"\n"+antipyreticSyrupNote+"\n"+lowestTempDropNote+"\n"+
					lowestTempNote+"\n"+tempPeakIntervalNote+"\n"+feverIntervalNote+"\n"+chillsNote+"\n"+rashNote
					+"\n"+convulsionHistoryNote);
		}else if (folg == 57) {//咳嗽
			// Cough only (step 57): seventeen notes built from the cough summary labels.
			if (StringUtils.isEmpty(Cough_time.getText().toString())) {
				coughDaysNote = "不咳嗽";
			}else {
				coughDaysNote = "咳嗽天数是"+Cough_time.getText().toString();
			}
			if (StringUtils.isEmpty(Cough_occurs_when.getText().toString())) {
				coughTimingNote = "不咳嗽";
			}else {
				coughTimingNote = "咳嗽发生在"+Cough_occurs_when.getText().toString();
			}
			if (StringUtils.isEmpty(time.getText().toString())) {
				worseningTimeNote = "不加重";
			}else {
				worseningTimeNote = "在"+time.getText().toString()+"加重";
			}
			if (StringUtils.isEmpty(iscough_textView.getText().toString())) {
				foodTriggeredCoughNote = "不咳嗽";
			}else {
				foodTriggeredCoughNote = "吃东西的时候"+iscough_textView.getText().toString()+"咳嗽";
			}
			if (StringUtils.isEmpty(Cough_ship_features.getText().toString())) {
				coughFeatureNote = "不咳嗽";
			}else {
				coughFeatureNote = "咳嗽特点"+Cough_ship_features.getText().toString();
			}
			if (StringUtils.isEmpty(cough_tao.getText().toString())) {
				phlegmNote = "没有痰";
			}else {
				phlegmNote = cough_tao.getText().toString()+"痰";
			}
			if (StringUtils.isEmpty(tao_color.getText().toString())) {
				phlegmColorNote = "痰的颜色是清亮";
			}else {
				phlegmColorNote = "痰的颜色是"+tao_color.getText().toString();
			}
			if (StringUtils.isEmpty(iscough_Vomit.getText().toString())) {
				postCoughVomitNote = "咳后没有呕吐";
			}else {
				postCoughVomitNote = "咳后"+iscough_Vomit.getText().toString()+"呕吐";
			}
			if (StringUtils.isEmpty(isno.getText().toString())) {
				parentAllergyNote = "父母没有过敏体质";
			}else {
				parentAllergyNote = "父母"+isno.getText().toString()+"过敏体质";
			}
			if (StringUtils.isEmpty(isSevere_eczema.getText().toString())) {
				eczemaNote = "宝宝婴儿时没有严重湿疹";
			}else {
				eczemaNote = "宝宝婴儿时"+isSevere_eczema.getText().toString()+"严重湿疹";
			}
			if (StringUtils.isEmpty(isAllergies_text.getText().toString())) {
				allergyNote = "没有过敏体质";
			}else {
				allergyNote = isAllergies_text.getText().toString()+"过敏体质";
			}
			if (StringUtils.isEmpty(isRepeated_cough.getText().toString())) {
				repeatedCoughNote = "没有反复咳嗽";
			}else {
				repeatedCoughNote = isRepeated_cough.getText().toString()+"反复咳嗽";
			}
			if (StringUtils.isEmpty(isSnoring_textview.getText().toString())) {
				snoringNote = "睡觉时没有打鼾";
			}else {
				snoringNote = "睡觉时"+isSnoring_textview.getText().toString()+"打鼾";
			}
			if (StringUtils.isEmpty(isBlocked_nose.getText().toString())) {
				nasalCongestionNote = "没有鼻塞流涕";
			}else {
				nasalCongestionNote = isBlocked_nose.getText().toString()+"鼻塞流涕";
			}
			if (StringUtils.isEmpty(isSpit.getText().toString())) {
				spitUpNote = "不吐沫";
			}else {
				spitUpNote = isSpit.getText().toString()+"吐沫";
			}
			if (StringUtils.isEmpty(isSpits_text.getText().toString())) {
				milkSpitNote = "不呛奶";
			}else {
				milkSpitNote = isSpits_text.getText().toString()+"呛奶";
			}
			if (StringUtils.isEmpty(isPharyngeal_snoring.getText().toString())) {
				pharyngealSnoringNote = "不会咽中呼噜";
			}else {
				pharyngealSnoringNote = isPharyngeal_snoring.getText().toString()+"咽中呼噜";
			}
			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n咳嗽问题:\n"
					+ coughDaysNote+"\n"+coughTimingNote+"\n"+worseningTimeNote+"\n"+foodTriggeredCoughNote
					+ "\n" + coughFeatureNote + "\n" + phlegmNote
					+ "\n" + phlegmColorNote+"\n"+postCoughVomitNote+"\n"+parentAllergyNote
					+"\n"+eczemaNote+"\n"+allergyNote+"\n"+repeatedCoughNote+"\n"+snoringNote 
					+"\n"+nasalCongestionNote+"\n"+spitUpNote+"\n"+milkSpitNote+"\n"+pharyngealSnoringNote);
		}else if (folg == 58) {//呕吐
			// Vomit only (step 58): seven notes.
			if (StringUtils.isEmpty(The_frequency_of_vomiting.getText().toString())) {
				vomitDaysNote = "不呕吐";
			}else {
				vomitDaysNote = "呕吐天数是"+The_frequency_of_vomiting.getText().toString();
			}
			if (StringUtils.isEmpty(Vomiting_every_day.getText().toString())) {
				vomitCountNote = "不呕吐";
			}else {
				vomitCountNote = "呕吐次数是"+Vomiting_every_day.getText().toString();
			}
			if (StringUtils.isEmpty(Appetite.getText().toString())) {
				appetiteNote = "食欲正常";
			}else {
				appetiteNote = "食欲"+Appetite.getText().toString();
			}
			if (StringUtils.isEmpty(Vomiting_presentation.getText().toString())) {
				vomitPresentationNote = "不呕吐";
			}else {
				vomitPresentationNote = "呕吐呈现"+Vomiting_presentation.getText().toString();
			}
			if (StringUtils.isEmpty(Vomit_textView.getText().toString())) {
				vomitContentNote = "不呕吐";
			}else {
				vomitContentNote = "呕吐物中有"+Vomit_textView.getText().toString();
			}
			if (StringUtils.isEmpty(Symptomatic_textView.getText().toString())) {
				vomitSymptomNote = "没有以下症状";
			}else {
				vomitSymptomNote = "以下症状"+Symptomatic_textView.getText().toString();
			}
			if (StringUtils.isEmpty(There_columns_disease.getText().toString())) {
				diseaseHistoryNote = "没有以下病史";
			}else {
				diseaseHistoryNote = "以下病史"+There_columns_disease.getText().toString();
			}
			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n呕吐问题:\n"
					+ vomitDaysNote+"\n"+vomitCountNote+"\n"+appetiteNote+"\n"+vomitPresentationNote
					+ "\n" + vomitContentNote + "\n" + vomitSymptomNote +"\n"+diseaseHistoryNote);
		}else if (folg == 59) {//腹泻
			// Diarrhea only (step 59): nine notes.
			if (StringUtils.isEmpty(How_many_days_of_diarrhea.getText().toString())) {
				diarrheaDaysNote = "不腹泻";
			}else {
				diarrheaDaysNote = "腹泻天数是"+How_many_days_of_diarrhea.getText().toString();
			}
			if (StringUtils.isEmpty(Diarrhea_several_times.getText().toString())) {
				diarrheaCountNote = "不腹泻";
			}else {
				diarrheaCountNote = "腹泻次数是"+Diarrhea_several_times.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_quality.getText().toString())) {
				stoolQualityNote = "大便正常";
			}else {
				stoolQualityNote = "大便的状况"+Stool_quality.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_color.getText().toString())) {
				stoolColorNote = "大便颜色正常";
			}else {
				stoolColorNote = "大便颜色"+Stool_color.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_odor.getText().toString())) {
				stoolOdorNote = "大便气味正常";
			}else {
				stoolOdorNote = "大便气味"+Stool_odor.getText().toString();
			}
			if (StringUtils.isEmpty(isStomach_ache.getText().toString())) {
				stomachacheNote = "没有腹痛";
			}else {
				stomachacheNote = "腹痛状况"+isStomach_ache.getText().toString();
			}
			if (StringUtils.isEmpty(Abdominal_pain_how_to_do.getText().toString())) {
				abdominalPainNote = "没有腹痛";
			}else {
				abdominalPainNote = "腹痛时"+Abdominal_pain_how_to_do.getText().toString();
			}
			if (StringUtils.isEmpty(Urine_textView.getText().toString())) {
				urineNote = "尿量正常";
			}else {
				urineNote = "尿量"+Urine_textView.getText().toString();
			}
			if (StringUtils.isEmpty(Cry_when_time.getText().toString())) {
				cryNote = "不哭";
			}else {
				cryNote = "哭时"+Cry_when_time.getText().toString();
			}
			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n腹泻问题:\n"
					+ diarrheaDaysNote + "\n" + diarrheaCountNote + "\n" + stoolQualityNote 
					+ "\n" + stoolColorNote +"\n" + stoolOdorNote+"\n" + stomachacheNote
					+"\n" + abdominalPainNote+"\n" + urineNote+"\n" + cryNote);
		}else if (folg == 60) {//湿疹
			// Eczema only (step 60): five notes; site and medication fall back to their fixed
			// sentences when the typed text was empty.
			if (StringUtils.isEmpty(Sites_of_the.getText().toString())) {
				onsetSiteNote = "发生部位为空";
			}else {
				onsetSiteNote = "发生部位"+Sites_of_the.getText().toString();
			}
			if (StringUtils.isEmpty(Continued_article.getText().toString())) {
				durationNote = "持续0天";
			}else {
				durationNote = "持续"+Continued_article.getText().toString()+"天";
			}
			if (StringUtils.isEmpty(Symptoms_as.getText().toString())) {
				selfReportedSymptomNote = "自觉症状没有";
			}else {
				selfReportedSymptomNote = "自觉症状:"+Symptoms_as.getText().toString();
			}
			if (StringUtils.isEmpty(Past_drug_use_is.getText().toString())) {
				pastMedicationNote = "既往用药无";
			}else {
				pastMedicationNote = "既往用药:"+Past_drug_use_is.getText().toString();
			}
			if (StringUtils.isEmpty(After_treatment.getText().toString())) {
				afterTreatmentNote = "无症状";
			}else {
				afterTreatmentNote = "是否好转:"+After_treatment.getText().toString();
			}
			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n湿疹问题:\n"
					+ onsetSiteNote + "\n" + durationNote + "\n" + selfReportedSymptomNote 
					+ "\n" + pastMedicationNote +"\n" + afterTreatmentNote);
		}else if (folg == 61) {//其他
			// Other symptoms only (step 61): three notes from the free-text labels, each falling
			// back when the field was left empty.
			if (StringUtils.isEmpty(Baby_symptoms.getText().toString())) {
				babySymptomNote = "无症状";
			}else {
				babySymptomNote = "宝宝目前症状:"+Baby_symptoms.getText().toString();
			}
			if (StringUtils.isEmpty(Symptoms_lasted.getText().toString())) {
				symptomDurationNote = "无症状";
			}else {
				symptomDurationNote = "症状持续时间:"+Symptoms_lasted.getText().toString();
			}
			if (StringUtils.isEmpty(We_hope_to_solve_the_problem_is.getText().toString())) {
				hopedSolutionNote = "无问题";
			}else {
				hopedSolutionNote = "希望解决的问题是:"+We_hope_to_solve_the_problem_is.getText().toString();
			}
			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n其他问题:\n"
					+ babySymptomNote + "\n" + symptomDurationNote + "\n" + hopedSolutionNote);
		}else if (folg == 41) {//发烧咳嗽
			// Fever plus cough (step 41): the fever notes and then the cough notes, under two
			// section titles in one content string.
			if (StringUtils.isEmpty(Highest_temperature_text.getText().toString())) {
				highestTempNote = "最高体温是正常";
			}else {
				highestTempNote = "最高体温是"+Highest_temperature_text.getText().toString();
			}
			if (StringUtils.isEmpty(Fever_text.getText().toString())) {
				feverNote = "没有发烧";
			}else {
				feverNote = "已发烧"+Fever_text.getText().toString();
			}
			if (StringUtils.isEmpty(iszhengchang_textview_text.getText().toString())) {
				antipyreticSyrupNote = "口服退烧药正常";
			}else {
				antipyreticSyrupNote = "口服退烧药"+iszhengchang_textview_text.getText().toString();
			}
			if (StringUtils.isEmpty(isTemperature_text.getText().toString())) {
				lowestTempDropNote = "体温最低降到正常";
			}else {
				lowestTempDropNote = "体温最低降到"+isTemperature_text.getText().toString();
			}
			if (StringUtils.isEmpty(Lowest_text.getText().toString())) {
				lowestTempNote = "体温最低正常";
			}else {
				lowestTempNote = "体温最低"+Lowest_text.getText().toString();
			}
			if (StringUtils.isEmpty(Interval_time_text.getText().toString())) {
				tempPeakIntervalNote = "体温最高峰间隔正常";
			}else {
				tempPeakIntervalNote = "体温最高峰间隔"+Interval_time_text.getText().toString();
			}
			if (StringUtils.isEmpty(isExtend_text.getText().toString())) {
				feverIntervalNote = "发热间隔正常";
			}else {
				feverIntervalNote = "发热间隔"+isExtend_text.getText().toString();
			}
			if (StringUtils.isEmpty(isChills_text.getText().toString())) {
				chillsNote = "发热时没有颤抖";
			}else {
				chillsNote = "发热间隔"+isChills_text.getText().toString()+"颤抖";
			}
			if (StringUtils.isEmpty(isRash_text.getText().toString())) {
				rashNote = "没有皮疹";
			}else {
				rashNote = isRash_text.getText().toString()+"皮疹";
			}
			if (StringUtils.isEmpty(isConvulsions_text.getText().toString())) {
				convulsionHistoryNote = "没有热性惊厥病史";
			}else {
				convulsionHistoryNote = isConvulsions_text.getText().toString()+"热性惊厥病史";
			}
			
			// Cough notes, built exactly as in the cough-only branch.
			if (StringUtils.isEmpty(Cough_time.getText().toString())) {
				coughDaysNote = "不咳嗽";
			}else {
				coughDaysNote = "咳嗽天数是"+Cough_time.getText().toString();
			}
			if (StringUtils.isEmpty(Cough_occurs_when.getText().toString())) {
				coughTimingNote = "不咳嗽";
			}else {
				coughTimingNote = "咳嗽发生在"+Cough_occurs_when.getText().toString();
			}
			if (StringUtils.isEmpty(time.getText().toString())) {
				worseningTimeNote = "不加重";
			}else {
				worseningTimeNote = "在"+time.getText().toString()+"加重";
			}
			if (StringUtils.isEmpty(iscough_textView.getText().toString())) {
				foodTriggeredCoughNote = "不咳嗽";
			}else {
				foodTriggeredCoughNote = "吃东西的时候"+iscough_textView.getText().toString()+"咳嗽";
			}
			if (StringUtils.isEmpty(Cough_ship_features.getText().toString())) {
				coughFeatureNote = "不咳嗽";
			}else {
				coughFeatureNote = "咳嗽特点"+Cough_ship_features.getText().toString();
			}
			if (StringUtils.isEmpty(cough_tao.getText().toString())) {
				phlegmNote = "没有痰";
			}else {
				phlegmNote = cough_tao.getText().toString()+"痰";
			}
			if (StringUtils.isEmpty(tao_color.getText().toString())) {
				phlegmColorNote = "痰的颜色是清亮";
			}else {
				phlegmColorNote = "痰的颜色是"+tao_color.getText().toString();
			}
			if (StringUtils.isEmpty(iscough_Vomit.getText().toString())) {
				postCoughVomitNote = "咳后没有呕吐";
			}else {
				postCoughVomitNote = "咳后"+iscough_Vomit.getText().toString()+"呕吐";
			}
			if (StringUtils.isEmpty(isno.getText().toString())) {
				parentAllergyNote = "父母没有过敏体质";
			}else {
				parentAllergyNote = "父母"+isno.getText().toString()+"过敏体质";
			}
			if (StringUtils.isEmpty(isSevere_eczema.getText().toString())) {
				eczemaNote = "宝宝婴儿时没有严重湿疹";
			}else {
				eczemaNote = "宝宝婴儿时"+isSevere_eczema.getText().toString()+"严重湿疹";
			}
			if (StringUtils.isEmpty(isAllergies_text.getText().toString())) {
				allergyNote = "没有过敏体质";
			}else {
				allergyNote = isAllergies_text.getText().toString()+"过敏体质";
			}
			if (StringUtils.isEmpty(isRepeated_cough.getText().toString())) {
				repeatedCoughNote = "没有反复咳嗽";
			}else {
				repeatedCoughNote = isRepeated_cough.getText().toString()+"反复咳嗽";
			}
			if (StringUtils.isEmpty(isSnoring_textview.getText().toString())) {
				snoringNote = "睡觉时没有打鼾";
			}else {
				snoringNote = "睡觉时"+isSnoring_textview.getText().toString()+"打鼾";
			}
			if (StringUtils.isEmpty(isBlocked_nose.getText().toString())) {
				nasalCongestionNote = "没有鼻塞流涕";
			}else {
				nasalCongestionNote = isBlocked_nose.getText().toString()+"鼻塞流涕";
			}
			if (StringUtils.isEmpty(isSpit.getText().toString())) {
				spitUpNote = "不吐沫";
			}else {
				spitUpNote = isSpit.getText().toString()+"吐沫";
			}
			if (StringUtils.isEmpty(isSpits_text.getText().toString())) {
				milkSpitNote = "不呛奶";
			}else {
				milkSpitNote = isSpits_text.getText().toString()+"呛奶";
			}
			if (StringUtils.isEmpty(isPharyngeal_snoring.getText().toString())) {
				pharyngealSnoringNote = "不会咽中呼噜";
			}else {
				pharyngealSnoringNote = isPharyngeal_snoring.getText().toString()+"咽中呼噜";
			}

			// Both sections share one content value; the cough title starts on a new line after
			// the last fever note.
			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n发烧问题:\n"
					+ highestTempNote+"\n"+feverNote+"\n"+antipyreticSyrupNote
					+"\n"+lowestTempDropNote+"\n"+lowestTempNote+"\n"+tempPeakIntervalNote
					+"\n"+feverIntervalNote+"\n"+chillsNote+"\n"+rashNote+"\n"+convulsionHistoryNote
					+"\n咳嗽问题:\n" +
					coughDaysNote+"\n"+coughTimingNote+"\n"+worseningTimeNote+"\n"+foodTriggeredCoughNote
					+ "\n" + coughFeatureNote + "\n" + phlegmNote
					+ "\n" + phlegmColorNote+"\n"+postCoughVomitNote+"\n"+parentAllergyNote
					+"\n"+eczemaNote+"\n"+allergyNote+"\n"+repeatedCoughNote+"\n"+snoringNote 
					+"\n"+nasalCongestionNote+"\n"+spitUpNote+"\n"+milkSpitNote+"\n"+pharyngealSnoringNote);
		}else if (folg == 42) {//发烧呕吐
			// Fever plus vomit (step 42).
			if (StringUtils.isEmpty(Highest_temperature_text.getText().toString())) {
				highestTempNote = "最高体温是正常";
			}else {
				highestTempNote = "最高体温是"+Highest_temperature_text.getText().toString();
			}
			if (StringUtils.isEmpty(Fever_text.getText().toString())) {
				feverNote = "没有发烧";
			}else {
				feverNote = "已发烧"+Fever_text.getText().toString();
			}
			if (StringUtils.isEmpty(iszhengchang_textview_text.getText().toString())) {
				antipyreticSyrupNote = "口服退烧药正常";
			}else {
				antipyreticSyrupNote = "口服退烧药"+iszhengchang_textview_text.getText().toString();
			}
			if (StringUtils.isEmpty(isTemperature_text.getText().toString())) {
				lowestTempDropNote = "体温最低降到正常";
			}else {
				lowestTempDropNote = "体温最低降到"+isTemperature_text.getText().toString();
			}
			if (StringUtils.isEmpty(Lowest_text.getText().toString())) {
				lowestTempNote = "体温最低正常";
			}else {
				lowestTempNote = "体温最低"+Lowest_text.getText().toString();
			}
			if (StringUtils.isEmpty(Interval_time_text.getText().toString())) {
				tempPeakIntervalNote = "体温最高峰间隔正常";
			}else {
				tempPeakIntervalNote = "体温最高峰间隔"+Interval_time_text.getText().toString();
			}
			if (StringUtils.isEmpty(isExtend_text.getText().toString())) {
				feverIntervalNote = "发热间隔正常";
			}else {
				feverIntervalNote = "发热间隔"+isExtend_text.getText().toString();
			}
			if (StringUtils.isEmpty(isChills_text.getText().toString())) {
				chillsNote = "发热时没有颤抖";
			}else {
				chillsNote = "发热间隔"+isChills_text.getText().toString()+"颤抖";
			}
			if (StringUtils.isEmpty(isRash_text.getText().toString())) {
				rashNote = "没有皮疹";
			}else {
				rashNote = isRash_text.getText().toString()+"皮疹";
			}
			if (StringUtils.isEmpty(isConvulsions_text.getText().toString())) {
				convulsionHistoryNote = "没有热性惊厥病史";
			}else {
				convulsionHistoryNote = isConvulsions_text.getText().toString()+"热性惊厥病史";
			}
			
			// Vomit notes, as in step 58.
			if (StringUtils.isEmpty(The_frequency_of_vomiting.getText().toString())) {
				vomitDaysNote = "不呕吐";
			}else {
				vomitDaysNote = "呕吐天数是"+The_frequency_of_vomiting.getText().toString();
			}
			if (StringUtils.isEmpty(Vomiting_every_day.getText().toString())) {
				vomitCountNote = "不呕吐";
			}else {
				vomitCountNote = "呕吐次数是"+Vomiting_every_day.getText().toString();
			}
			if (StringUtils.isEmpty(Appetite.getText().toString())) {
				appetiteNote = "食欲正常";
			}else {
				appetiteNote = "食欲"+Appetite.getText().toString();
			}
			if (StringUtils.isEmpty(Vomiting_presentation.getText().toString())) {
				vomitPresentationNote = "不呕吐";
			}else {
				vomitPresentationNote = "呕吐呈现"+Vomiting_presentation.getText().toString();
			}
			if (StringUtils.isEmpty(Vomit_textView.getText().toString())) {
				vomitContentNote = "不呕吐";
			}else {
				vomitContentNote = "呕吐物中有"+Vomit_textView.getText().toString();
			}
			if (StringUtils.isEmpty(Symptomatic_textView.getText().toString())) {
				vomitSymptomNote = "没有以下症状";
			}else {
				vomitSymptomNote = "以下症状"+Symptomatic_textView.getText().toString();
			}
			if (StringUtils.isEmpty(There_columns_disease.getText().toString())) {
				diseaseHistoryNote = "没有以下病史";
			}else {
				diseaseHistoryNote = "以下病史"+There_columns_disease.getText().toString();
			}

			// Fever section first, then the vomit section.
			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n发烧问题:\n"
					+ highestTempNote+"\n"+feverNote+"\n"+antipyreticSyrupNote
					+"\n"+lowestTempDropNote+"\n"+lowestTempNote+"\n"+tempPeakIntervalNote
					+"\n"+feverIntervalNote+"\n"+chillsNote+"\n"+rashNote
					+"\n"+convulsionHistoryNote+"\n呕吐问题:\n" +
					vomitDaysNote+"\n"+vomitCountNote+"\n"+appetiteNote+"\n"+vomitPresentationNote
					+ "\n" + vomitContentNote + "\n" + vomitSymptomNote+"\n"+diseaseHistoryNote);
		}else if (folg == 43) {//发烧腹泻
			// Fever plus diarrhea (step 43).
			if (StringUtils.isEmpty(Highest_temperature_text.getText().toString())) {
				highestTempNote = "最高体温是正常";
			}else {
				highestTempNote = "最高体温是"+Highest_temperature_text.getText().toString();
			}
			if (StringUtils.isEmpty(Fever_text.getText().toString())) {
				feverNote = "没有发烧";
			}else {
				feverNote = "已发烧"+Fever_text.getText().toString();
			}
			if (StringUtils.isEmpty(iszhengchang_textview_text.getText().toString())) {
				antipyreticSyrupNote = "口服退烧药正常";
			}else {
				antipyreticSyrupNote = "口服退烧药"+iszhengchang_textview_text.getText().toString();
			}
			if (StringUtils.isEmpty(isTemperature_text.getText().toString())) {
				lowestTempDropNote = "体温最低降到正常";
			}else {
				lowestTempDropNote = "体温最低降到"+isTemperature_text.getText().toString();
			}
			if (StringUtils.isEmpty(Lowest_text.getText().toString())) {
				lowestTempNote = "体温最低正常";
			}else {
				lowestTempNote = "体温最低"+Lowest_text.getText().toString();
			}
			if (StringUtils.isEmpty(Interval_time_text.getText().toString())) {
				tempPeakIntervalNote = "体温最高峰间隔正常";
			}else {
				tempPeakIntervalNote = "体温最高峰间隔"+Interval_time_text.getText().toString();
			}
			if (StringUtils.isEmpty(isExtend_text.getText().toString())) {
				feverIntervalNote = "发热间隔正常";
			}else {
				feverIntervalNote = "发热间隔"+isExtend_text.getText().toString();
			}
			if (StringUtils.isEmpty(isChills_text.getText().toString())) {
				chillsNote = "发热时没有颤抖";
			}else {
				chillsNote = "发热间隔"+isChills_text.getText().toString()+"颤抖";
			}
			if (StringUtils.isEmpty(isRash_text.getText().toString())) {
				rashNote = "没有皮疹";
			}else {
				rashNote = isRash_text.getText().toString()+"皮疹";
			}
			if (StringUtils.isEmpty(isConvulsions_text.getText().toString())) {
				convulsionHistoryNote = "没有热性惊厥病史";
			}else {
				convulsionHistoryNote = isConvulsions_text.getText().toString()+"热性惊厥病史";
			}
			
			
			// Diarrhea notes, as in step 59.
			if (StringUtils.isEmpty(How_many_days_of_diarrhea.getText().toString())) {
				diarrheaDaysNote = "不腹泻";
			}else {
				diarrheaDaysNote = "腹泻天数是"+How_many_days_of_diarrhea.getText().toString();
			}
			if (StringUtils.isEmpty(Diarrhea_several_times.getText().toString())) {
				diarrheaCountNote = "不腹泻";
			}else {
				diarrheaCountNote = "腹泻次数是"+Diarrhea_several_times.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_quality.getText().toString())) {
				stoolQualityNote = "大便正常";
			}else {
				stoolQualityNote = "大便的状况"+Stool_quality.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_color.getText().toString())) {
				stoolColorNote = "大便颜色正常";
			}else {
				stoolColorNote = "大便颜色"+Stool_color.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_odor.getText().toString())) {
				stoolOdorNote = "大便气味正常";
			}else {
				stoolOdorNote = "大便气味"+Stool_odor.getText().toString();
			}
			if (StringUtils.isEmpty(isStomach_ache.getText().toString())) {
				stomachacheNote = "没有腹痛";
			}else {
				stomachacheNote = "腹痛状况"+isStomach_ache.getText().toString();
			}
			if (StringUtils.isEmpty(Abdominal_pain_how_to_do.getText().toString())) {
				abdominalPainNote = "没有腹痛";
			}else {
				abdominalPainNote = "腹痛时"+Abdominal_pain_how_to_do.getText().toString();
			}
			if (StringUtils.isEmpty(Urine_textView.getText().toString())) {
				urineNote = "尿量正常";
			}else {
				urineNote = "尿量"+Urine_textView.getText().toString();
			}
			if (StringUtils.isEmpty(Cry_when_time.getText().toString())) {
				cryNote = "不哭";
			}else {
				cryNote = "哭时"+Cry_when_time.getText().toString();
			}

			// Fever section first, then the diarrhea section.
			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n发烧问题:\n"
					+ highestTempNote+"\n"+feverNote+"\n"+antipyreticSyrupNote
					+"\n"+lowestTempDropNote+"\n"+lowestTempNote+"\n"+tempPeakIntervalNote
					+"\n"+feverIntervalNote+"\n"+chillsNote+"\n"+rashNote+"\n"+convulsionHistoryNote
					+ "\n腹泻问题:\n" +
					diarrheaDaysNote + "\n" + diarrheaCountNote + "\n" + stoolQualityNote
					+ "\n" + stoolColorNote +"\n" + stoolOdorNote+ "\n" + stomachacheNote
					+ "\n" + abdominalPainNote+ "\n" + urineNote+ "\n" + cryNote);
		}else if (folg == 44) {//发烧湿疹
			// Fever plus eczema (step 44).
			if (StringUtils.isEmpty(Highest_temperature_text.getText().toString())) {
				highestTempNote = "最高体温是正常";
			}else {
				highestTempNote = "最高体温是"+Highest_temperature_text.getText().toString();
			}
			if (StringUtils.isEmpty(Fever_text.getText().toString())) {
				feverNote = "没有发烧";
			}else {
				feverNote = "已发烧"+Fever_text.getText().toString();
			}
			if (StringUtils.isEmpty(iszhengchang_textview_text.getText().toString())) {
				antipyreticSyrupNote = "口服退烧药正常";
			}else {
				antipyreticSyrupNote = "口服退烧药"+iszhengchang_textview_text.getText().toString();
			}
			if (StringUtils.isEmpty(isTemperature_text.getText().toString())) {
				lowestTempDropNote = "体温最低降到正常";
			}else {
				lowestTempDropNote = "体温最低降到"+isTemperature_text.getText().toString();
			}
			if (StringUtils.isEmpty(Lowest_text.getText().toString())) {
				lowestTempNote = "体温最低正常";
			}else {
				lowestTempNote = "体温最低"+Lowest_text.getText().toString();
			}
			if (StringUtils.isEmpty(Interval_time_text.getText().toString())) {
				tempPeakIntervalNote = "体温最高峰间隔正常";
			}else {
				tempPeakIntervalNote = "体温最高峰间隔"+Interval_time_text.getText().toString();
			}
			if (StringUtils.isEmpty(isExtend_text.getText().toString())) {
				feverIntervalNote = "发热间隔正常";
			}else {
				feverIntervalNote = "发热间隔"+isExtend_text.getText().toString();
			}
			if (StringUtils.isEmpty(isChills_text.getText().toString())) {
				chillsNote = "发热时没有颤抖";
			}else {
				chillsNote = "发热间隔"+isChills_text.getText().toString()+"颤抖";
			}
			if (StringUtils.isEmpty(isRash_text.getText().toString())) {
				rashNote = "没有皮疹";
			}else {
				rashNote = isRash_text.getText().toString()+"皮疹";
			}
			if (StringUtils.isEmpty(isConvulsions_text.getText().toString())) {
				convulsionHistoryNote = "没有热性惊厥病史";
			}else {
				convulsionHistoryNote = isConvulsions_text.getText().toString()+"热性惊厥病史";
			}
			
			
			// Eczema notes, as in step 60.
			if (StringUtils.isEmpty(Sites_of_the.getText().toString())) {
				onsetSiteNote = "发生部位为空";
			}else {
				onsetSiteNote = "发生部位"+Sites_of_the.getText().toString();
			}
			if (StringUtils.isEmpty(Continued_article.getText().toString())) {
				durationNote = "持续0天";
			}else {
				durationNote = "持续"+Continued_article.getText().toString()+"天";
			}
			if (StringUtils.isEmpty(Symptoms_as.getText().toString())) {
				selfReportedSymptomNote = "自觉症状没有";
			}else {
				selfReportedSymptomNote = "自觉症状:"+Symptoms_as.getText().toString();
			}
			if (StringUtils.isEmpty(Past_drug_use_is.getText().toString())) {
				pastMedicationNote = "既往用药无";
			}else {
				pastMedicationNote = "既往用药:"+Past_drug_use_is.getText().toString();
			}
			if (StringUtils.isEmpty(After_treatment.getText().toString())) {
				afterTreatmentNote = "无症状";
			}else {
				afterTreatmentNote = "是否好转:"+After_treatment.getText().toString();
			}			

			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n发烧问题:\n"
					+ highestTempNote+"\n"+feverNote+"\n"+antipyreticSyrupNote
					+"\n"+lowestTempDropNote+"\n"+lowestTempNote+"\n"+tempPeakIntervalNote
					+"\n"+feverIntervalNote+"\n"+chillsNote+"\n"+rashNote+"\n"+convulsionHistoryNote
					+ "\n湿疹问题:\n" +
					onsetSiteNote + "\n" + durationNote + "\n" + selfReportedSymptomNote 
					+ "\n" + pastMedicationNote +"\n" + afterTreatmentNote);
		}else if (folg == 45) {//发烧其他
			// Fever plus other symptoms (step 45).
			if (StringUtils.isEmpty(Highest_temperature_text.getText().toString())) {
				highestTempNote = "最高体温是正常";
			}else {
				highestTempNote = "最高体温是"+Highest_temperature_text.getText().toString();
			}
			if (StringUtils.isEmpty(Fever_text.getText().toString())) {
				feverNote = "没有发烧";
			}else {
				feverNote = "已发烧"+Fever_text.getText().toString();
			}
			if (StringUtils.isEmpty(iszhengchang_textview_text.getText().toString())) {
				antipyreticSyrupNote = "口服退烧药正常";
			}else {
				antipyreticSyrupNote = "口服退烧药"+iszhengchang_textview_text.getText().toString();
			}
			if (StringUtils.isEmpty(isTemperature_text.getText().toString())) {
				lowestTempDropNote = "体温最低降到正常";
			}else {
				lowestTempDropNote = "体温最低降到"+isTemperature_text.getText().toString();
			}
			if (StringUtils.isEmpty(Lowest_text.getText().toString())) {
				lowestTempNote = "体温最低正常";
			}else {
				lowestTempNote = "体温最低"+Lowest_text.getText().toString();
			}
			if (StringUtils.isEmpty(Interval_time_text.getText().toString())) {
				tempPeakIntervalNote = "体温最高峰间隔正常";
			}else {
				tempPeakIntervalNote = "体温最高峰间隔"+Interval_time_text.getText().toString();
			}
			if (StringUtils.isEmpty(isExtend_text.getText().toString())) {
				feverIntervalNote = "发热间隔正常";
			}else {
				feverIntervalNote = "发热间隔"+isExtend_text.getText().toString();
			}
			if (StringUtils.isEmpty(isChills_text.getText().toString())) {
				chillsNote = "发热时没有颤抖";
			}else {
				chillsNote = "发热间隔"+isChills_text.getText().toString()+"颤抖";
			}
			if (StringUtils.isEmpty(isRash_text.getText().toString())) {
				rashNote = "没有皮疹";
			}else {
				rashNote = isRash_text.getText().toString()+"皮疹";
			}
			if (StringUtils.isEmpty(isConvulsions_text.getText().toString())) {
				convulsionHistoryNote = "没有热性惊厥病史";
			}else {
				convulsionHistoryNote = isConvulsions_text.getText().toString()+"热性惊厥病史";
			}
			
			
			// Other-symptom notes, as in step 61.
			if (StringUtils.isEmpty(Baby_symptoms.getText().toString())) {
				babySymptomNote = "无症状";
			}else {
				babySymptomNote = "宝宝目前症状:"+Baby_symptoms.getText().toString();
			}
			if (StringUtils.isEmpty(Symptoms_lasted.getText().toString())) {
				symptomDurationNote = "无症状";
			}else {
				symptomDurationNote = "症状持续时间:"+Symptoms_lasted.getText().toString();
			}
			if (StringUtils.isEmpty(We_hope_to_solve_the_problem_is.getText().toString())) {
				hopedSolutionNote = "无问题";
			}else {
				hopedSolutionNote = "希望解决的问题是:"+We_hope_to_solve_the_problem_is.getText().toString();
			}	

			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n发烧问题:\n"
					+ highestTempNote+"\n"+feverNote+"\n"+antipyreticSyrupNote
					+"\n"+lowestTempDropNote+"\n"+lowestTempNote+"\n"+tempPeakIntervalNote
					+"\n"+feverIntervalNote+"\n"+chillsNote+"\n"+rashNote+"\n"+convulsionHistoryNote
					+ "\n其他问题:\n" +
					babySymptomNote + "\n" + symptomDurationNote + "\n" + hopedSolutionNote);
		}else if (folg == 46) {//咳嗽呕吐
			// Cough plus vomit (step 46); no fever notes, because this flow never bound the fever
			// widgets.
			if (StringUtils.isEmpty(Cough_time.getText().toString())) {
				coughDaysNote = "不咳嗽";
			}else {
				coughDaysNote = "咳嗽天数是"+Cough_time.getText().toString();
			}
			if (StringUtils.isEmpty(Cough_occurs_when.getText().toString())) {
				coughTimingNote = "不咳嗽";
			}else {
				coughTimingNote = "咳嗽发生在"+Cough_occurs_when.getText().toString();
			}
			if (StringUtils.isEmpty(time.getText().toString())) {
				worseningTimeNote = "不加重";
			}else {
				worseningTimeNote = "在"+time.getText().toString()+"加重";
			}
			if (StringUtils.isEmpty(iscough_textView.getText().toString())) {
				foodTriggeredCoughNote = "不咳嗽";
			}else {
				foodTriggeredCoughNote = "吃东西的时候"+iscough_textView.getText().toString()+"咳嗽";
			}
			if (StringUtils.isEmpty(Cough_ship_features.getText().toString())) {
				coughFeatureNote = "不咳嗽";
			}else {
				coughFeatureNote = "咳嗽特点"+Cough_ship_features.getText().toString();
			}
			if (StringUtils.isEmpty(cough_tao.getText().toString())) {
				phlegmNote = "没有痰";
			}else {
				phlegmNote = cough_tao.getText().toString()+"痰";
			}
			if (StringUtils.isEmpty(tao_color.getText().toString())) {
				phlegmColorNote = "痰的颜色是清亮";
			}else {
				phlegmColorNote = "痰的颜色是"+tao_color.getText().toString();
			}
			if (StringUtils.isEmpty(iscough_Vomit.getText().toString())) {
				postCoughVomitNote = "咳后没有呕吐";
			}else {
				postCoughVomitNote = "咳后"+iscough_Vomit.getText().toString()+"呕吐";
			}
			if (StringUtils.isEmpty(isno.getText().toString())) {
				parentAllergyNote = "父母没有过敏体质";
			}else {
				parentAllergyNote = "父母"+isno.getText().toString()+"过敏体质";
			}
			if (StringUtils.isEmpty(isSevere_eczema.getText().toString())) {
				eczemaNote = "宝宝婴儿时没有严重湿疹";
			}else {
				eczemaNote = "宝宝婴儿时"+isSevere_eczema.getText().toString()+"严重湿疹";
			}
			if (StringUtils.isEmpty(isAllergies_text.getText().toString())) {
				allergyNote = "没有过敏体质";
			}else {
				allergyNote = isAllergies_text.getText().toString()+"过敏体质";
			}
			if (StringUtils.isEmpty(isRepeated_cough.getText().toString())) {
				repeatedCoughNote = "没有反复咳嗽";
			}else {
				repeatedCoughNote = isRepeated_cough.getText().toString()+"反复咳嗽";
			}
			if (StringUtils.isEmpty(isSnoring_textview.getText().toString())) {
				snoringNote = "睡觉时没有打鼾";
			}else {
				snoringNote = "睡觉时"+isSnoring_textview.getText().toString()+"打鼾";
			}
			if (StringUtils.isEmpty(isBlocked_nose.getText().toString())) {
				nasalCongestionNote = "没有鼻塞流涕";
			}else {
				nasalCongestionNote = isBlocked_nose.getText().toString()+"鼻塞流涕";
			}
			if (StringUtils.isEmpty(isSpit.getText().toString())) {
				spitUpNote = "不吐沫";
			}else {
				spitUpNote = isSpit.getText().toString()+"吐沫";
			}
			if (StringUtils.isEmpty(isSpits_text.getText().toString())) {
				milkSpitNote = "不呛奶";
			}else {
				milkSpitNote = isSpits_text.getText().toString()+"呛奶";
			}
			if (StringUtils.isEmpty(isPharyngeal_snoring.getText().toString())) {
				pharyngealSnoringNote = "不会咽中呼噜";
			}else {
				pharyngealSnoringNote = isPharyngeal_snoring.getText().toString()+"咽中呼噜";
			}
			
			// Vomit notes follow the cough notes.
			if (StringUtils.isEmpty(The_frequency_of_vomiting.getText().toString())) {
				vomitDaysNote = "不呕吐";
			}else {
				vomitDaysNote = "呕吐天数是"+The_frequency_of_vomiting.getText().toString();
			}
			if (StringUtils.isEmpty(Vomiting_every_day.getText().toString())) {
				vomitCountNote = "不呕吐";
			}else {
				vomitCountNote = "呕吐次数是"+Vomiting_every_day.getText().toString();
			}
			if (StringUtils.isEmpty(Appetite.getText().toString())) {
				appetiteNote = "食欲正常";
			}else {
				appetiteNote = "食欲"+Appetite.getText().toString();
			}
			if (StringUtils.isEmpty(Vomiting_presentation.getText().toString())) {
				vomitPresentationNote = "不呕吐";
			}else {
				vomitPresentationNote = "呕吐呈现"+Vomiting_presentation.getText().toString();
			}
			if (StringUtils.isEmpty(Vomit_textView.getText().toString())) {
				vomitContentNote = "不呕吐";
			}else {
				vomitContentNote = "呕吐物中有"+Vomit_textView.getText().toString();
			}
			if (StringUtils.isEmpty(Symptomatic_textView.getText().toString())) {
				vomitSymptomNote = "没有以下症状";
			}else {
				vomitSymptomNote = "以下症状"+Symptomatic_textView.getText().toString();
			}
			if (StringUtils.isEmpty(There_columns_disease.getText().toString())) {
				diseaseHistoryNote = "没有以下病史";
			}else {
				diseaseHistoryNote = "以下病史"+There_columns_disease.getText().toString();
			}

			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n咳嗽问题:\n"
					+ coughDaysNote+"\n"+coughTimingNote+"\n"+worseningTimeNote+"\n"+foodTriggeredCoughNote
					+ "\n" + coughFeatureNote + "\n" + phlegmNote
					+ "\n" + phlegmColorNote+"\n"+postCoughVomitNote+"\n"+parentAllergyNote
					+"\n"+eczemaNote+"\n"+allergyNote+"\n"+repeatedCoughNote+"\n"+snoringNote 
					+"\n"+nasalCongestionNote+"\n"+spitUpNote+"\n"+milkSpitNote+"\n"+pharyngealSnoringNote+"\n呕吐问题:\n" +
					vomitDaysNote+"\n"+vomitCountNote+"\n"+appetiteNote+"\n"+vomitPresentationNote
					+ "\n" + vomitContentNote + "\n" + vomitSymptomNote+"\n"+diseaseHistoryNote);
		}else if (folg == 47) {//咳嗽腹泻
			// Cough plus diarrhea (step 47).
			if (StringUtils.isEmpty(Cough_time.getText().toString())) {
				coughDaysNote = "不咳嗽";
			}else {
				coughDaysNote = "咳嗽天数是"+Cough_time.getText().toString();
			}
			if (StringUtils.isEmpty(Cough_occurs_when.getText().toString())) {
				coughTimingNote = "不咳嗽";
			}else {
				coughTimingNote = "咳嗽发生在"+Cough_occurs_when.getText().toString();
			}
			if (StringUtils.isEmpty(time.getText().toString())) {
				worseningTimeNote = "不加重";
			}else {
				worseningTimeNote = "在"+time.getText().toString()+"加重";
			}
			if (StringUtils.isEmpty(iscough_textView.getText().toString())) {
				foodTriggeredCoughNote = "不咳嗽";
			}else {
				foodTriggeredCoughNote = "吃东西的时候"+iscough_textView.getText().toString()+"咳嗽";
			}
			if (StringUtils.isEmpty(Cough_ship_features.getText().toString())) {
				coughFeatureNote = "不咳嗽";
			}else {
				coughFeatureNote = "咳嗽特点"+Cough_ship_features.getText().toString();
			}
			if (StringUtils.isEmpty(cough_tao.getText().toString())) {
				phlegmNote = "没有痰";
			}else {
				phlegmNote = cough_tao.getText().toString()+"痰";
			}
			if (StringUtils.isEmpty(tao_color.getText().toString())) {
				phlegmColorNote = "痰的颜色是清亮";
			}else {
				phlegmColorNote = "痰的颜色是"+tao_color.getText().toString();
			}
			if (StringUtils.isEmpty(iscough_Vomit.getText().toString())) {
				postCoughVomitNote = "咳后没有呕吐";
			}else {
				postCoughVomitNote = "咳后"+iscough_Vomit.getText().toString()+"呕吐";
			}
			if (StringUtils.isEmpty(isno.getText().toString())) {
				parentAllergyNote = "父母没有过敏体质";
			}else {
				parentAllergyNote = "父母"+isno.getText().toString()+"过敏体质";
			}
			if (StringUtils.isEmpty(isSevere_eczema.getText().toString())) {
				eczemaNote = "宝宝婴儿时没有严重湿疹";
			}else {
				eczemaNote = "宝宝婴儿时"+isSevere_eczema.getText().toString()+"严重湿疹";
			}
			if (StringUtils.isEmpty(isAllergies_text.getText().toString())) {
				allergyNote = "没有过敏体质";
			}else {
				allergyNote = isAllergies_text.getText().toString()+"过敏体质";
			}
			if (StringUtils.isEmpty(isRepeated_cough.getText().toString())) {
				repeatedCoughNote = "没有反复咳嗽";
			}else {
				repeatedCoughNote = isRepeated_cough.getText().toString()+"反复咳嗽";
			}
			if (StringUtils.isEmpty(isSnoring_textview.getText().toString())) {
				snoringNote = "睡觉时没有打鼾";
			}else {
				snoringNote = "睡觉时"+isSnoring_textview.getText().toString()+"打鼾";
			}
			if (StringUtils.isEmpty(isBlocked_nose.getText().toString())) {
				nasalCongestionNote = "没有鼻塞流涕";
			}else {
				nasalCongestionNote = isBlocked_nose.getText().toString()+"鼻塞流涕";
			}
			if (StringUtils.isEmpty(isSpit.getText().toString())) {
				spitUpNote = "不吐沫";
			}else {
				spitUpNote = isSpit.getText().toString()+"吐沫";
			}
			if (StringUtils.isEmpty(isSpits_text.getText().toString())) {
				milkSpitNote = "不呛奶";
			}else {
				milkSpitNote = isSpits_text.getText().toString()+"呛奶";
			}
			if (StringUtils.isEmpty(isPharyngeal_snoring.getText().toString())) {
				pharyngealSnoringNote = "不会咽中呼噜";
			}else {
				pharyngealSnoringNote = isPharyngeal_snoring.getText().toString()+"咽中呼噜";
			}
					
			
			if (StringUtils.isEmpty(How_many_days_of_diarrhea.getText().toString())) {
				diarrheaDaysNote = "不腹泻";
			}else {
				diarrheaDaysNote = "腹泻天数是"+How_many_days_of_diarrhea.getText().toString();
			}
			if (StringUtils.isEmpty(Diarrhea_several_times.getText().toString())) {
				diarrheaCountNote = "不腹泻";
			}else {
				diarrheaCountNote = "腹泻次数是"+Diarrhea_several_times.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_quality.getText().toString())) {
				stoolQualityNote = "大便正常";
			}else {
				stoolQualityNote = "大便的状况"+Stool_quality.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_color.getText().toString())) {
				stoolColorNote = "大便颜色正常";
			}else {
				stoolColorNote = "大便颜色"+Stool_color.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_odor.getText().toString())) {
				stoolOdorNote = "大便气味正常";
			}else {
				stoolOdorNote = "大便气味"+Stool_odor.getText().toString();
			}
			if (StringUtils.isEmpty(isStomach_ache.getText().toString())) {
				stomachacheNote = "没有腹痛";
			}else {
				stomachacheNote = "腹痛状况"+isStomach_ache.getText().toString();
			}
			if (StringUtils.isEmpty(Abdominal_pain_how_to_do.getText().toString())) {
				abdominalPainNote = "没有腹痛";
			}else {
				abdominalPainNote = "腹痛时"+Abdominal_pain_how_to_do.getText().toString();
			}
			if (StringUtils.isEmpty(Urine_textView.getText().toString())) {
				urineNote = "尿量正常";
			}else {
				urineNote = "尿量"+Urine_textView.getText().toString();
			}
			if (StringUtils.isEmpty(Cry_when_time.getText().toString())) {
				cryNote = "不哭";
			}else {
				cryNote = "哭时"+Cry_when_time.getText().toString();
			}

			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n咳嗽问题:\n"
					+ coughDaysNote+"\n"+coughTimingNote+"\n"+worseningTimeNote+"\n"+foodTriggeredCoughNote
					+ "\n" + coughFeatureNote + "\n" + phlegmNote
					+ "\n" + phlegmColorNote+"\n"+postCoughVomitNote+"\n"+parentAllergyNote
					+"\n"+eczemaNote+"\n"+allergyNote+"\n"+repeatedCoughNote+"\n"+snoringNote 
					+"\n"+nasalCongestionNote+"\n"+spitUpNote+"\n"+milkSpitNote+"\n"+pharyngealSnoringNote+"\n腹泻问题:\n" +
					diarrheaDaysNote + "\n" + diarrheaCountNote + "\n" + stoolQualityNote
					+ "\n" + stoolColorNote +"\n" + stoolOdorNote+ "\n" + stomachacheNote
					+ "\n" + abdominalPainNote+ "\n" + urineNote+ "\n" + cryNote);
		}else if (folg == 48) {//咳嗽湿疹
			// Cough plus eczema (step 48).
			if (StringUtils.isEmpty(Cough_time.getText().toString())) {
				coughDaysNote = "不咳嗽";
			}else {
				coughDaysNote = "咳嗽天数是"+Cough_time.getText().toString();
			}
			if (StringUtils.isEmpty(Cough_occurs_when.getText().toString())) {
				coughTimingNote = "不咳嗽";
			}else {
				coughTimingNote = "咳嗽发生在"+Cough_occurs_when.getText().toString();
			}
			if (StringUtils.isEmpty(time.getText().toString())) {
				worseningTimeNote = "不加重";
			}else {
				worseningTimeNote = "在"+time.getText().toString()+"加重";
			}
			if (StringUtils.isEmpty(iscough_textView.getText().toString())) {
				foodTriggeredCoughNote = "不咳嗽";
			}else {
				foodTriggeredCoughNote = "吃东西的时候"+iscough_textView.getText().toString()+"咳嗽";
			}
			if (StringUtils.isEmpty(Cough_ship_features.getText().toString())) {
				coughFeatureNote = "不咳嗽";
			}else {
				coughFeatureNote = "咳嗽特点"+Cough_ship_features.getText().toString();
			}
			if (StringUtils.isEmpty(cough_tao.getText().toString())) {
				phlegmNote = "没有痰";
			}else {
				phlegmNote = cough_tao.getText().toString()+"痰";
			}
			if (StringUtils.isEmpty(tao_color.getText().toString())) {
				phlegmColorNote = "痰的颜色是清亮";
			}else {
				phlegmColorNote = "痰的颜色是"+tao_color.getText().toString();
			}
			if (StringUtils.isEmpty(iscough_Vomit.getText().toString())) {
				postCoughVomitNote = "咳后没有呕吐";
			}else {
				postCoughVomitNote = "咳后"+iscough_Vomit.getText().toString()+"呕吐";
			}
			if (StringUtils.isEmpty(isno.getText().toString())) {
				parentAllergyNote = "父母没有过敏体质";
			}else {
				parentAllergyNote = "父母"+isno.getText().toString()+"过敏体质";
			}
			if (StringUtils.isEmpty(isSevere_eczema.getText().toString())) {
				eczemaNote = "宝宝婴儿时没有严重湿疹";
			}else {
				eczemaNote = "宝宝婴儿时"+isSevere_eczema.getText().toString()+"严重湿疹";
			}
			if (StringUtils.isEmpty(isAllergies_text.getText().toString())) {
				allergyNote = "没有过敏体质";
			}else {
				allergyNote = isAllergies_text.getText().toString()+"过敏体质";
			}
			if (StringUtils.isEmpty(isRepeated_cough.getText().toString())) {
				repeatedCoughNote = "没有反复咳嗽";
			}else {
				repeatedCoughNote = isRepeated_cough.getText().toString()+"反复咳嗽";
			}
			if (StringUtils.isEmpty(isSnoring_textview.getText().toString())) {
				snoringNote = "睡觉时没有打鼾";
			}else {
				snoringNote = "睡觉时"+isSnoring_textview.getText().toString()+"打鼾";
			}
			if (StringUtils.isEmpty(isBlocked_nose.getText().toString())) {
				nasalCongestionNote = "没有鼻塞流涕";
			}else {
				nasalCongestionNote = isBlocked_nose.getText().toString()+"鼻塞流涕";
			}
			if (StringUtils.isEmpty(isSpit.getText().toString())) {
				spitUpNote = "不吐沫";
			}else {
				spitUpNote = isSpit.getText().toString()+"吐沫";
			}
			if (StringUtils.isEmpty(isSpits_text.getText().toString())) {
				milkSpitNote = "不呛奶";
			}else {
				milkSpitNote = isSpits_text.getText().toString()+"呛奶";
			}
			if (StringUtils.isEmpty(isPharyngeal_snoring.getText().toString())) {
				pharyngealSnoringNote = "不会咽中呼噜";
			}else {
				pharyngealSnoringNote = isPharyngeal_snoring.getText().toString()+"咽中呼噜";
			}
			
			if (StringUtils.isEmpty(Sites_of_the.getText().toString())) {
				onsetSiteNote = "发生部位为空";
			}else {
				onsetSiteNote = "发生部位"+Sites_of_the.getText().toString();
			}
			if (StringUtils.isEmpty(Continued_article.getText().toString())) {
				durationNote = "持续0天";
			}else {
				durationNote = "持续"+Continued_article.getText().toString()+"天";
			}
			if (StringUtils.isEmpty(Symptoms_as.getText().toString())) {
				selfReportedSymptomNote = "自觉症状没有";
			}else {
				selfReportedSymptomNote = "自觉症状:"+Symptoms_as.getText().toString();
			}
			if (StringUtils.isEmpty(Past_drug_use_is.getText().toString())) {
				pastMedicationNote = "既往用药无";
			}else {
				pastMedicationNote = "既往用药:"+Past_drug_use_is.getText().toString();
			}
			if (StringUtils.isEmpty(After_treatment.getText().toString())) {
				afterTreatmentNote = "无症状";
			}else {
				afterTreatmentNote = "是否好转:"+After_treatment.getText().toString();
			}			

			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n咳嗽问题:\n"
					+ coughDaysNote+"\n"+coughTimingNote+"\n"+worseningTimeNote+"\n"+foodTriggeredCoughNote
					+ "\n" + coughFeatureNote + "\n" + phlegmNote
					+ "\n" + phlegmColorNote+"\n"+postCoughVomitNote+"\n"+parentAllergyNote
					+"\n"+eczemaNote+"\n"+allergyNote+"\n"+repeatedCoughNote+"\n"+snoringNote 
					+"\n"+nasalCongestionNote+"\n"+spitUpNote+"\n"+milkSpitNote+"\n"+pharyngealSnoringNote+"\n湿疹问题:\n" +
					onsetSiteNote + "\n" + durationNote + "\n" + selfReportedSymptomNote 
					+ "\n" + pastMedicationNote +"\n" + afterTreatmentNote);
		}else if (folg == 49) {//咳嗽其他
			// Cough plus other symptoms (step 49).
			if (StringUtils.isEmpty(Cough_time.getText().toString())) {
				coughDaysNote = "不咳嗽";
			}else {
				coughDaysNote = "咳嗽天数是"+Cough_time.getText().toString();
			}
			if (StringUtils.isEmpty(Cough_occurs_when.getText().toString())) {
				coughTimingNote = "不咳嗽";
			}else {
				coughTimingNote = "咳嗽发生在"+Cough_occurs_when.getText().toString();
			}
			if (StringUtils.isEmpty(time.getText().toString())) {
				worseningTimeNote = "不加重";
			}else {
				worseningTimeNote = "在"+time.getText().toString()+"加重";
			}
			if (StringUtils.isEmpty(iscough_textView.getText().toString())) {
				foodTriggeredCoughNote = "不咳嗽";
			}else {
				foodTriggeredCoughNote = "吃东西的时候"+iscough_textView.getText().toString()+"咳嗽";
			}
			if (StringUtils.isEmpty(Cough_ship_features.getText().toString())) {
				coughFeatureNote = "不咳嗽";
			}else {
				coughFeatureNote = "咳嗽特点"+Cough_ship_features.getText().toString();
			}
			if (StringUtils.isEmpty(cough_tao.getText().toString())) {
				phlegmNote = "没有痰";
			}else {
				phlegmNote = cough_tao.getText().toString()+"痰";
			}
			if (StringUtils.isEmpty(tao_color.getText().toString())) {
				phlegmColorNote = "痰的颜色是清亮";
			}else {
				phlegmColorNote = "痰的颜色是"+tao_color.getText().toString();
			}
			if (StringUtils.isEmpty(iscough_Vomit.getText().toString())) {
				postCoughVomitNote = "咳后没有呕吐";
			}else {
				postCoughVomitNote = "咳后"+iscough_Vomit.getText().toString()+"呕吐";
			}
			if (StringUtils.isEmpty(isno.getText().toString())) {
				parentAllergyNote = "父母没有过敏体质";
			}else {
				parentAllergyNote = "父母"+isno.getText().toString()+"过敏体质";
			}
			if (StringUtils.isEmpty(isSevere_eczema.getText().toString())) {
				eczemaNote = "宝宝婴儿时没有严重湿疹";
			}else {
				eczemaNote = "宝宝婴儿时"+isSevere_eczema.getText().toString()+"严重湿疹";
			}
			if (StringUtils.isEmpty(isAllergies_text.getText().toString())) {
				allergyNote = "没有过敏体质";
			}else {
				allergyNote = isAllergies_text.getText().toString()+"过敏体质";
			}
			if (StringUtils.isEmpty(isRepeated_cough.getText().toString())) {
				repeatedCoughNote = "没有反复咳嗽";
			}else {
				repeatedCoughNote = isRepeated_cough.getText().toString()+"反复咳嗽";
			}
			if (StringUtils.isEmpty(isSnoring_textview.getText().toString())) {
				snoringNote = "睡觉时没有打鼾";
			}else {
				snoringNote = "睡觉时"+isSnoring_textview.getText().toString()+"打鼾";
			}
			if (StringUtils.isEmpty(isBlocked_nose.getText().toString())) {
				nasalCongestionNote = "没有鼻塞流涕";
			}else {
				nasalCongestionNote = isBlocked_nose.getText().toString()+"鼻塞流涕";
			}
			if (StringUtils.isEmpty(isSpit.getText().toString())) {
				spitUpNote = "不吐沫";
			}else {
				spitUpNote = isSpit.getText().toString()+"吐沫";
			}
			if (StringUtils.isEmpty(isSpits_text.getText().toString())) {
				milkSpitNote = "不呛奶";
			}else {
				milkSpitNote = isSpits_text.getText().toString()+"呛奶";
			}
			if (StringUtils.isEmpty(isPharyngeal_snoring.getText().toString())) {
				pharyngealSnoringNote = "不会咽中呼噜";
			}else {
				pharyngealSnoringNote = isPharyngeal_snoring.getText().toString()+"咽中呼噜";
			}
			
			if (StringUtils.isEmpty(Baby_symptoms.getText().toString())) {
				babySymptomNote = "无症状";
			}else {
				babySymptomNote = "宝宝目前症状:"+Baby_symptoms.getText().toString();
			}
			if (StringUtils.isEmpty(Symptoms_lasted.getText().toString())) {
				symptomDurationNote = "无症状";
			}else {
				symptomDurationNote = "症状持续时间:"+Symptoms_lasted.getText().toString();
			}
			if (StringUtils.isEmpty(We_hope_to_solve_the_problem_is.getText().toString())) {
				hopedSolutionNote = "无问题";
			}else {
				hopedSolutionNote = "希望解决的问题是:"+We_hope_to_solve_the_problem_is.getText().toString();
			}

			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n咳嗽问题:\n"
					+ coughDaysNote+"\n"+coughTimingNote+"\n"+worseningTimeNote+"\n"+foodTriggeredCoughNote
					+ "\n" + coughFeatureNote + "\n" + phlegmNote
					+ "\n" + phlegmColorNote+"\n"+postCoughVomitNote+"\n"+parentAllergyNote
					+"\n"+eczemaNote+"\n"+allergyNote+"\n"+repeatedCoughNote+"\n"+snoringNote 
					+"\n"+nasalCongestionNote+"\n"+spitUpNote+"\n"+milkSpitNote+"\n"+pharyngealSnoringNote+"\n其他问题:\n" +
					babySymptomNote + "\n" + symptomDurationNote + "\n" + hopedSolutionNote);
		}else if (folg == 50) {//呕吐腹泻
			// Vomit plus diarrhea (step 50).
			if (StringUtils.isEmpty(The_frequency_of_vomiting.getText().toString())) {
				vomitDaysNote = "不呕吐";
			}else {
				vomitDaysNote = "呕吐天数是"+The_frequency_of_vomiting.getText().toString();
			}
			if (StringUtils.isEmpty(Vomiting_every_day.getText().toString())) {
				vomitCountNote = "不呕吐";
			}else {
				vomitCountNote = "呕吐次数是"+Vomiting_every_day.getText().toString();
			}
			if (StringUtils.isEmpty(Appetite.getText().toString())) {
				appetiteNote = "食欲正常";
			}else {
				appetiteNote = "食欲"+Appetite.getText().toString();
			}
			if (StringUtils.isEmpty(Vomiting_presentation.getText().toString())) {
				vomitPresentationNote = "不呕吐";
			}else {
				vomitPresentationNote = "呕吐呈现"+Vomiting_presentation.getText().toString();
			}
			if (StringUtils.isEmpty(Vomit_textView.getText().toString())) {
				vomitContentNote = "不呕吐";
			}else {
				vomitContentNote = "呕吐物中有"+Vomit_textView.getText().toString();
			}
			if (StringUtils.isEmpty(Symptomatic_textView.getText().toString())) {
				vomitSymptomNote = "没有以下症状";
			}else {
				vomitSymptomNote = "以下症状"+Symptomatic_textView.getText().toString();
			}
			if (StringUtils.isEmpty(There_columns_disease.getText().toString())) {
				diseaseHistoryNote = "没有以下病史";
			}else {
				diseaseHistoryNote = "以下病史"+There_columns_disease.getText().toString();
			}
			
			if (StringUtils.isEmpty(How_many_days_of_diarrhea.getText().toString())) {
				diarrheaDaysNote = "不腹泻";
			}else {
				diarrheaDaysNote = "腹泻天数是"+How_many_days_of_diarrhea.getText().toString();
			}
			if (StringUtils.isEmpty(Diarrhea_several_times.getText().toString())) {
				diarrheaCountNote = "不腹泻";
			}else {
				diarrheaCountNote = "腹泻次数是"+Diarrhea_several_times.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_quality.getText().toString())) {
				stoolQualityNote = "大便正常";
			}else {
				stoolQualityNote = "大便的状况"+Stool_quality.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_color.getText().toString())) {
				stoolColorNote = "大便颜色正常";
			}else {
				stoolColorNote = "大便颜色"+Stool_color.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_odor.getText().toString())) {
				stoolOdorNote = "大便气味正常";
			}else {
				stoolOdorNote = "大便气味"+Stool_odor.getText().toString();
			}
			if (StringUtils.isEmpty(isStomach_ache.getText().toString())) {
				stomachacheNote = "没有腹痛";
			}else {
				stomachacheNote = "腹痛状况"+isStomach_ache.getText().toString();
			}
			if (StringUtils.isEmpty(Abdominal_pain_how_to_do.getText().toString())) {
				abdominalPainNote = "没有腹痛";
			}else {
				abdominalPainNote = "腹痛时"+Abdominal_pain_how_to_do.getText().toString();
			}
			if (StringUtils.isEmpty(Urine_textView.getText().toString())) {
				urineNote = "尿量正常";
			}else {
				urineNote = "尿量"+Urine_textView.getText().toString();
			}
			if (StringUtils.isEmpty(Cry_when_time.getText().toString())) {
				cryNote = "不哭";
			}else {
				cryNote = "哭时"+Cry_when_time.getText().toString();
			}

			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n呕吐问题:\n"
					+ vomitDaysNote+"\n"+vomitCountNote+"\n"+appetiteNote+"\n"+vomitPresentationNote
					+ "\n" + vomitContentNote + "\n" + vomitSymptomNote+"\n"+diseaseHistoryNote
					+ "\n腹泻问题:\n" +
					diarrheaDaysNote + "\n" + diarrheaCountNote + "\n" + stoolQualityNote 
					+ "\n" + stoolColorNote +"\n" + stoolOdorNote+ "\n" + stomachacheNote
					+ "\n" + abdominalPainNote+ "\n" + urineNote+ "\n" + cryNote);
		}else if (folg == 51) {//呕吐湿疹
			// Vomit plus eczema (step 51).
			if (StringUtils.isEmpty(The_frequency_of_vomiting.getText().toString())) {
				vomitDaysNote = "不呕吐";
			}else {
				vomitDaysNote = "呕吐天数是"+The_frequency_of_vomiting.getText().toString();
			}
			if (StringUtils.isEmpty(Vomiting_every_day.getText().toString())) {
				vomitCountNote = "不呕吐";
			}else {
				vomitCountNote = "呕吐次数是"+Vomiting_every_day.getText().toString();
			}
			if (StringUtils.isEmpty(Appetite.getText().toString())) {
				appetiteNote = "食欲正常";
			}else {
				appetiteNote = "食欲"+Appetite.getText().toString();
			}
			if (StringUtils.isEmpty(Vomiting_presentation.getText().toString())) {
				vomitPresentationNote = "不呕吐";
			}else {
				vomitPresentationNote = "呕吐呈现"+Vomiting_presentation.getText().toString();
			}
			if (StringUtils.isEmpty(Vomit_textView.getText().toString())) {
				vomitContentNote = "不呕吐";
			}else {
				vomitContentNote = "呕吐物中有"+Vomit_textView.getText().toString();
			}
			if (StringUtils.isEmpty(Symptomatic_textView.getText().toString())) {
				vomitSymptomNote = "没有以下症状";
			}else {
				vomitSymptomNote = "以下症状"+Symptomatic_textView.getText().toString();
			}
			if (StringUtils.isEmpty(There_columns_disease.getText().toString())) {
				diseaseHistoryNote = "没有以下病史";
			}else {
				diseaseHistoryNote = "以下病史"+There_columns_disease.getText().toString();
			}
			
			if (StringUtils.isEmpty(Sites_of_the.getText().toString())) {
				onsetSiteNote = "发生部位为空";
			}else {
				onsetSiteNote = "发生部位"+Sites_of_the.getText().toString();
			}
			if (StringUtils.isEmpty(Continued_article.getText().toString())) {
				durationNote = "持续0天";
			}else {
				durationNote = "持续"+Continued_article.getText().toString()+"天";
			}
			if (StringUtils.isEmpty(Symptoms_as.getText().toString())) {
				selfReportedSymptomNote = "自觉症状没有";
			}else {
				selfReportedSymptomNote = "自觉症状:"+Symptoms_as.getText().toString();
			}
			if (StringUtils.isEmpty(Past_drug_use_is.getText().toString())) {
				pastMedicationNote = "既往用药无";
			}else {
				pastMedicationNote = "既往用药:"+Past_drug_use_is.getText().toString();
			}
			if (StringUtils.isEmpty(After_treatment.getText().toString())) {
				afterTreatmentNote = "无症状";
			}else {
				afterTreatmentNote = "是否好转:"+After_treatment.getText().toString();
			}			

			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n呕吐问题:\n"
					+ vomitDaysNote+"\n"+vomitCountNote+"\n"+appetiteNote+"\n"+vomitPresentationNote
					+ "\n" + vomitContentNote + "\n" + vomitSymptomNote+"\n"+diseaseHistoryNote
					+ "\n湿疹问题:\n" +
					onsetSiteNote + "\n" + durationNote + "\n" + selfReportedSymptomNote 
					+ "\n" + pastMedicationNote +"\n" + afterTreatmentNote);
		}else if (folg == 52) {//呕吐其他
			// Vomit plus other symptoms (step 52).
			if (StringUtils.isEmpty(The_frequency_of_vomiting.getText().toString())) {
				vomitDaysNote = "不呕吐";
			}else {
				vomitDaysNote = "呕吐天数是"+The_frequency_of_vomiting.getText().toString();
			}
			if (StringUtils.isEmpty(Vomiting_every_day.getText().toString())) {
				vomitCountNote = "不呕吐";
			}else {
				vomitCountNote = "呕吐次数是"+Vomiting_every_day.getText().toString();
			}
			if (StringUtils.isEmpty(Appetite.getText().toString())) {
				appetiteNote = "食欲正常";
			}else {
				appetiteNote = "食欲"+Appetite.getText().toString();
			}
			if (StringUtils.isEmpty(Vomiting_presentation.getText().toString())) {
				vomitPresentationNote = "不呕吐";
			}else {
				vomitPresentationNote = "呕吐呈现"+Vomiting_presentation.getText().toString();
			}
			if (StringUtils.isEmpty(Vomit_textView.getText().toString())) {
				vomitContentNote = "不呕吐";
			}else {
				vomitContentNote = "呕吐物中有"+Vomit_textView.getText().toString();
			}
			if (StringUtils.isEmpty(Symptomatic_textView.getText().toString())) {
				vomitSymptomNote = "没有以下症状";
			}else {
				vomitSymptomNote = "以下症状"+Symptomatic_textView.getText().toString();
			}
			if (StringUtils.isEmpty(There_columns_disease.getText().toString())) {
				diseaseHistoryNote = "没有以下病史";
			}else {
				diseaseHistoryNote = "以下病史"+There_columns_disease.getText().toString();
			}
			
			if (StringUtils.isEmpty(Baby_symptoms.getText().toString())) {
				babySymptomNote = "无症状";
			}else {
				babySymptomNote = "宝宝目前症状:"+Baby_symptoms.getText().toString();
			}
			if (StringUtils.isEmpty(Symptoms_lasted.getText().toString())) {
				symptomDurationNote = "无症状";
			}else {
				symptomDurationNote = "症状持续时间:"+Symptoms_lasted.getText().toString();
			}
			if (StringUtils.isEmpty(We_hope_to_solve_the_problem_is.getText().toString())) {
				hopedSolutionNote = "无问题";
			}else {
				hopedSolutionNote = "希望解决的问题是:"+We_hope_to_solve_the_problem_is.getText().toString();
			}	

			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n呕吐问题:\n"
					+ vomitDaysNote+"\n"+vomitCountNote+"\n"+appetiteNote+"\n"+vomitPresentationNote
					+ "\n" + vomitContentNote + "\n" + vomitSymptomNote+"\n"+diseaseHistoryNote+"\n其他问题:\n" +
					babySymptomNote + "\n" + symptomDurationNote + "\n" + hopedSolutionNote);
		}else if (folg == 53) {//腹泻湿疹
			// Diarrhea plus eczema (step 53).
			if (StringUtils.isEmpty(How_many_days_of_diarrhea.getText().toString())) {
				diarrheaDaysNote = "不腹泻";
			}else {
				diarrheaDaysNote = "腹泻天数是"+How_many_days_of_diarrhea.getText().toString();
			}
			if (StringUtils.isEmpty(Diarrhea_several_times.getText().toString())) {
				diarrheaCountNote = "不腹泻";
			}else {
				diarrheaCountNote = "腹泻次数是"+Diarrhea_several_times.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_quality.getText().toString())) {
				stoolQualityNote = "大便正常";
			}else {
				stoolQualityNote = "大便的状况"+Stool_quality.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_color.getText().toString())) {
				stoolColorNote = "大便颜色正常";
			}else {
				stoolColorNote = "大便颜色"+Stool_color.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_odor.getText().toString())) {
				stoolOdorNote = "大便气味正常";
			}else {
				stoolOdorNote = "大便气味"+Stool_odor.getText().toString();
			}
			if (StringUtils.isEmpty(isStomach_ache.getText().toString())) {
				stomachacheNote = "没有腹痛";
			}else {
				stomachacheNote = "腹痛状况"+isStomach_ache.getText().toString();
			}
			if (StringUtils.isEmpty(Abdominal_pain_how_to_do.getText().toString())) {
				abdominalPainNote = "没有腹痛";
			}else {
				abdominalPainNote = "腹痛时"+Abdominal_pain_how_to_do.getText().toString();
			}
			if (StringUtils.isEmpty(Urine_textView.getText().toString())) {
				urineNote = "尿量正常";
			}else {
				urineNote = "尿量"+Urine_textView.getText().toString();
			}
			if (StringUtils.isEmpty(Cry_when_time.getText().toString())) {
				cryNote = "不哭";
			}else {
				cryNote = "哭时"+Cry_when_time.getText().toString();
			}
			
			if (StringUtils.isEmpty(Sites_of_the.getText().toString())) {
				onsetSiteNote = "发生部位为空";
			}else {
				onsetSiteNote = "发生部位"+Sites_of_the.getText().toString();
			}
			if (StringUtils.isEmpty(Continued_article.getText().toString())) {
				durationNote = "持续0天";
			}else {
				durationNote = "持续"+Continued_article.getText().toString()+"天";
			}
			if (StringUtils.isEmpty(Symptoms_as.getText().toString())) {
				selfReportedSymptomNote = "自觉症状没有";
			}else {
				selfReportedSymptomNote = "自觉症状:"+Symptoms_as.getText().toString();
			}
			if (StringUtils.isEmpty(Past_drug_use_is.getText().toString())) {
				pastMedicationNote = "既往用药无";
			}else {
				pastMedicationNote = "既往用药:"+Past_drug_use_is.getText().toString();
			}
			if (StringUtils.isEmpty(After_treatment.getText().toString())) {
				afterTreatmentNote = "无症状";
			}else {
				afterTreatmentNote = "是否好转:"+After_treatment.getText().toString();
			}					

			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n腹泻问题:\n"
					+ diarrheaDaysNote + "\n" + diarrheaCountNote + "\n" + stoolQualityNote 
					+ "\n" + stoolColorNote +"\n" + stoolOdorNote+ "\n" + stomachacheNote
					+ "\n" + abdominalPainNote+ "\n" + urineNote+ "\n" + cryNote
					+ "\n湿疹问题:\n" +
					onsetSiteNote + "\n" + durationNote + "\n" + selfReportedSymptomNote 
					+ "\n" + pastMedicationNote +"\n" + afterTreatmentNote);
		}else if (folg == 54) {//腹泻其他
			// Diarrhea plus other symptoms (step 54).
			if (StringUtils.isEmpty(How_many_days_of_diarrhea.getText().toString())) {
				diarrheaDaysNote = "不腹泻";
			}else {
				diarrheaDaysNote = "腹泻天数是"+How_many_days_of_diarrhea.getText().toString();
			}
			if (StringUtils.isEmpty(Diarrhea_several_times.getText().toString())) {
				diarrheaCountNote = "不腹泻";
			}else {
				diarrheaCountNote = "腹泻次数是"+Diarrhea_several_times.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_quality.getText().toString())) {
				stoolQualityNote = "大便正常";
			}else {
				stoolQualityNote = "大便的状况"+Stool_quality.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_color.getText().toString())) {
				stoolColorNote = "大便颜色正常";
			}else {
				stoolColorNote = "大便颜色"+Stool_color.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_odor.getText().toString())) {
				stoolOdorNote = "大便气味正常";
			}else {
				stoolOdorNote = "大便气味"+Stool_odor.getText().toString();
			}
			if (StringUtils.isEmpty(isStomach_ache.getText().toString())) {
				stomachacheNote = "没有腹痛";
			}else {
				stomachacheNote = "腹痛状况"+isStomach_ache.getText().toString();
			}
			if (StringUtils.isEmpty(Abdominal_pain_how_to_do.getText().toString())) {
				abdominalPainNote = "没有腹痛";
			}else {
				abdominalPainNote = "腹痛时"+Abdominal_pain_how_to_do.getText().toString();
			}
			if (StringUtils.isEmpty(Urine_textView.getText().toString())) {
				urineNote = "尿量正常";
			}else {
				urineNote = "尿量"+Urine_textView.getText().toString();
			}
			if (StringUtils.isEmpty(Cry_when_time.getText().toString())) {
				cryNote = "不哭";
			}else {
				cryNote = "哭时"+Cry_when_time.getText().toString();
			}
			
			if (StringUtils.isEmpty(Baby_symptoms.getText().toString())) {
				babySymptomNote = "无症状";
			}else {
				babySymptomNote = "宝宝目前症状:"+Baby_symptoms.getText().toString();
			}
			if (StringUtils.isEmpty(Symptoms_lasted.getText().toString())) {
				symptomDurationNote = "无症状";
			}else {
				symptomDurationNote = "症状持续时间:"+Symptoms_lasted.getText().toString();
			}
			if (StringUtils.isEmpty(We_hope_to_solve_the_problem_is.getText().toString())) {
				hopedSolutionNote = "无问题";
			}else {
				hopedSolutionNote = "希望解决的问题是:"+We_hope_to_solve_the_problem_is.getText().toString();
			}

			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n腹泻问题:\n"
					+ diarrheaDaysNote + "\n" + diarrheaCountNote + "\n" + stoolQualityNote 
					+ "\n" + stoolColorNote +"\n" + stoolOdorNote+ "\n" + stomachacheNote
					+ "\n" + abdominalPainNote+ "\n" + urineNote+ "\n" + cryNote+"\n其他问题:\n" +
					babySymptomNote + "\n" + symptomDurationNote + "\n" + hopedSolutionNote);
		}else if (folg == 55) {//湿疹其他
			// Eczema plus other symptoms (step 55).
			if (StringUtils.isEmpty(Sites_of_the.getText().toString())) {
				onsetSiteNote = "发生部位为空";
			}else {
				onsetSiteNote = "发生部位"+Sites_of_the.getText().toString();
			}
			if (StringUtils.isEmpty(Continued_article.getText().toString())) {
				durationNote = "持续0天";
			}else {
				durationNote = "持续"+Continued_article.getText().toString()+"天";
			}
			if (StringUtils.isEmpty(Symptoms_as.getText().toString())) {
				selfReportedSymptomNote = "自觉症状没有";
			}else {
				selfReportedSymptomNote = "自觉症状:"+Symptoms_as.getText().toString();
			}
			if (StringUtils.isEmpty(Past_drug_use_is.getText().toString())) {
				pastMedicationNote = "既往用药无";
			}else {
				pastMedicationNote = "既往用药:"+Past_drug_use_is.getText().toString();
			}
			if (StringUtils.isEmpty(After_treatment.getText().toString())) {
				afterTreatmentNote = "无症状";
			}else {
				afterTreatmentNote = "是否好转:"+After_treatment.getText().toString();
			}	
			
			if (StringUtils.isEmpty(Baby_symptoms.getText().toString())) {
				babySymptomNote = "无症状";
			}else {
				babySymptomNote = "宝宝目前症状:"+Baby_symptoms.getText().toString();
			}
			if (StringUtils.isEmpty(Symptoms_lasted.getText().toString())) {
				symptomDurationNote = "无症状";
			}else {
				symptomDurationNote = "症状持续时间:"+Symptoms_lasted.getText().toString();
			}
			if (StringUtils.isEmpty(We_hope_to_solve_the_problem_is.getText().toString())) {
				hopedSolutionNote = "无问题";
			}else {
				hopedSolutionNote = "希望解决的问题是:"+We_hope_to_solve_the_problem_is.getText().toString();
			}		

			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n湿疹问题:\n"
					+ onsetSiteNote + "\n" + durationNote + "\n" + selfReportedSymptomNote 
					+ "\n" + pastMedicationNote +"\n" + afterTreatmentNote+"\n其他问题:\n" +
					babySymptomNote + "\n" + symptomDurationNote + "\n" + hopedSolutionNote);
		}else if (folg == 56) {//发烧呕吐腹泻
			// Fever, vomit and diarrhea (step 56): three sections in one content string.
			if (StringUtils.isEmpty(Highest_temperature_text.getText().toString())) {
				highestTempNote = "最高体温是正常";
			}else {
				highestTempNote = "最高体温是"+Highest_temperature_text.getText().toString();
			}
			if (StringUtils.isEmpty(Fever_text.getText().toString())) {
				feverNote = "没有发烧";
			}else {
				feverNote = "已发烧"+Fever_text.getText().toString();
			}
			if (StringUtils.isEmpty(iszhengchang_textview_text.getText().toString())) {
				antipyreticSyrupNote = "口服退烧药正常";
			}else {
				antipyreticSyrupNote = "口服退烧药"+iszhengchang_textview_text.getText().toString();
			}
			if (StringUtils.isEmpty(isTemperature_text.getText().toString())) {
				lowestTempDropNote = "体温最低降到正常";
			}else {
				lowestTempDropNote = "体温最低降到"+isTemperature_text.getText().toString();
			}
			if (StringUtils.isEmpty(Lowest_text.getText().toString())) {
				lowestTempNote = "体温最低正常";
			}else {
				lowestTempNote = "体温最低"+Lowest_text.getText().toString();
			}
			if (StringUtils.isEmpty(Interval_time_text.getText().toString())) {
				tempPeakIntervalNote = "体温最高峰间隔正常";
			}else {
				tempPeakIntervalNote = "体温最高峰间隔"+Interval_time_text.getText().toString();
			}
			if (StringUtils.isEmpty(isExtend_text.getText().toString())) {
				feverIntervalNote = "发热间隔正常";
			}else {
				feverIntervalNote = "发热间隔"+isExtend_text.getText().toString();
			}
			if (StringUtils.isEmpty(isChills_text.getText().toString())) {
				chillsNote = "发热时没有颤抖";
			}else {
				chillsNote = "发热间隔"+isChills_text.getText().toString()+"颤抖";
			}
			if (StringUtils.isEmpty(isRash_text.getText().toString())) {
				rashNote = "没有皮疹";
			}else {
				rashNote = isRash_text.getText().toString()+"皮疹";
			}
			if (StringUtils.isEmpty(isConvulsions_text.getText().toString())) {
				convulsionHistoryNote = "没有热性惊厥病史";
			}else {
				convulsionHistoryNote = isConvulsions_text.getText().toString()+"热性惊厥病史";
			}
			
			if (StringUtils.isEmpty(The_frequency_of_vomiting.getText().toString())) {
				vomitDaysNote = "不呕吐";
			}else {
				vomitDaysNote = "呕吐天数是"+The_frequency_of_vomiting.getText().toString();
			}
			if (StringUtils.isEmpty(Vomiting_every_day.getText().toString())) {
				vomitCountNote = "不呕吐";
			}else {
				vomitCountNote = "呕吐次数是"+Vomiting_every_day.getText().toString();
			}
			if (StringUtils.isEmpty(Appetite.getText().toString())) {
				appetiteNote = "食欲正常";
			}else {
				appetiteNote = "食欲"+Appetite.getText().toString();
			}
			if (StringUtils.isEmpty(Vomiting_presentation.getText().toString())) {
				vomitPresentationNote = "不呕吐";
			}else {
				vomitPresentationNote = "呕吐呈现"+Vomiting_presentation.getText().toString();
			}
			if (StringUtils.isEmpty(Vomit_textView.getText().toString())) {
				vomitContentNote = "不呕吐";
			}else {
				vomitContentNote = "呕吐物中有"+Vomit_textView.getText().toString();
			}
			if (StringUtils.isEmpty(Symptomatic_textView.getText().toString())) {
				vomitSymptomNote = "没有以下症状";
			}else {
				vomitSymptomNote = "以下症状"+Symptomatic_textView.getText().toString();
			}
			if (StringUtils.isEmpty(There_columns_disease.getText().toString())) {
				diseaseHistoryNote = "没有以下病史";
			}else {
				// The history prefix is split across two literals but joins into the same 以下病史
				// used in the other branches.
				diseaseHistoryNote = "以下"
						+ "病史"+There_columns_disease.getText().toString();
			}
			
			if (StringUtils.isEmpty(How_many_days_of_diarrhea.getText().toString())) {
				diarrheaDaysNote = "不腹泻";
			}else {
				diarrheaDaysNote = "腹泻天数是"+How_many_days_of_diarrhea.getText().toString();
			}
			if (StringUtils.isEmpty(Diarrhea_several_times.getText().toString())) {
				diarrheaCountNote = "不腹泻";
			}else {
				diarrheaCountNote = "腹泻次数是"+Diarrhea_several_times.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_quality.getText().toString())) {
				stoolQualityNote = "大便正常";
			}else {
				stoolQualityNote = "大便的状况"+Stool_quality.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_color.getText().toString())) {
				stoolColorNote = "大便颜色正常";
			}else {
				stoolColorNote = "大便颜色"+Stool_color.getText().toString();
			}
			if (StringUtils.isEmpty(Stool_odor.getText().toString())) {
				stoolOdorNote = "大便气味正常";
			}else {
				stoolOdorNote = "大便气味"+Stool_odor.getText().toString();
			}
			if (StringUtils.isEmpty(isStomach_ache.getText().toString())) {
				stomachacheNote = "没有腹痛";
			}else {
				stomachacheNote = "腹痛状况"+isStomach_ache.getText().toString();
			}
			if (StringUtils.isEmpty(Abdominal_pain_how_to_do.getText().toString())) {
				abdominalPainNote = "没有腹痛";
			}else {
				abdominalPainNote = "腹痛时"+Abdominal_pain_how_to_do.getText().toString();
			}
			if (StringUtils.isEmpty(Urine_textView.getText().toString())) {
				urineNote = "尿量正常";
			}else {
				urineNote = "尿量"+Urine_textView.getText().toString();
			}
			if (StringUtils.isEmpty(Cry_when_time.getText().toString())) {
				cryNote = "不哭";
			}else {
				cryNote = "哭时"+Cry_when_time.getText().toString();
			}

			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n发烧问题:\n"
					+ highestTempNote+"\n"+feverNote+"\n"+antipyreticSyrupNote
					+"\n"+lowestTempDropNote+"\n"+lowestTempNote+"\n"+tempPeakIntervalNote
					+"\n"+feverIntervalNote+"\n"+chillsNote+"\n"+rashNote+"\n"+convulsionHistoryNote
					+ "\n呕吐问题:\n" + vomitDaysNote+"\n"+vomitCountNote+"\n"+appetiteNote+"\n"+vomitPresentationNote
					+ "\n" + vomitContentNote + "\n" + vomitSymptomNote+"\n"+diseaseHistoryNote
					+ "\n腹泻问题:\n" +
					diarrheaDaysNote + "\n" + diarrheaCountNote + "\n" + stoolQualityNote 
					+ "\n" + stoolColorNote +"\n" + stoolOdorNote+ "\n" + stomachacheNote
					+ "\n" + abdominalPainNote+ "\n" + urineNote+ "\n" + cryNote);
		}
		// Supplement text set by initbuchong; sent even when empty.
		params.put("addtional_content", Your_question_is.getText().toString());
		params.put("apiPassword", "YOUR_API_PASSWORD");
		
		// Blocks the screen with a progress dialog until the reply or an error arrives.
		final ProgressDialog progressDialog = ProgressDialog.show(
				FeverActivity.this, "请稍后...", "正在加载...");
		// Posts the form; a reply is parsed into a FeverVo, and the image upload follows only for
		// status 1.
		VolleyHttpClient.getInstance(FeverActivity.this).post(
				"https://app.pediatric-clinic.example/api//AskDoctor/AskDoctor.asmx/Askdoctor", params, null,
				new Response.Listener<String>() {
					@SuppressWarnings("static-access")
					@Override
					public void onResponse(String res) {
						// The reply is handled only while the dialog is still showing.
						if (progressDialog.isShowing() && progressDialog != null) {
							progressDialog.dismiss();
							try {
								// Re-encodes the body as ISO-8859-1 to get back the raw bytes and
								// decodes them as UTF-8, undoing the one-byte-per-character decode
								// Volley's standard string request applies when the server names
								// no charset. Both charsets must exist on every Java platform, so
								// the catch is not expected to run.
								requese = new String(res.getBytes("iso-8859-1"), "utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							// fastjson maps the reply onto FeverVo.
							FeverVo question = JSONObject.parseObject(requese,FeverVo.class); //解析返回的json数据
							// Status 1 means the question was stored; its id is needed before any
							// image can be attached.
							if (question.getStatus() == 1) {
								doctid = question.getAskDoctorId();
								PostmPatientMyDataInfoImage();
							}else {
								// Any other status shows 提交失败 and keeps the screen open, with
								// profile_success still visible for another attempt.
								ToastUtil.showSortToast(FeverActivity.this,"提交失败");
							}
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
						// Network errors show the Volley message and close the dialog.
						ToastUtil.showLongToast(FeverActivity.this,arg0.getMessage());
						progressDialog.dismiss();
					}
				});
	}

    /**
     * Receives image picks. For a successful result the request code selects one of nine slots;
     * the picture is decoded, shown in its ImageView and stored as Base64 text for the later
     * upload. A cancelled pick changes nothing, and a picture that cannot be read leaves that
     * slot's earlier bitmap and string in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            // The content resolver opens the picked URI.
            ContentResolver resolver = getContentResolver();

            // Each code is tested by its own if; the codes are distinct, so exactly one block
            // runs.
            if (requestCode == IMAGE_CODE) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    // Decodes the picture at full size, so a large picture gives a large bitmap
                    // and a long string.
                    bitmap = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so Android ignores the quality value of 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bytes = baos.toByteArray();
                    // DEFAULT flags wrap the Base64 text into lines. The string is assigned only
                    // after the bitmap, which the upload cleanup depends on.
                    string1 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    // Shows the picture in the slot the user tapped.
                    image1.setImageBitmap(bitmap);
                } catch (FileNotFoundException e) {

                    e.printStackTrace();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
            // Slot two: bitmap_two, string2 and image2.
            if (requestCode == IMAGE_CODETWO) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap_two = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
                    bitmap_two.compress(Bitmap.CompressFormat.PNG, 100, baos1);
                    byte[] bytes = baos1.toByteArray();
                    string2 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image2.setImageBitmap(bitmap_two);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Slot three, the last eczema slot.
            if (requestCode == IMAGE_CODETHREE) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap_three = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
                    bitmap_three.compress(Bitmap.CompressFormat.PNG, 100, baos2);
                    byte[] bytes = baos2.toByteArray();
                    string3 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image3.setImageBitmap(bitmap_three);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Slots four to six belong to the other-symptoms panel.
            if (requestCode == IMAGE_CODEFOUR) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap_four = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos3 = new ByteArrayOutputStream();
                    bitmap_four.compress(Bitmap.CompressFormat.PNG, 100, baos3);
                    byte[] bytes = baos3.toByteArray();
                    string4 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image4.setImageBitmap(bitmap_four);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == IMAGE_CODEFIVE) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap_five = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos4 = new ByteArrayOutputStream();
                    bitmap_five.compress(Bitmap.CompressFormat.PNG, 100, baos4);
                    byte[] bytes = baos4.toByteArray();
                    string5 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image5.setImageBitmap(bitmap_five);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == IMAGE_CODESIX) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap_six = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos5 = new ByteArrayOutputStream();
                    bitmap_six.compress(Bitmap.CompressFormat.PNG, 100, baos5);
                    byte[] bytes = baos5.toByteArray();
                    string6 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image6.setImageBitmap(bitmap_six);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Slot seven keeps its picture in bitmap_server.
            if (requestCode == IMAGE_CODESEVEN) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap_server = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos6 = new ByteArrayOutputStream();
                    bitmap_server.compress(Bitmap.CompressFormat.PNG, 100,
                            baos6);
                    byte[] bytes = baos6.toByteArray();
                    string7 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image7.setImageBitmap(bitmap_server);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Slot eight.
            if (requestCode == IMAGE_CODEEIGHT) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap_eight = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos7 = new ByteArrayOutputStream();
                    bitmap_eight.compress(Bitmap.CompressFormat.PNG, 100, baos7);
                    byte[] bytes = baos7.toByteArray();
                    string8 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image8.setImageBitmap(bitmap_eight);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Slot nine keeps its picture in bitmap_night.
            if (requestCode == IMAGE_CODENINE) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap_night = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos8 = new ByteArrayOutputStream();
                    bitmap_night.compress(Bitmap.CompressFormat.PNG, 100, baos8);
                    byte[] bytes = baos8.toByteArray();
                    string9 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image9.setImageBitmap(bitmap_night);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Attaches the picked images to the question just created. It sends doctid as askdoctorId,
     * nine imageString fields (empty strings for empty slots), the user id as senderId and type
     * "0". On status 1 it recycles each uploaded bitmap, clears its string, shows the server
     * message and closes the screen.
     */
    private void PostmPatientMyDataInfoImage() {
        Map<String, String> params = new HashMap<String, String>();
        SharePreferenceUtil preferenceUtil = new SharePreferenceUtil(this,
                "users");
        // Same preference lookup as getmPatientMyData.
        int userid = preferenceUtil.getInt("userid");
        // doctid was set from the ask reply just before this call.
        params.put("askdoctorId", doctid + "");
        // Every slot key is always present; an unset slot sends "" instead of being left out.
        if (StringUtils.isEmpty(string1)) {
            params.put("imageString1", "");
        } else {
            params.put("imageString1", string1);
        }
        if (StringUtils.isEmpty(string2)) {
            params.put("imageString2", "");
        } else {
            params.put("imageString2", string2);
        }
        if (StringUtils.isEmpty(string3)) {
            params.put("imageString3", "");
        } else {
            params.put("imageString3", string3);
        }
        if (StringUtils.isEmpty(string4)) {
            params.put("imageString4", "");
        } else {
            params.put("imageString4", string4);
        }
        if (StringUtils.isEmpty(string5)) {
            params.put("imageString5", "");
        } else {
            params.put("imageString5", string5);
        }
        if (StringUtils.isEmpty(string6)) {
            params.put("imageString6", "");
        } else {
            params.put("imageString6", string6);
        }
        if (StringUtils.isEmpty(string7)) {
            params.put("imageString7", "");
        } else {
            params.put("imageString7", string7);
        }
        if (StringUtils.isEmpty(string8)) {
            params.put("imageString8", "");
        } else {
            params.put("imageString8", string8);
        }
        if (StringUtils.isEmpty(string9)) {
            params.put("imageString9", "");
        } else {
            params.put("imageString9", string9);
        }

        params.put("senderId", userid + "");
        params.put("type", "0");
        params.put("apiPassword", "API_PASSWORD_PLACEHOLDER");
        // A new progress dialog; the ask dialog was already dismissed before this method ran.
        final ProgressDialog progressDialog = ProgressDialog.show(this,
                "请稍后...", "正在加载...");

        VolleyHttpClient
                .getInstance(this)
                .post("https://api.clinic-service.example/app//AskDoctor/AskDoctor.asmx/MultipleImageUpload",
                        params, null, new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                if (progressDialog != null
                                        && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    try {
                                        // Same ISO-8859-1 to UTF-8 re-decoding as the ask reply.
                                        requese = new String(response
                                                .getBytes("iso-8859-1"),
                                                "utf-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    ImageStringVO question = JSONObject
                                            .parseObject(requese,
                                                    ImageStringVO.class);
                                    int i = question.getStatus();
                                    // Status 1 means the images were accepted.
                                    if (i == 1) {
                                        // A non-null string proves that slot's bitmap was decoded,
                                        // so recycle is never called on a null bitmap, and the
                                        // isRecycled check keeps it from running twice. Clearing
                                        // the string marks the slot empty again.
                                        if (string1 != null
                                                && !bitmap.isRecycled()) {
                                            bitmap.recycle();
                                            string1 = null;
                                        }
                                        if (string2 != null
                                                && !bitmap_two.isRecycled()) {
                                            bitmap_two.recycle();
                                            string2 = null;
                                        }
                                        if (string3 != null
                                                && !bitmap_three.isRecycled()) {
                                            bitmap_three.recycle();
                                            string3 = null;
                                        }
                                        if (string4 != null
                                                && !bitmap_four.isRecycled()) {
                                            bitmap_four.recycle();
                                            string4 = null;
                                        }
                                        if (string5 != null
                                                && !bitmap_five.isRecycled()) {
                                            bitmap_five.recycle();
                                            string5 = null;
                                        }
                                        if (string6 != null
                                                && !bitmap_six.isRecycled()) {
                                            bitmap_six.recycle();
                                            string6 = null;
                                        }
                                        if (string7 != null
                                                && !bitmap_server.isRecycled()) {
                                            bitmap_server.recycle();
                                            string7 = null;
                                        }
                                        if (string8 != null
                                                && !bitmap_eight.isRecycled()) {
                                            bitmap_eight.recycle();
                                            string8 = null;
                                        }
                                        if (string9 != null
                                                && !bitmap_night.isRecycled()) {
                                            bitmap_night.recycle();
                                            string9 = null;
                                        }

                                        // Shows the server message before closing.
                                        ToastUtil.showSortToast(
                                                FeverActivity.this,
                                                question.getMessage());

                                        Log.i("login", question.getMessage());
                                        // Closes the questionnaire once both the question and its
                                        // images are stored.
                                        finish();

                                    } else {
                                        // Other statuses show the server message and keep the
                                        // screen; the question itself already exists on the
                                        // server.
                                        ToastUtil.showSortToast(
                                                FeverActivity.this,
                                                question.getMessage());

                                    }
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network failure: the message is shown and the dialog dismissed;
                                // the question created earlier stays without images.
                                ToastUtil.showLongToast(FeverActivity.this,
                                        error.getMessage());
                                progressDialog.dismiss();
                            }
                        });

    }

    /**
     * Loads the user's profile and fills the header labels that every submitted content block
     * begins with. initbuchong runs it when the submit panel appears.
     */
    private void getmPatientInfoData() {
        Map<String, String> params = new HashMap<String, String>();
        SharePreferenceUtil preferenceUtil = new SharePreferenceUtil(this,
                "users");
        int userid = preferenceUtil.getInt("userid");
        // The parameter here is userId, not the user_Id used by the ask post.
        params.put("userId", userid + "");
        params.put("apiPassword", "API_PASSWORD_PLACEHOLDER");
        final ProgressDialog progressDialog = ProgressDialog.show(this,
                "请稍后...", "正在加载...");

        VolleyHttpClient
                .getInstance(this)
                .post("https://api.clinic-service.example/app//User/User.asmx/GetUserInfo",
                        params, null, new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                if (progressDialog != null
                                        && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    try {
                                        // Same charset re-decoding as the other replies.
                                        requese = new String(response
                                                .getBytes("iso-8859-1"),
                                                "utf-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    AbouteMeFragmentVO question = JSONObject
                                            .parseObject(requese,
                                                    AbouteMeFragmentVO.class);

                                    // The profile fields sit in the content object of the reply.
                                    AboutMefragmenbtVo content = question
                                            .getContent();
                                    int gender = content.getGender();
                                    text_name.setText(content.getNickname());
                                    // Age, height and weight get unit suffixes: age 3 shows as 3周岁
                                    // and height 95 as 95cm.
                                    text_age.setText(content.getAge() + "周岁");
                                    text_height.setText(content.getHeight()
                                            + "cm");
                                    text_weight.setText(content.getWeight()
                                            + "kg");
                                    // Gender 0 shows 男; any other value shows 女.
                                    if (gender == 0) {
                                        text_sex.setText("男");

                                    } else {
                                        text_sex.setText("女");
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.showLongToast(FeverActivity.this,
                                        error.getMessage());
                                progressDialog.dismiss();
                            }
                        });

    }

    // value1~value3 由选中的症状决定
    private void getmPatientTuijianInfo() {
        // Queries similar questions for the selected symptoms. value1 to value3 carry up to three
        // symptom words, and the checks run in order with no else, so pair checks overwrite single
        // ones and the three-symptom check overwrites pairs. With fever and vomit selected, the
        // fever check sets 发烧, the vomit check sets 呕吐, and the fever-vomit check then sets 发烧 and
        // 呕吐. If no flag is "1", no value keys are sent.
        Map<String, String> params = new HashMap<String, String>();
        // Single-symptom checks each reset value2 and value3 to empty strings.
        if (select_fever_layout.equals("1")) {
            params.put("value1", "发烧");
            params.put("value2", "");
            params.put("value3", "");
        }
        if (select_cough_layout.equals("1")) {
            params.put("value1", "嗽咳");
            params.put("value2", "");
            params.put("value3", "");
        }
        if (select_vomit_layout.equals("1")) {
            params.put("value1", "呕吐");
            params.put("value2", "");
            params.put("value3", "");
        }
        if (select_diarrhea_layout.equals("1")) {
            params.put("value1", "腹泻");
            params.put("value2", "");
            params.put("value3", "");
        }
        if (select_eczema_layout.equals("1")) {
            params.put("value1", "皮炎湿疹");
            params.put("value2", "");
            params.put("value3", "");
        }
        if (select_othersymptoms_layout.equals("1")) {
            params.put("value1", "其他");
            params.put("value2", "");
            params.put("value3", "");
        }
        // Pair checks ignore the other flags, so with three flags set the last matching pair
        // decides, unless the final three-symptom check matches.
        if (select_fever_layout.equals("1") && select_cough_layout.equals("1")) {
            params.put("value1", "发烧");
            params.put("value2", "嗽咳");
            params.put("value3", "");
        }
        if (select_fever_layout.equals("1") && select_vomit_layout.equals("1")) {
            params.put("value1", "发烧");
            params.put("value2", "呕吐");
            params.put("value3", "");
        }
        if (select_fever_layout.equals("1")
                && select_diarrhea_layout.equals("1")) {
            params.put("value1", "发烧");
            params.put("value2", "腹泻");
            params.put("value3", "");
        }
        if (select_fever_layout.equals("1")
                && select_eczema_layout.equals("1")) {
            params.put("value1", "发烧");
            params.put("value2", "皮炎湿疹");
            params.put("value3", "");
        }
        if (select_fever_layout.equals("1")
                && select_othersymptoms_layout.equals("1")) {
            params.put("value1", "发烧");
            params.put("value2", "其他");
            params.put("value3", "");
        }
        if (select_cough_layout.equals("1") && select_vomit_layout.equals("1")) {
            params.put("value1", "咳嗽");
            params.put("value2", "呕吐");
            params.put("value3", "");
        }
        if (select_cough_layout.equals("1")
                && select_diarrhea_layout.equals("1")) {
            params.put("value1", "咳嗽");
            params.put("value2", "腹泻");
            params.put("value3", "");
        }
        if (select_cough_layout.equals("1")
                && select_eczema_layout.equals("1")) {
            params.put("value1", "咳嗽");
            params.put("value2", "皮炎湿疹");
            params.put("value3", "");
        }
        if (select_cough_layout.equals("1")
                && select_othersymptoms_layout.equals("1")) {
            params.put("value1", "咳嗽");
            params.put("value2", "其他");
            params.put("value3", "");
        }
        if (select_vomit_layout.equals("1")
                && select_diarrhea_layout.equals("1")) {
            params.put("value1", "呕吐");
            params.put("value2", "腹泻");
            params.put("value3", "");
        }
        if (select_vomit_layout.equals("1")
                && select_eczema_layout.equals("1")) {
            params.put("value1", "呕吐");
            params.put("value2", "皮炎湿疹");
            params.put("value3", "");
        }
        if (select_vomit_layout.equals("1")
                && select_othersymptoms_layout.equals("1")) {
            params.put("value1", "呕吐");
            params.put("value2", "其他");
            params.put("value3", "");
        }
        if (select_diarrhea_layout.equals("1")
                && select_eczema_layout.equals("1")) {
            params.put("value1", "腹泻");
            params.put("value2", "皮炎湿疹");
            params.put("value3", "");
        }
        if (select_diarrhea_layout.equals("1")
                && select_othersymptoms_layout.equals("1")) {
            params.put("value1", "腹泻");
            params.put("value2", "其他");
            params.put("value3", "");
        }
        if (select_eczema_layout.equals("1")
                && select_othersymptoms_layout.equals("1")) {
            params.put("value1", "皮炎湿疹");
            params.put("value2", "其他");
            params.put("value3", "");
        }
        // Only fever, vomit and diarrhea has a three-word query; it runs last, so nothing
        // overwrites it.
        if (select_fever_layout.equals("1") && select_vomit_layout.equals("1")
                && select_diarrhea_layout.equals("1")) {
            params.put("value1", "发烧");
            params.put("value2", "呕吐");
            params.put("value3", "腹泻");
        }

        params.put("apiPassword", "API_PASSWORD_PLACEHOLDER");
        // Its own progress dialog, shown alongside the profile request's dialog.
        final ProgressDialog progressDialog = ProgressDialog.show(this,
                "请稍后...", "正在加载...");

        VolleyHttpClient
                .getInstance(this)
                .post("https://api.clinic-service.example/app//AskDoctor/AskDoctor.asmx/SimilarityProblemQuery",
                        params, null, new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                if (progressDialog != null
                                        && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    try {
                                        requese = new String(response
                                                .getBytes("iso-8859-1"),
                                                "utf-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    FeverXiansiVo question = JSONObject
                                            .parseObject(requese,
                                                    FeverXiansiVo.class);

                                    // Status 1 carries the list; other statuses leave
                                    // main_listview without an adapter.
                                    int i = question.getStatus();
                                    if (i == 1) {
                                        // Keeps the list for the item click listener, which
                                        // indexes it by position.
                                        list = question.getContent();
                                        adapter = new FeverAdapter(
                                                FeverActivity.this, list);

                                        main_listview.setAdapter(adapter);
                                        // Edits the scroll view's existing layout params object to
                                        // a 300 pixel bottom margin.
                                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scrollview
                                                .getLayoutParams();
                                        lp.setMargins(0, 0, 0, 300);
                                    }

                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.showLongToast(FeverActivity.this,
                                        error.getMessage());
                                progressDialog.dismiss();
                            }
                        });
    }

    /**
     * Posts only the password parameter to the similar-question query, then parses the reply and
     * reads its status without storing anything else. The reply still overwrites requese, and the
     * dialog is dismissed as in the other requests.
     */
    public void gettime() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("apiPassword", "API_PASSWORD_PLACEHOLDER");
        final ProgressDialog progressDialog = ProgressDialog.show(this,
                "请稍后...", "正在加载...");

        VolleyHttpClient
                .getInstance(this)
                .post("https://api.clinic-service.example/app//AskDoctor/AskDoctor.asmx/SimilarityProblemQuery",
                        params, null, new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                if (progressDialog != null
                                        && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    try {
                                        requese = new String(response
                                                .getBytes("iso-8859-1"),
                                                "utf-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    FeverXiansiVo question = JSONObject
                                            .parseObject(requese,
                                                    FeverXiansiVo.class);

                                    question.getStatus();

                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.showLongToast(FeverActivity.this,
                                        error.getMessage());
                                progressDialog.dismiss();
                            }
                        });
    }
}
