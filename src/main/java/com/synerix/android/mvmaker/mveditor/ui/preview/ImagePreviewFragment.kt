/*
 * Shows a still image for preview: the MediaInfo passed in the arguments decides whether the image
 * comes from a stock material's local file or url, a transparent stock item's cover, or the
 * media's own file. Glide then loads it into the image view, with a listener built from the
 * material flag and this fragment. The close and confirm buttons hand control to click listeners
 * bound to this fragment. Pausing sends a stop event to the fragment's own preview view model, and
 * destroying the view takes down any timeline that view model holds.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import com.synerix.android.mvmaker.mveditor.material.bean.ImageMaterial
import com.synerix.android.mvmaker.mveditor.material.bean.VidmaStockMaterial
import com.synerix.android.mvmaker.mveditor.ui.video.AlbumViewModel
import com.bumptech.glide.Glide
import com.vidma.editor.R
import app.databinding.ImageOverlayBinding
import extensions.setClickAction
import tools.videoTrack
import app.util.CommonUtils

class ImagePreviewFragment : PreviewBaseFragment() {

    /**
     * Scoped to this fragment; if it holds a timeline, onDestroyView dismantles it.
     */
    private val previewViewModel: MediaPreviewViewModel by viewModels()

    // 与 activity 共享的 viewModel
    val sharedViewModel: AlbumViewModel by activityViewModels()


    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ImageOverlayBinding

    // 当前展示的media
    private var mediaInfo: MediaInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_image_preview,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        previewViewModel.apply {
            // Clears the clips first, then removes track 0, then removes the timeline from the
            // streaming context. The field is then nulled so the view model keeps no reference to
            // a removed timeline.
            timeline?.let {
                it.videoTrack().removeAllClips()
                it.removeVideoTrack(0)
                StreamingContextProvider.getStreamingContext().removeTimeline(it)
            }
            timeline = null
        }
    }

    override fun onPause() {
        super.onPause()
        if (CommonUtils.isLoggable(4)) {
            "method->onPause ".let {
                Log.i("ImagePreviewFragment", it)
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("ImagePreviewFragment", it)
                }
            }
        }
        // Stops playback each time the fragment pauses, after the log line.
        previewViewModel.handleAction(StopPlaybackEvent.INSTANCE)
    }

    override fun onResume() {
        super.onResume()
        if (CommonUtils.isLoggable(4)) {
            "method->onResume ".let {
                Log.i("ImagePreviewFragment", it)
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("ImagePreviewFragment", it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a value that is not a MediaInfo leave this null, so initView only
        // logs and still wires the buttons.
        this.mediaInfo = arguments?.getSerializable("media_info_key") as? MediaInfo
        initView()
    }

    private fun initView() {
        mediaInfo?.let {
            if (CommonUtils.isLoggable(4)) {
                "method->initView mediaInfo: $it".let { msg ->
                    Log.i("ImagePreviewFragment", msg)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("ImagePreviewFragment", msg)
                    }
                }
            }
            // An ImageMaterial always goes through loadMaterial. A VidmaStockMaterial does too,
            // unless the media is transparent, in which case its coverUrl is shown as a material.
            // Any other stock info loads the media's validFilePath as a plain image.
            val stockInfo = it.stockInfo
            if (stockInfo is ImageMaterial) {
                loadMaterial(stockInfo)
            } else if (stockInfo is VidmaStockMaterial) {
                if (MediaEditUtils.isTransparentMedia(it)) {
                    loadImage(stockInfo.coverUrl, isMaterial = true)

                } else {
                    loadMaterial(stockInfo)
                }
            } else {
                loadImage(it.validFilePath, isMaterial = false)
            }

        } ?: run {
            if (CommonUtils.isLoggable(4)) {
                "method->initView mediaInfo is null".let {
                    Log.i("ImagePreviewFragment", it)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("ImagePreviewFragment", it)
                    }
                }
            }
        }

        // The buttons are wired whether or not mediaInfo was present.
        binding.ivClose.setClickAction(CloseClickListener(this))
        binding.ivOk.setClickAction(ShowClickListener(this))
    }

    /**
     * A prepared material shows its localPath as a plain image, and nothing loads if that path is
     * null. An unprepared one loads the url in extraInfo with the spinner shown. If extraInfo is
     * null or empty, a bundled asset image is shown instead.
     */
    private fun loadMaterial(material: BaseMaterial) {
        if (material.isPrepared()) {
            material.localPath?.let {
                loadImage(it, isMaterial = false)
            }
        } else {
            val url = material.extraInfo
            if (TextUtils.isEmpty(url)) {
                loadImage("file:///android_asset/missing_video.jpg", isMaterial = false)
            } else {
                loadImage(url!!, isMaterial = true)
            }
        }
    }


    // 展示的类型分别为 material图片 和 图片
    private fun loadImage(url: String, isMaterial: Boolean) {
        // Only material loads show the spinner; plain images never touch it.
        if (isMaterial) {
            binding.loading.visibility = View.VISIBLE
        }
        // view is null before onCreateView returns and after the view is destroyed, so a call at
        // those times loads nothing.
        view?.also { v ->
            Glide.with(v.context)
                .load(url)
                .listener(PreviewLoadingListener(isMaterial, this))
                .into(binding.iconImage)
        }
    }
}
