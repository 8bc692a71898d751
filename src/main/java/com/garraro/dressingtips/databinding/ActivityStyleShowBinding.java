// Generated-style data binding class for res/layout/activity_style_show.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a FrameLayout container, the title bar binding and a RecyclerView. This is the same shape
 * as the article show binding.
 */
public abstract class ActivityStyleShowBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LayoutTitleBarBinding includeStyleShow;
    @NonNull
    public final RecyclerView rvStyleShow;

    /**
     * The fields are final and set in parameter order. The Impl passes 0 local fields, so no
     * values are observed.
     */
    protected ActivityStyleShowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout container, LayoutTitleBarBinding includeStyleShow, RecyclerView rvStyleShow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.includeStyleShow = includeStyleShow;
        this.rvStyleShow = rvStyleShow;
    }

    /**
     * The Impl forwards this listener to the title bar only.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
