/*
 * Stand-in for androidx.lifecycle's LifecycleOwner (served only as an AAR here): something that
 * observes, such as an activity or a fragment.
 */
package androidx.lifecycle;

public interface LifecycleOwner {
}
