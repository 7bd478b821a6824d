package kotlinx.coroutines.flow;

/**
 * The program's short name for kotlinx.coroutines.flow.Flow: the type its Java code returns for
 * cold flows (downloads, paging). Every program flow of this type is a real Flow.
 */
public interface k_2<T> extends Flow<T> {
}
