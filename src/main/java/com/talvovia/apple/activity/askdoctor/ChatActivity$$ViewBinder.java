/*
 * Generated binding for ChatActivity that looks up each annotated view in the layout, casts it to
 * the field's type and stores it on the activity. Four of those views also get a click listener
 * that forwards to the activity's single onClick handler. bind is meant to run once the layout is
 * set, since every lookup is required. unbind clears the same fields afterwards so the activity no
 * longer holds its views.
 */
package com.talvovia.apple.activity.askdoctor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.healthapp.library.voice.view.AudioCaptureButton;
import com.talvovia.apple.R;

public class ChatActivity$$ViewBinder<T extends com.talvovia.apple.activity.askdoctor.ChatActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each lookup's result is only needed until it is
        // cast and assigned.
        View view;
        // findRequiredView fails with the quoted description if the id is absent from source, so a
        // layout missing any of these ten ids stops binding.
        view = (View) finder.findRequiredView(source, R.id.lv_chat, "field 'lv_chat'");
        target.lv_chat = ((ListView) finder.castView(view, R.id.lv_chat,
                "field 'lv_chat'"));
        view = (View) finder.findRequiredView(source, R.id.iv_chat_type, "field 'iv_chat_type' and method 'onClick'");
        target.iv_chat_type = ((ImageView) finder.castView(view, R.id.iv_chat_type,
                "field 'iv_chat_type'"));
        // DebouncingOnClickListener debounces rapid repeat taps before calling doClick. Every
        // listener here delegates to the same target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'onClick'");
        target.iv_photo = ((ImageView) finder.castView(view, R.id.iv_photo,
                "field 'iv_photo'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
        target.et_input = ((EditText) finder.castView(view, R.id.et_input,
                "field 'et_input'"));

        view = (View) finder.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
        target.tv_send = ((TextView) finder.castView(view, R.id.tv_send,
                "field 'tv_send'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.btn_audio, "field 'btn_audio'");
        // The cast is to the library's AudioCaptureButton, so the id in the layout must be that
        // widget type or castView fails.
        target.btn_audio = ((AudioCaptureButton) finder.castView(view,
                R.id.btn_audio, "field 'btn_audio'"));
        view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        target.ll_bottom = ((LinearLayout) finder.castView(view, R.id.ll_bottom,
                "field 'll_bottom'"));

        view = (View) finder.findRequiredView(source, R.id.ll_login_out, "field 'll_login_out'");
        target.ll_login_out = ((LinearLayout) finder.castView(view,
                R.id.ll_login_out, "field 'll_login_out'"));
        // tv_waitHint is bound both as a field and as a click source. ChatActivity toggles its
        // clickability at runtime.
        view = (View) finder.findRequiredView(source, R.id.tv_waitHint, "field 'tv_waitHint' and method 'onClick'");
        target.tv_waitHint = ((TextView) finder.castView(view, R.id.tv_waitHint,
                "field 'tv_waitHint'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        view = (View) finder.findRequiredView(source, R.id.rl_waitHint, "field 'rl_waitHint'");
        target.rl_waitHint = ((RelativeLayout) finder.castView(view,
                R.id.rl_waitHint, "field 'rl_waitHint'"));
    }

    /**
     * Nulls exactly the ten fields set in bind, in the same order. The click listeners stay on the
     * views themselves.
     */
    @Override
    public void unbind(T target) {
        target.lv_chat = null;
        target.iv_chat_type = null;
        target.iv_photo = null;
        target.et_input = null;
        target.tv_send = null;
        target.btn_audio = null;
        target.ll_bottom = null;
        target.ll_login_out = null;
        target.tv_waitHint = null;
        target.rl_waitHint = null;
    }
}
