/*
 * Stand-in for androidx.databinding:databinding-runtime (not served by the registry): a value
 * holder that notifies its listeners when set to a different value. Its listeners are not
 * serialized, so a bean holding fields can travel as an Intent extra.
 */
package androidx.databinding;

import java.io.Serializable;
import java.util.Objects;

public class ObservableField<T> extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        // Uses equals; the library compares references instead.
        if (!Objects.equals(value, mValue)) {
            mValue = value;
            notifyChange();
        }
    }
}
