/*
 * Shows the social items as a full-screen dialog over a translucent white backdrop. onCreateDialog
 * styles the window and onCreateView inflates the binding. onViewCreated then stretches the window
 * and fills the list with a MultiTypeItemAdapter. Taps go through onClick, which dismisses only
 * for the close icon's id.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiTypeItemAdapter
import com.vidma.editor.R
import app.databinding.ListHeaderBinding

class SocialItemFragment : DialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: ListHeaderBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // An alpha of 0x33 is 51 out of 255, so the white is about 20% opaque.
            window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#33FFFFFF")))
            // requestFeature must run before the window gets any content, which is why it sits
            // here rather than in onCreateView.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_social_item,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set once the view exists, so the window fills the screen in both directions instead of
        // wrapping its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        binding.icon.setOnClickListener(this)
        val adapter = MultiTypeItemAdapter(this, 8)
        binding.list.adapter = adapter
    }

    override fun onClick(v: View?) {
        v?.let {
            if (v.id == R.id.ivCloseSocial){
                // Allowing state loss lets the dismiss go through even after the host has saved
                // its state.
                dismissAllowingStateLoss()
            }
        }
    }
}
