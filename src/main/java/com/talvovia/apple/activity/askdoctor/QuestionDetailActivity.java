/*
 * Shows a summary of a child's profile and the selected symptom answers, then submits them as one
 * question. onCreate binds views and runs initView, which fills the profile fields from SPUtil and
 * builds the list from database rows, one group per question type from the intent. While those are
 * filled, the text of each section is appended to the shared content string, which newUpdateDate
 * posts with the user id, the typed question and up to three values from type "6" rows. Clicking
 * tv_next starts the post, and tv_next stays disabled until onError or onResponse re-enables it.
 */
package com.talvovia.apple.activity.askdoctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.widget.MyListView;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.askdoctor.adapter.QuestDetailAdapter;
import com.talvovia.apple.beans.askdoctor.PatientInfo;
import com.talvovia.apple.db.DatabaseHelper;
import com.talvovia.apple.utils.DialogUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.TitleBarUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class QuestionDetailActivity extends AutoLayoutActivity {
    private static final String TAG=QuestionDetailActivity.class.getSimpleName();

    @Bind(R.id.lv_baby_info)
    MyListView lv_baby_info;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.tv_age)
    TextView tv_age;
    @Bind(R.id.tv_height)
    TextView tv_height;
    @Bind(R.id.tv_weight)
    TextView tv_weight;
    @Bind(R.id.tv_question)
    TextView tv_question;
    @Bind(R.id.tv_next)
    TextView tv_next;
    private QuestDetailAdapter adapter;
    private RuntimeExceptionDao<PatientInfo,Integer> dao;
    private List<PatientInfo> data;
    private ArrayList<String> questionList;
    /**
     * Starts with a heading, then grows as initBabyInfo and setContent append lines, and is sent
     * unchanged as the "content" parameter.
     */
    private String content="宝宝详情资料:\n";
    /**
     * Rows stored under type "6"; only their first three values are read, for the imageStr1 to
     * imageStr3 parameters.
     */
    private List<PatientInfo> imageDatas;
    private boolean hasPatientPhoto=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askdoctor_question_detail);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        TitleBarUtil.getInstance().setHeader(this,"提 问",true);
        initView();
    }


    /**
     * 初始化控件
     */
    private void initView() {
        String question = getIntent().getStringExtra("question_describe");
        questionList = getIntent().getStringArrayListExtra("question");
        tv_question.setText(question);

        // Baby info must be appended to content before the question sections, so these two calls
        // keep this order.
        initBabyInfo();
        initQuestionList();
    }


    private void initBabyInfo() {
        tv_name.setText(""+ SPUtil.get(this, "SHARE_USER_NICKNAME",""));
        // Only the stored value "0" shows 女; any other value, including a missing one read as "",
        // shows 男.
        if (("" + SPUtil.get(this, "SHARE_USER_GENDER", "")).equals("0")){
            tv_sex.setText("女");
        }else{
            tv_sex.setText("男");
        }
        tv_age.setText(""+ SPUtil.get(this,"SHARE_USER_AGENEW",""));
        // The unit string is appended even when no height is stored, so an empty value shows just
        // the unit.
        tv_height.setText(SPUtil.get(this, "SHARE_USER_HEIGHT","")+getString(R.string.unit_cm));
        tv_weight.setText(SPUtil.get(this,"SHARE_USER_WEIGHT","")+getString(R.string.unit_kg));

        // The text is read back from the views, so content carries the same gender label and units
        // that the screen shows.
        content+="姓名:"+tv_name.getText().toString()+"\n"+"性别:"+tv_sex.getText().toString()+"\n"+"年龄:"+tv_age.getText().toString()+"\n"+"身高:"+tv_height.getText().toString()+"\n"+"体重:"+tv_weight.getText().toString()+"\n";

    }

    /**
     * 初始化问题列表
     */
    private void initQuestionList() {
        // The helper taken here is released in onDestroy.
        DatabaseHelper helper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        dao=helper.getSimpleDao(PatientInfo.class);
        data=new ArrayList<>();
        // For each type, a header row holding only a title and type goes into data, followed by
        // that type's stored rows, so the adapter receives a flat list of header rows and detail
        // rows.
        for(String type : questionList){
            PatientInfo pi=new PatientInfo();
            pi.setName(getItemTitle(type));
            pi.setItemType(type);
            data.add(pi);
            List<PatientInfo> infos = dao.queryForEq("type", type);
            data.addAll(infos);
            setContent(pi,infos);
        }
        adapter = new QuestDetailAdapter(this, this.data);
        lv_baby_info.setAdapter(adapter);

        // Read after the loop regardless of questionList, so these rows are sent even if type "6"
        // was never selected.
        imageDatas = dao.queryForEq("type", "6");

    }

    /**
     * 获取问题标题
     */
    private String getItemTitle(String type) {
        String s="";
        // Any type other than "0" to "5" yields "", which produces a header with an empty title.
        switch (type){
            case "0":
                s="发热";
                break;
            case "1":
                s="咳嗽";
                break;
            case "2":
                s="呕吐";
                break;
            case "3":
                s="腹泻";
                break;
            case "4":
                s="皮炎湿疹";
                break;
            case "5":
                s="快速提问";
                break;
        }
        return s;
    }



    /**
     * 设置问诊详情文本
     */
    private void setContent(PatientInfo pi,List<PatientInfo> infos) {
        // The quick-question title is written as is; every other title gets the "问题:" suffix. For
        // example, type "0" with one row named 体温 valued 38 appends "发热问题:\n体温:38\n".
        if ("快速提问".equals(pi.getName())){
            content+=pi.getName()+"\n";
        }else{
            content+=pi.getName()+"问题:"+"\n";
        }
        for (PatientInfo p : infos){
            content+=p.getName()+":"+p.getValue()+"\n";
        }
    }

    private void newUpdateDate() {
        DialogUtil.loadingDialog(QuestionDetailActivity.this,"正在提交问题，请稍候...");
        Map<String, String> param = new HashMap<>();

        String user_Id=String.valueOf(SPUtil.get(this, "SHARE_USER_USERID", ""));
        param.put("user_Id",user_Id);

        param.put("content",content);
        String additionalContent="问题是:";
        String questionCon=tv_question.getText().toString().trim();
        String newStr = additionalContent.concat(questionCon);
        // The parameter key spelling must match what the server expects, so it stays as written.
        param.put("addtional_content",  newStr);

        String image1="";
        // Each slot is filled only if a row exists at that index, so missing slots are sent as ""
        // instead of throwing an index exception.
        if(imageDatas.size()>0){
            image1=imageDatas.get(0).getValue();
        }

        String image2="";
        if(imageDatas.size()>1){
            image2=imageDatas.get(1).getValue();
        }

        String s="";
        if(imageDatas.size()>2){
            s=imageDatas.get(2).getValue();
        }
        param.put("imageStr1",image1);
        param.put("imageStr2",image2);
        param.put("imageStr3",s);
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(QuestionDetailActivity.this));

        // The request is tagged with this activity so onDestroy can cancel it.
        OkHttpUtils.post()
                .tag(this)
                .url("https://app.clinic.example/api/AskDoctor/AskDoctor.asmx/AskDoctorWithImages")
                .params(param)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // Stays null unless the body passes the availability check and reports
                        // success, and onResponse treats null as failure.
                        String askDoctorId = null;
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                askDoctorId = JsonUtil.getString(jsonObject, "askDoctorId");
                            }
                        }
                        return askDoctorId;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        DialogUtil.loadFinish();
                        // Re-enabling tv_next here and in onResponse lets the user retry after any
                        // outcome.
                        tv_next.setClickable(true);
                        com.jason.mylibrary.utils.T.showShort(QuestionDetailActivity.this,R.string.network_anomaly);
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                        HashMap<String,String> map=new HashMap<>();
                        map.put("submitFailed","网络异常");
                        MobclickAgent.onEvent(QuestionDetailActivity.this,"submitFailedID",map);
                    }

                    @Override
                    public void onResponse(Object response) {
                        DialogUtil.loadFinish();
                        tv_next.setClickable(true);
                        String reason = (String) response;

                        // A non-empty askDoctorId counts as success; null or "" goes to the
                        // failure branch.
                        if (!TextUtils.isEmpty(reason)) {
                            HashMap<String,String> map=new HashMap<>();
                            map.put("submitSuccessfull","上传成功");
                            MobclickAgent.onEvent(QuestionDetailActivity.this,"submitFailedID",map);
                            // The final argument differs between the success dialog (1) and the
                            // failure dialog (0).
                            DialogUtil.hintDialog(QuestionDetailActivity.this, "提交成功", "确定", 1);


                        } else {
                            HashMap<String,String> map=new HashMap<>();
                            map.put("submitFailed","上传失败");
                            MobclickAgent.onEvent(QuestionDetailActivity.this,"submitFailedID",map);
                            DialogUtil.hintDialog(QuestionDetailActivity.this, "提交失败", "确定", 0);

                        }
                    }
                });
    }

    @OnClick(R.id.tv_next)
    public void onClick(View v){
        // Not clickable while a submission is in progress
        if (tv_next.isClickable()){
            MobclickAgent.onEvent(this,"submitID");
            newUpdateDate();

            // Disabled only after the request has been queued; the callbacks later set it back to
            // true.
            tv_next.setClickable(false);
        }else {
            com.jason.mylibrary.utils.T.showShort(this,"请不要重复点击!");
        }

    }

    private boolean deleteFromDatabase() {
        // Deletes every row of the table, then counts again and reports true only when none are
        // left.
        dao.delete(dao.queryForAll());
        List<PatientInfo> patientInfos = dao.queryForAll();
        return patientInfos.size()==0?true:false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any submission still running so its callbacks do not touch this destroyed
        // screen, then releases the database helper taken in initQuestionList.
        OkHttpUtils.getInstance().cancelTag(this);
        OpenHelperManager.releaseHelper();
    }


}
