package com.synerix.android.mvmaker.mveditor.edit.music

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import util.dpToPx

class TopSongsLayout(
    context: Context,
    attrs: AttributeSet?
) : ViewPager(context, attrs) {

    private val audioViewModel by lazy(AudioViewModelProvider(this))

    private val previewViewModel by lazy(MusicViewModelLambda(this))

    val pageItems = ArrayList<Any>()

    val visibleCount = 4

    /** The same list and page size under the names the pager adapter reads. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val dataList = pageItems as ArrayList<com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent>

    @JvmField val pageSize = visibleCount

    init {
        adapter = TopSongsPagerAdapter(this)
        clipToPadding = false
        // The right padding with clipToPadding off lets the next page peek in.
        setPadding(dpToPx(10f), 0, dpToPx(36f), 0)
        pageMargin = dpToPx(10f)
    }

    /**
     * Measures the pages unconstrained and fixes the pager to the tallest one, so its height
     * follows the content.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxHeight = 0
        (0 until childCount).forEach {
            val view: View = getChildAt(it)
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            if (view.measuredHeight > maxHeight) {
                maxHeight = view.measuredHeight
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY))
    }
}
