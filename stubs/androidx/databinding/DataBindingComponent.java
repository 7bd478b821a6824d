// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding): a marker
// interface with no members.
package androidx.databinding;

public interface DataBindingComponent {
}
