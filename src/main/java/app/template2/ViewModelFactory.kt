/*
 * Creates a new value on each call, chosen by the type given at construction: 0 gives a p0_2, 1 a
 * CachedTextureView and 2 an IndexState(0). 3 and any other type give a fixed string. Callers must
 * cast the Any result.
 */
package app.template2

import androidx.lifecycle.p0_2
import app.state.IndexState

// Each instance produces a different lazily created value, selected by type
internal class ViewModelFactory(private val type: Int) : () -> Any {

    override fun invoke(): Any =
        when (type) {
            0 -> p0_2<Any>()
            1 -> CachedTextureView()

            2 -> IndexState(0)

            else -> "covert UpdatedAt text exception"
        }

    companion object {

        val VIEW_MODEL_MAIN = ViewModelFactory(0)

        val VIEW_MODEL_SECONDARY = ViewModelFactory(1)

        val VIEW_MODEL_TERTIARY = ViewModelFactory(2)

        val VIEW_MODEL_QUATERNARY = ViewModelFactory(3)
    }
}
