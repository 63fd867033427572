// Replacement for the material-calendarview library, 2.x API on threetenbp (not served by any registry): told when
// the user taps a day.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
