/*
 * Shows a bottom dialog for picking a blending mode and opacity for a picture-in-picture clip, and
 * previews each change live. All edits go to a deep copy of the incoming blending info, so
 * originalBlendingInfo stays untouched. Each user change writes that copy into the controller's
 * mediaInfo and passes it to editor.applyPipBlending. On cancel, the original info is put back and
 * re-applied the same way. The initially selected mode is the one matching the original mode, or
 * the first entry of BlendingModes.MODES if none matches.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.blending

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.base.BlendingInfo
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.edit.controller.PipEditController
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.LayoutBlendingBottomPanelBindingImpl as SeekExpandBaseBinding
import kotlinx.coroutines.delay

class BlendingBottomDialog(
    @JvmField val originalBlendingInfo: BlendingInfo,
    private val expandVisible: Boolean,
    @JvmField val controller: PipEditController
) : BaseBottomFragmentDialog() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var binding: SeekExpandBaseBinding? = null

    /**
     * Working copy that the seek bar and mode list change, which leaves originalBlendingInfo
     * intact for onCancel to restore.
     */
    @JvmField val blendingInfo = originalBlendingInfo.deepCopy()

    /**
     * If no entry in BlendingModes.MODES has a mode equal to the original one, the entry at
     * DEFAULT_INDEX (0) is used.
     */
    private var selectedItem: BlendingData = BlendingModes.MODES.find {
        it.mode == originalBlendingInfo.blendingMode
    } ?: BlendingModes.MODES[DEFAULT_INDEX]

    private val items = BlendingModes.MODES

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissListener = MultiCallbackAdapter(this, 2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<SeekExpandBaseBinding>(
            inflater,
            R.layout.layout_blending_bottom_panel,
            container,
            false
        ).also {
            binding = it
        }?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dismissListener = controller
        binding?.ckApply?.setOnClickListener(BlendingClickListener(this, 0))
        binding?.ckCancel?.setOnClickListener(BlendingClickListener(this, 1))

        binding?.expandView?.onExpandViewClickListener = MultiCallbackAdapter(this, 1)
        binding?.expandView?.isGone = !expandVisible

        // Adapter clicks count as user choices, so they apply the blending at once; a null item is
        // ignored.
        val adapter = BlendingModeAdapter(lifecycleScope) {
            if (it != null) {
                selectItem(it as BlendingData, true)
            }
        }.also {
            it.submitList(items)
            it.selectedItem = selectedItem
        }
        adapter.notifyDataSetChanged()
        binding?.blendingModeList?.adapter = adapter

        binding?.blendingModeList?.adapter?.notifyDataSetChanged()


        // Once the dialog is resumed and 200 ms have passed, the current item is reselected with
        // notify false. This collapses the expand view, redraws the list and scrolls to the item
        // without re-applying the blending.
        lifecycleScope.launchWhenResumed {
            delay(200)
            selectItem(selectedItem, false)
        }


        // opacity
        binding?.progressOpacity?.progress = (blendingInfo.opacity * 100).toInt()
        updateProgressText()
        binding?.progressOpacity?.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Only drags by the user reach the editor, and set-by-code progress changes
                    // are ignored; progress 37 becomes opacity 0.37.
                    if (fromUser) {
                        blendingInfo.opacity = progress / 100.toFloat()
                        updateProgressText()
                        val g = this@BlendingBottomDialog.controller
                        val clipEffectInfo =g.mediaInfo
                        clipEffectInfo.blendingInfo = blendingInfo
                        g.editor.applyPipBlending(clipEffectInfo)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            }
        )
    }

    /**
     * Collapses the expand view, stores the item and redraws the list, writes its mode into the
     * copy, and scrolls the list to the item. The copy is pushed to the editor only when notify is
     * true, so the delayed first call does not re-apply.
     */
    private fun selectItem(item: BlendingData, notify: Boolean) {
        binding?.expandView?.collapseIfExpanded()
        selectedItem = item
        binding?.blendingModeList?.adapter?.notifyDataSetChanged()
        blendingInfo.blendingMode = item.mode
        if (notify) {
            val g = this@BlendingBottomDialog.controller
            val clipEffectInfo =g.mediaInfo
            clipEffectInfo.blendingInfo = blendingInfo
            g.editor.applyPipBlending(clipEffectInfo)
        }
        val index = items.indexOf(item)
        binding?.blendingModeList?.smoothScrollToPosition(index)
    }

    /**
     * Puts the original info back on the clip and re-applies it, which drops any previewed mode or
     * opacity, then logs a cancel event.
     */
    override fun onCancel(dialog: DialogInterface) {
        val g = this@BlendingBottomDialog.controller
        val clipEffectInfo =g.mediaInfo
        clipEffectInfo.blendingInfo = originalBlendingInfo
        g.editor.applyPipBlending(clipEffectInfo)
        m_2.j0("ve_9_13_pip_blending_cancel")
    }

    fun updateProgressText() {
        // The percentage is truncated, not rounded: an opacity of 0.456 shows "45%".
        binding?.textOpacity?.text = "${(blendingInfo.opacity * 100).toInt()}%"
    }
}
