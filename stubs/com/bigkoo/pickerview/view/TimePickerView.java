// Replacement for the Android-PickerView library (not served by any registry): a year-month-day spinner dialog
// that reports the confirmed day (at 00:00 local time) to its OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        // Widget.DatePicker is the spinner style; a new picker starts on today.
        DatePicker picker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        picker.setCalendarViewShown(false);
        new AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    listener.onTimeSelect(c.getTime(), picker);
                })
                .show();
    }
}
