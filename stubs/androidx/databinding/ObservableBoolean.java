// Stand-in for the data binding runtime's ObservableBoolean (androidx.databinding): a boolean
// that bindings watch. f() and get() read it; setActive and set set it and tell the watchers when
// it changed.
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean f() {
        return value;
    }

    public void setActive(boolean value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }

    /** The value (ObservableBoolean.get). */
    public boolean get() {
        return f();
    }

    /** Sets the value and tells the watchers when it changed (ObservableBoolean.set). */
    public void set(boolean value) {
        setActive(value);
    }
}
