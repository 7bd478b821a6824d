/*
 * Shows a dialog, 80% of the screen wide, whose title highlights a track-limit phrase and offers
 * two actions. Only a tap on subtitleText runs the caller-set listener before dismissing, while
 * actionText, back press and nothing else just close it. The listener lives in a plain field, so
 * after the system recreates the fragment it is null and that tap only dismisses.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.databinding.TwoTextBinding
import util.screenWidth
import util.setSpanColor
import com.vidma.editor.R

class SttTracksFlowFragment : DialogFragment() {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    @JvmField var listener: (() -> Unit)? = null


    private lateinit var binding: TwoTextBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.CustomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            TwoTextBinding.inflate(
                inflater,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.let {
            it.setLayout(
                (screenWidth() * 0.8f).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        val maxTracks = getString(R.string.vidma_loss_tracks)
        val allTip =
            getString(R.string.vidma_reach_limit_tracks, maxTracks)
        val spanTip = SpannableString(allTip)
        // Colors only the maxTracks substring found inside the formatted title.
        spanTip.setSpanColor(ForegroundColorSpan(Color.parseColor("#FFE75F")), maxTracks)
        binding.titleText.text = spanTip
        binding.subtitleText.setOnClickListener {
            // The listener runs before dismiss, so it executes while the dialog is still attached.
            listener?.invoke()
            dismiss()
        }
        binding.actionText.setOnClickListener { dismiss() }
    }

}
