/*
 * Updates a media item's download progress bar and mask from a DownloadState. A DownloadProgress
 * state shows both views with a percentage. Any other state hides them when the material has a
 * non-blank local path, and otherwise shows them with progress reset to zero.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View
import com.synerix.android.media.editorbase.download.DownloadProgress
import com.synerix.android.media.editorbase.download.DownloadState
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import app.databinding.MediaItemBinding2

class DownloadProgressBinder(
    private val binding: MediaItemBinding2,
    private val stockMaterial: BaseMaterial
) : (DownloadState) -> Unit {
    override fun invoke(downloadState: DownloadState) {
        val mediaInfo = binding.mediaInfo
        // States for a different material than the one the binding currently shows leave the views
        // untouched, and so does a binding with no mediaInfo.
        if (mediaInfo?.stockInfo == stockMaterial) {
            if (downloadState is DownloadProgress) {
                // Progress is a fraction and is truncated, so 0.427 becomes 42.
                val percent = (100 * downloadState.progress).toInt()
                binding.pbDownload
                    .setVisibility(View.VISIBLE)
                binding.vProgressMask
                    .setVisibility(View.VISIBLE)
                binding.pbDownload
                    .setProgress(percent)
            } else {
                val localPath = stockMaterial.localPath

                // A null, empty or blank path counts as not downloaded yet.
                if (localPath != null && !localPath.isBlank()) {
                    binding.pbDownload
                        .setVisibility(View.GONE)
                    binding.vProgressMask
                        .setVisibility(View.GONE)
                } else {
                    binding.pbDownload
                        .setVisibility(View.VISIBLE)
                    binding.vProgressMask
                        .setVisibility(View.VISIBLE)
                    binding.pbDownload
                        .setProgress(0)
                }
            }
        }
    }
}
