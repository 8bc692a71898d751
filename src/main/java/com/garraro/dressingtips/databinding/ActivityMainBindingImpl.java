// Generated-style data binding class for res/layout/activity_main.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gyhz.klhnqx.R;

/**
 * Looks up main_page and the four radio buttons on the root and passes them in the parent's
 * alphabetical parameter order, rb_my first and rb_two last. This order gives each field its own
 * button.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.main_page),
                root.findViewById(R.id.rb_my),
                root.findViewById(R.id.rb_one),
                root.findViewById(R.id.rb_three),
                root.findViewById(R.id.rb_two));
    }
}
