/*
 * Keeps one MLiveData per string key inside a single process-wide instance. A poster and an
 * observer that both call with using the same key get the same channel object.
 */
package com.zt.garbage.cleanmaster.tools;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event bus: one MLiveData channel per key, created on first use.
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, MLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MLiveData<T> with(String key, Class<T> type) {
        MLiveData<Object> data = bus.get(key);
        if (data == null) {
            data = new MLiveData<>();
            bus.put(key, data);
        }
        // The type argument is not checked against the stored channel: every caller of a key must
        // use the same type, or the mismatch surfaces as a ClassCastException where a value is
        // read.
        return (MLiveData<T>) (MLiveData<?>) data;
    }
}
