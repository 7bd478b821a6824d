/*
 * Shows a dialog whose message highlights a usage phrase and offers two choices, each recorded in
 * AppPref.sttContinue before closing. Only the tvThird choice also sets cancelRequested on a view
 * model obtained through ParentFragmentResolver, so whatever observes that model can react.
 * Closing by back press writes neither value.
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
import androidx.fragment.app.viewModels
import app.databinding.TripleTextBinding2 as TripleTextBinding
import util.screenWidth
import util.setSpanColor
import com.vidma.editor.R

class SttExitFragment : DialogFragment() {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    /**
     * The view model comes from the store owner that ParentFragmentResolver supplies rather than
     * this fragment, so the cancelRequested write outlives this dialog.
     */
    val viewModel: SttLanguageViewModel by viewModels(ParentFragmentResolver(this))

    private lateinit var binding: TripleTextBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.CustomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touches outside do not dismiss, leaving the buttons and back press as the only ways out.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            TripleTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.let {
            // Width is 80% of screenWidth(), so 1080 gives 864; height wraps the content.
            it.setLayout((screenWidth() * 0.8f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        val dailyUsage = getString(R.string.vidma_daily_usage_consumed)
        val allTip =
            getString(R.string.vidma_exit_text_recognition, dailyUsage)
        val spanTip = SpannableString(allTip)
        // Colors only the dailyUsage text placed inside allTip, so the formatted message must
        // contain that substring unchanged.
        spanTip.setSpanColor(ForegroundColorSpan(Color.parseColor("#FFE75F")), dailyUsage)
        binding.tvFirst.text = spanTip
        binding.tvSecond.setOnClickListener {
            AppPref.sttContinue = false
            dismiss()
        }
        binding.tvThird.setOnClickListener {
            AppPref.sttContinue = true
            // Setting this before dismiss makes the cancel visible to observers of the view model
            // even after this dialog is gone.
            viewModel.cancelRequested.value = true
            dismiss()
        }
    }

}
