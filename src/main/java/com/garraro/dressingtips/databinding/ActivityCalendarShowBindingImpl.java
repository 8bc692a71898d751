// Generated-style data binding class for res/layout/activity_calendar_show.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gyhz.klhnqx.R;

/**
 * Looks up calendarView and tv_year on the root and wraps the included view in its own title bar
 * binding. It then hands all three to the parent constructor.
 */
public class ActivityCalendarShowBindingImpl extends ActivityCalendarShowBinding {
    public ActivityCalendarShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.calendarView),
                new LayoutTitleBarBindingImpl(bindingComponent, root.findViewById(R.id.included)),
                root.findViewById(R.id.tv_year));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // Looking tv_year up by id reaches the same view as the tvYear field. Setting a listener
        // there replaces whatever was set before.
        for (int id : new int[]{R.id.tv_year}) {
            getRoot().findViewById(id).setOnClickListener(onClickListener);
        }
        included.setOnClickListener(onClickListener);
    }
}
