/*
 * LiveData that drops the value replayed to an observer on registration once any value has been
 * set, while still delivering later changes. Each observer is wrapped, and the wrapper skips its
 * first onChanged when the shared hasModified flag is already true. That flag only ever goes from
 * false to true.
 */
package com.zt.garbage.cleanmaster.tools;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class MLiveData<T> extends LiveData<T> {

    private boolean hasModified = false;
    private Handler handler;
    private final Map<Observer<? super T>, Observer<T>> foreverObservers = new HashMap<>();

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            private boolean hasIntercept = false;

            @Override
            public void onChanged(T t) {
                if (!hasModified || hasIntercept) {
                    observer.onChanged(t);
                }
                // Set after the first call either way, so only the first delivery per wrapper can
                // be dropped.
                hasIntercept = true;
            }
        });
    }

    /**
     * The wrapper registered here is kept against the caller's observer, so removeObserver with
     * that observer removes it.
     */
    @Override
    public void observeForever(final Observer<? super T> observer) {
        Observer<T> wrapper = new Observer<T>() {
            private boolean hasIntercept = false;

            @Override
            public void onChanged(T t) {
                if (!hasModified || hasIntercept) {
                    observer.onChanged(t);
                }
                hasIntercept = true;
            }
        };
        foreverObservers.put(observer, wrapper);
        super.observeForever(wrapper);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        Observer<T> wrapper = foreverObservers.remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
        // Set after super.setValue, so observers registered before the first value still receive
        // it, because that dispatch runs while hasModified is false.
        hasModified = true;
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            // Posted to the main looper after super.postValue has queued its own dispatch, so the
            // first posted value reaches earlier observers before the flag flips.
            handler.post(() -> hasModified = true);
        } else {
            hasModified = true;
        }
    }
}
