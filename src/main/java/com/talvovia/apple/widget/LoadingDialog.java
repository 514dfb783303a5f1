/*
 * Provides a dialog showing a message and an image that can be animated. The setters return the
 * dialog so calls chain, for example setAnimation(id).startAnimation().setText(msg).
 */
package com.talvovia.apple.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvovia.apple.R;

public class LoadingDialog extends Dialog {

    private TextView tvMsg;
    private ImageView mAnimationView;

    public LoadingDialog(Context context) {
        super(context);
        initView();
    }

    public LoadingDialog(Context context,int themeResId) {
        super(context,themeResId);
        initView();
    }

    /**
     * Runs in both constructors, so tvMsg and mAnimationView are ready as soon as the dialog exists.
     */
    private void initView(){
        setContentView(R.layout.dialog_loading_progressbar);
        this.tvMsg=(TextView)getWindow().findViewById(R.id.tvMsg);
        this.mAnimationView=(ImageView)getWindow().findViewById(R.id.iv_loading);
    }

    public LoadingDialog setAnimation(int animationResID)
    {
        this.mAnimationView .setImageResource(animationResID);
        return this;
    }

    public LoadingDialog startAnimation()
    {
        // Needs setAnimation first with a frame-animation drawable. Any other drawable type throws
        // ClassCastException, and no drawable gives a null pointer here.
        AnimationDrawable aniamtionDrawable = (AnimationDrawable) this.mAnimationView.getDrawable();
        aniamtionDrawable.start();
        return this;
    }

    public LoadingDialog setText(String hintText){
        // Null keeps the text from the layout or an earlier call.
        if (hintText!=null)
            tvMsg.setText(hintText);
        return this;
    }

}
