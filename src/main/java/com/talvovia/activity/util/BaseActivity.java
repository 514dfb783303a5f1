package com.talvovia.activity.util;

import android.app.Activity;

/**
 * Common base of the old registration screen; it adds nothing to Activity.
 */
public class BaseActivity extends Activity {
}
