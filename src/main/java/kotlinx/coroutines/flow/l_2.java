package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;

/**
 * The program's short name for kotlinx.coroutines.flow.FlowCollector. The program's collectors
 * implement a(value, continuation); emit hands each value to it.
 */
public interface l_2 extends FlowCollector<Object> {
    /** FlowCollector.emit under the program's name (a suspend call: returns the result or the suspended marker). */
    Object a(Object value, Continuation<? super kotlin.Unit> continuation);

    @Override
    default Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return a(value, continuation);
    }
}
