package app.finish

import kotlin.jvm.internal.Lambda

// Id 1 supplies the missing-queue message, any other id the hook error message.
class MessageSupplier(@JvmField val id: Int) : Lambda<String>(0), () -> String {
    /**
     * INSTANCE carries id 0, so it yields the hook error message.
     */
    override fun invoke(): String {
        return if (id == 1) "queue is null" else "hook error"
    }

    companion object {
        @JvmField
        val INSTANCE = MessageSupplier(0)
    }
}
