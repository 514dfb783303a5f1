package com.talvovia.activity.ask_doctor;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talvovia.apple.R;

import org.apache.commons.lang.StringUtils;

/**
 * Each init method below fills one read-only summary section by copying text from the entry views
 * and turning the int option fields into fixed labels. Every view it reads must already be
 * assigned, or the call throws a NullPointerException.
 */
public class FeverActivity extends Activity implements View.OnClickListener {
	private Button next;
    private TextView profile_success;
    private ImageView image7;
    private ImageView image8;
    private ImageView image9;
    private LinearLayout fsao;
    private EditText buchong_content;
    private EditText Your_question_is;
    private TextView Baby_symptoms;
    private TextView Symptoms_lasted;
    private TextView We_hope_to_solve_the_problem_is;
    private EditText edtext_Symptom;
    private EditText edtext_time;
    private EditText edtext_Issue;
    private TextView seekbar_text;
    private TextView seekbar_text1;
    private TextView seekbar_text2;
    /**
     * These int fields start at 0 until something assigns them, so the summary code always gives 0
     * a label, often the same one as the first real option.
     */
    private int isConscious;
    private int isImprove;
    private int jiazhong;
    private int isko;
    private int feature;
    private int isSputum;
    private int Sputumcolor;
    private int isVomit;
    private int isXiaogan;
    private int isEczema;
    private int isconstitution;
    private int isCough;
    private int isSnoring;
    private int isRunnyNose;
   
	//发热
	private int isferver_zhengchnang;
	private int isferver_shi;
	private int isferver_tiwen_di;
	private int isferver_yanchang;
	private int isferver_zhenshi;
	private int isferver_pishi;
	
	//腹泻
	private int isDefecate;
	private int Defecatecolor;
	private int DefecateOdor;
	private int isStomach;
	private int Stomach;
	private int Urine;
	private int CryWhen;
	
    private TextView ferver_wendubianhua1;
    private TextView Highest_temperature_text;
    
    private TextView Fever_text;
    
	private TextView ferver_wendubianhua2;
   
   private TextView iszhengchang_textview_text;
   
   private TextView isTemperature_text;
   
   private TextView Lowest_text;
  
	private TextView ferver_wendubianhua3;
  
	private TextView ferver_wendubianhua4;
   
   private TextView Interval_time_text;
   private TextView isExtend_text;
   private TextView isChills_text;
   private TextView isConvulsions_text;
   private TextView isRash_text;
   
    /**
     * Fever summary. It needs ferver_wendubianhua1 to ferver_wendubianhua4 assigned before it
     * runs, because it copies their current text as is.
     */
    private void initViewSubmit(){
    	fsao = (LinearLayout) findViewById(R.id.fsao);
        fsao.setVisibility(View.VISIBLE);
        Highest_temperature_text = (TextView) findViewById(R.id.Highest_temperature_text);
        Highest_temperature_text.setText(ferver_wendubianhua1.getText().toString());
        Fever_text = (TextView) findViewById(R.id.Fever_text);
        Fever_text.setText(ferver_wendubianhua2.getText().toString());
		iszhengchang_textview_text = (TextView) findViewById(R.id.iszhengchang_textview_text);
		// 0 and 1 both show the normal label, so an untouched field and the first option read the
		// same. Any other value, including a negative one, shows the abnormal label.
		if(isferver_zhengchnang == 0 || isferver_zhengchnang == 1){
			iszhengchang_textview_text.setText("正常");
		}else{
			iszhengchang_textview_text.setText("不正常");
		}
		isTemperature_text = (TextView) findViewById(R.id.isTemperature_text);
		// Only 0 to 2 have a label. Any other value sets no text, so the view keeps whatever its
		// layout gave it.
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
		// Same rule: values outside 0 to 2 leave the view's earlier text in place.
		if(isferver_yanchang == 0){
			isExtend_text.setText("正常");
		}else if(isferver_yanchang == 1){
			isExtend_text.setText("延长");
		}else if(isferver_yanchang ==2){
			isExtend_text.setText("缩短");
		}
		isChills_text = (TextView) findViewById(R.id.isChills_text);
		// Yes/no mapping used in many places here: 0 and 2 mean no, every other value means yes.
		if(isferver_shi == 0 || isferver_shi == 2){
			isChills_text.setText("没有");
		}else{
			isChills_text.setText("有");
		}
		isConvulsions_text = (TextView) findViewById(R.id.isConvulsions_text);
		if(isferver_zhenshi == 0 || isferver_zhenshi == 2){
			isConvulsions_text.setText("没有");
		}else{
			isConvulsions_text.setText("有");
		}
		isRash_text = (TextView) findViewById(R.id.isRash_text);
		if(isferver_pishi == 0 || isferver_pishi == 2){
			isRash_text.setText("没有");
		}else{
			isRash_text.setText("有");
		}
    }

