/*
 * Shows short, centered toasts with custom layouts, one for collection messages and one for plain
 * messages. Both methods share the single static Toast, so each call replaces that toast's view,
 * position and duration before showing it again.
 */
package com.talvovia.apple.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talvovia.apple.R;

public class ToastUtil {
    private static Toast mToast;

    public static void collection(Context context, String msg) {
        // The Toast is built from the application context and then reused for every later
        // call.
        if (mToast == null)
            mToast = new Toast(context.getApplicationContext());
        // A fresh view is inflated on every call because setView below replaces the shared toast's
        // previous view, which may come from the other method's layout.
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_collection, null);
        TextView tvCollected = (TextView) view.findViewById(R.id.tvCollected);
        tvCollected.setText(msg);

        mToast.setGravity(Gravity.CENTER,  0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(view);
        mToast.show();
    }

    public static void centerToast(Context context, String msg) {
        if (mToast == null)
            mToast = new Toast(context.getApplicationContext());
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_center, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        tvMsg.setText(msg);

        mToast.setGravity(Gravity.CENTER,  0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(view);
        mToast.show();
    }
}
