// Stand-in for the androidx data-binding runtime's DataBinderMapper: maps a layout id to its binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    // 依赖模块的映射器，默认没有
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
