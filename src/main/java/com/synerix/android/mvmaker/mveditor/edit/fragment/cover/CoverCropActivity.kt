/*
 * Shows a cover image full-screen for cropping. The path is loaded into the preview with
 * CoverImageRequestConfig, and the confirm and start buttons get their handlers, all set up once
 * in onCreate.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.vidma.editor.R
import app.databinding.CropViewBinding
import extensions.setOnClickAction

class CoverCropActivity : BaseActivity() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * The path is lazy, so CropFilePathGetter runs on first use in onCreate rather than while the
     * activity is being constructed.
     */
    private val coverPath by lazy(CropFilePathGetter(this))

    lateinit var binding: CropViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cover_crop)

        ViewUtils.loadImage(binding.ivFullPreview, coverPath, 0L, CoverImageRequestConfig(this), 6)

        binding.ivConfirm.setOnClickAction(ConfirmCropClickHandler(this))

        binding.ivStart.setOnClickListener(com.applovin.mediation.nativeAds.SharedClickListener(this, 7))
    }
}
