package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Being Serializable lets it be put into a Bundle.
 */
@Keep
data class SttLanguage(val locale: String, val name: String) : Serializable {
    /** The language's label for reports, never null. */
    val textNotNull: String
        get() = name
}
