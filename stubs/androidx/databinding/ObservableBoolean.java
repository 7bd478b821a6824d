// Stand-in for the data binding runtime's ObservableBoolean (androidx.databinding): a boolean
// that bindings watch. get() reads it; set sets it and tells the watchers when it changed.
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }
}
