/*
 * Starts extraction of the downloaded file in a new child coroutine of the producer and returns at
 * once. Extraction states go into the same channel.
 */
package com.synerix.android.vfx.vfx.archive

import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class ChannelFlowLauncher(
    private val channel: ProducerScope<Any>,
    private val archive: VfxArchive
) : Function1<File, Unit> {

    override fun invoke(file: File) {
        channel.launch {
            channel.extractFile(archive, file)
        }
    }
}
