// Generated-style data binding class for res/layout/activity_search_show.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gyhz.klhnqx.R;

/**
 * Finds et_search, recycler_search_article and tv_warn on the root and wraps include3 in a title
 * bar binding. It passes all four in the parent's parameter order.
 */
public class ActivitySearchShowBindingImpl extends ActivitySearchShowBinding {
    public ActivitySearchShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.et_search),
                new LayoutTitleBarBindingImpl(bindingComponent, root.findViewById(R.id.include3)),
                root.findViewById(R.id.recycler_search_article),
                root.findViewById(R.id.tv_warn));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // Only the title bar binding receives the listener; no view of this layout is wired
        // directly.
        include3.setOnClickListener(onClickListener);
    }
}
