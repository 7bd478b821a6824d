package kotlinx.coroutines.flow

// The program's short name for kotlinx.coroutines.flow.catch: Java cannot call FlowKt.catch
// (catch is a Java keyword), so its Java callers reach it through this class.

/** The program's short name for Flow.catch: new r_2(flow, handler). */
class r_2<T>(upstream: Flow<T>, handler: suspend FlowCollector<T>.(Throwable) -> Unit) : Flow<T> {
    private val flow: Flow<T> = upstream.catch(handler)
    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
}
