/*
 * Shows the AI lab prompt panel as a RecyclerView with a text-to-image row at position 0 and, only
 * when the fragment's isAiEnabled() is true, an image-to-image row at position 1. Each row reads
 * and writes its prompt directly on the fragment (ttiPrompt, itiPrompt), so that input survives
 * rebinds. Binding also enables the fragment's own titleText only while the bound row has a
 * prompt. Each row receives its style list through an observer on the fragment's view model,
 * registered when the holder is created.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.SearchTextWatcher
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TimelineClickHandler
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper
import com.synerix.android.mvmaker.mveditor.util.loadImage
import com.vidma.editor.R
import app.databinding.ItemCardBinding2
import app.databinding.SearchBinding3
import views.setOnClick

class AiPromptAdapter(
    val fragment: AiLabFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_TYPE_TTI = 0
        private const val ITEM_TYPE_ITI = 1
    }

    var items: List<AiStyleBean> = emptyList()
    var pendingItems: List<AiStyleBean> = items
    /**
     * Holds the holders that already have the prompt text watcher. RecyclerView can bind the same
     * holder many times, and without this set each bind would add another watcher to the same
     * EditText.
     */
    private val watchedHolders = HashSet<RecyclerView.ViewHolder>()

    override fun getItemCount(): Int {
        // With AI disabled the count is 1, so only the text-to-image row at position 0 is ever
        // created or bound.
        return if (fragment.isAiEnabled()) 2 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ITEM_TYPE_TTI else ITEM_TYPE_ITI
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AiStyleTemplateViewHolder -> {
                val binding = holder.binding
                binding.titleText.setOnClick(ClearInputClick(holder))
                binding.actionText.setOnClickListener(TimelineClickHandler(holder, 8))
                // A stored prompt is pushed into the field with the cursor at its end. If the
                // stored prompt is blank, the field's current text is copied back to the fragment
                // instead, so a rebind keeps what the user typed.
                if (fragment.ttiPrompt.isNotBlank()) {
                    binding.editText.setText(fragment.ttiPrompt)
                    binding.editText.setSelection(fragment.ttiPrompt.length)
                } else {
                    fragment.ttiPrompt = binding.editText.text.toString()
                }
                val isNotBlank = fragment.ttiPrompt.isNotBlank()
                fragment.binding.titleText.isEnabled = isNotBlank
                binding.titleText.isVisible = fragment.ttiPrompt.isNotBlank()
                // HashSet.add returns false for a holder it already holds, so the watcher is
                // attached only on that holder's first bind.
                if (watchedHolders.add(holder)) {
                    binding.editText.addTextChangedListener(
                        SearchTextWatcher(
                            2,
                            fragment,
                            holder
                        )
                    )
                }
                binding.editText.setOnFocusChangeListener(AiPromptFocusListener())
                binding.subtitleText.setOnClick(SeeAllClick(fragment))
            }

            is AiTemplateLabViewHolder -> {
                val binding = holder.binding
                // A non-blank itiPrompt is passed to loadImage as the image source. A blank one
                // clears the cover and shows titleText in place of the subtitle and time views.
                if (fragment.itiPrompt.isNotBlank()) {
                    binding.coverImage.loadImage(fragment.itiPrompt)
                    // The ref is created before the listener and filled with loadImage's return
                    // value afterwards. This lets the listener, built first, reach that value once
                    // it is set.
                    val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    val loadImage = binding.coverImage.loadImage(
                        fragment.itiPrompt,
                        listener = AdjustFragment(ref)
                    )
                    ref.element = loadImage
                    binding.titleText.isVisible = false
                    binding.subtitleText.isVisible = true
                    binding.timeText.isVisible = true
                    fragment.binding.titleText.isEnabled = true
                } else {
                    binding.coverImage.setImageDrawable(null)
                    binding.titleText.isVisible = true
                    binding.subtitleText.isVisible = false
                    binding.timeText.isVisible = false
                    fragment.binding.titleText.isEnabled = false
                }
                binding.subtitleText.setOnClick(ClearItemClick(fragment, this, position))
                binding.coverImage.setOnClick(EmptyInputCheckClick(fragment, this))
                binding.timeText.setOnClick(ClickSetFlag(this))
                binding.titleText.setOnClick(ToggleClickHandler(this))
                binding.countText.setOnClick(SeeAllClickHandler(fragment))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_TTI -> {
                val binding =
                    DataBindingUtil.inflate<SearchBinding3>(
                        fragment.layoutInflater,
                        R.layout.item_ai_text2image,
                        parent,
                        false
                    )
                binding.also {
                    // The observer is bound to viewLifecycleOwner, so it stops when the fragment's
                    // view is destroyed. Every call that inflates a text-to-image row registers
                    // one more observer.
                    fragment.getViewModel().ttiStyleList.observe(
                        fragment.viewLifecycleOwner,
                        CallbackWrapper(7, AiStyleListInitializer(it, fragment, this))
                    )
                }
                AiStyleTemplateViewHolder(binding)
            }

            ITEM_TYPE_ITI -> {
                val binding =
                    DataBindingUtil.inflate<ItemCardBinding2>(
                        fragment.layoutInflater,
                        R.layout.item_ai_image2image,
                        parent,
                        false
                    )
                binding.also {
                    fragment.getViewModel().itiStyleList.observe(
                        fragment.viewLifecycleOwner,
                        CallbackWrapper(
                            7,
                            AiStyleListInitializer2(it, fragment, this)
                        )
                    )
                }
                AiTemplateLabViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }
}
