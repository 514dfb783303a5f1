/*
 * Collects a symptom description and its duration as one step of a question flow, stores them as
 * two PatientInfo rows, and moves on to PatientPhotoActivity. onCreate binds the views and runs
 * initView, which obtains the ORMLite helper and DAO and builds the two beans; onClick depends on
 * all of these. Pressing back deletes the stored rows. onDestroy releases the helper taken in
 * generateBean.
 */
package com.talvovia.apple.activity.askdoctor;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.talvovia.apple.R;
import com.talvovia.apple.beans.askdoctor.PatientInfo;
import com.talvovia.apple.constant.QuestionConstant;
import com.talvovia.apple.db.DatabaseHelper;
import com.talvovia.apple.utils.TitleBarUtil;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

@Deprecated
public class OtherActivity extends AutoLayoutActivity {

    private static final String TAG = "OtherActivity";

    @Bind(R.id.et_description)
    EditText et_description;
    @Bind(R.id.et_during)
    EditText et_during;

    private DatabaseHelper helper;
    RuntimeExceptionDao<PatientInfo, Integer> dao;

    private PatientInfo patientInfo1;
    private PatientInfo patientInfo2;
    private ArrayList<String> questionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askdoctor_question_other);
        ButterKnife.bind(this);
        TitleBarUtil.getInstance().setHeader(this, "其它问题", true);
        initView();
    }

    /**
     * 初始化界面试图
     */
    private void initView() {
        // The list is passed on unchanged to the next screen. It is null if the extra is absent.
        questionList = getIntent().getStringArrayListExtra("question");
        generateBean();
    }

    @OnClick(R.id.tv_next)
    public void onClick(View v) {
        // Saving runs first, so the rows are written before the next activity starts.
        saveToDatabase();
        QuestionConstant.nextActivity(this, PatientPhotoActivity.class, questionList);
    }

    /**
     * 生成数据库bean的实例
     */
    private void generateBean() {
        // The beans are built once per activity, so every save writes the latest text into these
        // same two objects.
        patientInfo1 = new PatientInfo(69, "5", "宝宝症状为");
        patientInfo2 = new PatientInfo(70, "5", "症状持续了");
        // Each getHelper call must be matched by the releaseHelper call in onDestroy.
        helper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        dao = helper.getSimpleDao(PatientInfo.class);
    }

    /**
     * 存入数据库
     */
    private void saveToDatabase() {
        String name = et_description.getText().toString();
        String during = et_during.getText().toString();
        if (name == null) {
            name = "";
        }
        if (during == null) {
            during = "";
        }
        patientInfo1.setValue(name);
        patientInfo2.setValue(during);
        // createOrUpdate updates the existing row when one matches the bean's id, instead of
        // inserting a duplicate.
        dao.createOrUpdate(patientInfo1);
        dao.createOrUpdate(patientInfo2);
    }

    /**
     * 删除数据库中对象
     */
    private void deleteFromDatabase() {
        // Removes every PatientInfo row in the table, not only the two saved here.
        dao.delete(dao.queryForAll());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        deleteFromDatabase();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        OkHttpUtils.getInstance().cancelTag(this);
        OpenHelperManager.releaseHelper();
    }
}
