/*
 * Searches doctors by name and lists the results; tapping a row opens the detail screen with that
 * Doctor as the extra "doctor". onCreate wires the views and builds the adapter over mData.
 * onClick checks the typed name and calls queryData, whose callback refills mData and refreshes
 * the adapter. The loading dialog is shown before each request and dismissed on both the error and
 * the success path. Requests are tagged with the activity so that onDestroy can cancel them.
 */
package com.talvovia.apple.activity.blog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jason.mylibrary.adapter.CommonAdapter;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.jason.mylibrary.utils.ViewHolder;
import com.talvovia.apple.R;
import com.talvovia.apple.beans.blog.Doctor;
import com.talvovia.apple.utils.ConfigUtil;
import com.talvovia.apple.utils.DialogUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.TitleBarUtil;
import com.talvovia.apple.utils.ValidateUtil;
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

/**
 * 查找医生：按姓名搜索全部医生，点击进入医生详情
 */
public class QueryDoctorActivity extends AutoLayoutActivity implements View.OnClickListener {

    private EditText etQueryDoctor;
    private ListView lvQueryDoctor;
    private Dialog loading;
    /**
     * Backing list of mAdapter, also read by the item click listener, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<Doctor> mData;
    private CommonAdapter<Doctor> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_query_doctor);
        PushAgent.getInstance(this).onAppStart();
        TitleBarUtil.getInstance().setHeader(this, "查找医生", true);
        etQueryDoctor = (EditText) findViewById(R.id.etQueryDoctor);
        lvQueryDoctor = (ListView) findViewById(R.id.lvQueryDoctor);
        findViewById(R.id.tvQueryDoctor).setOnClickListener(this);
        // Built once here and reused for every search.
        loading = DialogUtil.createLoadingDialog(this);
        initAdapter();
    }

    private void initAdapter() {
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<Doctor>(this, mData, R.layout.online_doctor_item) {
            @Override
            public void convert(ViewHolder helper, Doctor item) {
                helper.setImageCircleByUrl(R.id.ivItem, item.getImageUrl());
                helper.setText(R.id.tvName, item.getDoctorName());
                helper.setText(R.id.tvPosition, item.getProfessionalTitles());
                helper.setText(R.id.tvHospital, item.getHospital());
                // The counts are numbers, so joining them with "" turns them into text for
                // setText.
                helper.setText(R.id.tvBlogNum, item.getBlogNum() + "");
                helper.setText(R.id.tvFunNum, item.getFunNum() + "");
                // following is done on the profile a row opens
                helper.getView(R.id.bt_follow).setVisibility(View.GONE);
            }
        };
        lvQueryDoctor.setAdapter(mAdapter);
        lvQueryDoctor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(QueryDoctorActivity.this, PopDoctorDetailActivity.class);
                // mData is the adapter's own list, so the clicked position indexes the same doctor
                // the row shows.
                intent.putExtra("doctor", mData.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so a name of only spaces counts as empty and shows the hint instead of
        // searching.
        String value = etQueryDoctor.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            T.showShort(this, getString(R.string.query_doctor_hint));
        } else {
            queryData(value);
        }
    }

    /**
     * 按姓名查找医生
     */
    private void queryData(String value) {
        loading.show();
        Map<String, String> param = new HashMap<>();
        // Falls back to "1" when no user id has been saved.
        param.put("userId", "" + SPUtil.get(this, "SHARE_USER_USERID", "1"));
        param.put("value", value);
        // Asks for page 1 with count 20; this screen never requests a further page.
        param.put("page", "1");
        param.put("count", "20");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        OkHttpUtils
                .post()
                .tag(this)
                .url(ConfigUtil.URL_SEARCH_ALL_DOCTOR)
                .params(param)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<List<Doctor>>() {
                    @Override
                    public List<Doctor> parseNetworkResponse(Response response) throws IOException {
                        // Stays null unless the reply passes both checks, and onResponse treats
                        // null the same as an empty list.
                        List<Doctor> list = null;
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                String strContent = JsonUtil.getString(jsonObject, "Content");
                                // The TypeToken keeps the generic element type, so Gson builds
                                // Doctor objects rather than maps.
                                list = new Gson().fromJson(strContent, new TypeToken<List<Doctor>>() {
                                }.getType());
                            }
                        }
                        return list;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // On error the list is left as it was, unlike onResponse, which clears it
                        // first.
                        loading.dismiss();
                        T.showShort(QueryDoctorActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(List<Doctor> response) {
                        loading.dismiss();
                        // Clearing first means a search with no hits empties the previous results
                        // instead of leaving them under the new query.
                        mData.clear();
                        if (response == null || response.isEmpty()) {
                            T.showShort(QueryDoctorActivity.this, getString(R.string.network_no_relevant_information));
                        } else {
                            mData.addAll(response);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any call still running with this activity as its tag, the tag that queryData
        // sets.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
