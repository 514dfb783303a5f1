/*
 * Lets the user attach up to three photos and a text description to a question, then hands the
 * description and the incoming question list to QuestionDetailActivity. Tapping a photo slot
 * records the slot in imageMark and shows a bottom sheet offering camera, album or cancel. The
 * chosen source is launched with a request code for that slot, and onActivityResult scales,
 * JPEG-compresses and Base64-encodes the picture into imgStr1..3. Camera use on API 23 and above
 * first walks a camera-then-storage permission chain through onRequestPermissionsResult. On next,
 * the three strings are written to the database before navigating, and a startup request fills in
 * the doctor duty-time label.
 */
package com.talvovia.apple.activity.askdoctor;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.talvovia.apple.R;
import com.talvovia.apple.beans.askdoctor.PatientInfo;
import com.talvovia.apple.db.DatabaseHelper;
import com.talvovia.apple.utils.ImageUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.TitleBarUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 类描述：患者照片提问界面
 */
public class PatientPhotoActivity extends AutoLayoutActivity implements View.OnClickListener {
    private static final String TAG = PatientPhotoActivity.class.getSimpleName();
    @Bind(R.id.iv_patient_photo1)
    ImageView iv_patient_photo1;
    @Bind(R.id.iv_patient_photo2)
    ImageView iv_patient_photo2;
    @Bind(R.id.iv_patient_photo3)
    ImageView iv_patient_photo3;
    @Bind(R.id.iv_delete_photo1)
    ImageView iv_delete_photo1;
    @Bind(R.id.iv_delete_photo2)
    ImageView iv_delete_photo2;
    @Bind(R.id.iv_delete_photo3)
    ImageView iv_delete_photo3;
    @Bind(R.id.et_question)
    EditText et_question;
    @Bind(R.id.tvDutyTime)
    TextView tvDutyTime;
    /**
     * Base64 JPEG text for each of the three slots. An empty string means the slot holds no
     * picture, and that empty value is what saveToDatabase stores for it.
     */
    private String imgStr1 = "";
    private String imgStr2 = "";
    private String imgStr3 = "";
    /**
     * Read from the "question" extra and may be null when that extra is absent. It is never
     * inspected here, only forwarded unchanged to the next screen.
     */
    private ArrayList<String> questionList;
    private PopupWindow pop;
    private RelativeLayout parent;
    private Button camera, phone, cancel;
    private LinearLayout ll_popup;
    /**
     * Slot, 1 to 3, that the open popup acts for, set when a photo slot is tapped. The album
     * branch and callCamera map it to ALBUM_REQCODE_ONE..THREE; any other value launches nothing.
     */
    private int imageMark;
    /**
     * Permission request codes; doNext matches on them to continue the chain.
     */
    private static final int CAMERA_REQUEST_CODE = 100;
    private static final int READ_REQUEST_CODE = 200;
    private static final int WRITE_REQUEST_CODE = 300;
    /**
     * Activity-result codes naming the target slot. Camera and album share them, so
     * onActivityResult tells the two sources apart by whether the result Intent is null, not by
     * code.
     */
    private static final int ALBUM_REQCODE_ONE = 1;
    private static final int ALBUM_REQCODE_TWO = 2;
    private static final int ALBUM_REQCODE_THREE = 3;
    RuntimeExceptionDao<PatientInfo, Integer> dao;
    private DatabaseHelper helper;
    /**
     * Content Uri that callCamera creates for the next capture. It is read in onActivityResult
     * when the camera returns no data Intent.
     */
    private Uri photoUri;
    private PatientInfo patientInfo1,patientInfo2,patientInfo3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askdoctor_question_photo);
        // Binding has to happen before queryData, whose response callback writes into tvDutyTime.
        ButterKnife.bind(this);
        // 统计应用启动数据
        PushAgent.getInstance(this).onAppStart();
        TitleBarUtil.getInstance().setHeader(this, "提问", true);
        initView();
        // The popup must exist before any slot tap, because onClick shows pop and animates
        // ll_popup.
        initPopupWindow();
        queryData();
    }

    /**
     * Builds the camera/album/cancel sheet once and reuses it for all three slots. Its three
     * buttons and the parent container send their clicks back into this activity's onClick.
     */
    private void initPopupWindow() {
        pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set, the focusable and outside-touchable flags let an outside tap or
        // the back key close the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        parent = (RelativeLayout) view.findViewById(R.id.parent);
        camera = (Button) view.findViewById(R.id.item_camera);
        phone = (Button) view.findViewById(R.id.item_phone);
        cancel = (Button) view.findViewById(R.id.item_cancel);
        // Clicks on the parent container land in the R.id.parent case, which closes the sheet.
        parent.setOnClickListener(this);
        camera.setOnClickListener(this);
        phone.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    private void initView() {
        questionList = getIntent().getStringArrayListExtra("question");
        //初始化数据库，生成bean对象
        generateBean();
    }

    /**
     * 初始化数据库，生成bean对象
     */
    private void generateBean() {
         // The three records are built once with fixed constructor arguments. saveToDatabase only
         // swaps in the current image strings, so the same three objects are reused for every
         // save.
         patientInfo1 = new PatientInfo(101, "6", "imageString1");
         patientInfo2 = new PatientInfo(102, "6", "imageString2");
         patientInfo3 = new PatientInfo(103, "6", "imageString3");
        // getHelper hands out a reference-counted helper that onDestroy returns with
        // releaseHelper. The two calls must stay paired.
        helper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        dao = helper.getSimpleDao(PatientInfo.class);
    }

    /**
     * 获取医生值班时间
     */
    private void queryData() {
        Map<String, String> param = new HashMap<>();
        // The stored API password is the only form parameter.
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        // The request is tagged with this activity so that onDestroy can cancel it through
        // cancelTag.
        OkHttpUtils.post().tag(this).url("https://app.example/api/Html/Html.asmx/DoctorOnDutyTime").params(param).build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // Collapses the reply to a JSONObject, or to null when the body fails the
                        // availability check or the success check. onResponse relies on that null
                        // to skip updating the label.
                        String strRes = response.body().string();
                        JSONObject jsonObject = null;
                        if (ValidateUtil.isResAvailable(strRes)) {
                            jsonObject = JsonUtil.getJSONObject(strRes);
                            if (!ValidateUtil.isReceiveSuccess(jsonObject)) {
                                jsonObject = null;
                            }
                        }
                        return jsonObject;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // Network failures are only written to the crash log file; the label keeps
                        // whatever text the layout gave it.
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(Object response) {
                        if (response != null) {
                            // Label is StartTime, a hyphen, then EndTime; for example, 08:00 and
                            // 22:00 give 08:00-22:00.
                            String time = JsonUtil.getString((JSONObject) response, "StartTime").concat("-")
                                    .concat(JsonUtil.getString((JSONObject) response, "EndTime"));
                            tvDutyTime.setText(time);
                        }
                    }
                });
    }

    @Override
    @OnClick({R.id.iv_patient_photo1, R.id.iv_patient_photo2, R.id.iv_patient_photo3, R.id.iv_delete_photo1, R.id.iv_delete_photo2, R.id.iv_delete_photo3, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // Saves the three image strings first, then opens QuestionDetailActivity with the
            // typed description and the forwarded list. The images travel through the database,
            // not through the Intent.
            case R.id.tv_next:
                MobclickAgent.onEvent(this, "SupplementQuestionID");
                //存储到数据库
                saveToDatabase();
                String question = et_question.getText().toString();
                Intent i = new Intent(this, QuestionDetailActivity.class);
                i.putExtra("question_describe", question);
                i.putStringArrayListExtra("question", questionList);
                startActivity(i);
                break;
            // Each photo slot plays the slide-in animation on ll_popup, shows the sheet at the
            // bottom of the window, and records which slot the sheet now serves.
            case R.id.iv_patient_photo1: {
                View contentView = getWindow().getDecorView();
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_translate_in);
                ll_popup.startAnimation(animation);
                pop.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                imageMark = 1;
            }
            break;
            // Deleting restores the placeholder image, hides the delete icon and empties the
            // string, so the slot is saved as empty.
            case R.id.iv_delete_photo1:
                iv_patient_photo1.setImageResource(R.mipmap.askdoctor_patient_default_photo);
                iv_delete_photo1.setVisibility(View.GONE);
                imgStr1 = "";
                break;
            case R.id.iv_patient_photo2: {
                View contentView = getWindow().getDecorView();
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_translate_in);
                ll_popup.startAnimation(animation);
                pop.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                imageMark = 2;
            }
            break;
            case R.id.iv_delete_photo2:
                iv_patient_photo2.setImageResource(R.mipmap.askdoctor_patient_default_photo);
                iv_delete_photo2.setVisibility(View.GONE);
                imgStr2 = "";
                break;
            case R.id.iv_patient_photo3: {
                View contentView = getWindow().getDecorView();
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_translate_in);
                ll_popup.startAnimation(animation);
                pop.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                imageMark = 3;
            }
            break;
            case R.id.iv_delete_photo3:
                iv_patient_photo3.setImageResource(R.mipmap.askdoctor_patient_default_photo);
                iv_delete_photo3.setVisibility(View.GONE);
                imgStr3 = "";
                break;
            // Tapping the surrounding area or cancel closes the sheet and stops its animation
            // without changing imageMark.
            case R.id.parent:
                pop.dismiss();
                ll_popup.clearAnimation();
                break;
            case R.id.item_camera://调用相机
                // On API 23 and above, capture needs CAMERA and then READ_EXTERNAL_STORAGE. A
                // missing permission is requested directly when
                // shouldShowRequestPermissionRationale is true; otherwise a confirm dialog is
                // shown, and its OK button sends the request. Either way the outcome continues in
                // doNext.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(PatientPhotoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            ActivityCompat.requestPermissions(PatientPhotoActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
                        } else {
                            showMessageOKCancel("你需要访问照相功能的权限",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ActivityCompat.requestPermissions(PatientPhotoActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
                                        }
                                    });
                            // This break skips the dismiss below, so the sheet stays open behind
                            // the dialog.
                            break;
                        }
                    } else {
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                ActivityCompat.requestPermissions(PatientPhotoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_REQUEST_CODE);
                            } else {
                                showMessageOKCancel("你需要读取相册的权限",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ActivityCompat.requestPermissions(PatientPhotoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_REQUEST_CODE);
                                            }
                                        });
                                break;
                            }
                        } else {
                            // Both permissions are already held, so capture starts now and the
                            // sheet closes below.
                            callCamera();
                        }
                    }
                } else {
                    callCamera();
                }
                pop.dismiss();
                ll_popup.clearAnimation();
                break;
            case R.id.item_phone:
                // Picks from external images; the result Intent carries the chosen Uri in getData.
                Intent phone = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                if (imageMark == 1) {//调用相册第一张
                    startActivityForResult(phone, ALBUM_REQCODE_ONE);
                } else if (imageMark == 2) {//相册第二张
                    startActivityForResult(phone, ALBUM_REQCODE_TWO);
                } else if (imageMark == 3) {
                    startActivityForResult(phone, ALBUM_REQCODE_THREE);
                }
                // Clearing imageMark after launch means a later camera or album tap made before
                // choosing a slot again launches nothing.
                imageMark = 0;
                pop.dismiss();
                ll_popup.clearAnimation();
                break;
            case R.id.item_cancel:
                pop.dismiss();
                ll_popup.clearAnimation();
                break;
        }
    }

    /**
     * 保存到数据库
     */
    private void saveToDatabase() {
        // createOrUpdate inserts each record the first time and updates it afterwards. Because the
        // same three objects are reused, pressing next twice still leaves three records, not six.
        patientInfo1.setValue(imgStr1);
        patientInfo2.setValue(imgStr2);
        patientInfo3.setValue(imgStr3);
        dao.createOrUpdate(patientInfo1);
        dao.createOrUpdate(patientInfo2);
        dao.createOrUpdate(patientInfo3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick leaves the slot as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri selectedImage;
        // A non-null Intent is treated as an album result carrying the Uri. A null one is treated
        // as a camera result, which wrote into photoUri.
        if (data != null) {
            if (data.getData() == null) {
                return;
            }
            selectedImage = data.getData();
        } else {
            if (photoUri == null) {
                return;
            }
            selectedImage = photoUri;
        }
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // The DATA column gives the file path to decode from. If the cursor has no rows,
        // picturePath stays null and nothing below runs.
        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor == null) {
            return;
        }
        String picturePath = null;
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            picturePath = cursor.getString(columnIndex);
        }
        cursor.close();
        if (!TextUtils.isEmpty(picturePath)) {
            // getSmallBitmap is asked for 480 by 480. The loop then re-encodes, lowering quality
            // by 5 each pass, until the size in whole KB is at most 400 or quality reaches 0. Its
            // first pass still uses 100 and its last uses 5. For example, 410,000 bytes is 400 KB
            // after the integer division and stops the loop, while 420,000 bytes is 410 KB and
            // forces another pass.
            Bitmap bmTemp = ImageUtil.getSmallBitmap(picturePath, 480, 480);
            ByteArrayOutputStream bStream = new ByteArrayOutputStream();
            bmTemp.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
            int quality = 100;
            while (bStream.toByteArray().length / 1024 > 400 && quality > 0) {
                bStream.reset();//清空byteArrayOutputStream
                bmTemp.compress(Bitmap.CompressFormat.JPEG, quality, bStream);
                quality -= 5;
            }
            byte[] bytes = bStream.toByteArray();

            // requestCode picks the slot. The preview shows the scaled bitmap, while the string
            // holds the compressed JPEG bytes in Base64, which DEFAULT wraps into lines.
            switch (requestCode) {
                case ALBUM_REQCODE_ONE:
                    iv_patient_photo1.setImageBitmap(bmTemp);
                    iv_delete_photo1.setVisibility(View.VISIBLE);
                    imgStr1 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    break;
                case ALBUM_REQCODE_TWO:
                    iv_patient_photo2.setImageBitmap(bmTemp);
                    iv_delete_photo2.setVisibility(View.VISIBLE);
                    imgStr2 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    break;
                case ALBUM_REQCODE_THREE:
                    iv_patient_photo3.setImageBitmap(bmTemp);
                    iv_delete_photo3.setVisibility(View.VISIBLE);
                    imgStr3 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The three steps clear the bound views, cancel the duty-time request, and release the
        // helper taken in generateBean.
        super.onDestroy();
        ButterKnife.unbind(this);
        OkHttpUtils.getInstance().cancelTag(this);
        OpenHelperManager.releaseHelper();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // The result arrays are empty when the permission request was interrupted, and nothing is
        // done in that case.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // After a camera grant, storage is still checked before capture, as in the click
                // handler. A full chain can therefore pass through this method twice: once for the
                // camera, then once for storage.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            ActivityCompat.requestPermissions(PatientPhotoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_REQUEST_CODE);
                        } else {
                            showMessageOKCancel("你需要读取相册的权限",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ActivityCompat.requestPermissions(PatientPhotoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_REQUEST_CODE);
                                        }
                                    });
                        }
                    } else {
                        callCamera();
                    }
                } else {
                    Toast.makeText(this, "您拒绝了访问相机的权限，请在设置里授予此权限。否则不能使用此功能。", Toast.LENGTH_SHORT).show();
                }
                break;
            case READ_REQUEST_CODE:
                // The storage result ends the chain; granting it starts the camera.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callCamera();
                } else {
                    Toast.makeText(this, "您拒绝了读取照片的权限，请在设置里授予此权限。否则不能使用此功能。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The negative button has no listener, so choosing it just closes the dialog and requests
     * nothing.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * Creates an empty MediaStore image entry titled with an underscore-separated year-to-second
     * timestamp and asks the camera to write into it. The Uri is kept in photoUri for
     * onActivityResult.
     */
    private void callCamera() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //获取当前系统的时间
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String filename = timeStampFormat.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // imageMark picks the request code. As in the album branch, a value outside 1 to 3 starts
        // no capture.
        if (imageMark == 1) {
            startActivityForResult(camera, ALBUM_REQCODE_ONE);
        } else if (imageMark == 2) {
            startActivityForResult(camera, ALBUM_REQCODE_TWO);
        } else if (imageMark == 3) {
            startActivityForResult(camera, ALBUM_REQCODE_THREE);
        }
    }
}
