/*
 * Opens a date picker preset to today and reports the chosen date as local midnight in
 * milliseconds.
 */
package com.garraro.dressingtips.utils;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Shows the framework date picker and hands the picked date back as millis.
 */
public class ChooseTimeUtil {
    private final OnTimeListener listener;

    public ChooseTimeUtil(OnTimeListener listener) {
        this.listener = listener;
    }

    public void getTime(Context context) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // clear() drops the current hour, minute, second and millisecond taken from
            // getInstance, so the result is local midnight of the picked day. month stays 0-based,
            // as both the picker and Calendar use it.
            picked.clear();
            picked.set(year, month, dayOfMonth);
            listener.onTime(picked.getTimeInMillis());
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    public interface OnTimeListener {
        void onTime(long date);
    }
}
