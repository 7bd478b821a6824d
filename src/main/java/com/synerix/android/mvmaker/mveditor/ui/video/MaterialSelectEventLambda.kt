/*
 * Fills an event parameter Bundle with the material type, the number of selected items and the
 * activity's project type.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.App

class MaterialSelectEventLambda(
    private val type: String,
    private val list: List<MediaInfo>,
    private val activity: MaterialSelectActivity
) : (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        // is_first is "yes" when App.debugEnabled is set and "no" otherwise.
        args.putString(
            "is_first",
            if (App.debugEnabled) "yes" else "no"
        )
        args.putString("type", type)
        // The count is stored as text; for example, three items give "3".
        args.putString("number", "${list.size}")
        val from =
            activity.projectType
        args.putString("from", from)
    }
}
