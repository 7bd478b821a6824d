/*
 * A bottom-sheet dialog for choosing a clip's mask type and setting its feather width with a seek
 * bar. When the view is created, it copies the clip's mask data and keyframes into its own fields.
 * It then selects the matching entry in the horizontal mask list and scrolls to it. The time text
 * and seek bar are dimmed and disabled when the stored type is NONE. Click, seek-bar and dismiss
 * listeners are attached only when a clip is supplied; without one, the dialog closes itself.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SeekBarPanelBinding
import app.edit.mask.MaskDialogListener
import app.filters.MaskType
import app.seekbar.SeekBarChangeHandler
import app.ui.decoration.SpacingItemDecoration
import app.reflect.ViewExtensions
import logging.logError
import dimens.dp
import com.synerix.android.media.editorbase.base.MaskData
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.CenterLayoutManager
import com.vidma.editor.R
import kotlin.math.max

class MaskDialogFragment(
    @JvmField val mediaInfo: MediaInfo?,
    @JvmField val listener: MaskDialogListener?
) : BaseBottomFragmentDialog() {
    lateinit var binding: SeekBarPanelBinding
    @JvmField var maskEnabled = false
    /**
     * Filled from the clip's mask data by copyTo in onViewCreated, separate from the clip's own
     * MaskData object.
     */
    @JvmField val maskData = MaskData()
    /**
     * Cleared before refilling on each view creation, so recreating the view never leaves
     * duplicate keyframes.
     */
    @JvmField val keyframes = ArrayList<com.synerix.android.media.editorbase.base.KeyframeInfo>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_fragment_mask, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext()
        val layoutManager = CenterLayoutManager(RecyclerView.HORIZONTAL)
        binding.itemList.run {
            this.layoutManager = layoutManager
            adapter = MaskAdapter(MaskTypeChangeHandler(this@MaskDialogFragment))
            addItemDecoration(
                SpacingItemDecoration(
                    4f.dp,
                    4f.dp,
                    1
                )
            )
        }
        val clipInfo = mediaInfo
        if (clipInfo != null) {
            clipInfo.maskData.copyTo(maskData)
            keyframes.run {
                clear()
                addAll(ViewExtensions.copyKeyframes(clipInfo.keyframeList))
            }
            val typeId = clipInfo.maskData.type
            // A stored type equal to NONE disables the time text and seek bar and draws them at
            // half opacity; any other type enables them.
            setControlsEnabled(typeId != MaskType.NONE.typeId)
            val maskAdapter = binding.itemList.adapter as? MaskAdapter
            if (maskAdapter != null) {
                val maskList = maskAdapter.items.filterIsInstance<MaskItem>()
                // Only the first matching item is used. If no item matches, an error is logged and
                // the adapter's selection stays as it was.
                val selectionList = maskList.filter { it.type.typeId == typeId }
                val selectedItem = selectionList.getOrNull(0)
                if (selectedItem == null) {
                    logError(
                        "MaskTypeAdapter",
                        MissingMaskTypeMessage(typeId)
                    )
                } else {
                    val index = maskList.indexOf(selectedItem)
                    if (index >= 0) {
                        maskAdapter.selectedIndex = index
                        maskAdapter.notifyItemChanged(index, Unit)
                        val l = maskAdapter.selectedIndex
                        // The index came from indexOf on the same list, so this range check only
                        // guards the scroll call.
                        if (l in maskList.indices) {
                            maskAdapter.recyclerView?.smoothScrollToPosition(l)
                        }
                    }
                }
            }
            // The feather width is truncated to an Int before scaling. For a line mask, 30.7
            // becomes 30 and shows as 150, while 120 gives 600, which is capped at 500. Other
            // types show the raw value. The outer max keeps a negative width at 0.
            val rawWidth = clipInfo.maskData.featherWidth.toInt()
            // Line masks show the width scaled by 5, capped at 500
            binding.seekBar.progress = max(
                0,
                if (clipInfo.maskData.type == MaskType.LINE.typeId) {
                    (rawWidth * 5).coerceAtMost(500)
                } else {
                    rawWidth
                }
            )
            // These handlers receive this fragment and a fixed integer each, and they are set only
            // after the mask state and seek-bar progress are loaded.
            dismissListener = MultiCallbackAdapter(this, 6)
            binding.startIcon.setOnClickListener(MaskDialogClickListener(this, 0))
            binding.endIcon.setOnClickListener(MaskDialogClickListener(this, 1))
            binding.timeText.setOnClickListener(MaskDialogClickListener(this, 2))
            binding.seekBar.setOnSeekBarChangeListener(SeekBarChangeHandler(this, 4))
        } else {
            // Without a clip there is nothing to edit. Dismissal is skipped once state is saved,
            // and the early return leaves every listener unset.
            if (!isStateSaved) {
                dismissAllowingStateLoss()
            }
            return
        }
    }

    fun setControlsEnabled(enabled: Boolean) {
        // Disabled controls stay visible at half opacity rather than being hidden.
        val alpha = if (enabled) 1.0f else 0.5f
        binding.timeText.isEnabled = enabled
        binding.seekBar.isEnabled = enabled
        binding.timeText.alpha = alpha
        binding.seekBar.alpha = alpha
    }

    companion object {
        /** The mask list's first entry (none). */
        const val DEFAULT_SELECTION_INDEX = 0
    }
}
