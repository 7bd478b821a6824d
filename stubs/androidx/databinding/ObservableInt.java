// Stand-in for the data binding runtime's ObservableInt (androidx.databinding); the value lives
// in h_2, its shortened name.
package androidx.databinding;

public class ObservableInt extends h_2 {

    public ObservableInt(int value) {
        super(value);
    }
}
