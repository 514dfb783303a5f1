package com.talvovia.activity.ask_doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talvovia.activity.Adapter.FeverAdapter;
import com.talvovia.activity.util.SharePreferenceUtil;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.AboutMefragmenbtVo;
import com.talvovia.activity.vo.AbouteMeFragmentVO;
import com.talvovia.activity.vo.FeverXiansiVo;
import com.talvovia.activity.vo.FeverXiansiVos;
import com.talvovia.activity.vo.ImageStringVO;
import com.talvovia.activity.volle.VolleyHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class FeverActivity extends Activity implements View.OnClickListener {
    private Bitmap bitmap;
    private int doctid;
    private String e;
    private String i;

    private TextView text_name, text_sex, text_age, text_height, text_weight;

    private Bitmap bitmap_two;
    private Bitmap bitmap_three;
    private Bitmap bitmap_four;
    private Bitmap bitmap_five;
    private Bitmap bitmap_six;
    private Bitmap bitmap_eight;
    private Bitmap bitmap_night;
    private Bitmap bitmap_server;
    private String string1;
    private String string2;
    private String string3;
    private String string4;
    private String string5;
    private String string6;
    private String string7;
    private String string8;
    private String string9;
    private ImageView image1, image2, image3, image4, image5, image6, image7,
            image8, image9;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            ContentResolver resolver = getContentResolver();

            if (requestCode == 0) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bytes = baos.toByteArray();
                    string1 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image1.setImageBitmap(bitmap);
                } catch (FileNotFoundException e) {

                    e.printStackTrace();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
            if (requestCode == 1) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap_two = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
                    bitmap_two.compress(Bitmap.CompressFormat.PNG, 100, baos1);
                    byte[] bytes = baos1.toByteArray();
                    string2 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image2.setImageBitmap(bitmap_two);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 2) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap_three = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
                    bitmap_three.compress(Bitmap.CompressFormat.PNG, 100, baos2);
                    byte[] bytes = baos2.toByteArray();
                    string3 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image3.setImageBitmap(bitmap_three);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 3) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap_four = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos3 = new ByteArrayOutputStream();
                    bitmap_four.compress(Bitmap.CompressFormat.PNG, 100, baos3);
                    byte[] bytes = baos3.toByteArray();
                    string4 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image4.setImageBitmap(bitmap_four);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 4) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap_five = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos4 = new ByteArrayOutputStream();
                    bitmap_five.compress(Bitmap.CompressFormat.PNG, 100, baos4);
                    byte[] bytes = baos4.toByteArray();
                    string5 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image5.setImageBitmap(bitmap_five);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 5) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap_six = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos5 = new ByteArrayOutputStream();
                    bitmap_six.compress(Bitmap.CompressFormat.PNG, 100, baos5);
                    byte[] bytes = baos5.toByteArray();
                    string6 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image6.setImageBitmap(bitmap_six);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 6) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap_server = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos6 = new ByteArrayOutputStream();
                    bitmap_server.compress(Bitmap.CompressFormat.PNG, 100,
                            baos6);
                    byte[] bytes = baos6.toByteArray();
                    string7 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image7.setImageBitmap(bitmap_server);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 7) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap_eight = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos7 = new ByteArrayOutputStream();
                    bitmap_eight.compress(Bitmap.CompressFormat.PNG, 100, baos7);
                    byte[] bytes = baos7.toByteArray();
                    string8 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image8.setImageBitmap(bitmap_eight);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 8) {
                Uri originalUri = data.getData(); // 获得图片的uri
                try {
                    bitmap_night = MediaStore.Images.Media.getBitmap(resolver,
                            originalUri);
                    ByteArrayOutputStream baos8 = new ByteArrayOutputStream();
                    bitmap_night.compress(Bitmap.CompressFormat.PNG, 100, baos8);
                    byte[] bytes = baos8.toByteArray();
                    string9 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    image9.setImageBitmap(bitmap_night);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    private void PostmPatientMyDataInfoImage() {
        Map<String, String> params = new HashMap<String, String>();
        SharePreferenceUtil preferenceUtil = new SharePreferenceUtil(this,
                "users");
        int userid = preferenceUtil.getInt("userid");
        params.put("askdoctorId", doctid + "");
        if (StringUtils.isEmpty(string1)) {
            params.put("imageString1", "");
        } else {
            params.put("imageString1", string1);
        }
        if (StringUtils.isEmpty(string2)) {
            params.put("imageString2", "");
        } else {
            params.put("imageString2", string2);
        }
        if (StringUtils.isEmpty(string3)) {
            params.put("imageString3", "");
        } else {
            params.put("imageString3", string3);
        }
        if (StringUtils.isEmpty(string4)) {
            params.put("imageString4", "");
        } else {
            params.put("imageString4", string4);
        }
        if (StringUtils.isEmpty(string5)) {
            params.put("imageString5", "");
        } else {
            params.put("imageString5", string5);
        }
        if (StringUtils.isEmpty(string6)) {
            params.put("imageString6", "");
        } else {
            params.put("imageString6", string6);
        }
        if (StringUtils.isEmpty(string7)) {
            params.put("imageString7", "");
        } else {
            params.put("imageString7", string7);
        }
        if (StringUtils.isEmpty(string8)) {
            params.put("imageString8", "");
        } else {
            params.put("imageString8", string8);
        }
        if (StringUtils.isEmpty(string9)) {
            params.put("imageString9", "");
        } else {
            params.put("imageString9", string9);
        }

        params.put("senderId", userid + "");
        params.put("type", "0");
        params.put("apiPassword", "API_PASSWORD_PLACEHOLDER");
        final ProgressDialog progressDialog = ProgressDialog.show(this,
                "请稍后...", "正在加载...");

        VolleyHttpClient
                .getInstance(this)
                .post("http://api.clinic-service.example/app//AskDoctor/AskDoctor.asmx/MultipleImageUpload",
                        params, null, new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                if (progressDialog != null
                                        && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    try {
                                        requese = new String(response
                                                .getBytes("iso-8859-1"),
                                                "utf-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    ImageStringVO question = JSONObject
                                            .parseObject(requese,
                                                    ImageStringVO.class);
                                    int i = question.getStatus();
                                    if (i == 1) {
                                        if (string1 != null
                                                && !bitmap.isRecycled()) {
                                            bitmap.recycle();
                                            string1 = null;
                                        }
                                        if (string2 != null
                                                && !bitmap_two.isRecycled()) {
                                            bitmap_two.recycle();
                                            string2 = null;
                                        }
                                        if (string3 != null
                                                && !bitmap_three.isRecycled()) {
                                            bitmap_three.recycle();
                                            string3 = null;
                                        }
                                        if (string4 != null
                                                && !bitmap_four.isRecycled()) {
                                            bitmap_four.recycle();
                                            string4 = null;
                                        }
                                        if (string5 != null
                                                && !bitmap_five.isRecycled()) {
                                            bitmap_five.recycle();
                                            string5 = null;
                                        }
                                        if (string6 != null
                                                && !bitmap_six.isRecycled()) {
                                            bitmap_six.recycle();
                                            string6 = null;
                                        }
                                        if (string7 != null
                                                && !bitmap_server.isRecycled()) {
                                            bitmap_server.recycle();
                                            string7 = null;
                                        }
                                        if (string8 != null
                                                && !bitmap_eight.isRecycled()) {
                                            bitmap_eight.recycle();
                                            string8 = null;
                                        }
                                        if (string9 != null
                                                && !bitmap_night.isRecycled()) {
                                            bitmap_night.recycle();
                                            string9 = null;
                                        }

                                        ToastUtil.showSortToast(
                                                FeverActivity.this,
                                                question.getMessage());

                                        Log.i("login", question.getMessage());
                                        finish();

                                    } else {
                                        ToastUtil.showSortToast(
                                                FeverActivity.this,
                                                question.getMessage());

                                    }
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.showLongToast(FeverActivity.this,
                                        error.getMessage());
                                progressDialog.dismiss();
                            }
                        });

    }

    private void getmPatientInfoData() {
        Map<String, String> params = new HashMap<String, String>();
        SharePreferenceUtil preferenceUtil = new SharePreferenceUtil(this,
                "users");
        int userid = preferenceUtil.getInt("userid");
        params.put("userId", userid + "");
        params.put("apiPassword", "API_PASSWORD_PLACEHOLDER");
        final ProgressDialog progressDialog = ProgressDialog.show(this,
                "请稍后...", "正在加载...");

        VolleyHttpClient
                .getInstance(this)
                .post("http://api.clinic-service.example/app//User/User.asmx/GetUserInfo",
                        params, null, new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                if (progressDialog != null
                                        && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    try {
                                        requese = new String(response
                                                .getBytes("iso-8859-1"),
                                                "utf-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    AbouteMeFragmentVO question = JSONObject
                                            .parseObject(requese,
                                                    AbouteMeFragmentVO.class);

                                    AboutMefragmenbtVo content = question
                                            .getContent();
                                    int gender = content.getGender();
                                    text_name.setText(content.getNickname());
                                    text_age.setText(content.getAge() + "周岁");
                                    text_height.setText(content.getHeight()
                                            + "cm");
                                    text_weight.setText(content.getWeight()
                                            + "kg");
                                    if (gender == 0) {
                                        text_sex.setText("男");

                                    } else {
                                        text_sex.setText("女");
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.showLongToast(FeverActivity.this,
                                        error.getMessage());
                                progressDialog.dismiss();
                            }
                        });

    }

    private FeverAdapter adapter;
    private ListView main_listview;
    private ScrollView scrollview;
    private String requese;
    private List<FeverXiansiVos> list;

    private String select_fever_layout;
    private String select_cough_layout;
    private String select_vomit_layout;
    private String select_diarrhea_layout;
    private String select_eczema_layout;
    private String select_othersymptoms_layout;

    // value1~value3 由选中的症状决定
    private void getmPatientTuijianInfo() {
        Map<String, String> params = new HashMap<String, String>();
        if (select_fever_layout.equals("1")) {
            params.put("value1", "发烧");
            params.put("value2", "");
            params.put("value3", "");
        }
        if (select_cough_layout.equals("1")) {
            params.put("value1", "嗽咳");
            params.put("value2", "");
            params.put("value3", "");
        }
        if (select_vomit_layout.equals("1")) {
            params.put("value1", "呕吐");
            params.put("value2", "");
            params.put("value3", "");
        }
        if (select_diarrhea_layout.equals("1")) {
            params.put("value1", "腹泻");
            params.put("value2", "");
            params.put("value3", "");
        }
        if (select_eczema_layout.equals("1")) {
            params.put("value1", "皮炎湿疹");
            params.put("value2", "");
            params.put("value3", "");
        }
        if (select_othersymptoms_layout.equals("1")) {
            params.put("value1", "其他");
            params.put("value2", "");
            params.put("value3", "");
        }
        if (select_fever_layout.equals("1") && select_cough_layout.equals("1")) {
            params.put("value1", "发烧");
            params.put("value2", "嗽咳");
            params.put("value3", "");
        }
        if (select_fever_layout.equals("1") && select_vomit_layout.equals("1")) {
            params.put("value1", "发烧");
            params.put("value2", "呕吐");
            params.put("value3", "");
        }
        if (select_fever_layout.equals("1")
                && select_diarrhea_layout.equals("1")) {
            params.put("value1", "发烧");
            params.put("value2", "腹泻");
            params.put("value3", "");
        }
        if (select_fever_layout.equals("1")
                && select_eczema_layout.equals("1")) {
            params.put("value1", "发烧");
            params.put("value2", "皮炎湿疹");
            params.put("value3", "");
        }
        if (select_fever_layout.equals("1")
                && select_othersymptoms_layout.equals("1")) {
            params.put("value1", "发烧");
            params.put("value2", "其他");
            params.put("value3", "");
        }
        if (select_cough_layout.equals("1") && select_vomit_layout.equals("1")) {
            params.put("value1", "咳嗽");
            params.put("value2", "呕吐");
            params.put("value3", "");
        }
        if (select_cough_layout.equals("1")
                && select_diarrhea_layout.equals("1")) {
            params.put("value1", "咳嗽");
            params.put("value2", "腹泻");
            params.put("value3", "");
        }
        if (select_cough_layout.equals("1")
                && select_eczema_layout.equals("1")) {
            params.put("value1", "咳嗽");
            params.put("value2", "皮炎湿疹");
            params.put("value3", "");
        }
        if (select_cough_layout.equals("1")
                && select_othersymptoms_layout.equals("1")) {
            params.put("value1", "咳嗽");
            params.put("value2", "其他");
            params.put("value3", "");
        }
        if (select_vomit_layout.equals("1")
                && select_diarrhea_layout.equals("1")) {
            params.put("value1", "呕吐");
            params.put("value2", "腹泻");
            params.put("value3", "");
        }
        if (select_vomit_layout.equals("1")
                && select_eczema_layout.equals("1")) {
            params.put("value1", "呕吐");
            params.put("value2", "皮炎湿疹");
            params.put("value3", "");
        }
        if (select_vomit_layout.equals("1")
                && select_othersymptoms_layout.equals("1")) {
            params.put("value1", "呕吐");
            params.put("value2", "其他");
            params.put("value3", "");
        }
        if (select_diarrhea_layout.equals("1")
                && select_eczema_layout.equals("1")) {
            params.put("value1", "腹泻");
            params.put("value2", "皮炎湿疹");
            params.put("value3", "");
        }
        if (select_diarrhea_layout.equals("1")
                && select_othersymptoms_layout.equals("1")) {
            params.put("value1", "腹泻");
            params.put("value2", "其他");
            params.put("value3", "");
        }
        if (select_eczema_layout.equals("1")
                && select_othersymptoms_layout.equals("1")) {
            params.put("value1", "皮炎湿疹");
            params.put("value2", "其他");
            params.put("value3", "");
        }
        if (select_fever_layout.equals("1") && select_vomit_layout.equals("1")
                && select_diarrhea_layout.equals("1")) {
            params.put("value1", "发烧");
            params.put("value2", "呕吐");
            params.put("value3", "腹泻");
        }

        params.put("apiPassword", "API_PASSWORD_PLACEHOLDER");
        final ProgressDialog progressDialog = ProgressDialog.show(this,
                "请稍后...", "正在加载...");

        VolleyHttpClient
                .getInstance(this)
                .post("http://api.clinic-service.example/app//AskDoctor/AskDoctor.asmx/SimilarityProblemQuery",
                        params, null, new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                if (progressDialog != null
                                        && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    try {
                                        requese = new String(response
                                                .getBytes("iso-8859-1"),
                                                "utf-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    FeverXiansiVo question = JSONObject
                                            .parseObject(requese,
                                                    FeverXiansiVo.class);

                                    int i = question.getStatus();
                                    if (i == 1) {
                                        list = question.getContent();
                                        adapter = new FeverAdapter(
                                                FeverActivity.this, list);

                                        main_listview.setAdapter(adapter);
                                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scrollview
                                                .getLayoutParams();
                                        lp.setMargins(0, 0, 0, 300);
                                    }

                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.showLongToast(FeverActivity.this,
                                        error.getMessage());
                                progressDialog.dismiss();
                            }
                        });
    }

    public void gettime() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("apiPassword", "API_PASSWORD_PLACEHOLDER");
        final ProgressDialog progressDialog = ProgressDialog.show(this,
                "请稍后...", "正在加载...");

        VolleyHttpClient
                .getInstance(this)
                .post("http://api.clinic-service.example/app//AskDoctor/AskDoctor.asmx/SimilarityProblemQuery",
                        params, null, new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                if (progressDialog != null
                                        && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    try {
                                        requese = new String(response
                                                .getBytes("iso-8859-1"),
                                                "utf-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    FeverXiansiVo question = JSONObject
                                            .parseObject(requese,
                                                    FeverXiansiVo.class);

                                    question.getStatus();

                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.showLongToast(FeverActivity.this,
                                        error.getMessage());
                                progressDialog.dismiss();
                            }
                        });
    }
}
