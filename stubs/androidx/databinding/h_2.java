// Stand-in for the data binding runtime's ObservableInt (androidx.databinding) under its
// shortened name h_2: an int that bindings watch; f() reads it. ObservableInt extends this class.
package androidx.databinding;

public class h_2 extends BaseObservable {
    private int value;

    public h_2(int value) {
        this.value = value;
    }

    public int f() {
        return value;
    }
}
