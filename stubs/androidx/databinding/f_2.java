// Stand-in for the data binding runtime's ObservableBoolean (androidx.databinding) under its
// shortened name f_2: a boolean that bindings watch. f() reads it; setActive sets it and tells
// the watchers when it changed. ObservableBoolean extends this class.
package androidx.databinding;

public class f_2 extends BaseObservable {
    private boolean value;

    public f_2() {
    }

    public f_2(boolean value) {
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
}
