/*
 * Collects answers for a diarrhea questionnaire. Two cyclic wheels pick the day count and the
 * times per day, and rows of tappable labels set string fields: most groups are exclusive choices
 * and the four colour labels are independent toggles. onCreate binds the views, then initView sets
 * the default highlights, builds the wheels and calls generateBean, which creates nine PatientInfo
 * records and gets the DAO. Tapping next copies the answers into those records, writes them, and
 * opens either another screen through QuestionConstant or the photo screen, depending on the
 * incoming question list. Back deletes PatientInfo rows, and onDestroy releases the database
 * helper.
 */
package com.talvovia.apple.activity.askdoctor;

import android.os.Bundle;
import android.view.View;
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
 * 腹泻问诊
 *
 */

public class DiarrheaActivity extends AutoLayoutActivity
{

	private static final String TAG = DiarrheaActivity.class.getSimpleName();

	/**
	 * Fields are package-private rather than private because the view binder in this package
	 * assigns them directly. They are null before ButterKnife.bind and after unbind.
	 */
	@Bind(R.id.wheel_day)
	WheelView wheel_day;
	@Bind(R.id.wheel_times)
	WheelView wheel_times;

	@Bind(R.id.tv_plaster)
	TextView  tv_plaster;
	@Bind(R.id.tv_water)
	TextView  tv_water;
	@Bind(R.id.tv_soup)
	TextView  tv_soup;

	@Bind(R.id.tv_yellow)
	TextView tv_yellow;
	@Bind(R.id.tv_mucus)
	TextView tv_mucus;
	@Bind(R.id.tv_fester)
	TextView tv_fester;
	@Bind(R.id.tv_blood)
	TextView tv_blood;

	@Bind(R.id.tv_normal)
	TextView tv_normal;
	@Bind(R.id.tv_sour)
	TextView tv_sour;
	@Bind(R.id.tv_stink)
	TextView tv_stink;

	@Bind(R.id.tv_ache_some)
	TextView tv_ache_some;
	@Bind(R.id.tv_ache_during)
	TextView tv_ache_during;
	@Bind(R.id.tv_ache_no)
	TextView tv_ache_no;

	@Bind(R.id.tv_expression_touch)
	TextView tv_expression_touch;
	@Bind(R.id.tv_expression_notouch)
	TextView tv_expression_notouch;
	@Bind(R.id.tv_expression_no)
	TextView tv_expression_no;

	@Bind(R.id.tv_piss_normal)
	TextView tv_piss_normal;
	@Bind(R.id.tv_piss_little)
	TextView tv_piss_little;
	@Bind(R.id.tv_piss_abnormal)
	TextView tv_piss_abnormal;

	@Bind(R.id.tv_cry_left)
	TextView tv_cry_left;
	@Bind(R.id.tv_cry_right)
	TextView tv_cry_right;

	/**
	 * The list passed in by the previous screen. It is forwarded unchanged to the next screen and
	 * read in onClick to choose the destination.
	 */
	private ArrayList<String>  questionList;
	/**
	 * Kept so saveToDatabase can turn the wheel's selected index back into its label text.
	 */
	private ArrayWheelAdapter<String> adapterDay;
	private ArrayWheelAdapter<String> adapterTimes;

    /**
     * These defaults are what gets stored if the user never taps a group. fecesStatus and
     * fecesSmell start at 无 with no label highlighted, while the ache, expression, urine and cry
     * defaults match the labels that initView pre-selects.
     */
    private String fecesStatus = "无";
    /**
     * Each colour fragment is "/" when off and "/" plus its text when on. saveToDatabase passes
     * all four to QuestionConstant.getSelectValue to build one answer.
     */
    private String fecesColorYellow = "/";
    private String fecesColorMucus = "/";
    private String fecesColorFester = "/";
    private String fecesColorBlood = "/";
    private String fecesSmell = "无";
    private String hasStomachAche = "无";
    private String stomachAcheExpress = "无";
    private String pissCount = "正常";
    private String cry = "正常";

