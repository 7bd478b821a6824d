/*
 * A fragment that shows the audio terms text with clickable links. onCreateView inflates the
 * layout into binding, which onViewCreated then uses. onViewCreated formats the terms string
 * around the sound link, turns on link handling, and wraps three fixed URLs in SoundTermLinkSpan
 * before setting the text.
 */
package app.terms

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.LabelBaseBinding
import com.synerix.android.mvmaker.base.BaseFragment
import com.vidma.editor.R

class AudioTermsFragment : BaseFragment() {

    /**
     * Set in onCreateView. Because it is lateinit, reading it before then throws.
     */
    lateinit var binding: LabelBaseBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_audio_terms, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val link = requireContext().resources.getString(R.string.vidma_sound_link)
        val text=requireContext().resources.getString(R.string.vidma_sounds_terms,
            link
        )
        // Without LinkMovementMethod, taps on the text would not reach the clickable spans.
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
        val spannableString = SpannableStringBuilder(text)
        addLinkSpan(text,spannableString,"https://creativecommons.org/licenses/")
        addLinkSpan(text,spannableString,"https://creativecommons.org/share-your-work/public-domain/cc0/")
        addLinkSpan(text,spannableString,"https://creativecommons.org/licenses/by/4.0/")
        binding.textView.text = spannableString
    }

    /**
     * Marks the first occurrence of link in text. text must hold the same characters as
     * spannableString so the indexes line up. For example, a 40-character URL found at index 12
     * gives a span from 12 to 52, with the start inclusive and the end exclusive.
     */
    fun addLinkSpan(text: String, spannableString: SpannableStringBuilder, link: String) {
        val linkStart = text.indexOf(link)
        val linkEnd = linkStart + link.length
        spannableString.setSpan(
            SoundTermLinkSpan(link, this),
            linkStart,
            linkEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }



}
