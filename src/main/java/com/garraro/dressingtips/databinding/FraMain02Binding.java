// Generated-style data binding class for res/layout/fra_main_02.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the layout's frame container and recycler view. The subclass finds both by id and
 * chooses which views get the click listener.
 */
public abstract class FraMain02Binding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recycler;

    /**
     * Both views are stored as passed, in the order container then recycler. This is the order the
     * subclass's lookups must follow.
     */
    protected FraMain02Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout container, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recycler = recycler;
    }

    /**
     * Attaches one shared listener to the clickable views the subclass lists.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
