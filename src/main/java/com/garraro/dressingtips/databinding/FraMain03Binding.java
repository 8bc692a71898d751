// Generated-style data binding class for res/layout/fra_main_03.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Gives direct access to four views: a frame container, a recycler, a text view and a ViewPager2.
 * tvPlace is also one of the views the subclass makes clickable.
 */
public abstract class FraMain03Binding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvPlace;
    @NonNull
    public final ViewPager2 viewpage;

    /**
     * findViewById is generic, so each lookup is cast to its parameter's type. A lookup passed in
     * the wrong position would throw ClassCastException at runtime rather than fail to compile.
     */
    protected FraMain03Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout container, RecyclerView recycler, TextView tvPlace, ViewPager2 viewpage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recycler = recycler;
        this.tvPlace = tvPlace;
        this.viewpage = viewpage;
    }

    /**
     * The subclass decides which views share this listener.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
