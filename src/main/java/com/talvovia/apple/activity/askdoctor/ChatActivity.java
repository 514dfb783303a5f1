/*
 * Chat screen for one ask-doctor question: it loads the message history from a web service, shows
 * it in a list and lets the user reply with text, photos or voice. Each reply is POSTed with the
 * user id, the question id and the api password. On success it is appended locally to the shared
 * data list and the list adapter is refreshed, without reloading from the server. Photo replies go
 * through a runtime permission chain (camera, then storage) before the image selector opens. The
 * selected images are shrunk and base64-encoded, one request per image. Network requests are
 * tagged with the activity so onDestroy can cancel them.
 */
package com.talvovia.apple.activity.askdoctor;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.healthapp.library.voice.manager.MediaManager;
import com.healthapp.library.voice.view.AudioCaptureButton;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.askdoctor.adapter.ChatAdapter;
import com.talvovia.apple.beans.askdoctor.AudioUrl;
import com.talvovia.apple.beans.askdoctor.ImageUrl;
import com.talvovia.apple.beans.askdoctor.Message;
import com.talvovia.apple.utils.DialogUtil;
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
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Also acts as the capture-finish listener for the voice button, so a finished recording flows
 * straight into sendAudioMessage.
 */
public class ChatActivity extends AutoLayoutActivity implements AudioCaptureButton.OnCaptureFinishListener {

    private static final String TAG = "ChatActivity";
    /**
     * Request codes passed to requestPermissions. doNext switches on them to decide which
     * permission to ask for next or whether to open the selector.
     */
    private static final int CAMERA_REQUEST_CODE = 100;
    private static final int READ_REQUEST_CODE = 200;

    @Bind(R.id.lv_chat)ListView lv_chat;
    @Bind(R.id.iv_chat_type)ImageView iv_chat_type;
    @Bind(R.id.iv_photo)ImageView iv_photo;
    @Bind(R.id.et_input)EditText et_input;
    @Bind(R.id.tv_send)TextView tv_send;
    @Bind(R.id.btn_audio) AudioCaptureButton btn_audio;
    @Bind(R.id.ll_bottom)LinearLayout ll_bottom;
    @Bind(R.id.ll_login_out)LinearLayout ll_login_out;
    @Bind(R.id.tv_waitHint)TextView tv_waitHint;
    @Bind(R.id.rl_waitHint)RelativeLayout rl_waitHint;

    private Dialog mDialog;
    private ChatAdapter adapter;

    /**
     * Question id taken from the launching intent. It is -1 when the extra is missing, and that -1
     * is still sent to the server.
     */
    private int askDoctorId;
    /**
     * Whole seconds of the last recording, set in onCaptureFinish and sent as audioSeconds.
     */
    private int duringTime;
    /**
     * Appraisal flag from the intent, -1 if absent. setHintText only offers the review link when
     * it is exactly 0.
     */
    private int isAppraised;
    /**
     * Path of the last recorded audio file. audioToString reads it, and the file is deleted after
     * a successful upload.
     */
    private String filePath;
    /**
     * Status string from the intent. setHintText treats "0" and "2" specially and any other
     * non-empty value as answered.
     */
    private String isSolve;
    /**
     * Sender id of the first loaded message, compared with the current user id to decide whether
     * the status hint is shown.
     */
    private String sendId;
    /**
     * Message list shared with the adapter. It is replaced by queryData and appended to by
     * notifyData.
     */
    private List<Message> data;

