// Stands in for the data binding runtime's ObservableField: an observable object value
// (b is the field some callers write directly before calling g()).
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    public T b;

    public ObservableField() {
    }

    public ObservableField(T value) {
        b = value;
    }

    public T get() {
        return b;
    }

    public void set(T value) {
        if (value != b) {
            b = value;
            notifyChange();
        }
    }
}
