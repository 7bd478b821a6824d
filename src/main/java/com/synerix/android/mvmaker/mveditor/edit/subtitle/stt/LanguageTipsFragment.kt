/*
 * Shows a full-screen tip without dimming, with a dropdown image placed relative to anchorPoint. A
 * tap anywhere on the root closes it.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.vidma.editor.R
import app.databinding.ImageBaseBinding
import extensions.dp2px

class LanguageTipsFragment : DialogFragment() {

    companion object {
        const val DEFAULT_POS = 0
    }

    lateinit var binding: ImageBaseBinding
    /**
     * Set by the caller before the view is created. The default (0, 0) leaves the image at fixed
     * offsets from the top-start corner.
     */
    @JvmField var anchorPoint = Point()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog_NoDim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = DataBindingUtil.inflate<ImageBaseBinding>(
            inflater,
            R.layout.dialog_auto_text_language_tips,
            container,
            false
        )
        binding = root
        return root.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.apply {
            // The window fills the screen, so the root catches every tap and the margins are
            // measured from the window's corner.
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        val params =
            binding.ivDropdown.layoutParams as ViewGroup.MarginLayoutParams
        // With anchor (100, 500), marginStart becomes 100 plus 7f.dp2px and topMargin becomes 500
        // minus 44f.dp2px, so the image keeps a fixed offset from the anchor.
        params.marginStart = anchorPoint.x + 7f.dp2px
        params.topMargin = anchorPoint.y - 44f.dp2px
        binding.ivDropdown.layoutParams = params

        binding.root.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
