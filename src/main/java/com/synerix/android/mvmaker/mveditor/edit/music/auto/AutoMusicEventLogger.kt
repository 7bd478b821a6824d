/*
 * Writes fixed keys into a Bundle for one of three entry points, and each shared instance in the
 * companion is a function that fills the Bundle it is given according to its type code.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.os.Bundle

class AutoMusicEventLogger(private val type: Int) : (Bundle) -> Unit {

    companion object {
        val AUTO_MUSIC = AutoMusicEventLogger(0)
        val AUDIO_LIST_NUM = AutoMusicEventLogger(1)
        val AUDIO_LIST = AutoMusicEventLogger(2)
    }

    override fun invoke(bundle: Bundle) {
        logEvent(bundle)
    }

    private fun logEvent(bundle: Bundle) {
        // Type 1 also adds num set to 1, and type 2 or any other code writes only entrance.
        when (type) {
            0 -> bundle.putString("from", "auto_music")
            1 -> {
                bundle.putString("entrance", "audio_list")
                bundle.putInt("num", 1)
            }
            else -> bundle.putString("entrance", "audio_list")
        }
    }
}
