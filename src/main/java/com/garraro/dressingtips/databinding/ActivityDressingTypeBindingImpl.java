// Generated-style data binding class for res/layout/activity_dressing_type.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gyhz.klhnqx.R;

/**
 * Finds tab_layout and view_pager2 on the inflated root and passes them to the parent in that
 * order. There is no nested binding to build.
 */
public class ActivityDressingTypeBindingImpl extends ActivityDressingTypeBinding {
    public ActivityDressingTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.view_pager2));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // fixedImage has no field, so it is looked up on each call. The listener set there
        // replaces any earlier one, and null removes it.
        for (int id : new int[]{R.id.fixedImage}) {
            getRoot().findViewById(id).setOnClickListener(onClickListener);
        }
    }
}
