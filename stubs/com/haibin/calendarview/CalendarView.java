/*
 * Stand-in for the haibin CalendarView library's view: a Sunday-first month grid built in code. It
 * starts on today's month with today selected, marks the days given by setSchemeDate, selects a
 * tapped day and reports it (with its scheme when marked), and moves to another month on
 * scrollToCalendar, then reports the month change.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls it, since it keeps no minimum or maximum date; the library's
         * CalendarView calls it when a day outside its set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final TextView[] cells = new TextView[42];
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Custom XML attributes in attrs are not read here and only reach LinearLayout, whereas the
     * library's CalendarView takes its colours and display options from them.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selected = dayOf(curYear, curMonth, curDay);
        LinearLayout header = newRow();
        for (String w : WEEK) {
            header.addView(newCell(w));
        }
        for (int i = 0; i < cells.length; i++) {
            LinearLayout row = i % 7 == 0 ? newRow() : (LinearLayout) getChildAt(getChildCount() - 1);
            cells[i] = newCell("");
            cells[i].setOnClickListener(this::onCellClick);
            row.addView(cells[i]);
        }
        render();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthListener = listener;
    }

    /** Replaces the marked days; keys are Calendar.toString() of each day. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map == null ? new HashMap<>() : new HashMap<>(map);
        selected = dayOf(selected.getYear(), selected.getMonth(), selected.getDay());
        render();
    }

    /** Shows the given month and selects the day (kept within that month's length). */
    public void scrollToCalendar(int year, int month, int day, boolean smooth, boolean invokeListener) {
        // The smooth argument is ignored and the new month is redrawn at once, whereas the
        // library's CalendarView animates the page change when smooth is true.
        if (month < 1 || month > 12) {
            return;
        }
        day = Math.max(1, Math.min(day, daysIn(year, month)));
        boolean monthChanged = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        selected = dayOf(year, month, day);
        render();
        if (monthChanged && monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
        if (invokeListener && selectListener != null) {
            selectListener.onCalendarSelect(selected, false);
        }
    }

    private void onCellClick(View v) {
        Object day = v.getTag();
        if (day == null) {
            return;
        }
        selected = dayOf(shownYear, shownMonth, (Integer) day);
        render();
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, true);
        }
    }

    private Calendar dayOf(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        Calendar marked = schemes.get(c.toString());
        if (marked != null) {
            c.setScheme(marked.getScheme());
            c.setSchemeColor(marked.getSchemeColor());
        }
        return c;
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private void render() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = daysIn(shownYear, shownMonth);
        int ring = dp(2);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setBackground(null);
                continue;
            }
            Calendar c = dayOf(shownYear, shownMonth, day);
            boolean isSelected = selected.getYear() == shownYear && selected.getMonth() == shownMonth
                    && selected.getDay() == day;
            boolean isToday = shownYear == curYear && shownMonth == curMonth && day == curDay;
            boolean marked = schemes.containsKey(c.toString());
            cell.setText(String.valueOf(day));
            cell.setTag(day);
            cell.setTextColor(marked ? Color.WHITE : isToday ? 0xFFE5533D : 0xFF333333);
            if (!marked && !isSelected) {
                cell.setBackground(null);
                continue;
            }
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(marked ? (c.getSchemeColor() != 0 ? c.getSchemeColor() : 0xFF2B2B2B) : Color.TRANSPARENT);
            if (isSelected) {
                bg.setStroke(ring, 0xFF3F8CFF);
            }
            cell.setBackground(bg);
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setLayoutParams(new LayoutParams(0, dp(40), 1f));
        return tv;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
