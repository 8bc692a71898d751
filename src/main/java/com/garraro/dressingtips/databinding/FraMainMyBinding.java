// Generated-style data binding class for res/layout/fra_main_my.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes a linear layout row and a SwitchCompat. The switch is held for direct access to its
 * state, while the row is also one of the views the subclass makes clickable.
 */
public abstract class FraMainMyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llYinsiSetting;
    @NonNull
    public final SwitchCompat stGxh;

    /**
     * Both views are stored as passed, in parameter order. They have different types, so a swapped
     * lookup would throw ClassCastException.
     */
    protected FraMainMyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout llYinsiSetting, SwitchCompat stGxh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llYinsiSetting = llYinsiSetting;
        this.stGxh = stGxh;
    }

    /**
     * The subclass fixes which rows share this listener.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
