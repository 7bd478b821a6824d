package bus

import app.click.ConsumableHolder
import events.EventCenter

/** The sending side of EventCenter.bus: [channel] posts a message from any thread. */
object EditorEventBus {
    @JvmField
    val channel = Channel()

    class Channel {
        fun post(message: ConsumableHolder<String>) {
            EventCenter.bus.postValue(message)
        }
    }
}
