/*
 * Handles progress updates for one transition item. When the bound view still holds that item, it
 * refreshes the item's row. When the value reaches 100, it selects the item if the adapter's
 * pending selection callback points at this row.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition

import androidx.databinding.ViewDataBinding
import app.databinding.VipLabelBinding3
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionArchive

class TransitionItemProgressListener(
    private val binding: ViewDataBinding,
    private val item: TransitionArchive,
    private val adapter: TransitionAdapter,
    private val realPosition: Int,
) : (Int?) -> Unit {
    override fun invoke(binding: Int?) {
        val binding2 = this.binding as? VipLabelBinding3
        // The update is ignored unless the view is bound to this same item.
        if (binding2?.transitionData == item) {
            // Passing Unit as a payload asks the adapter for a partial rebind of the row instead
            // of a full one.
            adapter.notifyItemChanged(realPosition, Unit)
            if (binding !== null && binding == 100) {
                adapter.selectedCallback?.let {
                    // Every branch yields it.index, so both when expressions give the callback's
                    // index whatever its type.
                    val selectedPosition = when (it.type) {
                        3 -> it.index
                        4 -> it.index
                        else -> it.index
                    }
                    if (realPosition == selectedPosition) {
                        val selectedIndex = when (it.type) {
                            3 -> it.index
                            4 -> it.index
                            else -> it.index
                        }
                        // The callback's data is cast to TransitionArchive, and any other type
                        // throws ClassCastException.
                        adapter.setSelectedItem(it.data as TransitionArchive, selectedIndex)
                    }
                }
            }
        }
    }
}
