// Generated-style data binding class for res/layout/layout_title_bar.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes ivTitleBack as a TextView, ivTitleRight as an ImageView and tvTitle as a TextView. The
 * subclass forwards clicks from the first two and writes the title into the third.
 */
public abstract class LayoutTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivTitleBack;
    @NonNull
    public final ImageView ivTitleRight;
    @NonNull
    public final TextView tvTitle;

    /**
     * Views are stored in parameter order. ivTitleBack and tvTitle are both TextView, so swapping
     * them would bind the wrong view without any error.
     */
    protected LayoutTitleBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView ivTitleBack, ImageView ivTitleRight, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitleBack = ivTitleBack;
        this.ivTitleRight = ivTitleRight;
        this.tvTitle = tvTitle;
    }

    /**
     * A null title leaves the title view empty.
     */
    public abstract void setTitleStr(@Nullable String titleStr);

    /**
     * Stores the listener that clicks on the back and right views are forwarded to.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
