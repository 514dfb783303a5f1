/*
 * Shows the share dialog layout as an activity, binds its six option views and registers this
 * activity as the click listener for each. Any tap on an option, including cancel, finishes the
 * activity. Views are unbound in onDestroy.
 */
package com.talvovia.apple.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvovia.apple.R;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;

public class ShareActivity extends AutoLayoutActivity implements View.OnClickListener {
    @Bind(R.id.tvFriend)
    TextView tvFriend;
    @Bind(R.id.tvWeixin)
    TextView tvWeixin;
    @Bind(R.id.tvQqfriend)
    TextView tvQqfriend;
    @Bind(R.id.tvQqzone)
    TextView tvQqzone;
    @Bind(R.id.tvSina)
    TextView tvSina;
    @Bind(R.id.tvCancel)
    TextView tvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Binding must come before initListener, because the listener calls go through the bound
        // fields, which are null until bind runs.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        initListener();
    }

    /**
     * -- 初始化监听 --
     */
    private void initListener() {
        tvFriend.setOnClickListener(this);
        tvWeixin.setOnClickListener(this);
        tvQqfriend.setOnClickListener(this);
        tvQqzone.setOnClickListener(this);
        tvSina.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // finish() runs first for every clicked view, so each of the six options closes the
        // screen, whatever the id check below it does.
        finish();
        switch (v.getId()) {
            case R.id.tvFriend:
                break;
            case R.id.tvWeixin:
                break;
            case R.id.tvQqfriend:
                break;
            case R.id.tvQqzone:
                break;
            case R.id.tvSina:
                break;
        }
    }
}
