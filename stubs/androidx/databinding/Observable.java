// Stand-in for the data binding runtime's Observable (androidx.databinding): something a binding
// can watch for property changes. Used by ViewDataBinding and the observable fields.
package androidx.databinding;

public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
