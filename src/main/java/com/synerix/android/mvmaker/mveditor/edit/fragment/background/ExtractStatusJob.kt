/*
 * Stores the downloaded file's path on the bean, then sends an EXTRACT status with the third flag
 * set on the channel.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import kotlinx.coroutines.channels.ProducerScope
import vfx.VfxResource
import java.io.File

suspend fun BackgroundArchive.extractStatus(
    file: File,
    channel: ProducerScope<VfxResource>
) {
    this.bean.localPath = file.path
    val result = this.toStatus(VfxResource.EXTRACT, 0f, true, false)
    channel.send(result)
}
