/*
 * Builds the app's dialogs: a bottom share sheet that posts to WeChat, WeChat Moments, QQ, QZone
 * or Weibo through ShareSDK, a bottom comment editor, two fixed-width hint dialogs and a loading
 * indicator. The share buttons read title, text, imageUrl and shareUrl (plus site and siteUrl for
 * QZone) from the static mBundle when tapped, and send results to the static mHandler, so callers
 * set both before the user picks a target. The comment editor returns its text through
 * DialogListener. loadingDialog and loadFinish share one static LoadingDialog, so at most one is
 * held and each loadFinish lets the next call build a new one.
 */
package com.talvovia.apple.utils;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jason.mylibrary.utils.AppUtil;
import com.jason.mylibrary.utils.KeyBoardUtil;
import com.jason.mylibrary.utils.L;
import com.jason.mylibrary.utils.ScreenUtil;
import com.jason.mylibrary.utils.T;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.login.LoginActivity;
import com.talvovia.apple.activity.login.MainActivity;
import com.talvovia.apple.widget.LoadingDialog;

import java.util.HashMap;

/**
 * @description: 各种对话框
 */
public class DialogUtil {
    /**
     * 第三方分享
     *
     * @param context
     */
    public static void shareDialog(final Context context) {
        // The dialog is shown before its content is set: AlertDialog installs its own layout when
        // first shown, so setting dialog_share on the window afterwards replaces that layout
        // instead of being overwritten by it.
        final AlertDialog builder = new AlertDialog.Builder(context).create();
        builder.show();
        final Window window = builder.getWindow();
        window.setGravity(Gravity.BOTTOM);
        builder.getWindow().setContentView(R.layout.dialog_share);
        window.setWindowAnimations(R.style.UpInDownOutAnimation);
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
        // The sheet is stretched to the full screen width; the changed attributes only take effect
        // once written back with setAttributes.
        lp.width = ScreenUtil.getScreenWidth(context);
        builder.getWindow().setAttributes(lp);

        window.findViewById(R.id.tvFriend).setOnClickListener(new View.OnClickListener() {
            @TargetApi(12)
            @Override
            public void onClick(View v) {
                // Both WeChat targets check the package named by package_name_wechat; when it is
                // missing a toast appears and the sheet stays open, otherwise the sheet closes
                // before the share starts.
                if (!AppUtil.isAppInstalled(context, context.getString(R.string.package_name_wechat))) {
                    T.showShort(context, "请先安装微信");
                } else {
                    builder.dismiss();
                    Platform.ShareParams wechatMoments = new Platform.ShareParams();
                    // Missing bundle keys fall back to empty strings, so the share still goes out
                    // with blank fields.
                    wechatMoments.setTitle(mBundle.getString("title", ""));
                    wechatMoments.setText(mBundle.getString("text", ""));
                    wechatMoments.setImageUrl(mBundle.getString("imageUrl", ""));
                    wechatMoments.setUrl(mBundle.getString("shareUrl", ""));
                    // Sent as a web page share whose link is shareUrl.
                    wechatMoments.setShareType(Platform.SHARE_WEBPAGE);
                    Platform weixin = ShareSDK.getPlatform(WechatMoments.NAME);
                    // Every share gets a fresh listener from getPlatformActionListener, which
                    // forwards the outcome to mHandler.
                    weixin.setPlatformActionListener(getPlatformActionListener());
                    weixin.share(wechatMoments);
                }
            }
        });
        window.findViewById(R.id.tvWeixin).setOnClickListener(new View.OnClickListener() {
            @TargetApi(12)
            @Override
            public void onClick(View v) {
                if (!AppUtil.isAppInstalled(context, context.getString(R.string.package_name_wechat))) {
                    T.showShort(context, "请先安装微信");
                } else {
                    builder.dismiss();
                    Platform.ShareParams wechat = new Platform.ShareParams();
                    wechat.setShareType(Platform.SHARE_WEBPAGE);
                    wechat.setTitle(mBundle.getString("title", ""));
                    wechat.setText(mBundle.getString("text", ""));
                    wechat.setImageUrl(mBundle.getString("imageUrl", ""));
                    wechat.setUrl(mBundle.getString("shareUrl", ""));
                    // Same fields as the Moments share above, but sent through the Wechat platform
                    // instead of WechatMoments.
                    Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                    weixin.setPlatformActionListener(getPlatformActionListener());
                    weixin.share(wechat);
                }
            }
        });
        window.findViewById(R.id.tvQqfriend).setOnClickListener(new View.OnClickListener() {
            @TargetApi(12)
            @Override
            public void onClick(View v) {
                if (!AppUtil.isAppInstalled(context, context.getString(R.string.package_name_qq))) {
                    T.showShort(context, "请先安装QQ");
                } else {
                    builder.dismiss();
                    // QQ and QZone take the link as their title URL; the screens put it under
                    // "shareUrl", as for both WeChat targets.
                    QQ.ShareParams qqParams = new QQ.ShareParams();
                    qqParams.setTitle(mBundle.getString("title", ""));
                    qqParams.setText(mBundle.getString("text", ""));
                    qqParams.setImageUrl(mBundle.getString("imageUrl", ""));
                    qqParams.setTitleUrl(mBundle.getString("shareUrl", ""));
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(getPlatformActionListener());
                    qq.share(qqParams);
                }
            }
        });
        window.findViewById(R.id.tvQqzone).setOnClickListener(new View.OnClickListener() {
            @TargetApi(12)
            @Override
            public void onClick(View v) {
                // The toast appears only when neither the QQ package nor the QZone package is
                // installed; either one is enough to go ahead.
                if
                        (!AppUtil.isAppInstalled(context, context.getString(R.string.package_name_qq)) &&
                        !AppUtil.isAppInstalled(context, context.getString(R.string.package_name_qzone))
                        ) {
                    T.showShort(context, "请先安装QQ空间");
                } else {
                    builder.dismiss();
                    QZone.ShareParams qqzoneParams = new QZone.ShareParams();
                    qqzoneParams.setTitle(mBundle.getString("title", ""));
                    qqzoneParams.setTitleUrl(mBundle.getString("shareUrl", ""));
                    qqzoneParams.setText(mBundle.getString("text", ""));
                    qqzoneParams.setImageUrl(mBundle.getString("imageUrl", ""));
                    // Only the QZone share also sends site and siteUrl, read from mBundle like the
                    // other fields.
                    qqzoneParams.setSite(mBundle.getString("site", ""));
                    qqzoneParams.setSiteUrl(mBundle.getString("siteUrl", ""));
                    Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                    qzone.setPlatformActionListener(getPlatformActionListener());
                    qzone.share(qqzoneParams);
                }
            }
        });
        window.findViewById(R.id.tvSina).setOnClickListener(new View.OnClickListener() {
            @TargetApi(12)
            @Override
            public void onClick(View v) {
                // Weibo has no installed-app check and sends only text, with the link appended
                // directly after it.
                builder.dismiss();
                SinaWeibo.ShareParams sinaParams = new SinaWeibo.ShareParams();
                sinaParams.setText(mBundle.getString("text", "") + mBundle.getString("shareUrl", ""));
                Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                sinaWeibo.setPlatformActionListener(getPlatformActionListener());
                sinaWeibo.share(sinaParams);
            }
        });
        // Cancel only closes the sheet; nothing is shared and mHandler gets no message.
        window.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    /**
     * Builds the callback used by every share button: onComplete posts FLAG_SUCCESS (1), onError
     * logs the throwable and posts what 2, and onCancel posts what 3, all on mHandler. Posting
     * through the Handler lets the receiver handle the result on that Handler's own thread.
     */
    @NonNull
    private static PlatformActionListener getPlatformActionListener() {
        return new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                mHandler.sendMessage(Message.obtain(mHandler, FLAG_SUCCESS));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                L.e("" + throwable);
                Log.i("throwable", throwable.toString());
                mHandler.sendMessage(Message.obtain(mHandler, 2));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                mHandler.sendMessage(Message.obtain(mHandler, 3));
            }
        };
    }

    /**
     * 写评论对话框
     *
     * @param context
     */
    public static void commentDialog(final Context context, final DialogListener mListener) {
        //使用自定义布局，可以方便的使用EditText
        final Dialog builder = new Dialog(context);
        //去除标题
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FEATURE_NO_TITLE is requested before show(), since window features can no longer be
        // requested once the window's content has been set up.
        builder.show();
        //设置窗口参数
        final Window window = builder.getWindow();
        //底部弹出对话框
        window.setGravity(Gravity.BOTTOM);
        //设置自定义布局
        builder.getWindow().setContentView(R.layout.component_write_comment);
        // Touches outside the dialog are ignored, so the cancel and submit buttons are what close
        // it.
        builder.setCanceledOnTouchOutside(false);
        final EditText etWrite = (EditText) window.findViewById(R.id.etWrite);
        //强制打开键盘
        KeyBoardUtil.openKeybord(etWrite, context);
        TextView tvCancel = (TextView) window.findViewById(R.id.tvCancel);
        //取消按钮
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭键盘后再关闭对话框
                KeyBoardUtil.closeKeybord(etWrite, context);
                builder.dismiss();
            }
        });
        final TextView tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);
        //提交按钮
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog and keyboard open and shows a toast; text made only
                // of spaces is not empty for TextUtils.isEmpty and is submitted.
                if (TextUtils.isEmpty(etWrite.getText().toString())) {
                    T.showShort(context, "请输入评论");
                } else {
                    //关闭键盘后再关闭对话框
                    KeyBoardUtil.closeKeybord(etWrite, context);
                    builder.dismiss();
                    if (mListener != null) {
                        // The listener runs after the dialog is dismissed, with the text still
                        // read from the field; with a null listener submit only closes the dialog.
                        mListener.publishComment(etWrite.getText().toString());
                    }

                }
            }
        });
        etWrite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                L.e(s.toString() + " " + TextUtils.isEmpty(s.toString()));
                // The submit colour follows the field: c_AFAFAF while it is empty and c_797979
                // once it has text. Until the first edit it keeps whatever colour the layout gives
                // it.
                if (TextUtils.isEmpty(s.toString())) {
                    tvSubmit.setTextColor(context.getResources().getColor(R.color.c_AFAFAF));
                } else {
                    tvSubmit.setTextColor(context.getResources().getColor(R.color.c_797979));
                }
            }
        });
        window.setWindowAnimations(R.style.UpInDownOutAnimation);
        //去除对话框的边框
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
        // Full screen width, as in the share sheet.
        lp.width = ScreenUtil.getScreenWidth(context);
        builder.getWindow().setAttributes(lp);
    }

    //分享常量标志
    public static final int FLAG_SUCCESS = 1;
    public static final int FLAG_FAILED = 0;


    //发布评论的回调接口
    public interface DialogListener {
        /**
         * Called once for each submit that has non-empty text, with that text.
         */
        void publishComment(String content);
    }

    public static Handler getmHandler() {
        return mHandler;
    }

    /**
     * The share listener reads this field when a result arrives, so the result goes to whichever
     * Handler is set at that moment.
     */
    public static void setmHandler(Handler mHandler) {
        DialogUtil.mHandler = mHandler;
    }

    //Handler对象，用来接收分享结果消息
    public static Handler mHandler;

    public static Bundle getmBundle() {
        return mBundle;
    }

    /**
     * Share buttons read this bundle when tapped, not when the sheet opens, so it can be set or
     * replaced while the sheet is showing.
     */
    public static void setmBundle(Bundle mBundle) {
        DialogUtil.mBundle = mBundle;
    }

    public static Bundle mBundle;

    /**
     * 提示对话框
     *
     * @param context
     */
    public static void hintDialog(final Context context, String title, @Nullable String button, final int flag) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // Not cancelable, so the back key does not close it; only the sure button reacts.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_success);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Two thirds of the display width, truncated by integer division: a 1080 px wide display
        // gives 720 px.
        lp.width = dm.widthPixels * 2 / 3;
        window.setAttributes(lp);
        TextView tvTitle = (TextView) window.findViewById(R.id.tvTitle);
        TextView tvSure = (TextView) window.findViewById(R.id.tvSure);
        tvTitle.setText(title);
        // button goes straight to setText, so a null value leaves the sure button with no text.
        tvSure.setText(button);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 1 opens MainActivity with the extra item=2 and leaves this dialog open; any
                // other flag only dismisses it.
                if (flag == 1) {
                    Intent intent = new Intent(context, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("item", 2);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 提示对话框
     *
     * @param context
     */
    public static void hintDialog(final Context context, String title, String button, final View.OnClickListener listener) {
        // A null title or button keeps the layout's login text. The sure button runs the given
        // listener, or opens LoginActivity when there is none, before dismissing; cancel only
        // dismisses.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_to_login);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels * 2 / 3;
        window.setAttributes(lp);
        TextView view = (TextView) window.findViewById(R.id.tvTitle);
        TextView tvSure = (TextView) window.findViewById(R.id.tvSure);
        TextView tvCancel = (TextView) window.findViewById(R.id.tvCancel);
        if (title != null) {
            view.setText(title);
        }
        if (button != null) {
            tvSure.setText(button);
        }
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //加载Dialog对象
    private static LoadingDialog mDialog;

    /**
     * 显示自定义加载框
     *
     * @param context
     */
    public static void loadingDialog(Context context, @Nullable String hintText) {
        // While a loading dialog is held, later calls do nothing and a new hintText is ignored.
        if (null == mDialog) {
            mDialog = new LoadingDialog(context, R.style.LoadingDialog);
            mDialog.setCancelable(false);
            mDialog.setText(hintText);
            mDialog.show();
        }
    }

    //关闭加载
    public static void loadFinish() {
        if (null != mDialog) {
            mDialog.dismiss();
            // Clearing the field lets the next loadingDialog call build and show a new one;
            // calling this when none is held does nothing.
            mDialog = null;
        }
    }

    /**
     * 自定义加载框
     *
     * @param context
     * @return
     */
    public static Dialog createLoadingDialog(Context context) {
        // Unlike loadingDialog, this builds a new dialog on every call that is not shown yet and
        // does not touch mDialog; the caller shows and dismisses it.
        View v = LayoutInflater.from(context).inflate(R.layout.loading_layout, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.ll_loading);
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.iv_loading);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(false);// 不可以用"返回键"取消
        // Only the ll_loading view from the inflated layout becomes the content, filling the
        // parent in both directions.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        return loadingDialog;
    }
}
