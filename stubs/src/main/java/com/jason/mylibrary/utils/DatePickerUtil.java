package com.jason.mylibrary.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stands in for com.jason.mylibrary.utils.DatePickerUtil (date dialog of a library that no
 * registry serves): shows a date picker set to today and reports the chosen date as "yyyy-MM-dd".
 */
public class DatePickerUtil {
    public interface DatePickerListener {
        void getDate(String strDate);
    }

    public static void getDate(Context context, final DatePickerListener listener) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (listener != null) {
                    listener.getDate(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                }
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
