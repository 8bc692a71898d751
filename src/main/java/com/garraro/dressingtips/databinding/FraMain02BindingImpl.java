// Generated-style data binding class for res/layout/fra_main_02.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gyhz.klhnqx.R;

public class FraMain02BindingImpl extends FraMain02Binding {
    public FraMain02BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookups follow the parent's parameter order: container, then recycler. Zero
        // observable local fields are passed.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.container),
                root.findViewById(R.id.recycler));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // Only one view gets the listener. It is looked up on every call, and passing null clears
        // its listener.
        for (int id : new int[]{R.id.iv_more}) {
            getRoot().findViewById(id).setOnClickListener(onClickListener);
        }
    }
}
