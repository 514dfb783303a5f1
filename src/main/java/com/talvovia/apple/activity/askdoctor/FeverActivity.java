/*
 * Collects fever questionnaire answers: highest and lowest temperature from two vertical seek
 * bars, fever day and peak interval from two wheels, and six choices from paired toggles. onCreate
 * binds views, sets default selections and wheel contents, and builds ten PatientInfo records plus
 * an ORMLite DAO. Each toggle tap flips the selection of its pair and overwrites one answer string
 * field. Tapping next copies every answer into the records, upserts them, and picks the next
 * screen from the size of the question list passed in the intent. Pressing back deletes all
 * PatientInfo rows, and onDestroy unbinds the views and releases the database helper.
 */
package com.talvovia.apple.activity.askdoctor;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.jason.mylibrary.adapter.ArrayWheelAdapter;
import com.jason.mylibrary.widget.VerticalSeekBar;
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
 * Clicks arrive through the listeners the binder attaches, each of which calls onClick.
 */
public class FeverActivity extends AutoLayoutActivity implements View.OnClickListener {
    private static final String TAG = "FeverActivity";
    @Bind(R.id.tv_temper_max)
    TextView tv_temper_max;
    @Bind(R.id.sbar_temper_max)
    VerticalSeekBar sbar_temper_max;
    @Bind(R.id.tv_temper_min)
    TextView tv_temper_min;
    @Bind(R.id.sbar_temper_min)
    VerticalSeekBar sbar_temper_min;
    @Bind(R.id.wheel_day)
    WheelView wheel_day;//发热天数
    @Bind(R.id.wheel_hour)
    WheelView wheel_hour;//体温高峰间隔时间
    @Bind(R.id.tv_down_left)
    TextView tv_down_left;
    @Bind(R.id.tv_down_right)
    TextView tv_down_right;
    @Bind(R.id.tv_temper_left)
    TextView tv_temper_left;
    @Bind(R.id.tv_temper_right)
    TextView tv_temper_right;
    @Bind(R.id.tv_time_left)
    TextView tv_time_left;
    @Bind(R.id.tv_time_right)
    TextView tv_time_right;
    @Bind(R.id.tv_chill_left)
    TextView tv_chill_left;
    @Bind(R.id.tv_chill_right)
    TextView tv_chill_right;
    @Bind(R.id.tv_convulsion_left)
    TextView tv_convulsion_left;
    @Bind(R.id.tv_eczema_left)
    TextView tv_eczema_left;
    @Bind(R.id.tv_eczema_right)
    TextView tv_eczema_right;
    @Bind(R.id.tv_convulsion_right)
    TextView tv_convulsion_right;
    /**
     * Four of these defaults match the toggle that initView preselects; temperHighChange and
     * temperTimeChange keep a value that neither of their toggles can set, and nothing is
     * preselected for them.
     */
    private String temperDown = "正常";//服药后降到正常
    private String temperHighChange = "不变";//高峰值变化
    private String temperTimeChange = "不变";//温高间隔时间
    private String hasChill = "没有寒颤";//是否有寒颤
    private String hasConvulsion = "没有";//是否有惊厥
    private String hasEczema = "没有皮疹";
    /**
     * Read from the "question" intent extra; its size decides which screen follows this one.
     */
    private ArrayList<String> questionList;
    /**
     * Ten records, one per question, created once in generateBean and overwritten and saved again
     * on every tap of next.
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
    private PatientInfo patientInfo10;
    private DatabaseHelper helper;
    /**
     * DAO for PatientInfo with Integer ids, obtained from the helper in generateBean.
     */
    RuntimeExceptionDao<PatientInfo, Integer> dao;
    private ArrayWheelAdapter<String> adapterDay;
    private ArrayWheelAdapter<String> adapterHour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks the views up in this
        // layout, and bind must come before initView, which uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askdoctor_question_fever);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        TitleBarUtil.getInstance().setHeader(this, "发热", true);
        initView();
        initListener();
    }

    private void initView() {
        // Preselects the toggles whose answers match the initial field values, so the screen and
        // the saved answers agree before any tap.
        tv_down_left.setSelected(true);
        tv_chill_right.setSelected(true);
        tv_convulsion_right.setSelected(true);
        tv_eczema_right.setSelected(true);
        questionList = getIntent().getStringArrayListExtra("question");

        // Fourteen day labels: index i shows day i+1, so index 0 is day 1 and index 13 is day 14.
        String dataDays[] = new String[14];
        for (int i = 0; i < dataDays.length; i++) {
            dataDays[i] = "第" + (i + 1) + "天";
        }
        adapterDay = new ArrayWheelAdapter<String>(this, dataDays);
        wheel_day.setViewAdapter(adapterDay);
        wheel_day.setVisibleItems(3);
        wheel_day.setCurrentItem(0);
        // Cyclic scrolling lets the wheel wrap from the last label back to the first.
        wheel_day.setCyclic(true);

        // Twenty-four interval labels, from 1 hour at index 0 to 24 hours at index 23.
        String dataHours[] = new String[24];
        for (int i = 0; i < dataHours.length; i++) {
            dataHours[i] = (i + 1) + "小时";
        }
        adapterHour = new ArrayWheelAdapter<String>(this, dataHours);
        wheel_hour.setViewAdapter(adapterHour);
        wheel_hour.setVisibleItems(3);
        wheel_hour.setCurrentItem(0);
        wheel_hour.setCyclic(true);
        // Must run before any tap on next, because saveToDatabase writes through the records and
        // DAO created here.
        generateBean();
    }

    private void initListener() {
        setOnSeekBarChangeListener(sbar_temper_max, tv_temper_max);
        setOnSeekBarChangeListener(sbar_temper_min, tv_temper_min);
    }

    /**
     * Converts seek bar progress to degrees as 36 + progress / 10 and shows it in the paired
     * TextView; for example, progress 15 gives 37.5.
     */
    private void setOnSeekBarChangeListener(SeekBar seekBar, final TextView textView) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The cast to double keeps the tenths: with integer division, progress 15 would
                // give 1 and show 37 instead of 37.5.
                double temper = 36 + (double) progress / 10;
                setText(textView, temper);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Refreshes the label as soon as a drag starts, so it shows the current value even
                // before the progress changes.
                double temper = 36 + (double) seekBar.getProgress() / 10;
                setText(textView, temper);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                double temper = 36 + (double) seekBar.getProgress() / 10;
                setText(textView, temper);
            }
        });
    }

    private void setText(TextView textView, double progress) {
        // The text shown here is what saveToDatabase stores for the two temperatures, so until a
        // seek bar fires, the layout's initial text is saved.
        textView.setText(progress + "℃");
    }

    /**
     * Lists the same thirteen ids the binder attaches listeners to.
     */
    @OnClick({R.id.tv_eczema_left, R.id.tv_eczema_right, R.id.tv_next, R.id.tv_down_left, R.id.tv_down_right, R.id.tv_temper_left, R.id.tv_temper_right, R.id.tv_time_left, R.id.tv_time_right, R.id.tv_chill_left, R.id.tv_chill_right, R.id.tv_convulsion_left, R.id.tv_convulsion_right})
    public void onClick(View v) {
        // Each toggle case selects its own view, deselects its partner and records the matching
        // answer, so at most one of a pair stays selected after a tap.
        switch (v.getId()) {
            case R.id.tv_eczema_left:
                tv_eczema_left.setSelected(true);
                tv_eczema_right.setSelected(false);
                hasEczema = "有皮疹";
                break;
            case R.id.tv_eczema_right:
                tv_eczema_left.setSelected(false);
                tv_eczema_right.setSelected(true);
                hasEczema = "没有皮疹";
                break;
            // Logs an analytics event and saves the answers before leaving. A list of size 2 goes
            // to a nextActivity overload with index 1, size 3 goes to VomitActivity, and any other
            // size goes to PatientPhotoActivity.
            case R.id.tv_next:
                MobclickAgent.onEvent(this, "FeverQuestionID");
                saveToDatabase();
                if (questionList.size() == 2) {
                    QuestionConstant.nextActivity(this, questionList,1);
                } else if (questionList.size() == 3) {
                    QuestionConstant.nextActivity(this, VomitActivity.class, questionList);
                } else {
                    QuestionConstant.nextActivity(this, PatientPhotoActivity.class, questionList);
                }
                break;
            case R.id.tv_down_left:
                tv_down_left.setSelected(true);
                tv_down_right.setSelected(false);
                temperDown = "正常";
                break;
            case R.id.tv_down_right:
                tv_down_left.setSelected(false);
                tv_down_right.setSelected(true);
                temperDown = "不正常";
                break;
            case R.id.tv_temper_left:
                tv_temper_left.setSelected(true);
                tv_temper_right.setSelected(false);
                temperHighChange = "越来越低";
                break;
            case R.id.tv_temper_right:
                tv_temper_left.setSelected(false);
                tv_temper_right.setSelected(true);
                temperHighChange = "越来越高";
                break;
            case R.id.tv_time_left:
                tv_time_left.setSelected(true);
                tv_time_right.setSelected(false);
                temperTimeChange = "逐渐延长";
                break;
            case R.id.tv_time_right:
                tv_time_left.setSelected(false);
                tv_time_right.setSelected(true);
                temperTimeChange = "逐渐缩短";
                break;
            case R.id.tv_chill_left:
                tv_chill_left.setSelected(true);
                tv_chill_right.setSelected(false);
                hasChill = "有寒颤";
                break;
            case R.id.tv_chill_right:
                tv_chill_left.setSelected(false);
                tv_chill_right.setSelected(true);
                hasChill = "没有寒颤";
                break;
            case R.id.tv_convulsion_left:
                tv_convulsion_left.setSelected(true);
                tv_convulsion_right.setSelected(false);
                hasConvulsion = "有";
                break;
            case R.id.tv_convulsion_right:
                tv_convulsion_left.setSelected(false);
                tv_convulsion_right.setSelected(true);
                hasConvulsion = "没有";
                break;
        }
    }

    /**
     * 生成问题对象并获取数据库操作对象
     */
    private void generateBean() {
        patientInfo1 = new PatientInfo(1, "0", "最高体温为多少");
        patientInfo2 = new PatientInfo(2, "0", "已发热天数");
        patientInfo3 = new PatientInfo(3, "0", "口服退热药后是否降至正常");
        patientInfo4 = new PatientInfo(4, "0", "体温高峰");
        patientInfo5 = new PatientInfo(5, "0", "体温高峰最低降到");
        patientInfo6 = new PatientInfo(6, "0", "体温高峰间隔多少时间");
        patientInfo7 = new PatientInfo(7, "0", "发热间隔逐渐");
        patientInfo8 = new PatientInfo(8, "0", "发热是否有寒颤");
        patientInfo9 = new PatientInfo(9, "0", "是否有热性惊厥病史");
        patientInfo10 = new PatientInfo(10, "0", "是否有皮疹");
        // The helper obtained here is handed back by releaseHelper in onDestroy, so the DAO may be
        // used only until then.
        helper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        dao = helper.getSimpleDao(PatientInfo.class);
    }

    private void saveToDatabase() {
        // The temperature values are read back from the label text, including the ℃ suffix added
        // by setText.
        patientInfo1.setValue(tv_temper_max.getText().toString());
        // Maps the wheel position to its label; for example, current item 2 saves the label for
        // day 3.
        patientInfo2.setValue(adapterDay.getItemText(wheel_day.getCurrentItem()).toString());
        patientInfo3.setValue(temperDown);
        patientInfo4.setValue(temperHighChange);
        patientInfo5.setValue(tv_temper_min.getText().toString());
        patientInfo6.setValue(adapterHour.getItemText(wheel_hour.getCurrentItem()).toString());
        patientInfo7.setValue(temperTimeChange);
        patientInfo8.setValue(hasChill);
        patientInfo9.setValue(hasConvulsion);
        patientInfo10.setValue(hasEczema);

        // createOrUpdate inserts a record or updates the stored one; RuntimeExceptionDao rethrows
        // database failures as runtime exceptions, so a failure here stops before navigation.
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
    }

    private void deleteFromDatabase() {
        // Removes every PatientInfo row in the table, not only the ten this screen writes.
        dao.delete(dao.queryForAll());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, which is still before onDestroy releases the helper, so
        // the DAO is usable here.
        deleteFromDatabase();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancels any OkHttp requests tagged with this activity so they do not call back after it
        // is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
        OpenHelperManager.releaseHelper();
    }
}
