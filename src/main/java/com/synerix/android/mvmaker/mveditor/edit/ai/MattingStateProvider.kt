/*
 * Builds one of several values on demand, chosen by an integer type: a matting action, fresh
 * atomic counters and flags, a shared flow, the constant false, or a fixed error message. The
 * companion keeps one instance per type, then aliases and typed wrappers that cast the Any result
 * to the type the caller reads. Each wrapper's cast holds only because it is paired with the
 * matching type, so pairing one with another type would throw ClassCastException. Object-returning
 * types give a new instance on every call, so callers share state only through the object they
 * keep.
 */
package com.synerix.android.mvmaker.mveditor.edit.ai

import com.synerix.android.media.editorbase.meishe.matting.ModNetMattingAction
import coil.request.p_2
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The type picks the branch in invoke, and any value outside 0 to 11 takes the last branch.
 */
class MattingStateProvider(
    @JvmField val type: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> ModNetMattingAction(p_2.c())
            1 -> "method->processImageMask mediainfo is not image"
            2 -> AtomicInteger()
            3 -> AtomicBoolean(false)
            // This flow has no buffer, and channelFactory does not use this type but builds its
            // own buffered flow instead.
            4 -> MutableSharedFlow<Any>()
            5 -> "process is in matting"
            6 -> "processVideo fail to get mask bitmap"
            7 -> "processVideo avInfo is null"
            8 -> "processVideo no video stream count"
            9 -> "rgbaBitmap is null"
            10 -> AtomicBoolean(false)
            11 -> false
            else -> AtomicBoolean(false)
        }
    }

    companion object {
        @JvmField val MATTING_ACTION = MattingStateProvider(0)
        @JvmField val NOT_IMAGE_MESSAGE = MattingStateProvider(1)
        @JvmField val ATOMIC_COUNTER = MattingStateProvider(2)
        @JvmField val ATOMIC_FLAG = MattingStateProvider(3)
        @JvmField val EVENT_FLOW = MattingStateProvider(4)
        @JvmField val IN_MATTING_MESSAGE = MattingStateProvider(5)
        @JvmField val NO_MASK_MESSAGE = MattingStateProvider(6)
        @JvmField val NO_AV_INFO_MESSAGE = MattingStateProvider(7)
        @JvmField val NO_VIDEO_STREAM_MESSAGE = MattingStateProvider(8)
        @JvmField val NULL_BITMAP_MESSAGE = MattingStateProvider(9)
        @JvmField val OTHER_ATOMIC_FLAG = MattingStateProvider(10)
        @JvmField val FALSE_VALUE = MattingStateProvider(11)
        /**
         * Type 12 matches no named branch, so it takes the else branch and gets a new
         * AtomicBoolean(false).
         */
        @JvmField val THIRD_ATOMIC_FLAG = MattingStateProvider(12)

        // The same factories under the names the matting helpers use, typed as they read them.
        @JvmField val mattingEngineFactory = MATTING_ACTION
        @JvmField val imageMaskErrorFactory = NOT_IMAGE_MESSAGE
        /**
         * The cast holds because type 11 always returns the Boolean false.
         */
        @JvmField val falseFactory: () -> Boolean = { FALSE_VALUE() as Boolean }
        @JvmField val defaultFlagFactory: () -> AtomicBoolean = { ATOMIC_FLAG() as AtomicBoolean }
        @JvmField val flagFactoryTwo: () -> AtomicBoolean = { OTHER_ATOMIC_FLAG() as AtomicBoolean }
        @JvmField val flagFactoryThree: () -> AtomicBoolean = { THIRD_ATOMIC_FLAG() as AtomicBoolean }
        @JvmField val processCounterFactory: () -> AtomicInteger = { ATOMIC_COUNTER() as AtomicInteger }
        // The helper sends from its worker with tryEmit, which a flow without a buffer
        // refuses while the collector listens: each event waits in the buffer for the collector.
        @JvmField val channelFactory: () -> kotlinx.coroutines.flow.MutableSharedFlow<Any?> = {
            MutableSharedFlow<Any?>(extraBufferCapacity = Channel.UNLIMITED)
        }
        @JvmField val maskBitmapErrorFactory = NO_MASK_MESSAGE
        @JvmField val avInfoNullFactory = NO_AV_INFO_MESSAGE
        @JvmField val noVideoStreamFactory = NO_VIDEO_STREAM_MESSAGE
        @JvmField val rgbaNullFactory = NULL_BITMAP_MESSAGE
    }
}
