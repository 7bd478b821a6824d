package kotlinx.coroutines.channels

// The program's short names for kotlinx.coroutines.channels types. Each hands on to the library.

/**
 * The program's short name for SendChannel: d(element) = trySend (gives the ChannelResult boxed),
 * q(cause) = close.
 */
interface s_2<E> : SendChannel<E> {
    fun d(element: E): Any = trySend(element)

    fun q(cause: Throwable?): Boolean = close(cause)
}

/**
 * The program's short name for the producer of a channelFlow/callbackFlow block (ProducerScope):
 * new r_2(this) inside the block; f is the channel it sends to (this scope itself).
 */
class r_2<E>(scope: ProducerScope<E>) : s_2<E>, ProducerScope<E> by scope {
    @JvmField
    val f: s_2<E> = this
}

/** The program's short name for Channel (made by q_2.a). */
interface e_2<E> : Channel<E>, s_2<E>

/** A Channel under the program's names, handing everything on to the library's. */
internal class ChannelHandle<E>(private val channel: Channel<E>) : e_2<E>, Channel<E> by channel

/**
 * The program's short name for the Channel factory: a(capacity, overflow, defaults) with its
 * defaults mask (bit 1 capacity, bit 2 overflow, bit 4 undelivered-element handler, never set).
 */
object q_2 {
    @JvmStatic
    fun <E> a(capacity: Int, onBufferOverflow: BufferOverflow?, defaults: Int): e_2<E> {
        val c = if (defaults and 1 != 0) Channel.RENDEZVOUS else capacity
        val overflow = if (defaults and 2 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow
        return ChannelHandle(Channel(c, overflow))
    }
}
