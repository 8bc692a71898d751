// Generated-style data binding class for res/layout/fra_main_my.xml (the shape the data binding compiler emits).
package com.garraro.dressingtips.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gyhz.klhnqx.R;

public class FraMainMyBindingImpl extends FraMainMyBinding {
    public FraMainMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookups follow the parent's order: ll_yinsi_setting, then st_gxh.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.ll_yinsi_setting),
                root.findViewById(R.id.st_gxh));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // Five rows share one listener, and ll_yinsi_setting is the same view held in
        // llYinsiSetting. The switch st_gxh is not in the list, so it gets no click listener here.
        for (int id : new int[]{R.id.ll_yinsi_setting, R.id.ll_mine_tiaokuan, R.id.ll_mine_yinsi, R.id.ll_mine_message, R.id.ll_mine_about_us}) {
            getRoot().findViewById(id).setOnClickListener(onClickListener);
        }
    }
}
