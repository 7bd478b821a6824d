/*
 * Shows a picture for cropping. The path from the intent is loaded into a preview image through
 * Glide and handed separately to the crop view, and the ratio group is preset to the repository's
 * default ratio. A RatioChangeListener handles later ratio picks. Two StickerCropClickListener
 * instances, types 0 and 1, are attached to imageTwo and imageOne. All setup runs once in
 * onCreate, after the binding is inflated.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.data.RatioRepository
import com.bumptech.glide.Glide
import com.vidma.editor.R
import app.databinding.CropBinding
import app.drawable.ImageDrawableTarget

class StickerCropActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0

        /** The intent extra holding the path of the picture to crop. */
        const val KEY_PATH = "path"
    }

    /** The picture to crop (the KEY_PATH extra), read from the intent on first use; null when absent. */
    val coverUrlLazy: Lazy<String?> = lazy { intent.getStringExtra(KEY_PATH) }

    /**
     * Delegates to the lazy above, so the intent extra is read once and shared by the Glide load
     * and the crop view.
     */
    private val coverUrl by coverUrlLazy

    lateinit var binding: CropBinding
    private val mediaEditor = StreamingProjectManager.currentProject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sticker_crop)

        Glide.with(this).asDrawable()
            .load(coverUrl)
            .placeholder(R.drawable.placeholder_effect)
            .into(ImageDrawableTarget(binding.imageThree, 1))

        coverUrl?.let { path ->
            binding.cropView.post {
                binding.cropView.setAssetPath(path)
            }
        }
        binding.ratioGroup.setItemListener(RatioChangeListener(this))
        val mRatioInfo = RatioRepository.getDefaultRatio()
        // Mark the item matching the default ratio as selected and clear any other selection
        val ratioAdapter = binding.ratioGroup.ratioAdapter
        val ratioWidth = mRatioInfo.width
        val ratioHeight = mRatioInfo.height
        // Stays 0 if no ratio matches, so index 0 is reported even though nothing is marked. If
        // several ratios match, the last one wins. For example, a default of 9:16 in the list
        // [1:1, 16:9, 9:16] gives index 2.
        var selectedIndex = 0
        ratioAdapter.ratioList.forEachIndexed { index, ratio ->
            if (ratio.width == ratioWidth && ratio.height == ratioHeight) {
                ratio.isSelected = true
                // Passing Unit as the payload asks for a partial rebind of just this item instead
                // of a full rebind.
                ratioAdapter.notifyItemChanged(index, Unit)
                selectedIndex = index
            } else if (ratio.isSelected) {
                ratio.isSelected = false
                ratioAdapter.notifyItemChanged(index, Unit)
            }
        }
        // Runs after the loop, so the adapter's index agrees with the isSelected flags set above.
        ratioAdapter.updateSelectedIndex(selectedIndex)
        binding.imageTwo.setOnClickListener(StickerCropClickListener(this, 0))
        binding.imageOne.setOnClickListener(StickerCropClickListener(this, 1))
    }
}
