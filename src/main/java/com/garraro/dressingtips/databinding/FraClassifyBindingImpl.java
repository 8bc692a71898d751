// Generated-style data binding class for res/layout/fra_classify.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gyhz.klhnqx.R;

public class FraClassifyBindingImpl extends FraClassifyBinding {
    public FraClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.recycler),
                root.findViewById(R.id.tv_data_empty));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // No view of this layout takes clicks.
    }
}
