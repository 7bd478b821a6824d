/*
 * Builds, on each call, a message naming the effect's resource subtype that onDoCleanup does not
 * support.
 */
package com.synerix.android.media.editorbase.meishe.matting

import kotlin.jvm.internal.Lambda

class OnDoCleanupUnsupportedMessage(private val effect: FaceVideoEffect) : Lambda<Any?>(0), () -> Any? {
    override fun invoke() = "method->onDoCleanup unsupported such type: ${effect.vfxResource.vfxSubtype}"
}
