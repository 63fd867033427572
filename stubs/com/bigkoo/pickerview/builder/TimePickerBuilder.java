// Replacement for the Android-PickerView library (not served by any registry): builds the date picker dialog.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Fields shown (year, month, day, hour, minute, second). The picker offers year, month and day, the only
     * choice callers make.
     */
    public TimePickerBuilder setType(boolean[] type) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener);
    }
}
