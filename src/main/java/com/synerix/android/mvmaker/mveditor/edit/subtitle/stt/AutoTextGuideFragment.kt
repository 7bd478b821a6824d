/*
 * Explains automatic captions in a bottom sheet and hands over to processing once the user is pro.
 * Each of the two text lines starts with an inline icon, and the second one colours an inserted
 * phrase. The confirm button only closes the sheet. The AppSettings.liveData observer rechecks
 * isPro() on every emission and, when it is true, opens AutoTextProcessFragment and dismisses this
 * sheet.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.base.AppSettings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vidma.editor.R
import app.databinding.TripleTextBinding
import extensions.applySpan

class AutoTextGuideFragment : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_ID = 0
    }

    lateinit var binding: TripleTextBinding

    /**
     * Read once at construction and never refreshed, so the observer below calls
     * AppSettings.isPro() again instead of using this value.
     */
    val isProUser = AppSettings.isPro()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = DataBindingUtil.inflate<TripleTextBinding>(
            inflater,
            R.layout.fragment_auto_text_description,
            container,
            false
        )
        binding = root
        return root.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageSpan = ImageSpan(requireContext(), R.drawable.ic_1)
        val text1 =
            "   " + getString(R.string.vidma_automatically_converts_speech)
        val spannable1 = SpannableString(text1)
        // The span covers only index 0 to 1, so the icon replaces the first of the three leading
        // spaces and the other two leave a gap before the text.
        spannable1.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvDescription.text = spannable1

        val imageSpan2 = ImageSpan(requireContext(), R.drawable.ic_2)
        val target = getString(R.string.vidma_enjoy_auto_caption)
        val text2 = "   " + getString(R.string.vidma_pro_users, target)
        val spannable2 = SpannableString(text2)
        spannable2.applySpan(ForegroundColorSpan(Color.parseColor("#FFE75F")), target)
        spannable2.setSpan(imageSpan2, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvProTip.text = spannable2

        binding.tvConfirm.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Bound to the view lifecycle, and LiveData replays its latest value on subscribe, so a
        // user who is already pro may move on to processing at once.
        AppSettings.liveData.observe(viewLifecycleOwner) {
            if (AppSettings.isPro()) {
                // Shown on the activity's fragment manager, so the new dialog survives this
                // sheet's dismissal on the next line.
                AutoTextProcessFragment().show(
                    requireActivity().supportFragmentManager,
                    "AutoTextProcessFragment"
                )
                dismiss()
            }
        }
    }

}