	/**
	 * Must run before initbuchong, which reads buchong_content and would throw if it were still
	 * null.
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
	 * Needs next, profile_success and linera_list assigned first. This method hides the next
	 * button and shows the result views.
	 */
	private void initbuchong(){
		next.setVisibility(View.GONE);
        profile_success.setVisibility(View.VISIBLE);
        linera_list.setVisibility(View.VISIBLE);
		Your_question_is = (EditText) findViewById(R.id.Your_question_is);
		// An empty entry leaves the question field blank. getText().toString() gives "" rather
		// than null, so isEmpty only ever sees text.
		if(StringUtils.isEmpty(buchong_content.getText().toString())){
			Your_question_is.setText("");
		}else{
			Your_question_is.setText(buchong_content.getText().toString());
		}
		// Called only after the question text is filled in.
		getmPatientInfoData();
        getmPatientTuijianInfo();
	}
	//其他的问题
	private LinearLayout qit_linear;
	/**
	 * Needs edtext_Symptom, edtext_time and edtext_Issue assigned first. Each blank entry shows as
	 * an empty line.
	 */
	private void initqit(){
		qit_linear = (LinearLayout) findViewById(R.id.qit_linear);
		qit_linear.setVisibility(View.VISIBLE);
		Baby_symptoms = (TextView) findViewById(R.id.Baby_symptoms);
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
	private LinearLayout pyanshizhen_linear;
	private EditText et1;
	private EditText et2;
	private TextView Sites_of_the;
	private TextView Continued_article;
	private TextView Symptoms_as;
	private TextView Past_drug_use_is;
	private TextView After_treatment;
	/**
	 * Skin summary. Needs et1, et2 and seekbar_text assigned first.
	 */
	private void  initshizhen(){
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
		Continued_article.setText(seekbar_text.getText().toString());
		Symptoms_as = (TextView) findViewById(R.id.Symptoms_as);
		// 0 and 1 both show the first label. Values above 4 set no text.
		if(isConscious == 0 || isConscious == 1){
			Symptoms_as.setText("无");
		}else if(isConscious == 2){
			Symptoms_as.setText("痒");
		}else if(isConscious == 3){
			Symptoms_as.setText("痛");
		}else if(isConscious == 4){
			Symptoms_as.setText("肿");
		}
		Past_drug_use_is = (TextView) findViewById(R.id.Past_drug_use_is);
		if(StringUtils.isEmpty(et2.getText().toString())){
			Past_drug_use_is.setText("");
		}else{
			Past_drug_use_is.setText(et2.getText().toString());
		}
		//治疗后的情况
		After_treatment = (TextView) findViewById(R.id.After_treatment);
		// 0 and 3 share the no-symptom label. 1 means better, 2 means worse.
		if(isImprove == 0 || isImprove == 3){
			After_treatment.setText("无症状");
		}else if(isImprove == 1){
			After_treatment.setText("好转");
		}else if(isImprove == 2){
			After_treatment.setText("加重");
		}
	}
	//腹泻
	private TextView Diarrhea_several_times;
	private TextView How_many_days_of_diarrhea;
	private TextView diar_text1;
	private TextView diar_text2;
	private TextView Stool_quality;
	private TextView Stool_color;
	private TextView Stool_odor;
	private TextView isStomach_ache;
	private TextView Abdominal_pain_how_to_do;
	private TextView Urine_textView;
	private TextView Cry_when_time;
	private LinearLayout fxie_linear;
	/**
	 * Diarrhea summary. Needs diar_text1 and diar_text2 assigned. Their text is copied unchanged.
	 */
	private void initFie(){
		fxie_linear = (LinearLayout) findViewById(R.id.fxie_linear);
		fxie_linear.setVisibility(View.VISIBLE);
		How_many_days_of_diarrhea = (TextView) findViewById(R.id.How_many_days_of_diarrhea);
		How_many_days_of_diarrhea.setText(diar_text1.getText().toString());
		Diarrhea_several_times = (TextView) findViewById(R.id.Diarrhea_several_times);
		Diarrhea_several_times.setText(diar_text2.getText().toString());
		Stool_quality = (TextView) findViewById(R.id.Stool_quality);
		// 0 to 3 each have their own label with no shared case, so 0 shows the normal label.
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
		// Seven labels for 0 to 6. A higher value leaves the view's earlier text in place.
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
		// 0 and 1 both show the normal label.
		if(DefecateOdor == 0 || DefecateOdor == 1){
			Stool_odor.setText("正常");
		}else if(DefecateOdor == 2){
			Stool_odor.setText("酸腐");
		}else if(DefecateOdor == 3){
			Stool_odor.setText("恶臭");
		}
		isStomach_ache = (TextView) findViewById(R.id.isStomach_ache);
		// 0 and 3 share the no-pain label, matching the next mapping.
		if(isStomach == 0 || isStomach == 3){
			isStomach_ache.setText("无");
		}else if(isStomach == 1){
			isStomach_ache.setText("阵发");
		}else if(isStomach == 2){
			isStomach_ache.setText("持续");
		}
		//肚子痛怎么做
		Abdominal_pain_how_to_do = (TextView) findViewById(R.id.Abdominal_pain_how_to_do);
		if(Stomach == 0 || Stomach == 3){
			Abdominal_pain_how_to_do.setText("无");
		}else if(Stomach == 1){
			Abdominal_pain_how_to_do.setText("喜欢揉肚子");
		}else if(Stomach == 2){
			Abdominal_pain_how_to_do.setText("拒绝揉肚子");
		}
		Urine_textView = (TextView) findViewById(R.id.Urine_textView);
		// 0 and 1 both show the normal label. 3 is the longest-without-urine label.
		if(Urine == 0 || Urine == 1){
			Urine_textView.setText("正常");
		}else if(Urine == 2){
			Urine_textView.setText("略少");
		}else if(Urine == 3){
			Urine_textView.setText("6小时以上没尿");
		}
		Cry_when_time = (TextView) findViewById(R.id.Cry_when_time);
		// 0 has its own label here, with no shared case.
		if(CryWhen == 0){
			Cry_when_time.setText("不哭");
		}else if(CryWhen == 1){
			Cry_when_time.setText("有泪");
		}else if(CryWhen == 2){
			Cry_when_time.setText("无泪");
		}
	}
	//呕吐
	private LinearLayout linera_list;
	private LinearLayout otu_linear;
	private TextView The_frequency_of_vomiting;
	private TextView Vomiting_every_day;
	private TextView Appetite;
	private int isAppetite;
	private TextView Vomiting_presentation;
	private int isAppear;
	private TextView Vomit_textView;
	private int isinfo;
	private TextView Symptomatic_textView;
	private int isSymptom;
	private int isColumn;
	private TextView There_columns_disease;
	/**
	 * Vomiting summary. Needs seekbar_text1 and seekbar_text2 assigned first.
	 */
	private void initotu(){
		
		otu_linear = (LinearLayout) findViewById(R.id.otu_linear);
		otu_linear.setVisibility(View.VISIBLE);
		The_frequency_of_vomiting = (TextView) findViewById(R.id.The_frequency_of_vomiting);
		The_frequency_of_vomiting.setText(seekbar_text1.getText().toString());
		Vomiting_every_day = (TextView) findViewById(R.id.Vomiting_every_day);
		Vomiting_every_day.setText(seekbar_text2.getText().toString());
		Appetite = (TextView) findViewById(R.id.Appetite);
		// Anything other than 0 or 1 shows the poor-appetite label.
		if(isAppetite == 0 || isAppetite == 1){
			Appetite.setText("正常");
		}else{
			Appetite.setText("差");
		}
		Vomiting_presentation = (TextView) findViewById(R.id.Vomiting_presentation);
		// 0 and 2 read as non-projectile. Every other value reads as projectile.
		if(isAppear == 0 || isAppear == 2){
			Vomiting_presentation.setText("非喷射性");
		}else{
			Vomiting_presentation.setText("喷射性");
		}
		Vomit_textView = (TextView) findViewById(R.id.Vomit_textView);
		// 0 and 1 both show stomach contents. Labels run up to 5.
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
		// 0 is its own none label. Values above 4 set no text.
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
		// 0 and 5 both show none, so the last option folds into the default.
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
	private int day;
	private TextView Cough_ship_features;
	private int isSnoringtwo;
	private TextView isPharyngeal_snoring;
	private int isChoking;
	private TextView isSpits_text;
	private int isSpittle;
	private TextView isSpit;
	private LinearLayout ksi;
	private TextView isRepeated_cough;
	private TextView cough_tao;
	private TextView tao_color;
	private TextView Cough_time;
	private TextView Cough_occurs_when;
	private TextView time;
	private TextView iscough_textView;
	private TextView iscough_Vomit;
	private TextView isno;
	private TextView isSevere_eczema;
	private TextView isAllergies_text;
	private TextView isSnoring_textview;
	private TextView isBlocked_nose;
	private TextView cought_text_seekbar;
   
	/**
	 * Cough summary. Needs cought_text_seekbar assigned first.
	 */
	private  void initkisi(){
		ksi = (LinearLayout) findViewById(R.id.ksi);
		ksi.setVisibility(View.VISIBLE);
		Cough_time = (TextView) findViewById(R.id.Cough_time);
		Cough_time.setText(cought_text_seekbar.getText().toString());
		Cough_occurs_when = (TextView) findViewById(R.id.Cough_occurs_when);
		// Labels for 0 to 4, where 0 means no cough. Other values leave the earlier text.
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
		// 0 means not worse. 1 to 3 each name a time. Other values leave the earlier text.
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
		if(isko == 0 || isko ==2){
			iscough_textView.setText("没有");
		}else{
			iscough_textView.setText("有");
		}
		Cough_ship_features = (TextView) findViewById(R.id.Cough_ship_features);
		// 0 to 4 each have their own label, and 0 again means no cough.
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
		// 0 and 1 both show the clear label. Values above 3 set no text.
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
		// The remaining checks follow the 0/2 means no rule. Only the wording of the yes and no
		// labels changes from one to the next.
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

}
