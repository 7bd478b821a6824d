/*
 * On click, inflates the item action layout, sizes a focusable PopupWindow around it, wires
 * rename, move, delete and save handlers and shows it below the clicked view. Each handler
 * receives the fragment, the video item and the popup.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.reflect.ViewExtensions
import app.databinding.LinearLayoutsBinding
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.vidma.editor.R
import util.dpToPx
import kotlin.math.max

class ShowItemActionPopup(
    private val owner: VideoViewHolder,
    private val videoItem: VideoItem
):Function1<View, Unit>{
    override fun invoke(v: View) {
        val fragment = owner.fragment
        val item = videoItem
        val binding: LinearLayoutsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(fragment.requireContext()),
            R.layout.mine_export_item_action, null, false
        )
        // Measuring with 0, 0 (UNSPECIFIED) gives the content's natural size, which the
        // PopupWindow needs before it is built.
        binding.root.measure(0, 0)
        val minWidth = 160f.dpToPx()
        // The width is at least 160dp: content that measures 120dp wide still gets a 160dp popup,
        // while 200dp content keeps 200dp. Passing true makes the popup focusable.
        val popupWindow = PopupWindow(
            binding.root,
            max(binding.root.measuredWidth, minWidth),
            binding.root.measuredHeight,
            true
        )
        ViewExtensions.setOnClick(binding.lLRename, PopupVideoClickHandler(fragment,item,popupWindow))
        ViewExtensions.setOnClick(binding.lLMove, MoveToFolderClickAction(fragment,item,popupWindow))
        ViewExtensions.setOnClick(binding.lLDelete, DeleteVideoClickCallback(fragment,item,popupWindow))
        ViewExtensions.setOnClick(binding.lLSave, SaveAsClickHandler(fragment,item,popupWindow))
        popupWindow.showAsDropDown(v)
    }
}