    /**
     * Request code for the image selector. onActivityResult only handles results carrying this
     * code.
     */
    private int REQUEST_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askdoctor_chat);
        ButterKnife.bind(this);
        // Views must be bound before initView, because initView's loading dialog and later
        // callbacks touch the bound fields.
        PushAgent.getInstance(this).onAppStart();
        initView();
        intiListener();
    }

    /**
     * Reads the question extras, sets the title bar to the nickname and starts the history
     * request. The extras must be read before queryData, which sends askDoctorId.
     */
    private void initView() {
        mDialog = DialogUtil.createLoadingDialog(this);
        Intent i = getIntent();
        String nickName = i.getStringExtra("question_nickname");
        askDoctorId = i.getIntExtra("askDoctorId", -1);
        isSolve = i.getStringExtra("question_is_solve");
        isAppraised = i.getIntExtra("question_is_appraised", -1);
        TitleBarUtil.getInstance().setHeader(this , nickName, true);
        queryData();
    }

    /**
     * Runs on every resume, so the panels follow the stored user id even after returning from
     * another screen.
     */
    private void setViewVisibility(){
        // A stored id of "1", or no stored id at all since "1" is the default, shows ll_login_out
        // and hides the input bar. Any other id shows the input bar.
        if (("" + SPUtil.get(this, "SHARE_USER_USERID", "1")).equals("1")){
            ll_login_out.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_login_out.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers the voice callback and swaps the send button and photo button as text is typed.
     */
    private void intiListener(){
        btn_audio.setOnCaptureFinishListener(this);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows send and hides photo, and empty text reverses it.
                // Clearing the input in notifyData therefore brings the photo button back.
                if (s.toString().length() > 0){
                    tv_send.setVisibility(View.VISIBLE);
                    iv_photo.setVisibility(View.GONE);
                } else {
                    tv_send.setVisibility(View.GONE);
                    iv_photo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCaptureFinish(float during, String path) {
        this.duringTime = (int) during;
        this.filePath = path;
        sendAudioMessage();
    }

    /**
     * Single handler for all four clickable views, dispatched on view id.
     */
    @OnClick({R.id.tv_waitHint, R.id.iv_chat_type, R.id.tv_send, R.id.iv_photo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_waitHint:
                // Opens CommentActivity for this question. tv_waitHint is only clickable when
                // setHintText offered the appraisal text.
                Bundle bundle = new Bundle();
                bundle.putInt("askDoctorId", askDoctorId);
                skipActivity(this, CommentActivity.class, bundle);
                break;
            case R.id.iv_chat_type:
                // Toggles between typing and voice: hides one input, shows the other and swaps the
                // toggle icon to point at the mode not shown.
                if (et_input.getVisibility() == View.VISIBLE){
                    et_input.setVisibility(View.GONE);
                    btn_audio.setVisibility(View.VISIBLE);
                    iv_chat_type.setBackgroundResource(R.mipmap.ic_keyboard);
                } else {
                    et_input.setVisibility(View.VISIBLE);
                    btn_audio.setVisibility(View.GONE);
                    iv_chat_type.setBackgroundResource(R.mipmap.ic_voice);
                }
                break;
            case R.id.tv_send:
                String content = et_input.getText().toString();
                // Only an exactly empty string is rejected with a toast. Whitespace-only text is
                // still sent.
                if (!"".equals(content)){
                    sendTextMessage(content);
                } else {
                    T.showShort(this , "您编辑的内容为空");
                }
                break;
            case R.id.iv_photo:
                // Runtime permissions exist from API 23. Below that callCamera runs directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // When no rationale is due, an explanation dialog is shown and the request
                        // is made only if the user taps OK. Otherwise the request is made
                        // directly. Camera is checked before storage.
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            showMessageOKCancel("你需要访问照相功能的权限",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ActivityCompat.requestPermissions(ChatActivity.this,
                                                    new String[] {Manifest.permission.CAMERA},
                                                    CAMERA_REQUEST_CODE);
                                        }
                                    });
                            return;
                        }
                        ActivityCompat.requestPermissions(ChatActivity.this,new String[] {Manifest.permission.CAMERA},CAMERA_REQUEST_CODE);
                    } else if (ActivityCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            showMessageOKCancel("你需要读取相册的权限",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ActivityCompat.requestPermissions(ChatActivity.this,
                                                    new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                                                    READ_REQUEST_CODE);
                                        }
                                    });
                            return;
                        }
                        ActivityCompat.requestPermissions(ChatActivity.this,new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},READ_REQUEST_CODE);
                    }else {
                        // Both permissions are already held.
                        callCamera();
                    }
                }else{
                    callCamera();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if(requestCode == REQUEST_IMAGE && resultCode == RESULT_OK){
            // The selector returns the chosen file paths under "select_result".
            List<String> listPath = data.getStringArrayListExtra("select_result");// 获取选择的图片的path集合
            if(listPath.size() > 0){
                for (String path : listPath) {
                    // Scales each image down toward 480x480 before encoding, to bound the upload
                    // size.
                    Bitmap bmTemp = ImageUtil.getSmallBitmap(path, 480, 480);
                    ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                    // First encoding uses JPEG quality 50. The loop below only runs if that result
                    // exceeds 400 KB.
                    bmTemp.compress(Bitmap.CompressFormat.JPEG, 50, bStream);
                    int options = 100;
                    // Re-encodes at quality 100, 95, …, 5 until the output is at most 400 KB.
                    // Integer division means 400 KB plus 1023 bytes still counts as 400. After
                    // quality 5, options reaches 0 and the last encoding is kept whatever its
                    // size.
                    while (bStream.toByteArray().length / 1024 > 400 && options > 0) {
                        bStream.reset();
                        bmTemp.compress(Bitmap.CompressFormat.JPEG, options, bStream);
                        options -= 5;
                    }
                    byte[] bytes = bStream.toByteArray();
                    // Each image is base64-encoded and sent as its own request, so picking 3
                    // photos makes 3 uploads and 3 appended messages.
                    String imgString = Base64.encodeToString(bytes, Base64.DEFAULT);
                    sendImageMessage(imgString);
                }
            } else {
                T.show(this, "没有选择照片", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * 调用照相
     */
    private void callCamera() {
        // Opens the multi-image selector with its camera entry enabled and at most 9 selections.
        // The result returns to onActivityResult with REQUEST_IMAGE.
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 9);
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Continues the permission chain after the system dialog. A granted camera leads to the
     * storage check, and a granted storage opens the selector. A denial of either only shows a
     * toast telling the user to grant it in settings.
     */
    private void doNext(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // Only the first result is checked, since each request asks for a single
                // permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // The storage request is made only on API 23 and up. Below that, a missing
                        // storage permission leads to neither a request nor the selector.
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                showMessageOKCancel("你需要读取相册的权限",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ActivityCompat.requestPermissions(ChatActivity.this,
                                                        new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                                                        READ_REQUEST_CODE);
                                            }
                                        });
                                return;
                            }
                            ActivityCompat.requestPermissions(ChatActivity.this,new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},READ_REQUEST_CODE);
                        }
                    } else {
                        callCamera();
                    }
                } else {
                    Toast.makeText(this, "您拒绝了访问相机的权限，请在设置里授予此权限。否则不能使用此功能。", Toast.LENGTH_SHORT).show();
                }
                break;
            case READ_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callCamera();
                } else {
                    Toast.makeText(this, "您拒绝了读取照片的权限，请在设置里授予此权限。否则不能使用此功能。", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The OK button runs okListener, and cancel just closes the dialog, so the permission request
     * only happens on OK.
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
     * Loads the full message history for askDoctorId and hands it to operateData. The loading
     * dialog is dismissed in both onError and onResponse.
     */
    private void queryData(){
        mDialog.show();
        Map<String, String> param = new HashMap<>();
        // The current user id, with default "1", is sent as id along with type "0".
        param.put("id", "" + SPUtil.get(this, "SHARE_USER_USERID", "1"));
        param.put("type", "0");
        param.put("askDoctorId", "" + askDoctorId);
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        OkHttpUtils.post().tag(this)
                .url("https://api.example/svc/AskDoctor/AskDoctor.asmx/GetQuestionDetail")
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                return JsonUtil.getString(jsonObject,"Content");
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        mDialog.dismiss();
                        T.showShort(ChatActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(Object response) {
                        mDialog.dismiss();
                        if (response == null) {
                            T.showShort(ChatActivity.this, getString(R.string.network_no_relevant_information));
                        } else {
                            // Content is a JSON array of Message. It replaces data, so the adapter
                            // made in operateData shares this list with later notifyData calls.
                            data = new Gson().fromJson(response.toString(), new TypeToken<List<Message>>() {}.getType());
                            // The first message's sender is stored as sendId for setHintText's
                            // ownership check, so this reads index 0 of the parsed list.
                            sendId = data.get(0).getSenderId() + "";
                            setHintText();
                            operateData(data);
                        }
                    }

                });
    }

    /**
     * Posts a text reply. The server answers with a doctorAnswerId, and only its presence is used:
     * any non-null value counts as success.
     */
    private void sendTextMessage(final String content) {
        mDialog.show();
        Map<String, String> param = new HashMap<>();
        param.put("sender_id", SPUtil.get(this, "SHARE_USER_USERID", "1") + "");
        param.put("type", "0");
        param.put("content", content);
        param.put("ask_doctor_id", askDoctorId + "");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        OkHttpUtils.post().tag(this)
                .url("https://api.example/svc/AskDoctor/AskDoctor.asmx/doctorhf")
                .params(param)
                .build()
                .execute(new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                return JsonUtil.getString(jsonObject, "doctorAnswerId");
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        mDialog.dismiss();
                        T.showShort(ChatActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(Object response) {
                        mDialog.dismiss();
                        if (response == null) {
                            T.showShort(ChatActivity.this, getString(R.string.network_no_relevant_information));
                        } else {
                            // Logs an analytics event for the sent reply before the message is
                            // shown.
                            MobclickAgent.onEvent(ChatActivity.this , "answerQuestionID");
                            // Shows the text locally as a new message, with no image or audio
                            // lists.
                            notifyData(content, null, null);
                        }
                    }

                });
    }

    /**
     * Uploads one base64 image. The server's ImageUrl is turned into a full-size and a thumbnail
     * entry for the local message.
     */
    private void sendImageMessage(final String imageString){
        mDialog.show();
        Map<String, String> param = new HashMap<>();
        param.put("imageString", imageString);
        param.put("senderId", SPUtil.get(this, "SHARE_USER_USERID", "1") + "");
        param.put("type", "0");
        param.put("askdoctorId", askDoctorId + "");
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        OkHttpUtils.post().tag(this)
                .url("https://api.example/svc/AskDoctor/AskDoctor.asmx/DoctorAnswerImageUpload")
                .params(param)
                .build()
                .execute(new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                return JsonUtil.getString(jsonObject, "ImageUrl");
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        mDialog.dismiss();
                        T.showShort(ChatActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(Object response) {
                        mDialog.dismiss();
                        if (response == null) {
                            T.showShort(ChatActivity.this, getString(R.string.network_no_relevant_information));
                        } else {
                            String url = (String) response;
                            // The thumbnail URL replaces the last four characters with
                            // "small.png", so ".../ab12.jpg" becomes ".../ab12small.png". This
                            // assumes a four-character extension such as ".jpg".
                            String smallUrl = url.substring(0, url.length() - 4) + "small.png";
                            ImageUrl image = new ImageUrl();
                            image.setImage(url);
                            image.setImageSmall(smallUrl);
                            List<ImageUrl> imageUrl = new ArrayList<>();
                            imageUrl.add(image);
                            // Image messages carry empty text and a one-item image list.
                            notifyData("", imageUrl, null);
                        }
                    }

                });
    }

    /**
     * Uploads the last recording as base64. Nothing is sent and no dialog is shown if the file
     * could not be read.
     */
    private void sendAudioMessage(){
        String audioString = audioToString();
        if (audioString == null) {
            return;
        }
        mDialog.show();
        Map<String, String> param = new HashMap<>();
        // Unlike the other requests, the sender id defaults to an empty string here instead of
        // "1".
        param.put("senderId", "" + SPUtil.get(this, "SHARE_USER_USERID", ""));
        param.put("askdoctorId", askDoctorId + "");
        param.put("type", "0");
        param.put("audioSeconds", "" + duringTime);
        param.put("audioString", audioString);
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(this));
        OkHttpUtils.post().tag(this)
                .url("https://api.example/svc/AskDoctor/AskDoctor.asmx/DoctorAnswerAudio")
                .params(param)
                .build()
                .execute(new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                return JsonUtil.getString(jsonObject, "AudioUrl");
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        mDialog.dismiss();
                        T.showShort(ChatActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(Object response) {
                        mDialog.dismiss();
                        if (response == null) {
                            T.showShort(ChatActivity.this, getString(R.string.network_no_relevant_information));
                        } else {
                            String url = (String) response;
                            AudioUrl audio = new AudioUrl();
                            audio.setAudio(url);
                            List<AudioUrl> audioUrl = new ArrayList<>();
                            audioUrl.add(audio);
                            // audioSeconds is only set on the local message for a duration of at
                            // least one whole second, so a 0.8 s clip is shown without a length.
                            if(duringTime > 0){
                                audio.setAudioSeconds(String.valueOf(duringTime));
                            }
                            notifyData("" ,null, audioUrl);
                            // The local recording is deleted only after a successful upload. On
                            // error or a null response the file stays at filePath.
                            File file = new File(filePath);
                            if(file.exists()){
                                file.delete();
                            }
                        }
                    }

                });
    }

    /**
     * Reads the whole file at filePath into memory and base64-encodes it. Any IOException,
     * including a missing file, is printed and yields null.
     */
    private String audioToString(){
        String audio = null;
        try {
            File file =new File(filePath);
            FileInputStream inputFile = new FileInputStream(file);
            // The buffer is sized to the file length, and a single read call fills it. The int
            // cast limits this to files under 2 GB.
            byte[] buffer = new byte[(int)file.length()];
            try {
                inputFile.read(buffer);
            } finally {
                inputFile.close();
            }
            audio = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return audio;
    }

    /**
     * Installs a new adapter over the loaded list and scrolls to the last item. The adapter holds
     * the same list object that notifyData later appends to.
     */
    private void operateData(List<Message> response) {
        adapter = new ChatAdapter(this , response);
        lv_chat.setAdapter(adapter);
        lv_chat.setSelection(response.size() - 1);
    }

    /**
     * Appends a locally built message from the current user's stored nickname and avatar URL, then
     * refreshes and scrolls to it. Text, image and audio replies all pass through here with the
     * unused parts empty or null.
     */
    private void notifyData(String content , List<ImageUrl> imageUrl, List<AudioUrl> audioUrl){
        Message message = new Message(0 , SPUtil.get(this,"SHARE_USER_NICKNAME" , "")+ "" , SPUtil.get(this,"SHARE_USER_USERURL" , "") + "" , content , imageUrl , audioUrl);
        // If history never loaded, for example after a failed queryData, a fresh list and adapter
        // are created so the reply can still be shown.
        if (data == null) {
            data = new ArrayList<>();
            adapter = new ChatAdapter(this , data);
            lv_chat.setAdapter(adapter);
        }
        data.add(message);
        adapter.notifyDataSetChanged();
        lv_chat.setSelection(data.size() - 1);
        // Clearing the text also triggers the TextWatcher, which hides send and shows the photo
        // button again.
        et_input.setText("");
        et_input.clearFocus();
    }

    /**
     * Shows a status banner only to the asker: isSolve must be non-empty and the current user id
     * must equal the first message's sender.
     */
    private void setHintText(){
        // "0" and "2" each show a fixed, non-clickable waiting message in the banner.
        if (!TextUtils.isEmpty(isSolve) && (SPUtil.get(this,"SHARE_USER_USERID","1")+"").equals(sendId)){
            if ("0".equals(isSolve)){
                tv_waitHint.setClickable(false);
                tv_waitHint.setText("提问正在排队,请耐心等待回复");
                rl_waitHint.setVisibility(View.VISIBLE);
            } else if ("2".equals(isSolve)){
                tv_waitHint.setClickable(false);
                tv_waitHint.setText("提问已转诊,请等待专科医生回复");
                rl_waitHint.setVisibility(View.VISIBLE);
            } else {
                // For any other status with isAppraised exactly 0, the banner becomes clickable
                // and leads to CommentActivity through onClick.
                if (isAppraised == 0){
                    tv_waitHint.setClickable(true);
                    rl_waitHint.setVisibility(View.VISIBLE);
                    SpannableStringBuilder spanBuilder = new SpannableStringBuilder("在线问诊不能代替面诊,医生的建议仅供参考!\n如您已得到满意回复,点击评价吧");
                    tv_waitHint.setText(spanBuilder);
                } else {
                    // Already appraised: only the text view is hidden, and rl_waitHint keeps its
                    // visibility.
                    tv_waitHint.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Refreshes the input panels from the stored user id each time the screen returns, and resumes
     * MediaManager.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setViewVisibility();
        MediaManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaManager.pause();
    }

    /**
     * Cancels outstanding requests tagged with this activity, so their callbacks do not touch
     * views after destruction. It then releases the ORMLite helper and MediaManager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
        OpenHelperManager.releaseHelper();
        MediaManager.release();
    }

}