	/**
	 * One record per question, created once in generateBean and reused on every save, so tapping
	 * next again writes the same nine objects.
	 */
	private PatientInfo patientInfo1;
	private PatientInfo patientInfo2;
	private PatientInfo patientInfo3;
	private PatientInfo patientInfo4;
	private PatientInfo patientInfo5;
	private PatientInfo patientInfo6;
	private PatientInfo patientInfo7;
	private PatientInfo patientInfo8;
	private PatientInfo patientInfo9;

	/**
	 * Obtained from OpenHelperManager in generateBean and released in onDestroy, so the two calls
	 * must stay paired.
	 */
	private DatabaseHelper helper;
	RuntimeExceptionDao<PatientInfo, Integer> dao;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_askdoctor_question_diarrhea);
		// Must run before initView, which uses the bound views right away.
		ButterKnife.bind(this);
		PushAgent.getInstance(this).onAppStart();

        TitleBarUtil.getInstance().setHeader(this, "腹泻", true);
        initView();
    }

    private void initView()
	{
		// Highlights the label that matches each group's default answer field, so the screen and
		// the stored value agree from the start.
		tv_ache_no.setSelected(true);
		tv_expression_no.setSelected(true);
		tv_piss_normal.setSelected(true);
		tv_cry_left.setSelected(true);

		questionList = getIntent().getStringArrayListExtra("question");

        // Fifteen day labels, where index i shows day i+1: index 0 gives 第1天 and index 14 gives
        // 第15天.
        String[] dataDays = new String[15];
        for (int i =0; i < dataDays.length; i++)
        {
            dataDays[i] = "第" + (i + 1) + "天";
        }
        adapterDay = new ArrayWheelAdapter<>(this, dataDays);
        wheel_day.setViewAdapter(adapterDay);
        wheel_day.setVisibleItems(3);
        wheel_day.setCurrentItem(0);
        // Cyclic, so scrolling past 第15天 wraps back to 第1天. setCurrentItem(0) makes 第1天 the
        // default that gets saved.
        wheel_day.setCyclic(true);

        String[] dataHours = new String[15];
        for (int i =0; i < dataHours.length; i++)
        {
            // Evaluates left to right, so i + 1 is added as an int before the string is appended:
            // i = 2 gives "3次", not "21次".
            dataHours[i] = i + 1 + "次";
        }
        adapterTimes = new ArrayWheelAdapter<>(this, dataHours);
        wheel_times.setViewAdapter(adapterTimes);
        wheel_times.setVisibleItems(3);
        wheel_times.setCurrentItem(0);
        wheel_times.setCyclic(true);

		// Runs last so the records and the DAO exist before any tap can reach saveToDatabase.
		generateBean();
    }

	@OnClick({ R.id.tv_next,
            R.id.tv_plaster, R.id.tv_water, R.id.tv_soup,
            R.id.tv_yellow, R.id.tv_mucus, R.id.tv_fester, R.id.tv_blood, R.id.tv_normal, R.id.tv_sour,
            R.id.tv_stink, R.id.tv_ache_some, R.id.tv_ache_during, R.id.tv_ache_no,
            R.id.tv_expression_touch, R.id.tv_expression_notouch, R.id.tv_expression_no,
            R.id.tv_piss_normal, R.id.tv_piss_little, R.id.tv_piss_abnormal,
			R.id.tv_cry_left, R.id.tv_cry_right })
	public void onClick(View v)
	{
		// All twenty-two bound views arrive here. Each case updates the highlights and the answer
		// field for its group.
		switch (v.getId())
		{
			case R.id.tv_next:
				// Logs an analytics event, then saves before navigating so the answers are already
				// in the database when the next screen opens.
				MobclickAgent.onEvent(this, "diarrhoeaQuestionID");
				saveToDatabase();
				// A list of exactly two entries whose first is "3", such as ["3","5"], goes to the
				// index-taking nextActivity overload with 1. Any other list, such as ["3"], goes
				// straight to PatientPhotoActivity.
				if (questionList.size() == 2 && "3".equals(questionList.get(0)))
					QuestionConstant.nextActivity(this, questionList, 1);
				else
					QuestionConstant.nextActivity(this, PatientPhotoActivity.class, questionList);
				break;

			// Consistency group: each label selects itself, clears the other two and overwrites
			// fecesStatus, so at most one consistency is highlighted and one value stored.
			case R.id.tv_plaster:
				tv_plaster.setSelected(true);
				tv_water.setSelected(false);
				tv_soup.setSelected(false);
				fecesStatus = "稀糊";
				break;
			case R.id.tv_water:
				tv_plaster.setSelected(false);
				tv_water.setSelected(true);
				tv_soup.setSelected(false);
				fecesStatus = "\u7a00\u6c34";
				break;
			case R.id.tv_soup:
				tv_plaster.setSelected(false);
				tv_water.setSelected(false);
				tv_soup.setSelected(true);
				fecesStatus = "蛋花汤样";
				break;
            // Colour labels toggle independently. A second tap deselects the label and resets its
            // fragment to "/", so any combination of the four can be saved.
            case R.id.tv_yellow:
                if (tv_yellow.isSelected())
                {
                    tv_yellow.setSelected(false);
                    fecesColorYellow = "/";
                }
                else
                {
                    tv_yellow.setSelected(true);
                    fecesColorYellow = "/黄色";
                }
                break;
            case R.id.tv_mucus:
                if (tv_mucus.isSelected())
                {
                    tv_mucus.setSelected(false);
                    fecesColorMucus = "/";
                }
                else
                {
                    tv_mucus.setSelected(true);
                    fecesColorMucus = "/有粘液";
                }
                break;
            case R.id.tv_fester:
                if (tv_fester.isSelected())
                {
                    tv_fester.setSelected(false);
                    fecesColorFester = "/";
                }
                else
                {
                    tv_fester.setSelected(true);
                    fecesColorFester = "/有脓液";
                }
                break;
            case R.id.tv_blood:
                if (tv_blood.isSelected())
                {
                    tv_blood.setSelected(false);
                    fecesColorBlood = "/";
                }
                else
                {
                    tv_blood.setSelected(true);
                    fecesColorBlood = "/表面有血丝";
                }
                break;
			// The smell, ache, ache-reaction and urine groups follow the same three-way exclusive
			// pattern as consistency.
			case R.id.tv_normal:
				tv_normal.setSelected(true);
				tv_sour.setSelected(false);
				tv_stink.setSelected(false);
				fecesSmell = "正常";
				break;
			case R.id.tv_sour:
				tv_normal.setSelected(false);
				tv_sour.setSelected(true);
				tv_stink.setSelected(false);
				fecesSmell = "酸腐";
				break;
			case R.id.tv_stink:
				tv_normal.setSelected(false);
				tv_sour.setSelected(false);
				tv_stink.setSelected(true);
				fecesSmell = "恶臭";
				break;

			case R.id.tv_ache_some:
				tv_ache_some.setSelected(true);
				tv_ache_during.setSelected(false);
				tv_ache_no.setSelected(false);
				hasStomachAche = "阵发";
				break;
			case R.id.tv_ache_during:
				tv_ache_some.setSelected(false);
				tv_ache_during.setSelected(true);
				tv_ache_no.setSelected(false);
				hasStomachAche = "持续";
				break;
			case R.id.tv_ache_no:
				tv_ache_some.setSelected(false);
				tv_ache_during.setSelected(false);
				tv_ache_no.setSelected(true);
				hasStomachAche = "无";
				break;


			case R.id.tv_expression_touch:
				tv_expression_touch.setSelected(true);
				tv_expression_notouch.setSelected(false);
				tv_expression_no.setSelected(false);
				stomachAcheExpress = "喜欢揉肚子";
				break;
			case R.id.tv_expression_notouch:
				tv_expression_touch.setSelected(false);
				tv_expression_notouch.setSelected(true);
				tv_expression_no.setSelected(false);
				stomachAcheExpress = "拒绝揉肚子";
				break;
			case R.id.tv_expression_no:
				tv_expression_touch.setSelected(false);
				tv_expression_notouch.setSelected(false);
				tv_expression_no.setSelected(true);
				stomachAcheExpress = "无";
				break;


			case R.id.tv_piss_normal:
				tv_piss_normal.setSelected(true);
				tv_piss_little.setSelected(false);
				tv_piss_abnormal.setSelected(false);
				pissCount = "正常";
				break;
			case R.id.tv_piss_little:
				tv_piss_normal.setSelected(false);
				tv_piss_little.setSelected(true);
				tv_piss_abnormal.setSelected(false);
				pissCount = "略少";
				break;
			case R.id.tv_piss_abnormal:
				tv_piss_normal.setSelected(false);
				tv_piss_little.setSelected(false);
				tv_piss_abnormal.setSelected(true);
				pissCount = "6小时以上无尿";
				break;

			// Two-way group: each label selects itself and clears the other.
			case R.id.tv_cry_left:
				tv_cry_left.setSelected(true);
				tv_cry_right.setSelected(false);
				cry = "正常";
				break;
			case R.id.tv_cry_right:
				tv_cry_left.setSelected(false);
				tv_cry_right.setSelected(true);
				cry = "略少";
				break;
		}
	}

	private void generateBean()
	{
		// The first argument runs from 47 to 55, one per question, and every record shares "3".
		// The third argument is the label paired with the saved value.
		patientInfo1 = new PatientInfo(47, "3", "腹泻天数");
		patientInfo2 = new PatientInfo(48, "3", "每天几次");
		patientInfo3 = new PatientInfo(49, "3", "大便情况");
		patientInfo4 = new PatientInfo(50, "3", "大便颜色");
		patientInfo5 = new PatientInfo(51, "3", "大便气味");
		patientInfo6 = new PatientInfo(52, "3", "有无腹痛");
		patientInfo7 = new PatientInfo(53, "3", "腹痛时反应");
		patientInfo8 = new PatientInfo(54, "3", "尿量");
		patientInfo9 = new PatientInfo(55, "3", "哭时");

		// getHelper hands out the shared helper, and the releaseHelper call in onDestroy gives it
		// back.
		helper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
		dao = helper.getSimpleDao(PatientInfo.class);
	}

	private void saveToDatabase()
	{
		// Maps the wheel index back to its label: index 4 on wheel_day stores 第5天. The adapter
		// used must be the one set on that wheel.
		patientInfo1.setValue(adapterDay.getItemText(wheel_day.getCurrentItem()).toString());
		patientInfo2.setValue(adapterTimes.getItemText(wheel_times.getCurrentItem()).toString());
		patientInfo3.setValue(fecesStatus);
		patientInfo4.setValue(QuestionConstant.getSelectValue(fecesColorYellow, fecesColorMucus, fecesColorFester, fecesColorBlood));
		patientInfo5.setValue(fecesSmell);
		patientInfo6.setValue(hasStomachAche);
		patientInfo7.setValue(stomachAcheExpress);
		patientInfo8.setValue(pissCount);
		patientInfo9.setValue(cry);

		// createOrUpdate inserts the first time and updates on later saves, because the same
		// objects are written each time.
		dao.createOrUpdate(patientInfo1);
		dao.createOrUpdate(patientInfo2);
		dao.createOrUpdate(patientInfo3);
		dao.createOrUpdate(patientInfo4);
		dao.createOrUpdate(patientInfo5);
		dao.createOrUpdate(patientInfo6);
		dao.createOrUpdate(patientInfo7);
		dao.createOrUpdate(patientInfo8);
		dao.createOrUpdate(patientInfo9);
	}

	private void deleteFromDatabase()
	{
		// Deletes every PatientInfo row in the table, not only the nine written here, because
		// queryForAll returns all of them.
		dao.delete(dao.queryForAll());
	}

	@Override
	public void onBackPressed()
	{
		// super finishes the activity first. The helper is still held at this point because
		// onDestroy, which releases it, comes later.
		super.onBackPressed();
		deleteFromDatabase();
	}

	@Override
	protected void onDestroy()
	{
		// unbind nulls the view fields, cancelTag drops any pending HTTP requests tagged with this
		// activity, and releaseHelper runs after all database work on this screen.
		super.onDestroy();
		ButterKnife.unbind(this);
		OkHttpUtils.getInstance().cancelTag(this);
		OpenHelperManager.releaseHelper();
	}
}
