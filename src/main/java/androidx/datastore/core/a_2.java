package androidx.datastore.core;

import kotlin.coroutines.Continuation;

/**
 * DataStore's corruption handler under the short name the program implements: o(exception) gives
 * the data that replaces a store file that can't be read; DataStore reaches it through
 * handleCorruption.
 */
public interface a_2 extends CorruptionHandler<Object> {
    Object o(CorruptionException exception);

    @Override
    default Object handleCorruption(CorruptionException exception, Continuation<? super Object> continuation) {
        return o(exception);
    }
}
