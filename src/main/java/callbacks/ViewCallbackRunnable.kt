package callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.home.ai.AiLabFragment

/**
 * A step run once a view is laid out (before its next draw), chosen by [kind]. Kind 8 is the AI
 * lab's style list: it centers the selected style ([owner] is the AiLabFragment, [list] its style
 * list). No other kind is created in the program.
 */
class ViewCallbackRunnable(
    private val view: View,
    private val owner: Any,
    private val list: RecyclerView,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            8 -> (owner as AiLabFragment).scrollToSelectedStyle(list)
            else -> throw IllegalStateException("ViewCallbackRunnable kind $kind is not one the program creates")
        }
    }
}
