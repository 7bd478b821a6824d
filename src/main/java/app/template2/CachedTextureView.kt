package app.template2

import android.graphics.SurfaceTexture

/**
 * A texture kept for reuse between views (made empty by ViewModelFactory kind 1): the surface
 * texture last handed to it, until it is released.
 */
class CachedTextureView {
    var texture: SurfaceTexture? = null

    fun release() {
        texture?.release()
        texture = null
    }
}
