/*
 * Returns one of four fixed values, chosen by ordinal: two message strings, an "Auto" audio
 * category item, or a local audio component built from an empty MusicInfo. The companion keeps one
 * supplier per ordinal. Each call builds a new object, so every call to the last two gets a fresh
 * random UUID.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import app.template.AudioCategory
import com.synerix.android.media.editorbase.base.MusicInfo
import com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.LocalAudio
import java.util.UUID

class DefaultMusicSupplier(val ordinal:Int):()->Any{
    override fun invoke(): Any {
        // Any ordinal other than 0, 1 or 2, negatives included, goes to the else branch.
        return when(ordinal){
            0-> "editing project is Null"

            1-> "onPlayerError"

            // The category is given id 504, a random UUID key, "Auto" as both names, two null
            // fields and a color, and 108 is passed as the item's second argument.
            2-> AudioCategoryItem(
                AudioCategory(
                    504, UUID.randomUUID().toString(),
                    "Auto", "Auto", null, null, "#30875D"
                ), 108)
            else ->
                AudioItemComponent(
                    LocalAudio(
                        MusicInfo(), 106, UUID.randomUUID()
                            .toString()))
            
        }
    }
    companion object{
        val NULL_PROJECT_MESSAGE = DefaultMusicSupplier(0)
        @JvmField val PLAYER_ERROR_MESSAGE = DefaultMusicSupplier(1)
         val AUTO_MUSIC_ITEM = DefaultMusicSupplier(2)
        val AUTO_MUSIC_INFO = DefaultMusicSupplier(3)
    }
}
