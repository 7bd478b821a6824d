// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding) under its
// shortened name i_2: a marker interface with no members.
package androidx.databinding;

public interface i_2 {
}
