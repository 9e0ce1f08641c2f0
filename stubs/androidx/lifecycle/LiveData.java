/*
 * Stand-in for androidx.lifecycle's LiveData (served only as an AAR here): a value whose observers
 * are told of each change on the main thread.
 */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private boolean set;
    private T data;

    public LiveData() {
    }

    public LiveData(T value) {
        data = value;
        set = true;
    }

    public T getValue() {
        return data;
    }

    /** Adds an observer; one that comes after a value was set gets it at once. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        observers.put(observer, owner);
        if (set) observer.onChanged(data);
    }

    public void observeForever(Observer<? super T> observer) {
        observe(null, observer);
    }

    protected void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        data = value;
        set = true;
        for (Observer<? super T> observer : new ArrayList<>(observers.keySet())) observer.onChanged(value);
    }

    protected void postValue(T value) {
        mainHandler.post(() -> setValue(value));
    }
}
