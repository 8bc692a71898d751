// Generated-style data binding class for res/layout/activity_launcher.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a FrameLayout container and a plain View named masker. It declares no setOnClickListener,
 * so no click wiring passes through this binding.
 */
public abstract class ActivityLauncherBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View masker;

    /**
     * Both fields are final and set only once, here.
     */
    protected ActivityLauncherBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout container, View masker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.masker = masker;
    }
}
