// Stand-in for the data binding runtime's ObservableField (androidx.databinding): a value that
// bindings watch. h(value) sets it and tells the watchers when it changed; f() reads it.
package androidx.databinding;

public class ObservableField extends BaseObservable {
    private Object value;

    public ObservableField() {
    }

    public Object f() {
        return value;
    }

    public void h(Object value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }
}
