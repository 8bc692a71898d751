// Stand-in for the androidx data-binding runtime's ViewDataBinding: holds the bound root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    // 布局根视图
    public View getRoot() {
        return mRoot;
    }
}
