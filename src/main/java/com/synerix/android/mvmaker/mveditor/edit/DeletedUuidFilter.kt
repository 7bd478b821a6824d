/*
 * A caption predicate that is true exactly when the caption's uuid appears in the deleted list.
 */
package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo

internal class DeletedUuidFilter(
    private val deletedUUIDs: ArrayList<String>,
) : (BaseCaptionInfo) -> Boolean {

    override fun invoke(info: BaseCaptionInfo): Boolean {
        return deletedUUIDs.contains(info.uuid)
    }

}
