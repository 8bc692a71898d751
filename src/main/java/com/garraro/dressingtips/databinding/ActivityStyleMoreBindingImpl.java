// Generated-style data binding class for res/layout/activity_style_more.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gyhz.klhnqx.R;

/**
 * Builds the title bar binding over the include_style_more view and finds rv_style_more on the
 * root, passing the two in that order.
 */
public class ActivityStyleMoreBindingImpl extends ActivityStyleMoreBinding {
    public ActivityStyleMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                new LayoutTitleBarBindingImpl(bindingComponent, root.findViewById(R.id.include_style_more)),
                root.findViewById(R.id.rv_style_more));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // Only the title bar binding receives the listener, and no other view of this layout is
        // wired here.
        includeStyleMore.setOnClickListener(onClickListener);
    }
}
