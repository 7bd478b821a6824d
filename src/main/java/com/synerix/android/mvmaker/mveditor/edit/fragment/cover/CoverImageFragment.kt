/*
 * Lets the user pick an image as the cover and shows it, working on the
 * StreamingProjectManager.pendingProject that CoverBottomDialog builds. onCreate opens the image
 * picker right away unless the cover's path is valid and its sourceType is not 1. Each resume
 * reloads the cover image and seeks the pending project to 500 before its end. grabFrame captures
 * at that same point through runCoverApply, and insertImageClip swaps the pending project's last
 * clip for a one-second image clip.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.synerix.android.media.editorbase.base.CoverInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.vidma.editor.R
import app.databinding.RoundedImageBinding5
import java.io.File

class CoverImageFragment : Fragment() {

    companion object {
        const val INITIAL_TAB = 0


        /**
         * 替换掉最后的视频，封面是一个单独的视频clip
         */
        @JvmStatic
        fun insertImageClip(path: String) {
            val file = File(path)
            val imageInfo = MediaInfo().apply {
                localPath = path
                mediaType = 1

                name = file.name
                size = file.length().toInt()
                mimeType = ""
                bucketName = "DEFAULT"
                artist = ""

                durationMs = 1000L
                trimOutMs = durationMs
            }
            val project = StreamingProjectManager.pendingProject
            // The new clip is timed from the last clip's end: for example, an out point of 8000
            // gives in 8000 and out 9000. It then replaces that last clip by index. Without a
            // pending project nothing happens.
            project?.run {
                this.mediaInfos?.let { mediaInfos ->
                    val mediaInfo = mediaInfos[mediaInfos.size - 1]
                    imageInfo.inPointMs = mediaInfo.outPointMs
                    imageInfo.outPointMs = imageInfo.inPointMs + imageInfo.durationMs
                    StreamingProjectManager.pendingProject?.let {
                        it.replaceVideoClip(mediaInfos.size - 1, imageInfo)
                    }
                }
            }
        }

    }

    private lateinit var binding: RoundedImageBinding5
    @JvmField var callback: CoverSheetListener? = null
    @JvmField var coverInfo: CoverInfo? = null
    @JvmField var oldProjectName = "old_proj"
    /**
     * Set when onCreate opens the picker on its own.
     */
    @JvmField var uploadRequested = false

    /** Run after an uploaded image became the cover: the pager goes back to its first page. */
    @JvmField var uploadHandler: (() -> Unit)? = null
    var action: (() -> Unit)? = null


    val viewModel by activityViewModels<EditViewModel>()

    /**
     * Both launchers are registered as fields, during construction, because
     * registerForActivityResult must be called before the fragment is created.
     */
    private val imagePicker =
        registerForActivityResult(
            CoverPickContract(this, 1),
            CoverUploadCallback(this, 0)
        )

    @JvmField val cropLauncher =
        registerForActivityResult(
            CoverPickContract(this, 0),
            CoverUploadCallback(this, 1)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker opens when there is no cover, the path is invalid, or sourceType is 1.
        if (coverInfo?.isPathValid() == true && coverInfo?.sourceType != 1) {
            return
        }
        uploadRequested = true
        imagePicker.launch("")
        com.google.common.base.m_2.j0("ve_3_13_cover_upload")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_image_cover_bottom,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a launched activity refreshes both the image and
        // the preview position.
        loadCoverImage(coverInfo)
        seekBeforeEnd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.frameLayout.setOnClickListener {
            imagePicker.launch("")
        }
    }

    /**
     * The picture's frame at the end of the cover's timeline, grabbed for the panel's cover
     * (runCoverApply, which also marks the cover as this picture), handed to [callback]: the frame
     * without the cover's VIP stickers, or the frame itself when it has none.
     */
    fun grabFrame(callback: (Bitmap?) -> Unit) {
        val target = (parentFragment as? CoverBottomDialog)?.coverInfo ?: CoverInfo()
        // Same point as seekBeforeEnd, in microseconds. A duration of 10000 gives (10000 - 500) *
        // 1000 = 9500000; with no pending project the fallback of 1000 gives 500000.
        val timeUs = ((StreamingProjectManager.pendingProject?.durationSeconds ?: 1000L) - 500) * 1000
        val bitmap = Ref.ObjectRef<Bitmap?>()
        val liteBitmap = Ref.ObjectRef<Bitmap?>()
        // runCoverApply fills both holders. The callback runs only after it returns, and never if
        // the lifecycle scope is cancelled first.
        lifecycleScope.launch {
            runCoverApply(timeUs, target, bitmap, liteBitmap) {}
            callback(liteBitmap.element ?: bitmap.element)
        }
    }

    /** Saves the grabbed cover and its lite frame as PNGs: their paths, or null. */
    fun mergeBitmaps(bitmap: Ref.ObjectRef<Bitmap?>, liteBitmap: Ref.ObjectRef<Bitmap?>) =
        com.google.common.base.CoverInfoUtils.pairOf(bitmap.element, liteBitmap.element)

    fun seekBeforeEnd() {
        val endTimeMs = StreamingProjectManager.pendingProject?.durationSeconds ?: 1000L
        // Seeks only while a callback is set. For example, a duration of 8000 seeks to 7500.
        callback?.let {
            val clipTime = endTimeMs - 500
            StreamingProjectManager.pendingProject?.seekToMs(clipTime)
        }
    }


    fun loadCoverImage(coverInfo: CoverInfo?) {
        if (activity == null) {
            return
        }
        // Loads only for a null cover, which passes a null path, or for sourceType 2; other covers
        // leave the view unchanged.
        if ((coverInfo != null && coverInfo.sourceType == 2) || coverInfo == null) {
            ViewUtils.loadImage(
                binding.ivCover,
                coverInfo?.imageSrcFile
            )
        }
    }

}
