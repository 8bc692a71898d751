// Generated-style data binding class for res/layout/activity_dressing_type.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds a TabLayout and a ViewPager2, and has no nested title bar binding.
 */
public abstract class ActivityDressingTypeBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * The fields are final and set here in parameter order: the tab layout first, then the pager.
     */
    protected ActivityDressingTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    /**
     * The Impl attaches the listener to the fixedImage view only.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
