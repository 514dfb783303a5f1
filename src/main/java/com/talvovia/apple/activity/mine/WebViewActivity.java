/*
 * Shows a page whose address comes from the server. onCreate reads the intent extras, sets the
 * optional title and starts queryData, which posts the stored API password to the extras' "url"
 * and expects a JSON reply. The reply's "Message" field is taken as the page address and loaded
 * into the web view; a failed request shows the error panel instead. The loading dialog is shown
 * before the request and dismissed on either callback, and onDestroy cancels requests tagged with
 * this activity. The back key walks the web view's history before it closes the screen.
 */
package com.talvovia.apple.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.T;
import com.talvovia.apple.R;
import com.talvovia.apple.utils.DialogUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.TitleBarUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 加载服务器返回地址的WebView页面
 */
public class WebViewActivity extends AutoLayoutActivity {

    @Bind(R.id.wvCommon)
    WebView wvCommon;

    @Bind(R.id.inc_error)
    LinearLayout inc_error;

    private Dialog loading;

    private String mAddress;


    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        PushAgent.getInstance(WebViewActivity.this).onAppStart();
        mBundle = getIntent().getExtras();
        // The extras must be present, since getString is called on them directly; a missing or
        // empty moduleName just leaves the title bar unset.
        String titleName=mBundle.getString("moduleName");
        if(!TextUtils.isEmpty(titleName)){
            TitleBarUtil.getInstance().setHeader(WebViewActivity.this,  titleName, true);
        }
        // The dialog must exist before queryData runs, because queryData shows it at once.
        loading = DialogUtil.createLoadingDialog(this);
        queryData();
    }

    private void queryData() {
        loading.show();
        Map<String, String> param = new HashMap<String, String>();
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(WebViewActivity.this));
        OkHttpUtils
                .post()
                .tag(this)
                .url(mBundle.getString("url"))
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // Returns null unless the body passes ValidateUtil's checks and reports
                        // success, so a readable reply with a failed status reaches onResponse as
                        // null rather than going to onError.
                        String resStrData = null;
                        String strRes = response.body().string();
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                resStrData = JsonUtil.getString(jsonObject,
                                        "Message");
                            }
                        }
                        return resStrData;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        loading.dismiss();
                        inc_error.setVisibility(View.VISIBLE);
                        T.showShort(WebViewActivity.this, getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @Override
                    public void onResponse(Object response) {
                        loading.dismiss();
                        // A null result means parseNetworkResponse rejected the reply, so the web
                        // view stays empty and only a toast is shown.
                        if (null == response) {
                            T.showShort(WebViewActivity.this, getString(R.string.network_no_relevant_information));
                        } else {
                            mAddress = response.toString();
                            wvCommon.loadUrl(String.format("%s", mAddress));
                        }
                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // queryData tagged its request with this activity, so this cancels a request still in
        // flight when the screen closes.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    //设置回退,覆盖Activity类的onKeyDown(int keyCode, KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is consumed; other keys and actions fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (wvCommon.canGoBack()) {
                //后退
                wvCommon.goBack();
            } else {
                finish();
            }
            //已处理
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
