// Generated-style data binding class for res/layout/fragment_today_dress.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gyhz.klhnqx.R;

public class FragmentTodayDressBindingImpl extends FragmentTodayDressBinding {
    public FragmentTodayDressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookups follow parameter order: cl_content, cl_empty, image, tv_add, tv_text. Zero
        // observable local fields are passed.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.cl_content),
                root.findViewById(R.id.cl_empty),
                root.findViewById(R.id.image),
                root.findViewById(R.id.tv_add),
                root.findViewById(R.id.tv_text));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // Five views share the listener and are looked up on every call. tv_add is the view held
        // in tvAdd. The other four have no field and are reached only through this lookup.
        for (int id : new int[]{R.id.tv_add, R.id.iv_del, R.id.iv_edit_image, R.id.iv_add, R.id.iv_share}) {
            getRoot().findViewById(id).setOnClickListener(onClickListener);
        }
    }
}
