// Stand-in for the data binding runtime's ObservableInt (androidx.databinding): an int that
// bindings watch; f() and get() read it.
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt(int value) {
        this.value = value;
    }

    public int f() {
        return value;
    }

    /** ObservableInt.get: the value now. */
    public int get() {
        return value;
    }

    /** ObservableInt.set: changes the value and tells the watchers when it changed. */
    public void set(int value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }

    /** The same as set (the short name callers use). */
    public void h(int value) {
        set(value);
    }
}
