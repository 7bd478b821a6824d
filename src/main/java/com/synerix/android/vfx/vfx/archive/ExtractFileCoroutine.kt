/*
 * An extension form of extractArchive that uses the receiving producer as its channel.
 */
package com.synerix.android.vfx.vfx.archive

import java.io.File
import kotlinx.coroutines.channels.ProducerScope

suspend fun ProducerScope<Any>.extractFile(archive: VfxArchive, file: File) {
    extractArchive(archive, file, this)
}
