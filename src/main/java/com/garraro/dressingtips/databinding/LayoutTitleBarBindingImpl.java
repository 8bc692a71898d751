// Generated-style data binding class for res/layout/layout_title_bar.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gyhz.klhnqx.R;

public class LayoutTitleBarBindingImpl extends LayoutTitleBarBinding {
    @Nullable
    private View.OnClickListener mOnClickListener;

    public LayoutTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.iv_title_back),
                root.findViewById(R.id.iv_title_right),
                root.findViewById(R.id.tv_title));
        // Back goes to the screen's listener when it has one, else it closes the host activity.
        ivTitleBack.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
                return;
            }
            Context context = root.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
        ivTitleRight.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        });
    }

    @Override
    public void setTitleStr(@Nullable String titleStr) {
        tvTitle.setText(titleStr);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
