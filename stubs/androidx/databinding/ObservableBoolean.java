// Stand-in for the data binding runtime's ObservableBoolean (androidx.databinding); the value
// and its watchers live in f_2, its shortened name.
package androidx.databinding;

public class ObservableBoolean extends f_2 {

    public ObservableBoolean(boolean value) {
        super(value);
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
