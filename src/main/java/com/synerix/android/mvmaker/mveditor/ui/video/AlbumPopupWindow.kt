package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vidma.editor.R

class AlbumPopupWindow(
    val activity: AlbumActivity,
    val isMultiSelect: Boolean,
    isHideDefaultItem: Boolean,
    val host: SelectAlbumListener
) : PopupWindow(activity) {

    /**
     * The host activity is told after every dismiss: outside tap, item click or explicit call.
     */
    val dismissCallback = Runnable {
        (host as StockMaterialBaseActivity).onAlbumPopupDismissed()
    }

    /** While the popup shows, a back press dismisses it (registered by AlbumPopupToggleAction). */
    val backPressedCallback = androidx.activity.ScreenBackCallback(this, 24)

    /**
     * Lazy, so the adapter is built when init first assigns it to the list.
     */
    val adapter = lazy(AlbumAdapterFactory(this))

    /** The album list's adapter (built on first use). */
    val albumAdapter: SelectAlbumAdapter get() = adapter.value

    init {
        setBackgroundDrawable(null)
        val view = LayoutInflater.from(activity).inflate(
            R.layout.popup_select_album,
            null,
            false
        )
        contentView = view
        // The content view fills the screen, so a tap outside the list dismisses the popup.
        contentView.setOnClickListener {
            dismiss()
        }

        (contentView.findViewById<View>(R.id.rv) as RecyclerView).apply {
            // Consumes clicks on the list so they do not reach contentView and dismiss the popup.
            setOnClickListener {
                // do nothing, prevent the click event from passing to contentView
            }
            adapter = this@AlbumPopupWindow.adapter.value
            layoutManager = LinearLayoutManager(activity)
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(
                    rv: RecyclerView,
                    e: MotionEvent
                ): Boolean {
                    // Never intercepts, so item views still receive their touches.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    // do nothing
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                    // do nothing
                }
            })
        }

        // Full-screen size lets contentView catch every tap outside the list.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
    }

    override fun dismiss() {
        super.dismiss()
        backPressedCallback.remove()
        // Runs after super.dismiss, so the popup is already closed when the host is told.
        dismissCallback.run()
    }
}
