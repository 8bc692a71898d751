// Generated-style data binding class for res/layout/activity_calendar_show.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.haibin.calendarview.CalendarView;

/**
 * Gives typed access to a CalendarView, a year TextView and the title bar binding. The fields are
 * final and are assigned in the constructor in its parameter order.
 */
public abstract class ActivityCalendarShowBinding extends ViewDataBinding {
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final LayoutTitleBarBinding included;
    @NonNull
    public final TextView tvYear;

    protected ActivityCalendarShowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CalendarView calendarView, LayoutTitleBarBinding included, TextView tvYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.included = included;
        this.tvYear = tvYear;
    }

    /**
     * The Impl attaches the listener to tv_year and to the title bar, so the same listener sees
     * clicks from both and must check the view id.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
