package com.synerix.android.mvmaker.mveditor.edit.music.auto

import com.synerix.android.mvmaker.mveditor.App
import com.vidma.editor.R

/** The keywords that pick the "Auto" music list, in list order (res/values/arrays.xml). */
object CaptionLogSupplier {
    fun keywords(): List<String> = App.instance.resources.getStringArray(R.array.auto_music_keywords).toList()
}
