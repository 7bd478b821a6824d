/*
 * Bridges a plain (File) -> Unit callback to suspending code: each call launches a coroutine in
 * the channel's scope that runs extractStatus for that file.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import vfx.VfxResource
import java.io.File

class FileReceivedHandler(
    private val channel: ProducerScope<VfxResource>,
    private val owner: BackgroundArchive
) : (File) -> Unit {
    override fun invoke(file: File) {
        channel.launch {
            owner.extractStatus(file, channel)
        }
    }
}
