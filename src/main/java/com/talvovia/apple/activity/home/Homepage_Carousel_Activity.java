/*
 * Opens the link passed in the intent extra "linkUrl" in a WebView with zoom gestures, JavaScript
 * and no cache. The loading dialog is shown each time a page starts and dismissed when it
 * finishes. A load error swaps the whole container for a network error layout.
 */
package com.talvovia.apple.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import com.talvovia.apple.R;
import com.talvovia.apple.utils.DialogUtil;
import com.talvovia.apple.utils.TitleBarUtil;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 首页轮播图
 */
@SuppressLint("NewApi")
public class Homepage_Carousel_Activity extends AutoLayoutActivity {

    @Bind(R.id.wvArticle)
    WebView wvArticle; // 详细数据

    // 加载圈
    private Dialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage__carousel);// 布局
        ButterKnife.bind(this);
        ShareSDK.initSDK(this);
        PushAgent.getInstance(this).onAppStart();

        TitleBarUtil.getInstance().setHeader(this, "星辰诊所", true);
        //拿到Url
        String url = getIntent().getStringExtra("linkUrl");
        // Created before the WebView client is attached, since onPageStarted shows it as soon as
        // loading begins.
        loading = DialogUtil.createLoadingDialog(this);

        wvArticle.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSetting = wvArticle.getSettings();
        // 1、设置支持缩放
        webSetting.setSupportZoom(true);
        // 2、启用内置缩放，并隐藏缩放按钮
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        // 3、开启javaScript支持
        webSetting.setJavaScriptEnabled(true);
        // 4、设置不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 5、设置WebChromeClient（视图控制类）
        wvArticle.setWebChromeClient(new WebChromeClient());
        // 6、设置WebViewClient（视图控制类）
        wvArticle.setWebViewClient(new WebViewClient() {
            /**
             * 在当前WebView中打开链接
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link here keeps every followed link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Fires for each page, including followed links, so the dialog reappears on every
                // navigation.
                loading.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismissing a dialog that is already hidden has no effect, so extra finish calls
                // do nothing.
                loading.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // 用网络错误页面替换WebView
                LinearLayout webParent = (LinearLayout) wvArticle.getParent();
                // The parent must be a LinearLayout or the cast above throws. Removing index 0
                // until no child is left empties the container, WebView included, so the error
                // view added next fills the space alone.
                while (webParent.getChildCount() >= 1) {
                    webParent.removeViewAt(0);
                }
                View errorView = getLayoutInflater().inflate(R.layout.network_error, null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Adding at index 0 with MATCH_PARENT on both sides makes the inflated error
                // layout take the whole container.
                webParent.addView(errorView, 0, lp);

                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });
        wvArticle.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here because the WebView client shows the dialog on every page start.
        loading.dismiss();
    }

}
