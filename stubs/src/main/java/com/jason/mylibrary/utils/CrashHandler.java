package com.jason.mylibrary.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stands in for com.jason.mylibrary.utils.CrashHandler (crash logger of a library that no
 * registry serves). After init(Context) it is the default uncaught-exception handler: it writes
 * the trace to a file and then hands the exception on to the handler that was there before.
 * saveCatchInfo2File writes one file per throwable under the app's files dir, folder "crash".
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCatchInfo2File(ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * Writes the device, time and stack trace of ex to a new file and returns its path (null when
     * there is no context yet or the file cannot be written; the trace is logged either way).
     */
    public String saveCatchInfo2File(Throwable ex) {
        StringWriter trace = new StringWriter();
        PrintWriter pw = new PrintWriter(trace);
        if (ex != null) {
            ex.printStackTrace(pw);
        } else {
            pw.println("null");
        }
        pw.flush();
        Log.e(TAG, trace.toString());
        if (mContext == null) {
            return null;
        }
        Date now = new Date();
        StringBuilder sb = new StringBuilder();
        sb.append("time=").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now)).append('\n');
        sb.append("model=").append(Build.MODEL).append('\n');
        sb.append("sdk=").append(Build.VERSION.SDK_INT).append('\n');
        sb.append("versionName=").append(AppUtil.getVersionName(mContext)).append('\n');
        sb.append(trace);
        File dir = new File(mContext.getFilesDir(), "crash");
        dir.mkdirs();
        File file = new File(dir, "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(now)
                + "-" + System.nanoTime() + ".log");
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            writer.write(sb.toString());
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
            return null;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
