/*
 * Shows one step of a vomiting questionnaire. Two cyclic wheels pick a day count and a
 * times-per-day count from 1 to 15. Paired views give single-choice answers for appetite and vomit
 * type, and toggle views build multi-choice answers for vomit contents, accompanying symptoms and
 * medical history. Every click goes to onClick, which updates the selection state and the answer
 * strings held in fields. Next copies those strings into seven PatientInfo records, writes them
 * through an ORMLite DAO and passes control to QuestionConstant.nextActivity with a target chosen
 * from the intent's question list. Back deletes every stored PatientInfo row.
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
 * 问诊页面
 */

public class VomitActivity extends AutoLayoutActivity {

    /**
     * These view fields are filled by the generated VomitActivity$$ViewBinder when
     * ButterKnife.bind runs, so they are null before that call and again after unbind.
     */
    @Bind(R.id.wheel_day)
    WheelView wheel_day;
    @Bind(R.id.wheel_times)
    WheelView wheel_times;
    @Bind(R.id.tv_eat_left)
    TextView tv_eat_left;
    @Bind(R.id.tv_eat_right)
    TextView tv_eat_right;
    @Bind(R.id.tv_chill_left)
    TextView tv_chill_left;
    @Bind(R.id.tv_chill_right)
    TextView tv_chill_right;
    @Bind(R.id.tv_stomach_has)
    TextView tv_stomach_has;
    @Bind(R.id.tv_gall)
    TextView tv_gall;
    @Bind(R.id.tv_blood)
    TextView tv_blood;
    @Bind(R.id.tv_coffee)
    TextView tv_coffee;
    @Bind(R.id.tv_shit)
    TextView tv_shit;
    @Bind(R.id.tv_sick)
    TextView tv_sick;
    @Bind(R.id.tv_ache)
    TextView tv_ache;
    @Bind(R.id.tv_diarrhea)
    TextView tv_diarrhea;
    @Bind(R.id.tv_same)
    TextView tv_same;
    @Bind(R.id.tv_history_dirty)
    TextView tv_history_dirty;
    @Bind(R.id.tv_history_touch)
    TextView tv_history_touch;
    @Bind(R.id.tv_history_eat)
    TextView tv_history_eat;
    @Bind(R.id.tv_history_hurt)
    TextView tv_history_hurt;
    @Bind(R.id.tv_history_no)
    TextView tv_history_no;

    /**
     * Taken from the "question" intent extra. Its size and first element choose the next screen
     * when Next is pressed.
     */
    private ArrayList<String> questionList;
    /**
     * The defaults match the initial UI only for eatNormal, which matches tv_eat_left being
     * preselected in initView. vomitRender starts at "无", and neither chill view is selected until
     * the user picks one.
     */
    private String eatNormal = "是", vomitRender = "无";

    /**
     * Each multi-choice slot holds "/" when its toggle is off and "/" plus its label when on. The
     * whole group is later handed to QuestionConstant.getSelectValue to form one stored answer.
     */
    private String vomitContainHas = "/", vomitContainGall = "/", vomitContainBlood = "/", vomitContainCoffee = "/", vomitContainShit = "/";
    private String hasSymptomSick = "/", hasSymptomAche = "/", hasSymptomDiarrhea = "/", hasSymptomSame = "/";
    private String diseaseHistoryDirty = "/", diseaseHistoryTouch = "/", diseaseHistoryEat = "/", diseaseHistoryHurt = "/";

    /**
     * The adapters are kept so saveToDatabase can read back the label at each wheel's current
     * index.
     */
    private ArrayWheelAdapter<String> adapterDay, adapterTimes;

    private DatabaseHelper helper;
    RuntimeExceptionDao<PatientInfo, Integer> dao;
    /**
     * One record per question. They are created once in generateBean and rewritten on every Next
     * press rather than recreated.
     */
    private PatientInfo patientInfo1, patientInfo2, patientInfo3, patientInfo4, patientInfo5, patientInfo6, patientInfo7;

