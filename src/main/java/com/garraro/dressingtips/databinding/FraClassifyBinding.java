// Generated-style data binding class for res/layout/fra_classify.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a RecyclerView and the tvDataEmpty TextView, with no title bar binding. Both fields are
 * final and set once in the constructor.
 */
public abstract class FraClassifyBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvDataEmpty;

    /**
     * Parameters follow field order, with the list first. A binding with no observable values
     * passes 0 for _localFieldCount.
     */
    protected FraClassifyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler, TextView tvDataEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.tvDataEmpty = tvDataEmpty;
    }

    /**
     * The listener is the one entry point for click wiring on this binding.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
