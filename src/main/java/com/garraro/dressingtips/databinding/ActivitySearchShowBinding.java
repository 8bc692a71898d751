// Generated-style data binding class for res/layout/activity_search_show.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the layout's EditText, result list, a TextView and the title bar binding. All are final
 * and set once when the Impl calls the constructor.
 */
public abstract class ActivitySearchShowBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final LayoutTitleBarBinding include3;
    @NonNull
    public final RecyclerView recyclerSearchArticle;
    @NonNull
    public final TextView tvWarn;

    /**
     * Arguments match fields by position. The Impl passes 0 for _localFieldCount, so the binding
     * watches no observable values.
     */
    protected ActivitySearchShowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText etSearch, LayoutTitleBarBinding include3, RecyclerView recyclerSearchArticle, TextView tvWarn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.include3 = include3;
        this.recyclerSearchArticle = recyclerSearchArticle;
        this.tvWarn = tvWarn;
    }

    /**
     * The Impl forwards the listener to the title bar only, so etSearch and the list get none
     * through here.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
