package kotlinx.coroutines.flow;

/**
 * The program's short name for the Flow that a channel hands out (receiveAsFlow, made by
 * n_2.i): a real Flow.
 */
public interface e_2<T> extends Flow<T> {
}
