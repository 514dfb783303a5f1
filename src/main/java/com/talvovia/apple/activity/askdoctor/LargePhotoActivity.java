/*
 * Shows one image full screen, taken from the "imageurl" intent extra. initView maps the URL to a
 * file in the image directory and decodes that file directly if it exists. Otherwise downLoadImage
 * fetches the image with OkHttp on a background thread, decodes the response and caches it to that
 * same file as PNG. Both paths hand the bitmap to mHandler, which dismisses the loading dialog and
 * puts the bitmap into the image view. getFilePath must return the same path for the same URL, or
 * a later open will not find the cached copy.
 */
package com.talvovia.apple.activity.askdoctor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jason.mylibrary.widget.MyImageView;
import com.talvovia.apple.R;
import com.talvovia.apple.utils.DialogUtil;
import com.talvovia.apple.utils.FileUtil;
import com.talvovia.apple.utils.TitleBarUtil;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LargePhotoActivity extends AutoLayoutActivity {
    @Bind(R.id.iv_photo)
    MyImageView iv_photo;
    @Bind(R.id.llWait)
    LinearLayout llWait;
    @Bind(R.id.tvMsg)
    TextView tvMsg;

    /**
     * Message code for a decoded bitmap; a message with any other code only dismisses the loading
     * dialog.
     */
    private static final int MESSSAGE_SHOW_IMAGE = 0x123;

    /**
     * Created during construction on the main thread, so messages are handled there and may touch
     * views even when sent from the OkHttp callback thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogUtil.loadFinish();
            if(msg.what == MESSSAGE_SHOW_IMAGE){
                iv_photo.setImageBitmap((Bitmap)msg.obj);
                iv_photo.setupView();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askdoctor_large_photo);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        TitleBarUtil.getInstance().setHeader(this, "图片详情", true);
        initView();
    }

    /**
     * 初始化界面试图
     */
    private void initView() {
        String url = getIntent().getStringExtra("imageurl");
        // When the extra is missing or empty, nothing is loaded and the view stays blank.
        if(url!=null&&!url.equals("")){
            String file = getFilePath(url);
            // On a cache hit the file is decoded on the calling thread, and the bitmap is still
            // delivered through the same handler the download uses.
            if (new File(file).exists()){
                Message msg = mHandler.obtainMessage(MESSSAGE_SHOW_IMAGE);
                msg.obj = BitmapFactory.decodeFile(file);
                mHandler.sendMessage(msg);
            }else {
                downLoadImage(url);
            }
        }

    }

    private void downLoadImage(final String url) {
        DialogUtil.loadingDialog(this, getString(R.string.dialog_msg_loading));
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Any message makes the handler dismiss the loading dialog.
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Response response) throws IOException {

                // Runs on an OkHttp worker thread. decodeStream returns null if the body is not a
                // decodable image, and that null is still posted to the handler.
                InputStream is = response.body().byteStream();
                Message msg = mHandler.obtainMessage(MESSSAGE_SHOW_IMAGE);
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                msg.obj = bitmap;
                mHandler.sendMessage(msg);
                // Only a successfully decoded bitmap is written to disk, after it has been posted
                // for display. A FileNotFoundException from cacheInDisk propagates out of
                // onResponse.
                if (bitmap != null) {
                    cacheInDisk(bitmap, getFilePath(url));
                }
            }
        });
    }

    private void cacheInDisk(Bitmap bitmap, String path) throws FileNotFoundException {

        // Opening the stream replaces any file already at this path.
        FileOutputStream out = new FileOutputStream(new File(path));
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the image directory on every call if it is missing, then joins the directory with
     * the file name FileUtil derives from the URL.
     */
    private String getFilePath(String url){
        String fileName = FileUtil.getDownloadFileName(url);
        String path = FileUtil.getImageDirectoryPath();
        FileUtil.mkdirs(new File(path));
        return path + File.separator + fileName;
    }
}
