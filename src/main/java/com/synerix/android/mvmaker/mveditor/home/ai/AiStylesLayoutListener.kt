/*
 * Sets up the AI styles list once its view first lays out: picks a layout manager by screen
 * density, adds item spacing, schedules a one-shot pre-draw callback when the selected style is
 * not first, then attaches the adapter.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.content.res.Resources
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.ViewCallbackRunnable
import com.synerix.android.mvmaker.mveditor.export.ExportItemOffsetDecoration
import ui.dpToPx

class AiStylesLayoutListener(
    val recyclerView: RecyclerView,
    val fragment: AiFragment,
    val items: ArrayList<AiStyleBean>
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Unregisters itself first so this setup runs only on the first layout change.
        v.removeOnLayoutChangeListener(this)
        // At or below 320 dpi the list is a single horizontal row and the pager is fixed at 320dp
        // tall; a 480 dpi screen instead gets a two-row horizontal grid.
        val manager: LinearLayoutManager = if (Resources.getSystem().displayMetrics.densityDpi <= 320) {
            val layoutManager = LinearLayoutManager(fragment.activity, RecyclerView.HORIZONTAL, false)
            val binding = fragment.binding
            val pagerLayoutParams = binding.vpAi.layoutParams
            pagerLayoutParams.height = dpToPx(320f)
            binding.vpAi.layoutParams = pagerLayoutParams
            layoutManager
        } else {
            GridLayoutManager(fragment.activity, 2, RecyclerView.HORIZONTAL, false)
        }
        recyclerView.layoutManager = manager
        recyclerView.addItemDecoration(ExportItemOffsetDecoration(fragment, 6))

        val index = items.indexOfFirst { it.selected }
        // Index 0, or -1 when nothing is selected, needs no pre-draw callback.
        if (index > 0) {
            val recyclerView = recyclerView
            OneShotPreDrawListener.add(
                recyclerView,
                ViewCallbackRunnable(
                    recyclerView,
                    fragment,
                    recyclerView,
                    8
                )
            )
        }
        recyclerView.adapter = AiFragmentStylesAdapter(fragment, items)
    }
}
