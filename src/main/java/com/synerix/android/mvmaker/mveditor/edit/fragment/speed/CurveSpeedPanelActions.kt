package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import android.view.View
import com.synerix.android.media.editorbase.base.SpeedCurveInfo
import functions.Block1

/** A tap on a curve preset of the list: the chosen curve becomes the clip's working curve. */
internal class PresetItemClickListener(fragment: CurveSpeedFragment) : Block1 {
    private val select = SpeedCurveSelectHandler(fragment)

    override fun invoke(item: Any?): Any? {
        (item as? SpeedCurveInfo)?.let { select(it) }
        return Unit
    }
}

/** A tap on the panel's header row: switches the keep-pitch option (CurveSpeedFragment.toggleReverse). */
internal class HeaderLayoutClickAction(private val fragment: CurveSpeedFragment) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        fragment.toggleReverse()
        return Unit
    }
}
