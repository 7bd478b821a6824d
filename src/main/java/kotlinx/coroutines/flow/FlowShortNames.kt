package kotlinx.coroutines.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ReceiveChannel

// The program's short names for kotlinx.coroutines.flow types (see also the Java interface e_2 in
// this package). Each one hands on to the library. The shared-flow names are Kotlin
// interfaces: javac refuses a Java interface that extends SharedFlow (its collect clashes).

/**
 * The program's short name for MutableSharedFlow, with the short members its callers use: a(value)
 * and b(value) are tryEmit (both names occur).
 */
interface i0_2<T> : MutableSharedFlow<T> {
    fun a(value: T): Boolean = tryEmit(value)

    fun b(value: T): Boolean = tryEmit(value)
}

/** The program's short name for the MutableSharedFlow that n_2.a makes. */
interface r0_2<T> : i0_2<T>

/** The program's short name for MutableStateFlow (made by n_2.b). */
interface v0_2<T> : MutableStateFlow<T>, i0_2<T>

/**
 * The program's short name for the flow factories: a = MutableSharedFlow(replay, extra buffer,
 * overflow) with its defaults mask (bit 1 replay, bit 2 extra buffer, kept at 0, bit 4 overflow),
 * b = MutableStateFlow(value), i = ReceiveChannel.receiveAsFlow.
 */
object n_2 {
    @JvmStatic
    fun <T> a(replay: Int, onBufferOverflow: BufferOverflow?, defaults: Int): r0_2<T> {
        val r = if (defaults and 1 != 0) 0 else replay
        val overflow = if (defaults and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow
        return SharedFlowHandle(MutableSharedFlow(r, 0, overflow))
    }

    @JvmStatic
    fun <T> b(value: T): v0_2<T> = StateFlowHandle(MutableStateFlow(value))

    @JvmStatic
    fun <T> i(channel: ReceiveChannel<T>): e_2<T> = ChannelFlowHandle(channel.receiveAsFlow())
}

/** A MutableSharedFlow under the program's names, handing everything on to the library's. */
internal class SharedFlowHandle<T>(private val flow: MutableSharedFlow<T>) : r0_2<T>, MutableSharedFlow<T> by flow

/** A MutableStateFlow under the program's names, handing everything on to the library's. */
internal class StateFlowHandle<T>(private val flow: MutableStateFlow<T>) : v0_2<T>, MutableStateFlow<T> by flow

/** The flow of a channel under the program's name. */
internal class ChannelFlowHandle<T>(private val flow: Flow<T>) : e_2<T>, Flow<T> by flow

/** The program's short name for Flow.catch: new r_2(flow, handler). */
class r_2<T>(upstream: Flow<T>, handler: suspend FlowCollector<T>.(Throwable) -> Unit) : Flow<T> {
    private val flow: Flow<T> = upstream.catch(handler)
    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
}
