/*
 * Lets the user pick a speech-to-text language in a dialog: the source language in auto-detect
 * mode, or the target language otherwise. It shares SttLanguageViewModel with its parent fragment,
 * so it must be shown as a child fragment. onCreate builds the list, and onViewCreated picks the
 * preselected entry and scrolls to it. Either button passes selectedLanguage, which may be null,
 * to languageListener before dismissing.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.MultiTypeAdapter
import com.vidma.editor.R
import app.databinding.ListFooterBinding
import extensions.getScreenWidth

class LanguageSelectFragment : DialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ListFooterBinding
    private val viewModel: SttLanguageViewModel by viewModels({ requireParentFragment() })

    var languages: Array<SttLanguage> = emptyArray()
    @JvmField var selectedLanguage: SttLanguage? = null
    @JvmField var languageListener: ((SttLanguage?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
        // Outside auto-detect the none entry is prepended, so for languages [A, B] the list
        // becomes [none, A, B] and every index shifts by one.
        languages = if (viewModel.autoDetect) {
            viewModel.languages
        } else {
            val list = ArrayList<SttLanguage>().apply {
                add(viewModel.noneLanguage)
                addAll(viewModel.languages)
            }
            list.toTypedArray()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Outside taps do not close the dialog, so the choice ends only through a button or
            // back.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_stt_language,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.apply {
            // The width is derived from 80% of the screen width, and the height wraps the content.
            window?.setLayout(com.google.common.base.m_2.D0(getScreenWidth() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        selectedLanguage = if (viewModel.autoDetect) {
            viewModel.currentLanguage
        } else {
            viewModel.selectedLanguage
        }

        val languageAdapter = MultiTypeAdapter(this)
        binding.rvLanguage.adapter = languageAdapter
        binding.tvEnd.text = if (viewModel.autoDetect) {
            getString(R.string.vidma_source_language)
        } else {
            getString(R.string.vidma_target_language)
        }
        if (selectedLanguage != null) {
            val rvLanguage = binding.rvLanguage
            // Scrolling waits until just before drawing, after layout. indexOf matches by
            // equality, and a missing entry returns -1, which is skipped.
            rvLanguage.doOnPreDraw {
                val index = languages.indexOf(selectedLanguage)
                if (index >= 0) {
                    rvLanguage.scrollToPosition(index)
                }
            }
        }
        binding.tvStart.setOnClickListener {
            languageListener?.invoke(selectedLanguage)
            dismissAllowingStateLoss()
        }
        // Same action as tvStart.
        binding.tvBadge.setOnClickListener {
            languageListener?.invoke(selectedLanguage)
            dismissAllowingStateLoss()
        }
    }

}
