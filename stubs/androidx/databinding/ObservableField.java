// Stand-in for the data binding runtime's ObservableField (androidx.databinding): a value that
// bindings watch. get() reads it; set(value) sets it and tells the watchers when it changed.
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }
}
