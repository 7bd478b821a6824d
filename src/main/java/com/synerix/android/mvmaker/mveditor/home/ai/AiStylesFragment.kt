/*
 * Shows the AI style choices as a four-column grid in a dialog. The dialog fills half the screen
 * height and is pinned to the bottom edge. It observes one of two style lists from the view model
 * it shares with the host activity, picking the list from its arguments. When the dialog is
 * dismissed it tells dismissListener, if one is set.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.Gravity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback
import com.synerix.android.mvmaker.mveditor.edit.fragment.ShowCallbackListener
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel
import com.vidma.editor.R
import app.databinding.ListItemBinding
import display.TimelineUtils
import ui.rewardClickAction

class AiStylesFragment : DialogFragment() {
    /**
     * Set in onCreateView. Reading it earlier throws, because the property is lateinit.
     */
    lateinit var binding: ListItemBinding
    /**
     * Scoped to the host activity, so the style lists are the same instances the activity and its
     * other fragments observe.
     */
    val viewModel by activityViewModels<HomeViewModel>()
    @JvmField var dismissListener: DialogCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate: ListItemBinding = ListItemBinding.inflate(inflater, container, false)
        binding = inflate
        return inflate.getRoot()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window can be null when no dialog is shown, and the window setup below is then
        // skipped.
        val window = getDialog()?.window
        
        if (window != null) {
            val dialog = getDialog()
            dialog?.setCanceledOnTouchOutside(false)
            
            dialog?.setOnShowListener(ShowCallbackListener(this, 1))

            window.setBackgroundDrawableResource(R.drawable.bg_window_ai_styles)
            window.setWindowAnimations(R.style.bottom_dialog_anim)
            
            // Half of the screen height
            val height = (TimelineUtils.getScreenHeight() * 0.5f).toInt()
            val width = TimelineUtils.getScreenWidth()
            window.setLayout(width, height)
            
            // Pinned to the bottom to match bottom_dialog_anim.
            window.setGravity(Gravity.BOTTOM)
        }

        val ivConfirm = binding.ivConfirm

        rewardClickAction(ivConfirm, DismissClickAction(this))

        binding.itemList.setHasFixedSize(true)
        // Four styles per row.
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        binding.itemList.setLayoutManager(gridLayoutManager)
        
        val arguments = getArguments()
        // Only an explicit false for "is_tti_style" shows the image-to-image styles. Missing
        // arguments or a missing flag fall back to the text-to-image list.
        if (arguments != null && !arguments.getBoolean("is_tti_style", true)) {
            viewModel.imageToImageStyles.observe(getViewLifecycleOwner(), CallbackWrapper(9, AiStylesListScrollObserver(this)))
        } else {
            viewModel.textToImageStyles.observe(getViewLifecycleOwner(), CallbackWrapper(9, AiStylesListObserver(this)))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
