/*
 * Shows a bottom dialog. onCreateView inflates dialog_fragment_backward into a
 * ProgressItemBinding, and onViewCreated registers the controller as the dismiss listener and
 * closes the dialog when the icon is tapped.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.freeze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.vidma.editor.R
import app.databinding.ProgressItemBinding

class FreezeDialogFragment(
    private val controller: DialogCallback
) : BaseBottomFragmentDialog() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProgressItemBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_backward, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is hooked up only once the view exists, so it receives dismissals that
        // happen after that point.
        dismissListener = controller
        binding.iconView.setOnClickListener {
            // Closes the dialog without the exception a plain dismiss throws once the host's state
            // is saved.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
