/*
 * Shows a one-screen questionnaire about a child's cough and stores the answers as seventeen
 * PatientInfo rows through ORMLite. onCreate binds the views, and initView then preselects default
 * answers, fills a 14-entry day wheel and calls generateBean, which builds the row objects and
 * opens the DAO. Each tap in onClick updates the selection state of one group of TextViews and the
 * answer string that matches it. The next button copies the wheel label and those strings into the
 * rows, writes them with createOrUpdate and moves on to a screen chosen from the question list
 * passed in the intent. Back deletes every PatientInfo row, and onDestroy releases the bindings
 * and the database helper.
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

public class CoughActivity extends AutoLayoutActivity implements View.OnClickListener {
    private static final String TAG = CoughActivity.class.getSimpleName();
    /**
     * Day wheel; its current index, not a click, supplies the first answer.
     */
    @Bind(R.id.wheel_day)
    WheelView wheel_day;
    /**
     * These four views are one single-choice group. None is selected at start, so coughOccur keeps
     * its initial value until one is tapped.
     */
    @Bind(R.id.tv_day)
    TextView tv_day;
    @Bind(R.id.tv_night)
    TextView tv_night;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.tv_active)
    TextView tv_active;
    /**
     * Three-way single-choice group feeding coughSerious; like the group above, it starts with
     * nothing selected.
     */
    @Bind(R.id.tv_change_day)
    TextView tv_change_day;
    @Bind(R.id.tv_change_night)
    TextView tv_change_night;
    @Bind(R.id.tv_change_active)
    TextView tv_change_active;
    /**
     * Each left/right pair below is a two-way answer, with left writing the affirmative value in
     * onClick. initView preselects the right view of most pairs.
     */
    @Bind(R.id.tv_cause_left)
    TextView tv_cause_left;
    @Bind(R.id.tv_cause_right)
    TextView tv_cause_right;
    /**
     * Two independent pairs, type (one/constant) and frequency (little/many), which together
     * produce the single coughFeature string.
     */
    @Bind(R.id.tv_cough_one)
    TextView tv_cough_one;
    @Bind(R.id.tv_cough_constant)
    TextView tv_cough_constant;
    @Bind(R.id.tv_cough_little)
    TextView tv_cough_little;
    @Bind(R.id.tv_cough_many)
    TextView tv_cough_many;
    @Bind(R.id.tv_phlegm_left)
    TextView tv_phlegm_left;
    @Bind(R.id.tv_phlegm_right)
    TextView tv_phlegm_right;
    @Bind(R.id.tv_phlegm_light)
    TextView tv_phlegm_light;
    @Bind(R.id.tv_phlegm_white)
    TextView tv_phlegm_white;
    @Bind(R.id.tv_phlegm_yellow)
    TextView tv_phlegm_yellow;
    @Bind(R.id.tv_vomit_left)
    TextView tv_vomit_left;
    @Bind(R.id.tv_vomit_right)
    TextView tv_vomit_right;
    @Bind(R.id.tv_parent_left)
    TextView tv_parent_left;
    @Bind(R.id.tv_parent_right)
    TextView tv_parent_right;
    @Bind(R.id.tv_eczema_left)
    TextView tv_eczema_left;
    @Bind(R.id.tv_eczema_right)
    TextView tv_eczema_right;
    @Bind(R.id.tv_allergy_left)
    TextView tv_allergy_left;
    @Bind(R.id.tv_allergy_right)
    TextView tv_allergy_right;

    /**
     * The asthma pair is the one pair whose left view initView preselects, matching the
     * affirmative initial value of hasCoughAsthma.
     */
    @Bind(R.id.tv_asthma_left)
    TextView tv_asthma_left;
    @Bind(R.id.tv_asthma_right)
    TextView tv_asthma_right;
    @Bind(R.id.tv_snore_left)
    TextView tv_snore_left;
    @Bind(R.id.tv_snore_right)
    TextView tv_snore_right;
    @Bind(R.id.tv_block_left)
    TextView tv_block_left;
    @Bind(R.id.tv_block_right)
    TextView tv_block_right;
    @Bind(R.id.tv_spit_left)
    TextView tv_spit_left;
    @Bind(R.id.tv_spit_right)
    TextView tv_spit_right;
    @Bind(R.id.tv_milk_left)
    TextView tv_milk_left;
    @Bind(R.id.tv_milk_right)
    TextView tv_milk_right;
    @Bind(R.id.tv_pharynx_left)
    TextView tv_pharynx_left;
    @Bind(R.id.tv_pharynx_right)
    TextView tv_pharynx_right;


    /**
     * Question list received through the intent. It is read only when next is pressed, to choose
     * the following screen.
     */
    private ArrayList<String> questionList;
    /**
     * Kept as a field because the saved day answer is this adapter's label text at the wheel's
     * current index.
     */
    private ArrayWheelAdapter<String> adapterDay;

    /**
     * Each string holds the answer that will be saved for one question. Its initial value is what
     * gets stored if the user never touches that group, and for every yes/no pair it matches the
     * view that initView preselects.
     */
    private String coughOccur = "不发生";    //咳嗽发生在什么时候
    private String coughSerious = "不加重";  //什么时间加重
    private String coughCause = "否";        //咳嗽是否是吃东西引发的
    private String coughFeature = "无特点";  //咳嗽特点
    private String hasPhlegm = "否";         //有无痰
    private String sputum = "无";            //痰的颜色
    private String hasVomit = "不呕吐";      //是否呕吐
    private String parentAllergy = "无";     //父母过敏
    private String babyEczema = "无";        //宝宝湿疹
    private String hasAllergy = "无";        //宝宝过敏
    private String hasCoughAsthma = "是";    //是否反复咳喘
    private String sleepSnore = "否";        //是否打鼾
    private String coughBlock = "无";        //有否鼻堵
    private String hasSpit = "否";           //是否吐唾沫
    private String hasMilk = "否";           //是否呛奶
    private String hasPharynx = "否";        //是否咽中呼噜


    //数据库相关
    private DatabaseHelper helper;
    /**
     * One row object per question, created once in generateBean and reused on every save. A second
     * press of next therefore rewrites the same objects instead of building new ones.
     */
    private PatientInfo patientInfo1,patientInfo2,patientInfo3,patientInfo4,
            patientInfo5,patientInfo6,patientInfo7,patientInfo8,
            patientInfo9,patientInfo10,patientInfo11,patientInfo12,
            patientInfo13,patientInfo14,patientInfo15,patientInfo16,
            patientInfo17;
    /**
     * ORMLite DAO whose methods throw unchecked exceptions on database errors, so save and delete
     * declare no checked exceptions.
     */
    RuntimeExceptionDao<PatientInfo, Integer> dao;

    /**
     * setContentView must come before ButterKnife.bind, and bind before initView, because initView
     * immediately calls methods on the bound wheel and TextViews. Reordering these would give a
     * failed lookup or null fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askdoctor_question_cough);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        TitleBarUtil.getInstance().setHeader(this,"咳嗽",true);
        initView();
    }

    /**
     * Preselects the default view of every two-way question so the screen agrees with the initial
     * answer strings. The multi-choice groups start with nothing selected.
     */
    private void initView() {
        tv_cause_right.setSelected(true);
        tv_phlegm_right.setSelected(true);
        tv_vomit_right.setSelected(true);
        tv_parent_right.setSelected(true);
        tv_eczema_right.setSelected(true);
        tv_allergy_right.setSelected(true);
        tv_asthma_left.setSelected(true);
        tv_snore_right.setSelected(true);
        tv_block_right.setSelected(true);
        tv_spit_right.setSelected(true);
        tv_milk_right.setSelected(true);
        tv_pharynx_right.setSelected(true);

        // Read before any click. The next button dereferences this list, so the starting intent
        // must carry this string-list extra.
        questionList = getIntent().getStringArrayListExtra("question");
        // Builds fourteen labels from the index plus one: i = 0 gives "第1天" and i = 13 gives
        // "第14天", so wheel index n always maps to day n + 1.
        String[] dataDays = new String[14];
        for (int i = 0; i < dataDays.length; i++) {
            dataDays[i] = "第" + (i + 1)+"天";
        }
        adapterDay = new ArrayWheelAdapter<String>(this, dataDays);
        wheel_day.setViewAdapter(adapterDay);
        // Three rows are visible at once, and cyclic scrolling wraps from the fourteenth label
        // back to the first. Item 0 is the starting selection, so the first label is what gets
        // saved if the wheel is never moved.
        wheel_day.setVisibleItems(3);
        wheel_day.setCurrentItem(0);
        wheel_day.setCyclic(true);
        // Called last because it opens the helper and DAO that saveToDatabase needs; the row
        // objects exist from this point on.
        generateBean();
    }

    /**
     * This id list mirrors the views the binder gives listeners. A listed id with no matching case
     * in the switch below does nothing when clicked.
     */
    @OnClick({R.id.tv_day, R.id.tv_night, R.id.tv_all, R.id.tv_active,
            R.id.tv_change_day, R.id.tv_change_night, R.id.tv_change_active,
            R.id.tv_cause_left, R.id.tv_cause_right,
            R.id.tv_cough_one, R.id.tv_cough_constant, R.id.tv_cough_little, R.id.tv_cough_many,
            R.id.tv_phlegm_left, R.id.tv_phlegm_right, R.id.tv_phlegm_light, R.id.tv_phlegm_white, R.id.tv_phlegm_yellow,
            R.id.tv_vomit_left, R.id.tv_vomit_right,
            R.id.tv_parent_left, R.id.tv_parent_right,
            R.id.tv_eczema_left, R.id.tv_eczema_right,
            R.id.tv_allergy_left, R.id.tv_allergy_right,
            R.id.tv_asthma_left, R.id.tv_asthma_right,
            R.id.tv_snore_left, R.id.tv_snore_right,
            R.id.tv_block_left, R.id.tv_block_right,
            R.id.tv_spit_left, R.id.tv_spit_right,
            R.id.tv_milk_left, R.id.tv_milk_right,
            R.id.tv_pharynx_left, R.id.tv_pharynx_right,
            R.id.tv_next})
    @Override
    public void onClick(View v) {
        // Each case updates only the selection state of the tapped group and its answer field.
        // Nothing reaches the database until tv_next is pressed.
        switch (v.getId()) {
            // In a single-choice group, each case selects its own view and clears every sibling
            // explicitly, because setSelected on one view never changes another.
            case R.id.tv_day:
                tv_day.setSelected(true);
                tv_night.setSelected(false);
                tv_all.setSelected(false);
                tv_active.setSelected(false);
                coughOccur = "仅白天";
                break;
            case R.id.tv_night:
                tv_day.setSelected(false);
                tv_night.setSelected(true);
                tv_all.setSelected(false);
                tv_active.setSelected(false);
                coughOccur = "夜晚";
                break;
            case R.id.tv_all:
                tv_day.setSelected(false);
                tv_night.setSelected(false);
                tv_all.setSelected(true);
                tv_active.setSelected(false);
                coughOccur = "全天";
                break;
            case R.id.tv_active:
                tv_day.setSelected(false);
                tv_night.setSelected(false);
                tv_all.setSelected(false);
                tv_active.setSelected(true);
                coughOccur = "仅活动后";
                break;
            case R.id.tv_change_day:
                tv_change_day.setSelected(true);
                tv_change_night.setSelected(false);
                tv_change_active.setSelected(false);
                coughSerious = "白天";
                break;
            case R.id.tv_change_night:
                tv_change_day.setSelected(false);
                tv_change_night.setSelected(true);
                tv_change_active.setSelected(false);
                coughSerious = "夜间";
                break;
            case R.id.tv_change_active:
                tv_change_day.setSelected(false);
                tv_change_night.setSelected(false);
                tv_change_active.setSelected(true);
                coughSerious = "活动后";
                break;
            case R.id.tv_cause_left:
                tv_cause_left.setSelected(true);
                tv_cause_right.setSelected(false);
                coughCause = "是";
                break;
            case R.id.tv_cause_right:
                tv_cause_left.setSelected(false);
                tv_cause_right.setSelected(true);
                coughCause = "否";
                break;
            // The cough feature answer combines the type pair and the frequency pair. Each type
            // case sets its own pair, then rebuilds the string from whatever the frequency pair
            // currently shows. For example, with little already selected, tapping one gives
            // "单声咳,偶咳"; with neither frequency view selected, it gives "单声咳" alone.
            case R.id.tv_cough_one:
                tv_cough_one.setSelected(true);
                tv_cough_constant.setSelected(false);
                if (tv_cough_little.isSelected()) {
                    coughFeature = "单声咳,偶咳";
                } else if (tv_cough_many.isSelected()) {
                    coughFeature = "单声咳,频繁咳";
                } else {
                    coughFeature = "单声咳";
                }
                break;
            case R.id.tv_cough_constant:
                tv_cough_one.setSelected(false);
                tv_cough_constant.setSelected(true);
                if (tv_cough_little.isSelected()) {
                    coughFeature = "阵咳,偶咳";
                } else if (tv_cough_many.isSelected()) {
                    coughFeature = "阵咳,频繁咳";
                } else {
                    coughFeature = "阵咳";
                }
                break;
            // Mirrors the type cases with the roles swapped: the tapped frequency view is fixed,
            // and the type part comes from whichever of one or constant is selected, if either is.
            case R.id.tv_cough_little:
                tv_cough_little.setSelected(true);
                tv_cough_many.setSelected(false);
                if (tv_cough_one.isSelected()) {
                    coughFeature = "单声咳,偶咳";
                } else if (tv_cough_constant.isSelected()) {
                    coughFeature = "阵咳,偶咳";
                } else {
                    coughFeature = "偶咳";
                }
                break;
            case R.id.tv_cough_many:
                tv_cough_little.setSelected(false);
                tv_cough_many.setSelected(true);
                coughFeature = "频繁咳";
                if (tv_cough_one.isSelected()) {
                    coughFeature = "单声咳,频繁咳";
                } else if (tv_cough_constant.isSelected()) {
                    coughFeature = "阵咳,频繁咳";
                } else {
                    coughFeature = "频繁咳";
                }
                break;
            // Having phlegm and its colour are separate groups, so a colour can be recorded while
            // this answer is no.
            case R.id.tv_phlegm_left:
                tv_phlegm_left.setSelected(true);
                tv_phlegm_right.setSelected(false);
                hasPhlegm = "是";
                break;
            case R.id.tv_phlegm_right:
                tv_phlegm_left.setSelected(false);
                tv_phlegm_right.setSelected(true);
                hasPhlegm = "否";
                break;
            // Three-way colour choice; sputum keeps its initial value until one of these is
            // tapped.
            case R.id.tv_phlegm_light:
                tv_phlegm_light.setSelected(true);
                tv_phlegm_white.setSelected(false);
                tv_phlegm_yellow.setSelected(false);
                sputum = "清亮";
                break;
            case R.id.tv_phlegm_white:
                tv_phlegm_light.setSelected(false);
                tv_phlegm_white.setSelected(true);
                tv_phlegm_yellow.setSelected(false);
                sputum = "白粘";
                break;
            case R.id.tv_phlegm_yellow:
                tv_phlegm_light.setSelected(false);
                tv_phlegm_white.setSelected(false);
                tv_phlegm_yellow.setSelected(true);
                sputum = "黄粘";
                break;
            case R.id.tv_vomit_left:
                tv_vomit_left.setSelected(true);
                tv_vomit_right.setSelected(false);
                hasVomit = "呕吐";
                break;
            case R.id.tv_vomit_right:
                tv_vomit_left.setSelected(false);
                tv_vomit_right.setSelected(true);
                hasVomit = "不呕吐";
                break;
            case R.id.tv_parent_left:
                tv_parent_left.setSelected(true);
                tv_parent_right.setSelected(false);
                parentAllergy = "有";
                break;
            case R.id.tv_parent_right:
                tv_parent_left.setSelected(false);
                tv_parent_right.setSelected(true);
                parentAllergy = "无";
                break;
            case R.id.tv_eczema_left:
                tv_eczema_left.setSelected(true);
                tv_eczema_right.setSelected(false);
                babyEczema = "有";
                break;
            case R.id.tv_eczema_right:
                tv_eczema_left.setSelected(false);
                tv_eczema_right.setSelected(true);
                babyEczema = "无";
                break;
            case R.id.tv_allergy_left:
                tv_allergy_left.setSelected(true);
                tv_allergy_right.setSelected(false);
                hasAllergy = "有";
                break;
            case R.id.tv_allergy_right:
                tv_allergy_left.setSelected(false);
                tv_allergy_right.setSelected(true);
                hasAllergy = "无";
                break;
            // Same pattern as the other pairs; the only difference for asthma is which view starts
            // out selected.
            case R.id.tv_asthma_left:
                tv_asthma_left.setSelected(true);
                tv_asthma_right.setSelected(false);
                hasCoughAsthma = "是";
                break;
            case R.id.tv_asthma_right:
                tv_asthma_left.setSelected(false);
                tv_asthma_right.setSelected(true);
                hasCoughAsthma = "否";
                break;
            case R.id.tv_snore_left:
                tv_snore_left.setSelected(true);
                tv_snore_right.setSelected(false);
                sleepSnore = "是";
                break;
            case R.id.tv_snore_right:
                tv_snore_left.setSelected(false);
                tv_snore_right.setSelected(true);
                sleepSnore = "否";
                break;
            case R.id.tv_block_left:
                tv_block_left.setSelected(true);
                tv_block_right.setSelected(false);
                coughBlock = "有";
                break;
            case R.id.tv_block_right:
                tv_block_left.setSelected(false);
                tv_block_right.setSelected(true);
                coughBlock = "无";
                break;
            case R.id.tv_spit_left:
                tv_spit_left.setSelected(true);
                tv_spit_right.setSelected(false);
                hasSpit = "是";
                break;
            case R.id.tv_spit_right:
                tv_spit_left.setSelected(false);
                tv_spit_right.setSelected(true);
                hasSpit = "否";
                break;
            case R.id.tv_milk_left:
                tv_milk_left.setSelected(true);
                tv_milk_right.setSelected(false);
                hasMilk = "是";
                break;
            case R.id.tv_milk_right:
                tv_milk_left.setSelected(false);
                tv_milk_right.setSelected(true);
                hasMilk = "否";
                break;
            case R.id.tv_pharynx_left:
                tv_pharynx_left.setSelected(true);
                tv_pharynx_right.setSelected(false);
                hasPharynx = "是";
                break;
            case R.id.tv_pharynx_right:
                tv_pharynx_left.setSelected(false);
                tv_pharynx_right.setSelected(true);
                hasPharynx = "否";
                break;
            // Sends the analytics event, writes all answers, then navigates. A list of exactly two
            // entries whose first entry is "1" takes the index-based nextActivity overload with
            // index 1. Any other list, such as a single entry or a different first entry, goes to
            // PatientPhotoActivity.
            case R.id.tv_next:
                MobclickAgent.onEvent(this, "coughQuestionID");
                saveToDatabase();
                if (questionList.size() == 2 && "1".equals(questionList.get(0))) {
                    QuestionConstant.nextActivity(this, questionList, 1);
                } else {
                    QuestionConstant.nextActivity(this, PatientPhotoActivity.class, questionList);
                }
                break;
        }
    }

    /**
     * Builds the seventeen row objects in question order, with first constructor arguments running
     * 15 to 31, the same second argument "1" and each question's label. Their values are filled
     * only in saveToDatabase. It also acquires the shared helper, which has to be released later.
     */
    private void generateBean(){
        patientInfo1 = new PatientInfo(15,"1","咳嗽天数");
        patientInfo2 = new PatientInfo(16,"1","咳嗽发生在");
        patientInfo3 = new PatientInfo(17,"1","什么时间加重");
        patientInfo4 = new PatientInfo(18,"1","是否是吃东西引发咳嗽");
        patientInfo5 = new PatientInfo(19,"1","咳嗽特点");
        patientInfo6 = new PatientInfo(20,"1","是否有痰");
        patientInfo7 = new PatientInfo(21,"1","痰液");
        patientInfo8 = new PatientInfo(22,"1","咳后是否呕吐");
        patientInfo9 = new PatientInfo(23,"1","父母是否有过敏体质或哮喘");
        patientInfo10 = new PatientInfo(24,"1","宝宝婴儿时有无严重湿疹");
        patientInfo11 = new PatientInfo(25,"1","有无过敏体质");
        patientInfo12 = new PatientInfo(26,"1","是否反复咳喘");
        patientInfo13 = new PatientInfo(27,"1","睡觉时是否打鼾");
        patientInfo14 = new PatientInfo(28,"1","有无明显鼻堵涕流");
        patientInfo15 = new PatientInfo(29,"1","是否吐唾沫");
        patientInfo16 = new PatientInfo(30,"1","是否呛奶");
        patientInfo17 = new PatientInfo(31,"1","是否咽中呼噜");
        // OpenHelperManager keeps a use count for the helper; this acquire is balanced by
        // releaseHelper in onDestroy.
        helper = OpenHelperManager.getHelper(this,DatabaseHelper.class);
        dao = helper.getSimpleDao(PatientInfo.class);
    }
    //更新到数据库
    private void saveToDatabase() {
        // The day answer is the label at the wheel's current index, so index 2 saves "第3天". It is
        // read at save time, so scrolling after an earlier save is picked up on the next press.
        patientInfo1.setValue(adapterDay.getItemText(wheel_day.getCurrentItem()).toString());
        patientInfo2.setValue(coughOccur);
        patientInfo3.setValue(coughSerious);
        patientInfo4.setValue(coughCause);
        patientInfo5.setValue(coughFeature);
        patientInfo6.setValue(hasPhlegm);
        patientInfo7.setValue(sputum);
        patientInfo8.setValue(hasVomit);
        patientInfo9.setValue(parentAllergy);
        patientInfo10.setValue(babyEczema);
        patientInfo11.setValue(hasAllergy);
        patientInfo12.setValue(hasCoughAsthma);
        patientInfo13.setValue(sleepSnore);
        patientInfo14.setValue(coughBlock);
        patientInfo15.setValue(hasSpit);
        patientInfo16.setValue(hasMilk);
        patientInfo17.setValue(hasPharynx);

        // createOrUpdate inserts an object the table does not yet hold and updates it otherwise,
        // so pressing next again updates the stored rows rather than adding copies. Each call is
        // separate rather than in one transaction, so if one throws, the rows written before it
        // stay in the table.
        dao.createOrUpdate(patientInfo1);
        dao.createOrUpdate(patientInfo2);
        dao.createOrUpdate(patientInfo3);
        dao.createOrUpdate(patientInfo4);
        dao.createOrUpdate(patientInfo5);
        dao.createOrUpdate(patientInfo6);
        dao.createOrUpdate(patientInfo7);
        dao.createOrUpdate(patientInfo8);
        dao.createOrUpdate(patientInfo9);
        dao.createOrUpdate(patientInfo10);
        dao.createOrUpdate(patientInfo11);
        dao.createOrUpdate(patientInfo12);
        dao.createOrUpdate(patientInfo13);
        dao.createOrUpdate(patientInfo14);
        dao.createOrUpdate(patientInfo15);
        dao.createOrUpdate(patientInfo16);
        dao.createOrUpdate(patientInfo17);
    }

    //删除表里所有内容
    private void deleteFromDatabase(){
        // Queries every PatientInfo row and deletes that whole collection, so every row in the
        // table is removed, not only the seventeen saved here.
        dao.delete(dao.queryForAll());
    }

    /**
     * super starts finishing the activity first, but the DAO is still usable here because the
     * helper is only released in onDestroy, which runs later.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        deleteFromDatabase();
    }

    @Override
    protected void onDestroy() {
        // unbind clears the view fields, cancelTag cancels OkHttp requests tagged with this
        // activity, and releaseHelper drops the hold on the database helper taken in generateBean.
        super.onDestroy();
        ButterKnife.unbind(this);
        OkHttpUtils.getInstance().cancelTag(this);
        OpenHelperManager.releaseHelper();
    }
}
