/*
 * Stand-in for androidx.lifecycle's Observer (served only as an AAR here).
 */
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
