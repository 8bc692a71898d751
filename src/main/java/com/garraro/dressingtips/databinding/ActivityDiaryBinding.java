// Generated-style data binding class for res/layout/activity_diary.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the diary layout's views: a LinearLayout, a list, two TextViews and the title bar binding.
 * All of them are final and set once by the constructor.
 */
public abstract class ActivityDiaryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout clEmpty;
    @NonNull
    public final LayoutTitleBarBinding included;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvYear;

    /**
     * tvTips and tvYear share a type, so swapping their arguments still compiles but binds each
     * field to the other view. Callers must keep this parameter order.
     */
    protected ActivityDiaryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout clEmpty, LayoutTitleBarBinding included, RecyclerView recycler, TextView tvTips, TextView tvYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clEmpty = clEmpty;
        this.included = included;
        this.recycler = recycler;
        this.tvTips = tvTips;
        this.tvYear = tvYear;
    }

    /**
     * The Impl wires tv_year, iv_add and the title bar to the listener.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
