/*
 * Runs one step of a skin questionnaire: it gathers the affected site, the day count, one symptom,
 * past drugs and whether things changed, then stores them as five PatientInfo rows. onCreate binds
 * the views and initView sets the default choices, fills a cyclic wheel with fifteen day labels
 * and calls generateBean, which builds the five records and opens the DAO. Clicks on the option
 * views act like two radio groups and keep the chosen text in subjectSymptom and changeGood. The
 * next button saves all five records and opens PatientPhotoActivity with the incoming question
 * list. Back deletes every PatientInfo row, and onDestroy releases the bindings and the database
 * helper.
 */
package com.talvovia.apple.activity.askdoctor;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.jason.mylibrary.adapter.ArrayWheelAdapter;
import com.jason.mylibrary.widget.WheelView;
import com.talvovia.apple.R;
import com.talvovia.apple.beans.askdoctor.PatientInfo;
import com.talvovia.apple.constant.QuestionConstant;
import com.talvovia.apple.db.DatabaseHelper;
import com.talvovia.apple.utils.TitleBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/**
 * 皮肤问诊
 * 
 */
public class EczemaActivity extends AutoLayoutActivity {

	private static final String TAG = "EczemaActivity";

	@Bind(R.id.wheel_day)
	WheelView wheel_day;
	@Bind(R.id.tv_symptom_no)
	TextView tv_symptom_no;
	@Bind(R.id.tv_symptom_itch)
	TextView tv_symptom_itch;
	@Bind(R.id.tv_symptom_ache)
	TextView tv_symptom_ache;
	@Bind(R.id.tv_symptom_edema)
	TextView tv_symptom_edema;
	@Bind(R.id.et_pathogenic_site)
	EditText et_pathogenic_site;
	@Bind(R.id.et_drug_history)
	EditText et_drug_history;
	@Bind(R.id.tv_change_good)
	TextView tv_change_good;
	@Bind(R.id.tv_change_serious)
	TextView tv_change_serious;
	@Bind(R.id.tv_change_no)
	TextView tv_change_no;

	/**
	 * Kept so saveToDatabase can turn the wheel's selected index back into its label text.
	 */
	private ArrayWheelAdapter<String> adapterDay;
	/**
	 * Read from the intent extra "question" and handed on unchanged to the next screen.
	 */
	private ArrayList<String> questionList;
	/**
	 * The starting values match the options that initView marks selected, so saving without
	 * tapping anything stores these defaults.
	 */
	private String subjectSymptom = "无";
	private String changeGood = "好转";

