/*
 * Configures a screen's title bar in place. Each method casts the given Context to an
 * AppCompatActivity, looks up title-bar views by id in that activity, and only touches views it
 * finds, so layouts lacking some of them are tolerated. The methods keep no state of their own,
 * and getInstance hands out one shared instance. They must run after the activity has set its
 * content view; before that every lookup returns null and nothing changes.
 */
package com.talvovia.apple.utils;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jason.mylibrary.utils.SPUtil;
import com.talvovia.apple.R;

public class TitleBarUtil {
    /**
     * Created lazily on the first getInstance call and returned to every later caller.
     */
    private static TitleBarUtil mTitleBarUtil;

    /**
     * The outer null check skips locking once the instance exists. The inner check, under the
     * class lock, stops two threads that both passed the outer check from each creating an
     * instance.
     */
    public static TitleBarUtil getInstance(){
        if (mTitleBarUtil==null){
            synchronized (TitleBarUtil.class){
                if (mTitleBarUtil==null){
                    mTitleBarUtil= new TitleBarUtil();
                }
            }
        }
        return mTitleBarUtil;
    }

    /**
     * Same as setHeader with canBack false, so the back view is hidden.
     */
    public void setHeader(final Context context,String headTxt) {
        setHeader(context,headTxt,false);
    }

    /**
     * A null headTxt keeps the current title text. This variant also sets the back view's
     * visibility: true shows it and makes a tap finish the activity, false sets it GONE.
     */
    public void setHeader(final Context context,String headTxt,boolean canBack) {
        // Throws ClassCastException if context is not an AppCompatActivity, for example an
        // application context.
        TextView tvHead=(TextView)((AppCompatActivity)context).findViewById(R.id.tvHead);
        TextView tvBack=(TextView)((AppCompatActivity)context).findViewById(R.id.tvBack);
        if (headTxt!=null&&tvHead!=null)
            tvHead.setText(headTxt);
        if (tvBack!=null){
            if (canBack){
                tvBack.setVisibility(View.VISIBLE);
                tvBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((AppCompatActivity)context).finish();
                    }
                });
            }else{
                tvBack.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets up a bar with back, title, share and collection controls. Share and collection are made
     * visible, while the back view keeps whatever visibility the layout gives it.
     */
    public void setHeaderSC(final Context context,String headTxt) {
        TextView tvBack=(TextView)((AppCompatActivity)context).findViewById(R.id.tvBack);
        TextView tvHead=(TextView)((AppCompatActivity)context).findViewById(R.id.tvHead);
        ImageView ivShare=(ImageView)((AppCompatActivity)context).findViewById(R.id.ivShare);
        final CheckBox cbCollection=(CheckBox)((AppCompatActivity)context).findViewById(R.id.cbCollection);

        if (tvBack!=null){
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AppCompatActivity)context).finish();
                }
            });
        }
        if (headTxt!=null&&tvHead!=null)
            tvHead.setText(headTxt);
        if (ivShare!=null){
            ivShare.setVisibility(View.VISIBLE);
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored value is turned into a string before comparing. A missing key
                    // reads as the default "1" and shows the hint dialog; any other stored value
                    // opens the share dialog.
                    if (!(SPUtil.get(context,"SHARE_USER_USERID","1")+"").equals("1")){
                        DialogUtil.shareDialog(context);
                    }else{
                        DialogUtil.hintDialog(context,null,null,null);
                    }
                }
            });
        }
        if (cbCollection!=null){
            cbCollection.setVisibility(View.VISIBLE);
            cbCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox flips its checked state before calling its click listener, so
                    // isChecked here is the state after the tap: checked shows the first message,
                    // unchecked the second.
                    if (cbCollection.isChecked())
                        ToastUtil.collection(context,"已收藏");
                    else
                        ToastUtil.collection(context,"取消收藏");
                }
            });
        }
    }

    /**
     * Wires back and title like the other variants and only reveals btCare; no click handler is
     * attached to it here.
     */
    public void setCareHeader(final Context context,String headTxt) {
        TextView tvBack=(TextView)((AppCompatActivity)context).findViewById(R.id.tvBack);
        TextView tvHead=(TextView)((AppCompatActivity)context).findViewById(R.id.tvHead);
        Button btCare=(Button)((AppCompatActivity)context).findViewById(R.id.btCare);

        if (tvBack!=null){
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AppCompatActivity)context).finish();
                }
            });
        }
        if (headTxt!=null&&tvHead!=null)
            tvHead.setText(headTxt);
        if (btCare!=null){
            btCare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same share handling as setHeaderSC, without the collection checkbox.
     */
    public void setShareHeader(final Context context,String headTxt) {
        TextView tvHead=(TextView)((AppCompatActivity)context).findViewById(R.id.tvHead);
        TextView tvBack=(TextView)((AppCompatActivity)context).findViewById(R.id.tvBack);
        ImageView ivShare=(ImageView)((AppCompatActivity)context).findViewById(R.id.ivShare);
        if (headTxt!=null&&tvHead!=null)
            tvHead.setText(headTxt);
        if (tvBack!=null){
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AppCompatActivity)context).finish();
                }
            });
        }
        if (ivShare!=null){
            ivShare.setVisibility(View.VISIBLE);
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!(SPUtil.get(context,"SHARE_USER_USERID","1")+"").equals("1")){
                        DialogUtil.shareDialog(context);
                    }else{
                        DialogUtil.hintDialog(context,null,null,null);
                    }
                }
            });
        }
    }

    /**
     * Makes tvMore visible, but no handler is attached to it here.
     */
    public void setMoreHeader(final Context context,String headTxt) {
        TextView tvHead=(TextView)((AppCompatActivity)context).findViewById(R.id.tvHead);
        TextView tvBack=(TextView)((AppCompatActivity)context).findViewById(R.id.tvBack);
        TextView tvMore=(TextView)((AppCompatActivity)context).findViewById(R.id.tvMore);
        if (headTxt!=null&&tvHead!=null)
            tvHead.setText(headTxt);
        if (tvBack!=null){
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AppCompatActivity)context).finish();
                }
            });
        }
        if (tvMore!=null){
            tvMore.setVisibility(View.VISIBLE);
        }
    }
}
