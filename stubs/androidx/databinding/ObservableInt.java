// Stand-in for the data binding runtime's ObservableInt (androidx.databinding): an int that
// bindings watch. get() reads it; set changes it and tells the watchers when it changed.
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }
}
