package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import com.synerix.android.mvmaker.base.AppPrefs

/** The auto-caption screens' settings, kept in the app's preferences. */
object AppPref {
    private const val KEY_STT_CONTINUE = "stt_continue"

    /** The answer of the recognition exit dialog: true = go on recognising, false = stop. */
    var sttContinue: Boolean
        get() = AppPrefs.getBoolean(KEY_STT_CONTINUE, false)
        set(value) = AppPrefs.putBoolean(KEY_STT_CONTINUE, value)
}
