package factory

import com.synerix.android.media.editorbase.base.TransitionInfo

/**
 * A transition list item's info: its id, the drawable shown for it (0: none) and its name; the
 * rest keeps TransitionInfo's defaults.
 */
fun createTransitionInfo(id: String, imageResId: Int = 0, name: String = ""): TransitionInfo =
    TransitionInfo().apply {
        transitionId = id
        this.imageResId = imageResId
        this.name = name
    }
