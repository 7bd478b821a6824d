// Stand-in for the data binding runtime's ObservableField (androidx.databinding) under its
// shortened name g_2: a value that bindings watch. h(value) sets it and tells the watchers when
// it changed; f() reads it.
package androidx.databinding;

public class g_2 extends BaseObservable {
    private Object value;

    public g_2() {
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
