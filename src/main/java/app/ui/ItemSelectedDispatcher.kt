package app.ui

import android.view.View
import android.widget.AdapterView
import com.synerix.android.mvmaker.mveditor.home.SearchTemplateFragment

/**
 * Item-selected listener chosen by kind. Kind 3: the template search's ratio spinner; like the clip
 * spinner's listener, it searches again only when the chosen position changes.
 */
class ItemSelectedDispatcher(private val target: Any, private val kind: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            3 -> {
                val fragment = target as SearchTemplateFragment
                if (fragment.ratioSelection != position) {
                    fragment.ratioSelection = position
                    SearchTemplateFragment.onSearch(fragment)
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
