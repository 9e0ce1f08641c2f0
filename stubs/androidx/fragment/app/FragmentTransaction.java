/*
 * Stand-in for androidx.fragment's FragmentTransaction (served only as an AAR here): commit runs
 * the operations at once.
 */
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Object[]> ops = new ArrayList<>();
    private boolean addToBackStack;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        ops.add(new Object[]{true, containerViewId, fragment, null});
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        ops.add(new Object[]{true, containerViewId, fragment, Boolean.TRUE});
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Object[]{false, 0, fragment, null});
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    public int commit() {
        manager.execute(ops, addToBackStack);
        // Always 0, whereas the real commit returns the back stack entry's id, or a negative value
        // when not added to the back stack.
        return 0;
    }
}
