package com.synerix.android.media.editorbase

import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider as StreamingContextUtil
import com.meicam.sdk.NvsStreamingContext

object StreamingContextProvider : () -> NvsStreamingContext {
    /** The streaming context, as invoke() gives it (for callers reading it as a property). */
    val streamingContext: NvsStreamingContext
        get() = invoke()

    override fun invoke(): NvsStreamingContext {
        val streamingContext = StreamingContextUtil.getStreamingContext()
        // Registers the installer callback on every call, so each returned context reports asset
        // package events to NvsResourceInstaller.
        streamingContext.assetPackageManager.setCallbackInterface(NvsResourceInstaller.INSTANCE)
        return streamingContext
    }

}
