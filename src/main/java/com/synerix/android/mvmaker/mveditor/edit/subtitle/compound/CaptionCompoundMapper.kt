package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import app.template.CaptionCompound

/** Builds the entries of the compound caption lists. */
object CaptionCompoundMapper {
    /**
     * A new standard entry (a plain caption, "standard_type" everywhere), put at the head of the
     * current type's list so that the caption can be turned back into a plain one.
     */
    @JvmStatic
    fun createAddCaptionCompound(): CaptionCompound = CompoundFactory(4).invoke() as CaptionCompound
}
