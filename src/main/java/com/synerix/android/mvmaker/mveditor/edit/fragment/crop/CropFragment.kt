/*
 * Builds the bottom crop panel: it inflates its layout, removes itself when no crop callback was
 * set, and reads the preview timeline and media info from that callback. Each button, the ratio
 * list, the angle ruler and the zoom seek bar get a small listener object holding this fragment
 * and a case number, and three view-model live data sources are observed the same way. cropProject
 * must be set before onCreateView runs, since the timeline, media info and ratio handling all come
 * from it. RatioSelectedListener reads ratioChangeEnabled to decide whether a ratio pick is passed
 * on.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.animation.EditClickListener
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback
import com.synerix.android.mvmaker.mveditor.edit.view.RatioListAdapter
import com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils
import com.vidma.editor.R
import app.databinding.CropPanelBinding
import app.ui.listener.GlobalLayoutDispatcher
import app.seekbar.SeekBarChangeHandler
import kotlin.math.max
import kotlin.math.min

class CropFragment : BaseBottomFragmentDialog() {

    lateinit var binding: CropPanelBinding

    private var pendingIndex = 0

    private var pendingCount = 0

    /**
     * Set by the caller before the view is created; when null the panel removes itself and the
     * null-safe reads below fall back to null or zero.
     */
    @JvmField var cropProject: CropCallback? = null

    @JvmField var cropInfo: CropPreviewTimeline? = null

    var mediaInfo: MediaInfo? = null

    /**
     * A Lazy rather than a delegate, so callers go through value; the list adapter is built on
     * first access in onCreateView.
     */
    val adapter = lazy { RatioListAdapter() }

    private val viewModel by activityViewModels<EditViewModel>()

    @JvmField var ratioChangeEnabled: Boolean = true

    /** Quarter turns taken on this screen (0, -90, -180, -270), added to baseRotation when sent. */
    @JvmField var rotation: Int = 0

    /** The rotation the clip had when the screen opened. */
    @JvmField var baseRotation: Int = 0

    /** The fine angle the ruler shows (-45..45 degrees); only a change is sent on. */
    @JvmField var rulerAngle: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissListener = MultiCallbackAdapter(this, 3)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<CropPanelBinding>(inflater, R.layout.fragment_crop, container, false).apply {
            lifecycleOwner = this@CropFragment
        }
        // Remove this panel when no crop project was provided.
        if (cropProject == null) {
            activity?.supportFragmentManager?.let {
                // commitAllowingStateLoss lets the removal go through even after state is saved;
                // onCreateView still runs on and returns a view.
                it.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }
        cropInfo = cropProject?.getPreviewTimeline()
        mediaInfo = cropInfo?.mediaInfo
        binding.apply {
            backIcon.setOnClickListener(EditClickListener(1))
            bottomBar.setOnClickListener(CropClickListener(this@CropFragment, 0))
            confirmIcon.setOnClickListener(CropClickListener(this@CropFragment, 1))
            rulerContainer.setOnClickListener(CropClickListener(this@CropFragment, 2))
            undoIcon.setOnClickListener(CropClickListener(this@CropFragment, 3))
            helpIcon.setOnClickListener(CropClickListener(this@CropFragment, 4))
            rulerList.adapter = adapter.value
            val ratioAdapter = adapter.value
            // Each selected item is cast to RatioInfo and passed to a new RatioSelectedListener
            // for this fragment.
            ratioAdapter.tracker = functions.Block1 { RatioSelectedListener(this@CropFragment)(it as com.synerix.android.media.editorbase.extradata.RatioInfo) }
            cropRulerView.setOnResultListener(MultiFragmentCallback(this@CropFragment, 1))
            // Posted so the ruler is measured first; symmetric padding of half the unused width,
            // e.g. (1080 - 200) / 2 = 440, centres the value text.
            cropRulerView.post {
                val value = (cropRulerView.getWidth() - cropRulerView.getScaleSpace()) / 2
                valueText.setPadding(value, 0, value, 0)
            }
            redoIcon.setOnClickListener(CropClickListener(this@CropFragment, 5))
            zoomSeekBar.setOnSeekBarChangeListener(
                SeekBarChangeHandler(
                    this@CropFragment,
                    3
                )
            )
            viewModel.isSaveEnabled.observe(
                this@CropFragment,
                FunctionObserver(13, CropEnabledObserver(this@CropFragment))
            )
            // primaryLiveData and secondaryLiveData are nullable, so their observers are only
            // added when present; all three end with this fragment's lifecycle.
            viewModel.primaryLiveData?.observe(
                this@CropFragment,
                FunctionObserver(13, CropPlayIconObserver(this@CropFragment))
            )
            viewModel.secondaryLiveData?.observe(
                this@CropFragment,
                FunctionObserver(13, CropSeekProgressObserver(this@CropFragment))
            )
            val visibleDurationMs = mediaInfo?.visibleDurationMs ?: 0L
            // The seek bar runs up to the visible duration less 40, e.g. 5000 gives 4960.
            zoomSeekBar.setMax(visibleDurationMs.toInt() - 40)
            val timeWithMillis = TimeFormatUtils.formatTimeWithMillis(visibleDurationMs)
            binding.rulerLabelText.setHint("00:00.00")
            binding.rulerLabelText.setText(timeWithMillis)
            // Start time minus in point, clamped to 0..max: 3000 - 1000 with max 4960 gives 2000,
            // and a start before the in point gives 0.
            zoomSeekBar.setProgress(
                min(
                    max(((cropInfo?.startTimeUs ?: 0L) - (mediaInfo?.inPointMs
                        ?: 0L)).toInt(), 0), zoomSeekBar.getMax()
                )
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rulerList.getViewTreeObserver()
            ?.addOnGlobalLayoutListener(GlobalLayoutDispatcher(this, 5))
    }

    // Folds the angle into -45..45 and shifts it onto the ruler's 0..90 scale.
    fun updateRotationScale(value: Float) {
        // Kotlin's % keeps the dividend's sign, so -100 gives -10; 60 then becomes -30 and -60
        // becomes 30.
        var modValue = value % 90.0f
        if (modValue < -45.0f) {
            modValue += 90.0f
        } else if (modValue > 45.0f) {
            modValue -= 90.0f
        }
        // toInt truncates toward zero before the +45 shift, so 12.7 lands at 57 and -30 at 15.
        binding.cropRulerView.setScaleValue((modValue.toInt() + 45).toFloat())
    }

    companion object {
        const val CROP_REQUEST_CODE = 0

        /** The request code the click listeners read. */
        const val requestCode = CROP_REQUEST_CODE
    }
}
