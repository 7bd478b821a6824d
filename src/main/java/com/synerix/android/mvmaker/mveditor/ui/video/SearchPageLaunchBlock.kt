package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.EditTextListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * The stock search page's work while its screen is started (sticker channels, where the page has
 * categories): each category popup flag the view model sends after a new list (sendPopupFlag)
 * opens the category choice, as a tap on the category label does, while the label is shown.
 */
class SearchPageLaunchBlock(
    private val fragment: StockMediaFragment,
    private val binding: ViewDataBinding,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val flags = fragment.stockViewModel.downloadEvents as Flow<Any?>
        flags.collect { flag ->
            val label = (binding as? EditTextListBinding)?.tvPixabayCategory ?: return@collect
            if (flag == true && label.visibility == View.VISIBLE) {
                label.performClick()
            }
        }
    }
}
