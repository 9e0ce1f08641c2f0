/*
 * Stand-in for androidx.databinding's ViewDataBinding: the base of the app's binding classes,
 * holding the root view; variables set through setVariable are applied by executePendingBindings.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Returns whether the binding has a variable with this id. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public void executePendingBindings() {
        executeBindings();
    }

    protected void executeBindings() {
    }
}