    private static final String TAG = "VomitActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askdoctor_question_vomit);
        // Must come after setContentView, since the binder looks the views up in the content view,
        // and before initView, which uses the bound fields.
        ButterKnife.bind(this);
        PushAgent.getInstance(VomitActivity.this).onAppStart();
        TitleBarUtil.getInstance().setHeader(this, "呕吐", true);
        initView();
    }

    /**
     * Sets up the initial selection and both wheels, then calls generateBean. This order means the
     * DAO and records exist before any click can reach saveToDatabase.
     */
    private void initView() {
        tv_eat_left.setSelected(true);

        // If the extra is absent this stays null, and onClick for tv_next dereferences it.
        questionList = getIntent().getStringArrayListExtra("question");

        // Builds labels 第1天 to 第15天: index i shows i + 1, so index 0 is "第1天" and index 14 is
        // "第15天".
        String dataDays[] = new String[15];
        for (int i = 0; i < dataDays.length; i++) {
            dataDays[i] = "第" + (i + 1) + "天";
        }
        adapterDay = new ArrayWheelAdapter<String>(this, dataDays);
        wheel_day.setViewAdapter(adapterDay);
        wheel_day.setVisibleItems(3); // 设置显示行数
        // Index 0 is selected, so an untouched wheel saves "第1天", or "1次" for the times wheel.
        wheel_day.setCurrentItem(0);
        // With cyclic scrolling, moving up from "第1天" wraps to "第15天".
        wheel_day.setCyclic(true);// 可循环滚动

        String dataHours[] = new String[15];
        for (int i = 0; i < dataHours.length; i++) {
            dataHours[i] = (i + 1) + "次";
        }
        adapterTimes = new ArrayWheelAdapter<String>(this, dataHours);
        wheel_times.setViewAdapter(adapterTimes);
        wheel_times.setVisibleItems(3); // 设置显示行数
        wheel_times.setCurrentItem(0);
        wheel_times.setCyclic(true);// 可循环滚动

        generateBean();
    }

    /**
     * Every bound view routes here. Pairs such as eat and chill act as radio buttons. The
     * contents, symptoms and history views toggle on each click using the view's selected state as
     * the source of truth. Next saves the answers and moves on. Selection state and the string
     * fields are changed together so the saved text matches what is shown.
     */
    @OnClick({R.id.tv_eat_left, R.id.tv_eat_right, R.id.tv_chill_left, R.id.tv_chill_right, R.id.tv_stomach_has,
            R.id.tv_blood, R.id.tv_gall, R.id.tv_coffee, R.id.tv_shit, R.id.tv_sick, R.id.tv_ache, R.id.tv_diarrhea, R.id.tv_same,
            R.id.tv_history_dirty, R.id.tv_history_touch, R.id.tv_history_eat, R.id.tv_history_hurt, R.id.tv_history_no, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_eat_left:
                tv_eat_left.setSelected(true);
                tv_eat_right.setSelected(false);
                eatNormal = "是";
                break;
            case R.id.tv_eat_right:
                tv_eat_left.setSelected(false);
                tv_eat_right.setSelected(true);
                eatNormal = "否";
                break;
            case R.id.tv_chill_left:
                tv_chill_left.setSelected(true);
                tv_chill_right.setSelected(false);
                vomitRender = "喷射性";
                break;
            case R.id.tv_chill_right:
                tv_chill_left.setSelected(false);
                tv_chill_right.setSelected(true);
                vomitRender = "非喷射性";
                break;
            // Toggle pattern used for all the multi-choice views: a selected view is cleared and
            // its slot reset to "/", otherwise it is selected and its slot set to "/" plus its
            // label. For example, two clicks on tv_gall go "/" → "/胆汁" → "/".
            case R.id.tv_stomach_has:
                if (tv_stomach_has.isSelected()) {
                    tv_stomach_has.setSelected(false);
                    vomitContainHas = "/";
                } else {
                    tv_stomach_has.setSelected(true);
                    vomitContainHas = "/胃中有物";
                }
                break;
            case R.id.tv_gall:
                if (tv_gall.isSelected()) {
                    tv_gall.setSelected(false);
                    vomitContainGall = "/";
                } else {
                    tv_gall.setSelected(true);
                    vomitContainGall = "/胆汁";
                }
                break;
            case R.id.tv_blood:
                if (tv_blood.isSelected()) {
                    tv_blood.setSelected(false);
                    vomitContainBlood = "/";
                } else {
                    tv_blood.setSelected(true);
                    vomitContainBlood = "/鲜血";
                }
                break;
            case R.id.tv_coffee:
                if (tv_coffee.isSelected()) {
                    tv_coffee.setSelected(false);
                    vomitContainCoffee = "/";
                } else {
                    tv_coffee.setSelected(true);
                    vomitContainCoffee = "/咖啡色物";
                }
                break;
            case R.id.tv_shit:
                if (tv_shit.isSelected()) {
                    tv_shit.setSelected(false);
                    vomitContainShit = "/";
                } else {
                    tv_shit.setSelected(true);
                    vomitContainShit = "/粪状物";
                }
                break;
            case R.id.tv_sick:
                if (tv_sick.isSelected()) {
                    tv_sick.setSelected(false);
                    hasSymptomSick = "/";
                } else {
                    tv_sick.setSelected(true);
                    hasSymptomSick = "/恶心";
                }
                break;
            case R.id.tv_ache:
                if (tv_ache.isSelected()) {
                    tv_ache.setSelected(false);
                    hasSymptomAche = "/";
                } else {
                    tv_ache.setSelected(true);
                    hasSymptomAche = "/腹痛";
                }
                break;
            case R.id.tv_diarrhea:
                if (tv_diarrhea.isSelected()) {
                    tv_diarrhea.setSelected(false);
                    hasSymptomDiarrhea = "/";
                } else {
                    tv_diarrhea.setSelected(true);
                    hasSymptomDiarrhea = "/腹泻";
                }
                break;
            case R.id.tv_same:
                if (tv_same.isSelected()) {
                    tv_same.setSelected(false);
                    hasSymptomSame = "/";
                } else {
                    tv_same.setSelected(true);
                    hasSymptomSame = "/有无同食者发病";
                }
                break;
            case R.id.tv_history_dirty:
                if (tv_history_dirty.isSelected()) {
                    tv_history_dirty.setSelected(false);
                    diseaseHistoryDirty = "/";
                } else {
                    tv_history_dirty.setSelected(true);
                    // Picking any specific history item deselects the "none" option. That option
                    // has no string field of its own, so only its selected state changes here.
                    tv_history_no.setSelected(false);
                    diseaseHistoryDirty = "/不洁饮食史";
                }
                break;
            case R.id.tv_history_touch:
                if (tv_history_touch.isSelected()) {
                    tv_history_touch.setSelected(false);
                    diseaseHistoryTouch = "/";
                } else {
                    tv_history_touch.setSelected(true);
                    tv_history_no.setSelected(false);
                    diseaseHistoryTouch = "/肠胃病人接触史";
                }
                break;
            case R.id.tv_history_eat:
                if (tv_history_eat.isSelected()) {
                    tv_history_eat.setSelected(false);
                    diseaseHistoryEat = "/";
                } else {
                    tv_history_eat.setSelected(true);
                    tv_history_no.setSelected(false);
                    diseaseHistoryEat = "/特殊药物服用史";
                }
                break;
            case R.id.tv_history_hurt:
                if (tv_history_hurt.isSelected()) {
                    tv_history_hurt.setSelected(false);
                    diseaseHistoryHurt = "/";
                } else {
                    tv_history_hurt.setSelected(true);
                    tv_history_no.setSelected(false);
                    diseaseHistoryHurt = "/头部外伤史";
                }
                break;
            case R.id.tv_history_no:
                // Flips the "none" option and unconditionally clears all four history toggles and
                // their slots. Even when this click deselects "none", the four items stay cleared,
                // so the saved history is all "/" either way.
                tv_history_no.setSelected(tv_history_no.isSelected() ? false : true);
                tv_history_dirty.setSelected(false);
                tv_history_touch.setSelected(false);
                tv_history_eat.setSelected(false);
                tv_history_hurt.setSelected(false);
                diseaseHistoryDirty = "/";
                diseaseHistoryTouch = "/";
                diseaseHistoryEat = "/";
                diseaseHistoryHurt = "/";
                break;
            case R.id.tv_next:
                MobclickAgent.onEvent(VomitActivity.this, "vomitQuestionID");
                // Saving comes first so the answers are in the database before the next screen
                // starts.
                saveToDatabase();

                // A two-item list whose first element is "2" is handed to the index-based overload
                // with 1. A three-item list always goes to DiarrheaActivity, and any other list to
                // PatientPhotoActivity.
                if (questionList.size() == 2 && "2".equals(questionList.get(0))) {
                    QuestionConstant.nextActivity(this, questionList, 1);
                } else if (questionList.size() == 3) {
                    QuestionConstant.nextActivity(this, DiarrheaActivity.class, questionList);
                } else {
                    QuestionConstant.nextActivity(this, PatientPhotoActivity.class, questionList);
                }
                break;
            default:
                break;
        }

    }

    /**
     * The fixed arguments 36 to 42 and "2" keep each question mapped to the same record on every
     * save, so createOrUpdate can update existing rows. The helper obtained here is the one
     * released in onDestroy.
     */
    private void generateBean() {
        patientInfo1 = new PatientInfo(36, "2", "呕吐天数");
        patientInfo2 = new PatientInfo(37, "2", "每天呕吐次数");
        patientInfo3 = new PatientInfo(38, "2", "食欲是否正常");
        patientInfo4 = new PatientInfo(39, "2", "呕吐呈现");
        patientInfo5 = new PatientInfo(40, "2", "呕吐物中含有");
        patientInfo6 = new PatientInfo(41, "2", "是否有如下症状");
        patientInfo7 = new PatientInfo(42, "2", "有无病史");
        helper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        dao = helper.getSimpleDao(PatientInfo.class);
    }

    /**
     * Copies the current UI state into the seven records and writes each one. It depends on
     * generateBean having already created the records and the DAO.
     */
    private void saveToDatabase() {
        // The wheel's current index is mapped back through the same adapter that supplied the
        // labels, so index 3 saves "第4天".
        patientInfo1.setValue(adapterDay.getItemText(wheel_day.getCurrentItem()).toString());
        patientInfo2.setValue(adapterTimes.getItemText(wheel_times.getCurrentItem()).toString());
        patientInfo3.setValue(eatNormal);
        patientInfo4.setValue(vomitRender);
        // The five content slots are passed in a fixed order. Unselected slots still go in as "/",
        // and turning them into one answer is left to getSelectValue.
        patientInfo5.setValue(QuestionConstant.getSelectValue(vomitContainHas, vomitContainGall, vomitContainBlood, vomitContainCoffee, vomitContainShit));
        patientInfo6.setValue(QuestionConstant.getSelectValue(hasSymptomSick, hasSymptomAche, hasSymptomDiarrhea, hasSymptomSame));
        patientInfo7.setValue(QuestionConstant.getSelectValue(diseaseHistoryDirty, diseaseHistoryTouch, diseaseHistoryEat, diseaseHistoryHurt));
        // ORMLite's createOrUpdate inserts a row when no matching id exists and updates it
        // otherwise, so pressing Next repeatedly does not add duplicate rows.
        dao.createOrUpdate(patientInfo1);
        dao.createOrUpdate(patientInfo2);
        dao.createOrUpdate(patientInfo3);
        dao.createOrUpdate(patientInfo4);
        dao.createOrUpdate(patientInfo5);
        dao.createOrUpdate(patientInfo6);
        dao.createOrUpdate(patientInfo7);
    }

    private void deleteFromDatabase() {
        // Removes every PatientInfo row returned by queryForAll, including rows saved by other
        // screens that share this table, not only the seven written here.
        dao.delete(dao.queryForAll());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first. The delete then runs while the DAO is
        // still usable, because the helper is only released in onDestroy.
        super.onBackPressed();
        deleteFromDatabase();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        OkHttpUtils.getInstance().cancelTag(this);
        // Pairs with the getHelper call in generateBean. OpenHelperManager counts its users, so
        // each get needs a matching release.
        OpenHelperManager.releaseHelper();
    }

}
