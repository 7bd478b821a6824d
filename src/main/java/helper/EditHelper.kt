package helper

import android.view.View
import androidx.core.view.doOnLayout
import com.synerix.android.media.editorbase.base.KeyframeInfo

/** The pip controller's small helpers: run once a view is laid out, copy keyframe lists. */
object EditHelper {
    /** Runs [block] once [view] has been laid out (at once when it already is). */
    @JvmStatic
    fun onLayoutDone(view: View, block: () -> Unit) {
        view.doOnLayout { block() }
    }

    /** Deep copies of the keyframes (for restoring a clip from an undo snapshot). */
    @JvmStatic
    fun copyKeyframeList(list: List<KeyframeInfo>): ArrayList<KeyframeInfo> =
        list.mapTo(ArrayList(list.size)) { it.deepCopy() }
}
