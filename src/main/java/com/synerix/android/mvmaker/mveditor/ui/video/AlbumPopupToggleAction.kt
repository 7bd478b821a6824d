/*
 * Toggles the album picker popup of the stock material screen when a view is clicked. The popup is
 * built once and cached on the activity. Later clicks either dismiss it, or refill its adapter
 * with the current album groups, anchor it under the overlay view and register its back-press
 * callback.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import app.project.MediaGroup
import android.view.View
import android.view.ViewGroup
import com.vidma.editor.R

internal class AlbumPopupToggleAction(
    private val activity: StockMaterialBaseActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Exact comparison: only a fully opaque controls row lets the click toggle the popup, and
        // any other alpha switches to the material tab instead.
        if (activity.binding.llControls.alpha == 1.0f) {
            val space = activity.albumSelectPopupWindow
            if (space == null) {
                val isImageOnlyMode = activity.isVideoOnlyMode
                val isAiLabVisible = activity.isAiLabVisible
                val album = AlbumPopupWindow(activity, isImageOnlyMode, isAiLabVisible, activity)
                activity.albumSelectPopupWindow = album
            }
            val album = activity.albumSelectPopupWindow!!
            if (album.isShowing) {
                album.dismiss()
            } else {
                // With no album groups loaded the click returns here, so the showing state below
                // is not published and no dismiss listener is set.
                val videoFolders = activity.albumViewModel.mediaItems.d() as List<MediaGroup>?
                    ?: return
                album.dismiss()

                album.adapter.value.setAlbums(videoFolders.toList())

                val viewBinding = activity.binding
                val binding = activity.binding
                val viewOverlay = viewBinding.viewOverlay
                if (viewOverlay != null) {
                    val ivPreview = binding.ivPreview
                    if (ivPreview != null) {
                        album.showAsDropDown(viewOverlay)

                        val location = IntArray(2)
                        viewOverlay.getLocationOnScreen(location)

                        val listView = album.contentView.findViewById<View>(R.id.rv)!!
                        var layoutParams = listView.layoutParams as ViewGroup.MarginLayoutParams
                        // Pushes the list down by the preview's height, so a 480 px tall preview
                        // gives a 480 px top margin.
                        val listViewMarginTopInPx = ivPreview.height
                        layoutParams.topMargin = listViewMarginTopInPx
                        listView.layoutParams = layoutParams

                        val dismissCallback = album.backPressedCallback
                        val activity = album.activity
                        activity.onBackPressedDispatcher.addCallback(dismissCallback)
                    }
                }
            }
            activity.albumViewModel.loadingState.i(album.isShowing)
            album.setOnDismissListener(BaseVfx(activity, album))
        } else {
            activity.selectMaterialTab()
        }
    }
}
