package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest

// The clicks and the load listener of AiPromptAdapter's two cards.

/** The text card's "see all" link: opens the full style list, as SeeAllClickHandler. */
typealias SeeAllClick = SeeAllClickHandler

/** The text card's clear button (shown while a prompt is typed): empties the prompt field. */
class ClearInputClick(private val holder: AiStyleTemplateViewHolder) : (View) -> Unit {
    override fun invoke(v: View) {
        holder.binding.editText.setText("")
    }
}

/** The image card's remove button (shown while an image is picked): drops the image and redraws the card. */
class ClearItemClick(
    private val fragment: AiLabFragment,
    private val adapter: AiPromptAdapter,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.itiPrompt = ""
        adapter.notifyItemChanged(position)
    }
}

/** The image card's picture: opens the image selector only while no image is picked. */
class EmptyInputCheckClick(
    private val fragment: AiLabFragment,
    private val adapter: AiPromptAdapter
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (fragment.itiPrompt.isBlank()) {
            fragment.dispatch(OpenImageSelectorAction(true, adapter.fragment))
        }
    }
}

/** The image card's change button (shown while an image is picked): picks another image. */
class ClickSetFlag(private val adapter: AiPromptAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        adapter.fragment.dispatch(OpenImageSelectorAction(false, adapter.fragment))
    }
}

/**
 * Load listener of the picked image: when the picture can't be loaded the request held in [ref]
 * is disposed, so it no longer updates the card.
 */
class AdjustFragment(private val ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>) : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        (ref.element as? Disposable)?.dispose()
    }
}
