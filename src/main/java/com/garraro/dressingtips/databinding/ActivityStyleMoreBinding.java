// Generated-style data binding class for res/layout/activity_style_more.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a title bar and a RecyclerView. The title bar comes first as a nested binding, then the
 * list.
 */
public abstract class ActivityStyleMoreBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBarBinding includeStyleMore;
    @NonNull
    public final RecyclerView rvStyleMore;

    /**
     * Both fields are final and assigned once here. Passing 0 local fields means nothing is
     * observed.
     */
    protected ActivityStyleMoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LayoutTitleBarBinding includeStyleMore, RecyclerView rvStyleMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeStyleMore = includeStyleMore;
        this.rvStyleMore = rvStyleMore;
    }

    /**
     * Implemented by forwarding to the title bar.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
