// Generated-style data binding class for res/layout/activity_article_search.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gyhz.klhnqx.R;

/**
 * Finds each view of the inflated root by id and passes them in the order the parent constructor
 * declares. The title bar binding wraps the view found under include3.
 */
public class ActivityArticleSearchBindingImpl extends ActivityArticleSearchBinding {
    public ActivityArticleSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.container),
                root.findViewById(R.id.et_search),
                root.findViewById(R.id.history_recycle),
                new LayoutTitleBarBindingImpl(bindingComponent, root.findViewById(R.id.include3)));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // iv_del has no field, so it is looked up again on each call. Passing null removes the
        // listener from it.
        for (int id : new int[]{R.id.iv_del}) {
            getRoot().findViewById(id).setOnClickListener(onClickListener);
        }
        include3.setOnClickListener(onClickListener);
    }
}
