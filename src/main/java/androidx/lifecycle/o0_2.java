package androidx.lifecycle;

/**
 * The program's short name for MediatorLiveData: a real MediatorLiveData that also answers the
 * short member names (m0_2), i = postValue, l = setValue.
 */
public class o0_2<T> extends MediatorLiveData<T> implements m0_2<T> {
    public o0_2() {
        super();
    }

    public o0_2(T value) {
        super(value);
    }

    public void i(T value) {
        postValue(value);
    }

    public void l(T value) {
        setValue(value);
    }
}
