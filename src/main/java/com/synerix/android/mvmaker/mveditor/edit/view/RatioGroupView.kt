/*
 * A horizontal RecyclerView that creates and owns its RatioListAdapter and lets a caller register
 * a callback that receives the tapped RatioInfo.
 */
package com.synerix.android.mvmaker.mveditor.edit.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.media.editorbase.extradata.RatioInfo

class RatioGroupView: RecyclerView {
    val ratioAdapter: RatioListAdapter

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The defStyle argument is not used; the superclass always receives -1.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, -1) {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        ratioAdapter = RatioListAdapter()
        adapter = ratioAdapter

    }

    fun setItemListener(listener: ((RatioInfo) -> Boolean)?) {
        // The listener is wrapped so the adapter's tracker receives a RatioInfo argument; passing
        // null clears the tracker.
        ratioAdapter.tracker = listener?.let { l -> functions.Block1 { l(it as RatioInfo) } }
    }

}
