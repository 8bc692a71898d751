// Generated-style data binding class for res/layout/fra_main_01.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gyhz.klhnqx.R;

public class FraMain01BindingImpl extends FraMain01Binding {
    /**
     * Finds the recycler by id in the inflated root. It passes zero observable local fields, so
     * ViewDataBinding watches no bound variables for this layout.
     */
    public FraMain01BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.recycler));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // Seven views share one listener, and each is looked up again on every call. A null
        // listener removes their listeners. An id that is absent from the root makes findViewById
        // return null, which throws here.
        for (int id : new int[]{R.id.linearLayout2, R.id.iv_tools_one, R.id.iv_tools_two, R.id.iv_tools_three, R.id.iv_tools_four, R.id.iv_tools_five, R.id.iv_tools_six}) {
            getRoot().findViewById(id).setOnClickListener(onClickListener);
        }
    }
}