	// 悬浮诊单，数据库操作
	private DatabaseHelper helper;
	RuntimeExceptionDao<PatientInfo, Integer> dao;
	/**
	 * Created once in generateBean and reused on every save, with only their values changed.
	 */
	private PatientInfo patientInfo1, patientInfo2, patientInfo3, patientInfo4, patientInfo5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_askdoctor_question_eczema);
		// This must run before initView, which uses the bound fields.
		ButterKnife.bind(this);
		PushAgent.getInstance(this).onAppStart();
		TitleBarUtil.getInstance().setHeader(this, "皮肤湿疹", true);
		initView();
	}

	private void initView() {
		tv_symptom_no.setSelected(true);
		tv_change_good.setSelected(true);
		questionList = getIntent().getStringArrayListExtra("question");
		// Each entry gets a 1-based day number: i = 0 gives "第1天" and i = 14 gives "第15天".
		String[] dataDays = new String[15];
		for (int i = 0; i < dataDays.length; i++) {
			dataDays[i] = "第" + (i + 1) + "天";
		}
		adapterDay = new ArrayWheelAdapter<String>(this, dataDays);
		wheel_day.setViewAdapter(adapterDay);
		wheel_day.setVisibleItems(3);
		wheel_day.setCurrentItem(0);
		// With the wheel cyclic, scrolling past day 15 wraps back to day 1. Item 0, day 1, is
		// shown first.
		wheel_day.setCyclic(true);
		generateBean();
	}

	@OnClick({ R.id.tv_next, R.id.tv_symptom_no, R.id.tv_symptom_itch, R.id.tv_symptom_ache,
			R.id.tv_symptom_edema, R.id.tv_change_good, R.id.tv_change_serious, R.id.tv_change_no })
	public void onClick(View view) {
		// Each option case selects exactly one view in its group, clears the others and records
		// that option's text, so each group always has exactly one choice.
		switch (view.getId()) {
		case R.id.tv_symptom_no:
			tv_symptom_no.setSelected(true);
			tv_symptom_itch.setSelected(false);
			tv_symptom_ache.setSelected(false);
			tv_symptom_edema.setSelected(false);
			subjectSymptom = "无";
			break;
		case R.id.tv_symptom_itch:
			tv_symptom_no.setSelected(false);
			tv_symptom_itch.setSelected(true);
			tv_symptom_ache.setSelected(false);
			tv_symptom_edema.setSelected(false);
			subjectSymptom = "痒";
			break;
		case R.id.tv_symptom_ache:
			tv_symptom_no.setSelected(false);
			tv_symptom_itch.setSelected(false);
			tv_symptom_ache.setSelected(true);
			tv_symptom_edema.setSelected(false);
			subjectSymptom = "痛";
			break;
		case R.id.tv_symptom_edema:
			tv_symptom_no.setSelected(false);
			tv_symptom_itch.setSelected(false);
			tv_symptom_ache.setSelected(false);
			tv_symptom_edema.setSelected(true);
			subjectSymptom = "肿";
			break;
		case R.id.tv_change_good:
			tv_change_good.setSelected(true);
			tv_change_serious.setSelected(false);
			tv_change_no.setSelected(false);
			changeGood = "好转";
			break;
		case R.id.tv_change_serious:
			tv_change_good.setSelected(false);
			tv_change_serious.setSelected(true);
			tv_change_no.setSelected(false);
			changeGood = "加重";
			break;
		case R.id.tv_change_no:
			tv_change_good.setSelected(false);
			tv_change_serious.setSelected(false);
			tv_change_no.setSelected(true);
			changeGood = "无症状";
			break;
		case R.id.tv_next:
			// The save happens before the next screen starts, so the stored rows hold this
			// screen's answers.
			MobclickAgent.onEvent(this, "dermatitisQuestionID");// umeng事件
			saveToDatabase();
			QuestionConstant.nextActivity(this, PatientPhotoActivity.class, questionList);
			break;
		}
	}

	private void generateBean() {
		patientInfo1 = new PatientInfo(60, "4", "发生部位");
		patientInfo2 = new PatientInfo(61, "4", "持续天数");
		patientInfo3 = new PatientInfo(62, "4", "自觉症状");
		patientInfo4 = new PatientInfo(63, "4", "既往用药");
		patientInfo5 = new PatientInfo(64, "4", "有无好转");
		// The helper obtained here is paired with releaseHelper in onDestroy.
		helper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
		dao = helper.getSimpleDao(PatientInfo.class);
	}

	/** 将数据加入数据库作为悬浮诊单项 */
	private void saveToDatabase() {
		String part = et_pathogenic_site.getText().toString();
		String drug = et_drug_history.getText().toString();
		if (part == null)
			part = "";
		if (drug == null)
			drug = "";
		patientInfo1.setValue(part);
		// The wheel's index is mapped to its label: index 2 stores "第3天".
		patientInfo2.setValue(adapterDay.getItemText(wheel_day.getCurrentItem()).toString());
		patientInfo3.setValue(subjectSymptom);
		patientInfo4.setValue(drug);
		patientInfo5.setValue(changeGood);
		// createOrUpdate writes each record whether or not it is already stored, so pressing next
		// again rewrites the same five records with their current values.
		dao.createOrUpdate(patientInfo1);
		dao.createOrUpdate(patientInfo2);
		dao.createOrUpdate(patientInfo3);
		dao.createOrUpdate(patientInfo4);
		dao.createOrUpdate(patientInfo5);
	}

	/** 删除数据库数据 */
	private void deleteFromDatabase() {
		// Every PatientInfo row in the table is deleted, not only the five written by this screen.
		dao.delete(dao.queryForAll());
	}

	@Override
	public void onBackPressed() {
		// The parent call finishes the activity first, and the rows are then removed.
		super.onBackPressed();
		deleteFromDatabase();//清除之前输入
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
		// This cancels any OkHttp requests tagged with this activity before the database helper is
		// released.
		OkHttpUtils.getInstance().cancelTag(this);
		OpenHelperManager.releaseHelper();
	}

}
