/*
 * A fragment that shows music terms, with the content chosen by the is_vip argument. When is_vip
 * is true, it puts the VIP term in endText and hides startText and textView. Otherwise it fills
 * textView with the third-party terms and three MusicTermLinkSpan links, the same way the audio
 * terms screen does. If the fragment has no arguments, onViewCreated changes nothing and the
 * layout stays as inflated.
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
import app.databinding.ThreeTextBinding
import com.synerix.android.mvmaker.base.BaseFragment
import com.vidma.editor.R

class MusicTermsFragment: BaseFragment() {
    /**
     * Set in onCreateView and read in onViewCreated. Because it is lateinit, reading it earlier
     * throws.
     */
    lateinit var binding: ThreeTextBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_music_term, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing is_vip key counts as false, so the third-party terms are shown.
            if (it.getBoolean("is_vip", false)){
                binding.endText.text = resources.getString(R.string.vidma_music_vip_term)
                binding.startText.visibility = View.GONE
                binding.textView.visibility = View.GONE
            }else{
                val link = requireContext().resources.getString(R.string.vidma_music_term_third_link)
                val text=requireContext().resources.getString(R.string.vidma_music_term_third_part,
                    link
                )
                // Needed so taps on the text reach the clickable spans. The VIP branch does not
                // need it because it adds no spans.
                binding.textView.movementMethod = LinkMovementMethod.getInstance()
                val spannableString = SpannableStringBuilder(text)
                addLinkSpan(text,spannableString,"https://creativecommons.org/licenses/")
                addLinkSpan(text,spannableString,"https://creativecommons.org/share-your-work/public-domain/cc0/")
                addLinkSpan(text,spannableString,"https://creativecommons.org/licenses/by/4.0/")
                binding.textView.text = spannableString
            }
        }
    }

    /**
     * Marks the first occurrence of link in text with a MusicTermLinkSpan. text must match
     * spannableString's content so the offsets line up. For example, a 37-character URL at index 5
     * gives a span from 5 to 42.
     */
    fun addLinkSpan(text: String, spannableString: SpannableStringBuilder, link: String) {
        val linkStart = text.indexOf(link)
        val linkEnd = linkStart + link.length
        spannableString.setSpan(
            MusicTermLinkSpan(link, this),
            linkStart,
            linkEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

}
