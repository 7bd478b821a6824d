/*
 * Builds a smaller crop panel: it inflates its own layout, removes itself when no crop callback
 * was set, and takes media info from that callback's preview timeline. The back, confirm, value
 * text, rotate and reset views each get a TemplateCropClickListener with a case number from 0 to
 * 4. The ruler result goes to MultiFragmentCallback, and save-enabled changes reach an observer
 * tied to this fragment. cropProject must be set before onCreateView runs.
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
import com.vidma.editor.R
import app.databinding.CropRulerBinding

class TemplateCropFragment : BaseBottomFragmentDialog() {

    lateinit var binding: CropRulerBinding

    private var pendingIndex = 0

    private var pendingCount = 0

    /**
     * Must be set before the view is created; when null the panel removes itself and mediaInfo
     * stays null.
     */
    @JvmField var cropProject: CropCallback? = null

    @JvmField var mediaInfo: MediaInfo? = null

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
        dismissListener = MultiCallbackAdapter(this, 4)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<CropRulerBinding>(
            inflater, R.layout.fragment_template_crop, container,
            false
        ).apply {
            lifecycleOwner = this@TemplateCropFragment
        }
        // Remove this panel when no crop project was provided.
        if (cropProject == null) {
            activity?.supportFragmentManager?.let {
                // The removal is committed even if state is saved, and onCreateView still finishes
                // and returns a view.
                it.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }
        // Only media info is kept from the timeline here, unlike CropFragment, which also keeps
        // the timeline.
        mediaInfo = cropProject?.getPreviewTimeline()?.mediaInfo
        binding.apply {
            rightLayout.setOnClickListener(EditClickListener(2))
            backIcon.setOnClickListener(TemplateCropClickListener(this@TemplateCropFragment, 0))
            confirmIcon.setOnClickListener(TemplateCropClickListener(this@TemplateCropFragment, 1))
            valueText.setOnClickListener(TemplateCropClickListener(this@TemplateCropFragment, 2))
            rotateIcon.setOnClickListener(TemplateCropClickListener(this@TemplateCropFragment, 3))
            resetIcon.setOnClickListener(TemplateCropClickListener(this@TemplateCropFragment, 4))
            rulerView.setOnResultListener(MultiFragmentCallback(this@TemplateCropFragment, 2))
            // Posted so the ruler has a width; the value text gets half the unused width as
            // padding on both sides, e.g. (720 - 120) / 2 = 300.
            rulerView.post {
                val value = (rulerView.getWidth() - rulerView.getScaleSpace()) / 2
                valueText.setPadding(value, 0, value, 0)
            }
            viewModel.isSaveEnabled.observe(
                this@TemplateCropFragment,
                FunctionObserver(14, TemplateCropEnabledObserver(this@TemplateCropFragment))
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // Folds the angle into -45..45 and shifts it onto the ruler's 0..90 scale.
    fun updateRotationScale(value: Float) {
        // Kotlin's % keeps the sign, so 100 gives 10 and -50 gives -50, which then folds to 40.
        var modValue = value % 90.0f
        if (modValue < -45.0f) {
            modValue += 90.0f
        } else if (modValue > 45.0f) {
            modValue -= 90.0f
        }
        // Truncation toward zero and then +45 put 40 at 85 and -45 at 0.
        binding.rulerView.setScaleValue((modValue.toInt() + 45).toFloat())
    }

    companion object {
        const val TEMPLATE_CROP_REQUEST_CODE = 0

        /** The request code the click listeners read. */
        const val requestCode = TEMPLATE_CROP_REQUEST_CODE
    }
}
