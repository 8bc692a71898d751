// Generated-style data binding class for res/layout/fragment_today_dress.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes two linear layouts, an image and two text views for direct updates. Click handling for
 * these and other views goes through setOnClickListener.
 */
public abstract class FragmentTodayDressBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout clContent;
    @NonNull
    public final LinearLayout clEmpty;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvText;

    /**
     * clContent and clEmpty are both LinearLayout, and tvAdd and tvText are both TextView. A
     * swapped pair would neither fail to compile nor throw; it would just bind the wrong view to
     * each field.
     */
    protected FragmentTodayDressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout clContent, LinearLayout clEmpty, ImageView image, TextView tvAdd, TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.clEmpty = clEmpty;
        this.image = image;
        this.tvAdd = tvAdd;
        this.tvText = tvText;
    }

    /**
     * The subclass fixes which views share this listener.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
