// Generated-style data binding class for res/layout/activity_article_show.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the article show layout's container, list and title bar. Every field is final and set
 * once by the constructor, so views cannot be swapped after binding.
 */
public abstract class ActivityArticleShowBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LayoutTitleBarBinding includeArticleShow;
    @NonNull
    public final RecyclerView rvArticleShow;

    /**
     * Arguments map to fields by position. The Impl passes 0 local fields, so nothing in this
     * binding is observed for changes.
     */
    protected ActivityArticleShowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout container, LayoutTitleBarBinding includeArticleShow, RecyclerView rvArticleShow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.includeArticleShow = includeArticleShow;
        this.rvArticleShow = rvArticleShow;
    }

    /**
     * Implemented by forwarding the listener only to the title bar.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
