/*
 * Handles a click on a media item's icon. It loads a thumbnail or frame off the main thread when
 * the media lacks usable data, then has the adapter validate the result. When validateMedia
 * returns false, it sends a preview event through the adapter's album view model.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.MediaInfoBinding
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class IconClickListener(
    private val binding: MediaInfoBinding,
    private val adapter: AlbumMediaAdapter,
) : (View) -> Unit {
    /**
     * The click is ignored if the binding has no media or the context is not an AppCompatActivity.
     */
    override fun invoke(it : View) {
        val mediaInfo = binding.mediaInfo ?: return
        val context = binding.root.context
        val activity = context as? AppCompatActivity ?: return
        // The work runs in the activity's lifecycleScope, so it is cancelled when that activity is
        // destroyed.
        activity.lifecycleScope.launch {
            // Positive duration with a known resolution counts as ready without loading. For
            // example, durationMs 3000 with resolution (0, 720) loads a clip thumbnail, and
            // durationMs 0 loads a clip frame instead.
            val ok = if (mediaInfo.durationMs > 0) {
                if (mediaInfo.resolution.first <= 0 || mediaInfo.resolution.second <= 0) {
                    withContext(Dispatchers.IO) {
                        adapter.loadClipThumbnail(it, mediaInfo)
                    }
                } else {
                    true
                }
            } else {
                withContext(Dispatchers.IO) {
                    adapter.loadClipFrame(it, mediaInfo)
                }
            }
            if (!adapter.validateMedia(ok, mediaInfo, it)) {
                adapter.albumViewModel.sendPreviewEvent(PreviewMaterialEvent(mediaInfo))
            }
        }
    }
}
