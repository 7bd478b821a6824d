package com.synerix.android.mvmaker.mveditor.template

import android.os.Bundle

/** Parameters of the music library's show event: where the pick came from, as "type". */
class MusicLibraryShowParams(private val fromSource: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = bundle.putString("type", fromSource)
}

/** Parameters of the storage permission refusal on the template editor: the music ("audio") pick. */
class AuthMediaFailParams private constructor() : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = bundle.putString("type", "audio")

    companion object {
        @JvmField val INSTANCE = AuthMediaFailParams()
    }
}
