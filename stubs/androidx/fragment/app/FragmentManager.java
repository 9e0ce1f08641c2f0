/*
 * Stand-in for androidx.fragment's FragmentManager (served only as an AAR here): runs each
 * transaction at once and keeps a back stack of the transactions to undo.
 */
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<Integer> containers = new ArrayList<>();
    private final Deque<List<Object[]>> backStack = new ArrayDeque<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    public Fragment findFragmentById(int containerId) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (containers.get(i) == containerId) return fragments.get(i);
        }
        return null;
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /**
     * Pops at once; the real popBackStack only enqueues the pop for a later main-looper pass.
     */
    public void popBackStack() {
        List<Object[]> done = backStack.poll();
        if (done == null) return;
        for (int i = done.size() - 1; i >= 0; i--) {
            Object[] op = done.get(i);
            if ((Boolean) op[0]) {
                remove((Fragment) op[2]);
            } else {
                add((Integer) op[1], (Fragment) op[2]);
            }
        }
    }

    /** Runs the operations: {added?, container id, fragment}; returns what was really done. */
    List<Object[]> execute(List<Object[]> ops, boolean addToBackStack) {
        List<Object[]> done = new ArrayList<>();
        for (Object[] op : ops) {
            Fragment fragment = (Fragment) op[2];
            if ((Boolean) op[0]) {
                if (op[3] != null) {
                    for (Fragment old : getFragments()) {
                        if (containers.get(fragments.indexOf(old)) == (int) (Integer) op[1]) {
                            done.add(new Object[]{false, op[1], old});
                            remove(old);
                        }
                    }
                }
                add((Integer) op[1], fragment);
                done.add(new Object[]{true, op[1], fragment});
            } else if (fragments.contains(fragment)) {
                done.add(new Object[]{false, containers.get(fragments.indexOf(fragment)), fragment});
                remove(fragment);
            }
        }
        if (addToBackStack) backStack.push(done);
        return done;
    }

    /**
     * Only onCreateView and onViewCreated run here, while the real manager also drives onAttach,
     * onCreate, onStart and onResume.
     */
    private void add(int containerId, Fragment fragment) {
        fragments.add(fragment);
        containers.add(containerId);
        fragment.activity = activity;
        ViewGroup container = containerId == 0 ? null : activity.findViewById(containerId);
        View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        fragment.view = view;
        if (view != null) {
            if (container != null) container.addView(view);
            fragment.onViewCreated(view, null);
        }
    }

    /**
     * Only onDestroyView runs; the real manager also calls onDestroy and onDetach when a fragment
     * is removed.
     */
    private void remove(Fragment fragment) {
        int index = fragments.indexOf(fragment);
        fragments.remove(index);
        containers.remove(index);
        if (fragment.view != null) {
            fragment.onDestroyView();
            if (fragment.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
            }
            fragment.view = null;
        }
        fragment.activity = null;
    }

    void destroyAll() {
        for (Fragment fragment : getFragments()) {
            remove(fragment);
        }
        backStack.clear();
    }
}
