package com.zhy.autolayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jason.mylibrary.utils.AppManager;

/**
 * Stands in for com.zhy.autolayout.AutoLayoutActivity (screen-adaptation library that no registry
 * serves; its px scaling is not rebuilt, the layouts here are in dp), which is the app's base
 * activity: an AppCompatActivity that keeps AppManager's activity stack and opens other screens
 * with skipActivity.
 */
public class AutoLayoutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** Opens cls; this screen stays. */
    public void skipActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** Opens cls with extras; this screen stays. */
    public void skipActivity(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /** Opens cls, then finishes this screen when finish is true. */
    public void skipActivity(Context context, Class<?> cls, boolean finish) {
        context.startActivity(new Intent(context, cls));
        if (finish) {
            finish();
        }
    }
}
