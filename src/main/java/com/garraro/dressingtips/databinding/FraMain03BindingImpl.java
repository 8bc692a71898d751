// Generated-style data binding class for res/layout/fra_main_03.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gyhz.klhnqx.R;

public class FraMain03BindingImpl extends FraMain03Binding {
    public FraMain03BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookups follow the parent's parameter order: container, recycler, tv_place,
        // viewpage.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.container),
                root.findViewById(R.id.recycler),
                root.findViewById(R.id.tv_place),
                root.findViewById(R.id.viewpage));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // Two views share the listener, and tv_place is the same view held in tvPlace. Any later
        // setOnClickListener on tvPlace replaces this one, and the reverse is also true.
        for (int id : new int[]{R.id.iv_show, R.id.tv_place}) {
            getRoot().findViewById(id).setOnClickListener(onClickListener);
        }
    }
}
