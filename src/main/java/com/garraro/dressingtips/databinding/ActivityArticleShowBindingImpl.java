// Generated-style data binding class for res/layout/activity_article_show.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gyhz.klhnqx.R;

/**
 * Builds the binding from the inflated root: container and list come straight from findViewById,
 * while the title bar is wrapped in a LayoutTitleBarBindingImpl over the include_article_show
 * view.
 */
public class ActivityArticleShowBindingImpl extends ActivityArticleShowBinding {
    public ActivityArticleShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.container),
                new LayoutTitleBarBindingImpl(bindingComponent, root.findViewById(R.id.include_article_show)),
                root.findViewById(R.id.rv_article_show));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // No view of this layout other than the title bar gets the listener.
        includeArticleShow.setOnClickListener(onClickListener);
    }
}
