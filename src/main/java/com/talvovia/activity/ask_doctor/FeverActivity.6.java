package com.talvovia.activity.ask_doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talvovia.activity.util.SharePreferenceUtil;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.FeverVo;
import com.talvovia.activity.volle.VolleyHttpClient;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Screen for asking a doctor about a child's fever and related problems. The part shown here turns
 * the answered form into one plain-text consultation and posts it with the user id.
 */
public class FeverActivity extends Activity implements View.OnClickListener{
	/**
	 * Child profile values. They are copied unchanged into the header of every consultation, with
	 * no default text when they are empty.
	 */
	private TextView text_name,text_sex,text_age,text_height,text_weight;
	//病情描述
	private EditText Your_question_is;
	/**
	 * Fever-section answers. Each one feeds a single sentence in the "发烧问题" block.
	 */
	private TextView Highest_temperature_text,Lowest_text,Interval_time_text,isChills_text,isRash_text,isConvulsions_text;
	/**
	 * Cough-section answers. The field named time holds the part of the day when the cough gets
	 * worse, as its use in worseningTimeNote shows.
	 */
	private TextView Cough_time,Cough_occurs_when,time,iscough_textView,Cough_ship_features;
	/**
	 * Vomiting-section answers, plus the disease history that only the vomiting block reports.
	 */
	private TextView There_columns_disease,Vomiting_every_day,Appetite,Vomiting_presentation,Vomit_textView,Symptomatic_textView;
	/**
	 * Diarrhea-section answers. Each one feeds a single sentence in the "腹泻问题" block.
	 */
	private TextView How_many_days_of_diarrhea,Diarrhea_several_times,Stool_quality,Stool_color,Stool_odor,Abdominal_pain_how_to_do,Urine_textView,Cry_when_time;
	/**
	 * Eczema-section answers. Continued_article is written into the text as a number of days.
	 */
	private TextView Sites_of_the,Continued_article,Symptoms_as,Past_drug_use_is,After_treatment;
	/**
	 * Free-text answers for the "其他问题" block.
	 */
	private TextView Baby_symptoms,Symptoms_lasted,We_hope_to_solve_the_problem_is;
	/**
	 * Extra fever answers that are read alongside the ones declared above.
	 */
	private TextView isExtend_text,iszhengchang_textview_text,isTemperature_text,Fever_text;
	/**
	 * Extra cough answers. isno holds the parents' allergy answer.
	 */
	private TextView iscough_Vomit,cough_tao,tao_color,isno,isSevere_eczema,isAllergies_text,isRepeated_cough;
	/**
	 * Further cough answers about breathing, spitting and choking on milk.
	 */
	private TextView isSnoring_textview,isBlocked_nose,isSpit,isSpits_text,isPharyngeal_snoring;
	/**
	 * The vomiting-days answer and a diarrhea stomach-ache answer.
	 */
	private TextView The_frequency_of_vomiting,isStomach_ache;
	/**
	 * Problem-type code. It decides which sections go into "content". Values 40 to 61 each have a
	 * branch, and any other value leaves "content" out of the request.
	 */
	private int folg;
	/**
	 * Id that the server returns for the new consultation. It is set only when the response status
	 * is 1.
	 */
	private int doctid;
	/**
	 * Response body after it is re-decoded as UTF-8, kept for JSON parsing.
	 */
	private String requese;
	/**
	 * The note fields hold the finished sentence for each answer. Every branch writes each note it
	 * sends before it reads it, so a value left over from an earlier submission never reaches the
	 * request.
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
	
	// 按所选问题类型拼装问诊内容并提交
	private void getmPatientMyData() {
		// All values are strings. Numbers such as the user id are turned into text before they are
		// added.
		Map<String, String> params = new HashMap<String, String>();
		// The user id is read from the "users" preference file.
		SharePreferenceUtil util = new SharePreferenceUtil(FeverActivity.this,"users");
		// The id is sent as decimal text. For example, 123 becomes "123".
		int userid = util.getInt("userid");
		params.put("user_Id", userid + "");
		// The codes run like this: 40 fever, 57 cough, 58 vomiting, 59 diarrhea, 60 eczema, 61
		// other. Codes 41 to 56 are combinations, and each one sends its sections in a fixed
		// order: fever, cough, vomiting, diarrhea, eczema, other.
		if (folg == 40) {//发烧
			// Every answer follows the same rule. Empty text gives a fixed default sentence, and
			// any other text is joined to a fixed prefix. For example, "39℃" gives 最高体温是39℃.
			// StringUtils.isEmpty does not trim, so a single space counts as an answer and gives
			// "最高体温是 ".
			if (StringUtils.isEmpty(Highest_temperature_text.getText().toString())) {
				highestTempNote = "最高体温是正常";
			}else {
				highestTempNote = "最高体温是"+Highest_temperature_text.getText().toString();
			}
			// An empty answer is reported as 没有发烧, not as the neutral "正常" that most other fever
			// fields use.
			if (StringUtils.isEmpty(Fever_text.getText().toString())) {
				feverNote = "没有发烧";
			}else {
				feverNote = "已发烧"+Fever_text.getText().toString();
			}
			// The antipyretic answer goes right after the prefix with no separator. For example,
			// "有效" gives 口服退烧药有效.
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
			// The answer is placed before the noun. For example, "有" gives 有皮疹. An empty answer
			// becomes 没有皮疹.
			if (StringUtils.isEmpty(isRash_text.getText().toString())) {
				rashNote = "没有皮疹";
			}else {
				rashNote = isRash_text.getText().toString()+"皮疹";
			}
			// Same pattern as the rash answer: the value goes before 热性惊厥病史.
			if (StringUtils.isEmpty(isConvulsions_text.getText().toString())) {
				convulsionHistoryNote = "没有热性惊厥病史";
			}else {
				convulsionHistoryNote = isConvulsions_text.getText().toString()+"热性惊厥病史";
			}
			// The header lines come first and always appear, even when a profile field is empty.
			// For example, an empty name gives the line "姓名:". After the header comes one section
			// title and one note per line.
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
			// Cough notes. Several empty cough answers all fall back to the same sentence, 不咳嗽, so
			// one consultation can repeat it several times.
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
			// The worsening time sits between two fixed words. For example, "夜间" gives 在夜间加重.
			if (StringUtils.isEmpty(time.getText().toString())) {
				worseningTimeNote = "不加重";
			}else {
				worseningTimeNote = "在"+time.getText().toString()+"加重";
			}
			// The answer goes between 吃东西的时候 and 咳嗽. For example, "会" gives 吃东西的时候会咳嗽.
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
			// The phlegm answer goes before 痰, so "有" gives 有痰.
			if (StringUtils.isEmpty(cough_tao.getText().toString())) {
				phlegmNote = "没有痰";
			}else {
				phlegmNote = cough_tao.getText().toString()+"痰";
			}
			// An empty colour is reported as 清亮, not as "no answer". A reader of the text cannot
			// tell whether a clear colour was chosen or the field was left blank.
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
			// isno holds the parents' allergy answer. For example, "有" gives 父母有过敏体质.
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
			// Cough-only layout: the header, then the 16 cough notes in fixed order, with no
			// trailing newline.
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
			// Vomiting notes. The day count comes from The_frequency_of_vomiting, and the per-day
			// count comes from Vomiting_every_day.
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
			// An empty appetite answer is reported as normal. Any other text is joined directly
			// after 食欲, so "差" gives 食欲差.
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
			// The disease history is sent only as part of the vomiting block, wherever that block
			// appears.
			if (StringUtils.isEmpty(There_columns_disease.getText().toString())) {
				diseaseHistoryNote = "没有以下病史";
			}else {
				diseaseHistoryNote = "以下病史"+There_columns_disease.getText().toString();
			}
			// Vomiting-only layout: the header, then 7 vomiting notes ending with the disease
			// history.
			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n呕吐问题:\n"
					+ vomitDaysNote+"\n"+vomitCountNote+"\n"+appetiteNote+"\n"+vomitPresentationNote
					+ "\n" + vomitContentNote + "\n" + vomitSymptomNote +"\n"+diseaseHistoryNote);
		}else if (folg == 59) {//腹泻
			// Diarrhea notes. The day count and the per-day count both fall back to 不腹泻 when they
			// are empty.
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
			// Two separate answers both describe abdominal pain. They fall back to the same
			// sentence, 没有腹痛, so an empty form sends that line twice.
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
			// Diarrhea-only layout: the header, then 9 notes ending with the crying note.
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
			// Eczema notes. An empty site is reported literally as 发生部位为空.
			if (StringUtils.isEmpty(Sites_of_the.getText().toString())) {
				onsetSiteNote = "发生部位为空";
			}else {
				onsetSiteNote = "发生部位"+Sites_of_the.getText().toString();
			}
			// The duration is wrapped as a day count. For example, "3" gives 持续3天, and an empty
			// answer gives 持续0天. Text that is not a number is inserted unchanged, so "一周" gives
			// 持续一周天.
			if (StringUtils.isEmpty(Continued_article.getText().toString())) {
				durationNote = "持续0天";
			}else {
				durationNote = "持续"+Continued_article.getText().toString()+"天";
			}
			// From here on, a full-width colon separates the prefix from the answer, unlike the
			// fever, cough, vomiting and diarrhea notes.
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
			// An empty improvement answer becomes 无症状. Any other text follows 是否好转:.
			if (StringUtils.isEmpty(After_treatment.getText().toString())) {
				afterTreatmentNote = "无症状";
			}else {
				afterTreatmentNote = "是否好转:"+After_treatment.getText().toString();
			}
			// Eczema-only layout: the header, then 5 notes.
			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n湿疹问题:\n"
					+ onsetSiteNote + "\n" + durationNote + "\n" + selfReportedSymptomNote 
					+ "\n" + pastMedicationNote +"\n" + afterTreatmentNote);
		}else if (folg == 61) {//其他
			// The "other" notes are free text. Each empty answer has its own default: two give 无症状
			// and one gives 无问题.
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
			// Other-only layout: the header, then 3 notes.
			params.put("content", "宝宝详情资料:" + "\n姓名:"
					+ text_name.getText().toString() + "\n性别:"
					+ text_sex.getText().toString() + "\n年龄:"
					+ text_age.getText().toString() + "\n身高:"
					+ text_height.getText().toString() + "\n体重:"
					+ text_weight.getText().toString() + "\n其他问题:\n"
					+ babySymptomNote + "\n" + symptomDurationNote + "\n" + hopedSolutionNote);
		}else if (folg == 41) {//发烧咳嗽
			// Combined codes build each note with exactly the same prefixes and defaults as the
			// single-problem codes. Any change to a sentence has to be repeated in every branch
			// that builds that note, or the same answer will read differently depending on the
			// code.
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
			
			// The second section for code 41 is built after the fever notes. Its position in the
			// text comes only from the order of the concatenation below, not from this order.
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

			// Fever block first, then the cough block under its own title. The sections are joined
			// by a single newline before the next title.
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
			// Code 42 combines fever and vomiting. The fever notes are the same as for code 40.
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
			
			// The vomiting notes here are the same as for code 58.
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

			// The fever block, then the vomiting block. This code sends the disease-history line
			// as the last line.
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
			// Code 43 combines fever and diarrhea. The fever notes are the same as for code 40.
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
			
			
			// The diarrhea notes here are the same as for code 59.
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

			// The fever block, then the diarrhea block, ending with the crying note.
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
			// Code 44 combines fever and eczema. The fever notes are the same as for code 40.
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
			
			
			// The eczema notes here are the same as for code 60, including 持续0天 for an empty
			// duration.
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

			// The fever block, then the eczema block, ending with the improvement note.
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
			// Code 45 combines fever with free-text questions. The fever notes are the same as for
			// code 40.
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
			
			
			// The "other" notes here are the same as for code 61.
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

			// The fever block, then the "other" block, ending with the question the parent hopes
			// to have answered.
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
			// Code 46 combines cough and vomiting. The cough notes are the same as for code 57.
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
			
			// The vomiting notes here are the same as for code 58. The cough block already holds a
			// separate after-cough vomiting line.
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

			// The cough block, then the vomiting block. The vomiting title comes right after the
			// last cough note.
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
			// Code 47 combines cough and diarrhea. The cough notes are the same as for code 57.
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
					
			
			// The diarrhea notes here are the same as for code 59.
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

			// The cough block, then the diarrhea block.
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
			// Code 48 combines cough and eczema. The cough notes are the same as for code 57.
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
			
			// The eczema notes here are the same as for code 60. The cough block separately
			// reports eczema in infancy, so both can mention eczema.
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

			// The cough block, then the eczema block.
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
			// Code 49 combines cough with free-text questions. The cough notes are the same as for
			// code 57.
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
			
			// The "other" notes here are the same as for code 61.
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

			// The cough block, then the "other" block.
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
			// Code 50 combines vomiting and diarrhea. The vomiting notes are the same as for code
			// 58.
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
			
			// The diarrhea notes here are the same as for code 59.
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

			// The vomiting block, then the diarrhea block.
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
			// Code 51 combines vomiting and eczema. The vomiting notes are the same as for code
			// 58.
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
			
			// The eczema notes here are the same as for code 60.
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

			// The vomiting block, then the eczema block.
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
			// Code 52 combines vomiting with free-text questions. The vomiting notes are the same
			// as for code 58.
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
			
			// The "other" notes here are the same as for code 61.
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

			// The vomiting block, then the "other" block.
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
			// Code 53 combines diarrhea and eczema. The diarrhea notes are the same as for code
			// 59.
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
			
			// The eczema notes here are the same as for code 60.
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

			// The diarrhea block, then the eczema block.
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
			// Code 54 combines diarrhea with free-text questions. The diarrhea notes are the same
			// as for code 59.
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
			
			// The "other" notes here are the same as for code 61.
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

			// The diarrhea block, then the "other" block.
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
			// Code 55 combines eczema with free-text questions. The eczema notes are the same as
			// for code 60.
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
			
			// The "other" notes here are the same as for code 61.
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

			// The eczema block, then the "other" block.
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
			// Code 56 is the only code with three sections: fever, vomiting and diarrhea. The
			// fever notes are the same as for code 40.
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
			
			// The vomiting notes here are the same as for code 58.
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
				// The split literal is joined at compile time into the same prefix, 以下病史, that the
				// other branches use.
				diseaseHistoryNote = "以下"
						+ "病史"+There_columns_disease.getText().toString();
			}
			
			// The diarrhea notes here are the same as for code 59.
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

			// The longest layout: the header, then the fever, vomiting and diarrhea blocks in that
			// order.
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
		// The extra question text is sent with every code, even one that has no branch. It is sent
		// as typed, with no default when empty. The parameter names are sent exactly as spelled
		// here, so renaming a key changes what the server receives.
		params.put("addtional_content", Your_question_is.getText().toString());
		// Sent with every request, next to the form data.
		params.put("apiPassword", "YOUR_API_PASSWORD");
		
		// The dialog is shown before the request starts. Both the response listener and the error
		// listener dismiss it.
		final ProgressDialog progressDialog = ProgressDialog.show(
				FeverActivity.this, "请稍后...", "正在加载...");
		// The request is posted asynchronously. Both listeners run later, after this method has
		// returned.
		VolleyHttpClient.getInstance(FeverActivity.this).post(
				"https://app.pediatric-clinic.example/api//AskDoctor/AskDoctor.asmx/Askdoctor", params, null,
				new Response.Listener<String>() {
					// parseObject is a static method declared on fastjson's JSON class and called
					// here through JSONObject. This annotation hides the warning about that call.
					@SuppressWarnings("static-access")
					@Override
					public void onResponse(String res) {
						// The response is handled only while the dialog is still showing. If the
						// dialog is already gone, the response is dropped without any message.
						if (progressDialog.isShowing() && progressDialog != null) {
							progressDialog.dismiss();
							// Getting the string's ISO-8859-1 bytes gives back the raw response
							// bytes only when the body was first decoded with that charset.
							// Decoding those bytes as UTF-8 then keeps the Chinese text in the
							// JSON intact.
							try {
								// Every Java platform must support both ISO-8859-1 and UTF-8, so
								// this conversion does not throw for these two names in practice.
								requese = new String(res.getBytes("iso-8859-1"), "utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							FeverVo question = JSONObject.parseObject(requese,FeverVo.class); //解析返回的json数据
							// A status of 1 means the consultation was accepted. Any other status
							// shows a failure toast and does not go on to the next step.
							if (question.getStatus() == 1) {
								// The id is stored before the next call, so doctid already holds
								// the new consultation's id when that call runs.
								doctid = question.getAskDoctorId();
								PostmPatientMyDataInfoImage();
							}else {
								ToastUtil.showSortToast(FeverActivity.this,"提交失败");
							}
						}
					}
				}, new Response.ErrorListener() {

					// Network or server errors end here. No consultation id is stored, and the
					// next step is not started.
					@Override
					public void onErrorResponse(VolleyError arg0) {
						// The user sees the error's message text directly.
						ToastUtil.showLongToast(FeverActivity.this,arg0.getMessage());
						// The dialog is dismissed on failure too, so the screen does not stay
						// blocked.
						progressDialog.dismiss();
					}
				});
	}

}
