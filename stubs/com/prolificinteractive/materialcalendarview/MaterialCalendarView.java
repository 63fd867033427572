// Replacement for the material-calendarview library, 2.x API on threetenbp (not served by any registry): a
// Monday-first month grid under a weekday label row (the only caller hides the top bar, so there is none). A tapped
// day becomes the selection and is reported; a horizontal swipe turns the month.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;

public class MaterialCalendarView extends LinearLayout {
    private final TextView[] labels = new TextView[7];
    private final TextView[] cells = new TextView[42];
    private final GradientDrawable selectedBg = new GradientDrawable();
    private LocalDate month;
    private LocalDate selected;
    private OnDateSelectedListener listener;
    private float downX;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        selectedBg.setShape(GradientDrawable.OVAL);
        selectedBg.setColor(0xFF0B58F4);
        LinearLayout row = addRow();
        for (int i = 0; i < 7; i++) {
            labels[i] = addCell(row);
        }
        for (int i = 0; i < 42; i++) {
            if (i % 7 == 0) row = addRow();
            cells[i] = addCell(row);
            cells[i].setOnClickListener(this::onDayClick);
        }
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, LayoutParams.MATCH_PARENT, (int) (40 * getResources().getDisplayMetrics().density));
        return row;
    }

    private TextView addCell(LinearLayout row) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        row.addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tv;
    }

    private void onDayClick(View v) {
        LocalDate day = (LocalDate) v.getTag();
        if (day == null) return;
        selected = day;
        showMonth(month);
        // Unlike the library, which skips the call when no listener is set, this calls the
        // listener unchecked, so a tap before setOnDateChangedListener throws a
        // NullPointerException.
        listener.onDateSelected(this, new CalendarDay(day), true);
    }

    private void showMonth(LocalDate first) {
        month = first;
        // Weeks here always start on Monday (offset 0 for a Monday, 6 for a Sunday); the library
        // takes the first weekday from the locale by default.
        int offset = first.getDayOfWeek().getValue() - 1;
        for (int i = 0; i < cells.length; i++) {
            LocalDate day = first.plusDays(i - offset);
            boolean in = day.getMonth() == first.getMonth();
            boolean isSelected = in && day.equals(selected);
            cells[i].setTag(in ? day : null);
            cells[i].setText(in ? String.valueOf(day.getDayOfMonth()) : "");
            cells[i].setBackground(isSelected ? selectedBg : null);
            cells[i].setTextColor(isSelected ? Color.WHITE : 0xFF222222);
        }
    }

    /** Selects the day (without reporting it) and shows its month. */
    public void setSelectedDate(LocalDate date) {
        selected = date;
        showMonth(date.withDayOfMonth(1));
    }

    /** Labels for the weekday row, Monday first. */
    public void setWeekDayLabels(CharSequence[] weekDayLabels) {
        for (int i = 0; i < 7; i++) labels[i].setText(weekDayLabels[i]);
    }

    /**
     * Empty body, since this widget has no top bar; in the library it shows or hides the month
     * title and arrows.
     */
    public void setTopbarVisible(boolean visible) {
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > getWidth() / 4f) {
            showMonth(event.getX() < downX ? month.plusMonths(1) : month.minusMonths(1));
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }
}
