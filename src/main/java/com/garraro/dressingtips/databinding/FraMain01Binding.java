// Generated-style data binding class for res/layout/fra_main_01.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the layout's recycler view as a final field. Subclasses find that view and decide which
 * views receive the click listener.
 */
public abstract class FraMain01Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    /**
     * The recycler is stored exactly as given, with no null check. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected FraMain01Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    /**
     * Each concrete subclass fixes which views of the layout get this one listener.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
