package androidx.lifecycle;

/**
 * The program's short name for MutableLiveData: a real MutableLiveData that also answers the
 * short member names (m0_2), i = postValue, l = setValue, d = getValue.
 */
public class p0_2<T> extends MutableLiveData<T> implements m0_2<T> {
    public p0_2() {
        super();
    }

    public p0_2(T value) {
        super(value);
    }

    public void i(T value) {
        postValue(value);
    }

    public void l(T value) {
        setValue(value);
    }

    public T d() {
        return getValue();
    }
}
