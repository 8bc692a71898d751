// Generated-style data binding class for res/layout/activity_article_search.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for the search layout's views. Each field is fixed when the subclass constructor
 * runs, and the title bar gets a binding of its own rather than a plain view.
 */
public abstract class ActivityArticleSearchBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView historyRecycle;
    @NonNull
    public final LayoutTitleBarBinding include3;

    /**
     * _localFieldCount is the number of observable values the binding tracks, and the subclass
     * passes 0. The arguments map to fields by position.
     */
    protected ActivityArticleSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout container, EditText etSearch, RecyclerView historyRecycle, LayoutTitleBarBinding include3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etSearch = etSearch;
        this.historyRecycle = historyRecycle;
        this.include3 = include3;
    }

    /**
     * The subclass wires the listener to iv_del and to the title bar, so one listener must tell
     * those clicks apart by view id.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
