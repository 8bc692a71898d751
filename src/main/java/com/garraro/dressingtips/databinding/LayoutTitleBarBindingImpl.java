// Generated-style data binding class for res/layout/layout_title_bar.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gyhz.klhnqx.R;

public class LayoutTitleBarBindingImpl extends LayoutTitleBarBinding {
    /**
     * This is read at click time, so it can be set or replaced at any point after construction.
     * While it is null, clicks do nothing.
     */
    @Nullable
    private View.OnClickListener mOnClickListener;

    public LayoutTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.iv_title_back),
                root.findViewById(R.id.iv_title_right),
                root.findViewById(R.id.tv_title));
        // The lambda is attached once and reads the field on each click. Later setOnClickListener
        // calls therefore only swap the field instead of re-attaching to the views.
        View.OnClickListener handOn = v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        };
        ivTitleBack.setOnClickListener(handOn);
        ivTitleRight.setOnClickListener(handOn);
    }

    @Override
    public void setTitleStr(@Nullable String titleStr) {
        // The text is written straight to the view and takes effect at once, with no binding
        // scheduled.
        tvTitle.setText(titleStr);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // Only the field changes; both views already hold the forwarding lambda.
        mOnClickListener = onClickListener;
    }
}
