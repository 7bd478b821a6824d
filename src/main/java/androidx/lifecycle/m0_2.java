package androidx.lifecycle;

/**
 * The program's short name for LiveData as its callers see it: the LiveData calls they make
 * (getValue, observe ...) under their short member names. The program's live data (p0_2 for
 * MutableLiveData) is a real LiveData that carries this view.
 * d = getValue, e = observe, f = observeForever, j = removeObserver, k = removeObservers.
 */
public interface m0_2<T> {
    T getValue();

    void observe(LifecycleOwner owner, Observer<? super T> observer);

    void observeForever(Observer<? super T> observer);

    void removeObserver(Observer<? super T> observer);

    void removeObservers(LifecycleOwner owner);

    boolean hasObservers();

    boolean hasActiveObservers();

    default T d() {
        return getValue();
    }

    default void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    default void f(Observer<? super T> observer) {
        observeForever(observer);
    }

    default void j(Observer<? super T> observer) {
        removeObserver(observer);
    }

    default void k(LifecycleOwner owner) {
        removeObservers(owner);
    }
}
