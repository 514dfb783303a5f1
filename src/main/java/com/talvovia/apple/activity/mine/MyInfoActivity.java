/*
 * Shows and edits the stored user's profile. onCreate binds the views, builds a bottom popup
 * holding a number picker and fetches the profile, which initUser copies into the form. Height and
 * weight are picked in the popup, the birthday in a date dialog and the avatar through an image
 * selector, whose result is compressed, Base64-encoded and uploaded right away. Submitting checks
 * that every text field is filled and posts the profile; on success it fetches the profile again,
 * stores it through SPUtil and closes the screen. Every request reads the user id and the API
 * password from stored preferences.
 */
package com.talvovia.apple.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.DatePickerUtil;
import com.jason.mylibrary.utils.ImageOptionUtil;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.talvovia.apple.R;
import com.talvovia.apple.beans.home.User;
import com.talvovia.apple.utils.ImageUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Des:  用户资料
 */
public class MyInfoActivity extends AutoLayoutActivity implements View.OnClickListener {
    /**
     * These are filled by the generated binder during ButterKnife.bind and stay null until
     * onCreate has made that call.
     */
    @Bind(R.id.tvBack)
    TextView tvBack;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.ivAvatar)
    ImageView ivAvatar;
    @Bind(R.id.etNickName)
    EditText etNickName;
    @Bind(R.id.radioMan)
    RadioButton radioMan;
    @Bind(R.id.radioWoman)
    RadioButton radioWoman;
    @Bind(R.id.tvAppleId)
    TextView tvAppleId;
    @Bind(R.id.tvHeight)
    TextView tvHeight;
    @Bind(R.id.tvWeight)
    TextView tvWeight;
    @Bind(R.id.etAddress)
    EditText etAddress;
    @Bind(R.id.tvBirthday)
    TextView tvBirthday;

    private Intent mIntent;
    private Uri mUri;
    /**
     * Sent as the request code with the image selector intent, and matched again in
     * onActivityResult.
     */
    private final int GET_ALBUM_PHOTO = 1; //相册请求码
    private final int GET_CAMERA_PHOTO = 2; //摄像头请求码
    private File mPhotoFile;
    private String mPhotoPath;
    private Bitmap mBitmap;

    /**
     * One popup and one picker serve both the height and weight labels; isMark records which label
     * opened the popup so the ensure button knows where to write the value.
     */
    private PopupWindow pop;
    private RelativeLayout ll_popup;
    private RelativeLayout parent;
    private Button ensure, cancel;
    private NumberPicker numPicker;
    private String isMark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        // Binding must follow setContentView, since the binder looks the views up in the layout
        // just set.
        ButterKnife.bind(this);

        // 统计应用启动数据
        PushAgent.getInstance(this).onAppStart();

        // This replaces the debouncing listener that bind put on tvSubmit and gives tvBack its
        // only listener; both paths end in onClick.
        tvBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        // The popup is built before any click, so ll_popup and numPicker are already set when
        // height or weight is tapped.
        initPopupWindow();

        // Type 0 makes the fetched User fill the form through initUser instead of being saved.
        getUserInfo(0);
    }

    /**
     * Gender is compared as text, so only a value of 0 checks the woman button, and any other
     * value, null included, checks the man button. The birthday label joins year, month and day
     * with dashes and no zero padding.
     */
    private void initUser(User user) {
        ImageOptionUtil.setImageCircleByUrl(ivAvatar, user.getUserUrl());
        etNickName.setText(user.getNickname());
        if ("0".equals("" + user.getGender())) {
            radioWoman.setChecked(true);
        } else {
            radioMan.setChecked(true);
        }
        tvAppleId.setText(String.valueOf(user.getAppleId()));

        tvBirthday.setText(user.getYear() + "-" + user.getMonth() + "-" + user.getDay());
        tvHeight.setText(user.getHeight());
        tvWeight.setText(user.getWeight());
        etAddress.setText(user.getAddress());
    }

    private void initPopupWindow() {
        this.pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows_num, null);

        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Giving the popup a background while it is outside-touchable lets a touch outside it
        // dismiss it; the parent click in onClick covers taps on the popup's own empty area.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        ll_popup = (RelativeLayout) view.findViewById(R.id.ll_popup);
        parent = (RelativeLayout) view.findViewById(R.id.parent);
        ensure = (Button) view.findViewById(R.id.btEnsure);
        cancel = (Button) view.findViewById(R.id.btCancel);
        numPicker = (NumberPicker) view.findViewById(R.id.numPicker);
        parent.setOnClickListener(this);
        ensure.setOnClickListener(this);
        cancel.setOnClickListener(this);

        numPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // This pads single-digit values with a zero, so 7 is shown as 07; only the display
                // changes, and getValue still returns 7.
                String tmpStr = String.valueOf(value);
                if (value < 10) {
                    tmpStr = "0" + tmpStr;
                }
                return tmpStr;
            }
        });
    }

    /**
     * 初始化popupWindow中的numberPicker
     *
     * @param maxValue
     * @param minValue
     * @param currentValue
     */
    private void initNumPicker(int maxValue, int minValue, int currentValue) {
        // Every call resets both bounds and the selected value, so the picker never keeps the
        // range of the field that opened it last time.
        numPicker.setMaxValue(maxValue);
        numPicker.setMinValue(minValue);
        numPicker.setValue(currentValue);
    }

    @Override
    @OnClick({R.id.tvBirthday, R.id.tvHeight, R.id.ivAvatar, R.id.tvSubmit, R.id.tvWeight})
    public void onClick(View view) {
        // One handler serves the binder's listeners, the two set in onCreate and the popup's
        // parent, ensure and cancel views; the view id picks the branch.
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvSubmit:
                // checkInfo stops at the first empty field, so nothing is sent until every
                // required field has text.
                if (checkInfo()) {
                    updateNetInfo();
                }
                break;
            case R.id.ivAvatar:
                // 启动多张图片选择器
                Intent intent = new Intent(this, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                // 最大图片选择数量
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 9);
                // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
                // The chosen path comes back in onActivityResult under GET_ALBUM_PHOTO.
                startActivityForResult(intent, GET_ALBUM_PHOTO);
                break;
            case R.id.tvBirthday:
                DatePickerUtil.getDate(this, new DatePickerUtil.DatePickerListener() {
                    @Override
                    public void getDate(String strDate) {

                        long timeNow = System.currentTimeMillis();
                        SimpleDateFormat simpleDateFormat;
                        try {
                            // The picked string is parsed as yyyy-MM-dd, which gives midnight of
                            // that day, so today's date passes the comparison with the current
                            // time and only later days are refused. A string that fails to parse
                            // is only logged and leaves the label unchanged.
                            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = simpleDateFormat.parse(strDate);
                            long timeChoice = date.getTime();
                            if (timeChoice > timeNow) {
                                T.showShort(MyInfoActivity.this, "出生日期不能超过当前日期");
                            } else {
                                tvBirthday.setText(strDate);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                });
                break;
            case R.id.tvHeight:
                //取得当前值（资料未取到时标签为空，从最小值起）
                int currentHeightCM = TextUtils.isEmpty(tvHeight.getText()) ? 10 : Integer.parseInt(tvHeight.getText().toString());
                initNumPicker(200, 10, currentHeightCM);
                View parentView = getWindow().getDecorView();
                // The slide-in animation runs on the inner layout while the popup is placed at the
                // bottom of the whole window.
                ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                // isMark is set only after the popup is shown, and btEnsure reads it later to
                // write the value into tvHeight.
                isMark = "Height";
                break;

            case R.id.tvWeight:
                //取得当前值（资料未取到时标签为空，从最小值起）
                int currentWeightKg = TextUtils.isEmpty(tvWeight.getText()) ? 5 : Integer.parseInt(tvWeight.getText().toString());
                initNumPicker(100, 5, currentWeightKg);
                View parentV = getWindow().getDecorView();
                ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                pop.showAtLocation(parentV, Gravity.BOTTOM, 0, 0);
                isMark = "Weight";
                break;
            case R.id.parent:
                //点击空白处的时候，隐藏掉pop窗口
                pop.dismiss();
                // Clearing the animation after the dismiss leaves ll_popup ready for the next
                // startAnimation.
                ll_popup.clearAnimation();
                break;
            case R.id.btCancel:
                //点击取消按钮的时候，隐藏掉pop窗口
                pop.dismiss();
                ll_popup.clearAnimation();
                break;

            case R.id.btEnsure:
                // The label gets the plain integer, so 7 is written as 7 and not the zero-padded
                // 07 the picker shows. isMark is then emptied, so a later ensure without a new
                // height or weight tap writes nothing.
                int value = numPicker.getValue();
                String pickerValue = String.valueOf(value);
                if (!isMark.isEmpty()) {
                    if (isMark.equals("Height")) {
                        tvHeight.setText(pickerValue);
                    } else if (isMark.equals("Weight")) {
                        tvWeight.setText(pickerValue);
                    }
                    isMark = "";
                }
                pop.dismiss();
                ll_popup.clearAnimation();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the selector is handled; a cancelled pick falls through
        // and does nothing.
        if (requestCode == GET_ALBUM_PHOTO) {
            if (resultCode == RESULT_OK) {
                List<String> listPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                if (listPath.size() > 0) {

                    for (String path : listPath) {
                        // Each returned path is loaded through ImageUtil.getSmallBitmap with
                        // bounds of 480 by 480 and then encoded once at JPEG quality 50.
                        Bitmap bmTemp = ImageUtil.getSmallBitmap(path, 480, 480);

                        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                        bmTemp.compress(Bitmap.CompressFormat.JPEG, 50, bStream);

                        int options = 100;
                        // Sizes are compared in whole kilobytes by integer division, so 409,600
                        // bytes counts as 400 and ends the loop, while 410,624 counts as 401 and
                        // starts another pass. Each pass clears the stream, re-encodes at the
                        // current quality and lowers it by 5. The loop also ends once options
                        // reaches 0, which happens after the pass at quality 5.
                        while (bStream.toByteArray().length / 1024 > 400 && options > 0) {
                            bStream.reset();//清空baos
                            bmTemp.compress(Bitmap.CompressFormat.JPEG, options, bStream);//这里压缩options%
                            options -= 5;//每次都减少5
                        }

                        //把bStream数据转换成String
                        byte[] bytes = bStream.toByteArray();
                        // Flag 0 is Base64.DEFAULT, which wraps the output into lines; that text
                        // is sent as imageString.
                        String imgString = Base64.encodeToString(bytes, 0);

                        // Each path starts its own upload request, and each successful reply
                        // redraws the avatar.
                        updateAvatarImage(imgString);

                    }
                } else {
                    // An OK result with an empty list only shows a toast.
                    T.show(this, "没有选择照片", Toast.LENGTH_SHORT);
                }

            }

        }
    }

    /**
     * @param type 0代表第一次网络请求，从网络获得用户信息，并显示在界面上;1代表修改信息后的网络请求
     */
    private void getUserInfo(final int type) {
        // The user id is read from SHARE_USER_USERID with 0 as the fallback. The parsed User goes
        // to initUser for type 0 and to saveData for type 1; any other type is ignored.
        Map<String, String> param = new HashMap<>();
        param.put("userId", SPUtil.get(this, "SHARE_USER_USERID", "0") + "");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        OkHttpUtils
                .post()
                .tag(this)
                .url("https://app.server.example/apple/User/User.asmx/GetUserInfo")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // This returns null unless the body passes isResAvailable and the JSON
                        // passes isReceiveSuccess; in that case the Content field is read into a
                        // User with Gson. A null result reaches onResponse, which then does
                        // nothing.
                        User user = null;
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                String strUser = JsonUtil.getString(jsonObject, "Content");
                                Gson gson = new Gson();
                                user = gson.fromJson(strUser, User.class);
                            }
                        }
                        return user;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        T.showShort(MyInfoActivity.this, getString(R.string.network_anomaly));
                        // A network failure shows a toast and is written to the crash log file,
                        // and the form keeps its current contents.
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(Object response) {
                        if (response != null) {
                            if (type == 0) {
                                initUser((User) response);
                            } else if (type == 1) {
                                //保存用户信息
                                saveData((User) response);
                            }
                        }

                    }
                });
    }

    /**
     * 获取头像上传后返回的url
     *
     * @param imageString
     */
    private void updateAvatarImage(String imageString) {
        // This sends the Base64 image with isavatar set to 1; here the user id falls back to an
        // empty string.
        Map<String, String> param = new HashMap<>();
        param.put("imageString", imageString);
        param.put("userId", "" + SPUtil.get(this, "SHARE_USER_USERID", ""));
        param.put("isavatar", "1");
        // 尾部验证码
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));

        OkHttpUtils
                .post()
                .tag(this)
                .url("https://app.server.example/apple/User/User.asmx/ImageUpload")
                .params(param)
                .build()
                .execute(new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // The ImageUrl field is returned only when both checks pass; otherwise the
                        // result is null.
                        String url = null;
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                url = JsonUtil.getString(jsonObject, "ImageUrl");
                            }
                        }
                        return url;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        T.showShort(MyInfoActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(Object response) {
                        // 保存url
                        if (response != null) {
                            // A non-null url is stored under SHARE_USER_USERURL and drawn as a
                            // circle into ivAvatar; a null result changes neither.
                            SPUtil.put(MyInfoActivity.this, "SHARE_USER_USERURL", response);
                            ImageOptionUtil.setImageCircleByUrl(ivAvatar, (String) response);

                        }
                    }

                });

    }

    /**
     * 更新资料到服务器
     */
    private void updateNetInfo() {
        Map<String, String> param = new HashMap<>();
        // Here the user id falls back to 1. Gender is sent as 1 for the man button and 0 for the
        // woman button, and it is left out when neither is checked.
        param.put("userId", SPUtil.get(this, "SHARE_USER_USERID", "1") + "");
        if (radioMan.isChecked()) {
            param.put("gender", "1");
        } else if (radioWoman.isChecked()) {
            param.put("gender", "0");
        }
        // Nickname, birthday, height and weight are trimmed before sending, but the address is
        // sent as typed.
        param.put("nickName", etNickName.getText().toString().trim());
        param.put("birthday", tvBirthday.getText().toString().trim());
        param.put("height", tvHeight.getText().toString().trim());
        param.put("weight", tvWeight.getText().toString().trim());
        param.put("address", etAddress.getText().toString());
        // 尾缀验证码
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));

        OkHttpUtils
                .post()
                .tag(this)
                .url("https://app.server.example/apple/User/User.asmx/ProfileComplete")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // Only a successful reply that carries a userId field counts, and its
                        // value is used only as a non-null signal.
                        String userId = null;
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                userId = JsonUtil.getString(jsonObject, "userId");
                            }
                        }
                        return userId;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        T.showShort(MyInfoActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(Object response) {
                       if (null != response){
                           // Type 1 fetches the profile again, and saveData then stores it and
                           // closes the screen; a failed update leaves the screen open.
                           getUserInfo(1);
                       }
                    }
                });
    }

    //检查昵称，生日等是否为空。
    private boolean checkInfo() {
        // Fields are checked in the order nickname, birthday, height, weight, address, and only
        // the first empty one gets a toast. Text made only of spaces passes, because isEmpty
        // checks length, and updateNetInfo then trims it to an empty value before sending.
        return checkNickName() && checkBirthday() && checkHeight() && checkWeight() && checkAddress();
    }

    private boolean checkNickName() {
        if (TextUtils.isEmpty(etNickName.getText().toString())) {
            T.showShort(this, "请输入昵称");
            return false;
        } else {
            return true;
        }
    }

    private boolean checkBirthday() {
        if (TextUtils.isEmpty(tvBirthday.getText().toString())) {
            T.showShort(this, "请输入出生日期");
            return false;
        } else {
            return true;
        }
    }

    private boolean checkHeight() {
        if (TextUtils.isEmpty(tvHeight.getText().toString())) {
            T.showShort(this, "请输入宝宝身高");
            return false;
        } else {
            return true;
        }
    }

    private boolean checkWeight() {
        if (TextUtils.isEmpty(tvWeight.getText().toString())) {
            T.showShort(this, "请输入宝宝体重");
            return false;
        } else {
            return true;
        }
    }

    private boolean checkAddress() {
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            T.showShort(this, "请输入地址");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 保存信息到本地并关闭当前界面
     */
    private void saveData(User user) {
        // Each value is joined to an empty string, so a null getter result is stored as the text
        // null. finish runs last, after every key has been written.
        SPUtil.put(this, "SHARE_USER_NICKNAME", user.getNickname() + "");
        SPUtil.put(this, "SHARE_USER_APPLEID", user.getAppleId() + "");
        SPUtil.put(this, "SHARE_USER_AGENEW", user.getAgeNew() + "");
        SPUtil.put(this, "SHARE_USER_HEIGHT", user.getHeight() + "");
        SPUtil.put(this, "SHARE_USER_WEIGHT", user.getWeight() + "");
        SPUtil.put(this, "SHARE_USER_YEAR", user.getYear() + "");
        SPUtil.put(this, "SHARE_USER_MONTH", user.getMonth() + "");
        SPUtil.put(this, "SHARE_USER_DAY", user.getDay() + "");
        SPUtil.put(this, "SHARE_USER_ADDRESS", user.getAddress() + "");
        SPUtil.put(this, "SHARE_USER_GENDER", user.getGender() + "");
        SPUtil.put(this, "SHARE_USER_CONSTELLATION", user.getConstellation() + "");
        finish();
    }
}
