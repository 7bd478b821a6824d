/*
 * Reads the saved imported-font metadata on the IO dispatcher, then resumes on the caller's
 * context and hands the result to fontsLiveData. A non-empty result replaces importedFonts and
 * passes that same list; an empty or null result passes a fresh empty list and leaves
 * importedFonts untouched.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import app.template.Font
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class LocalFontListLoader(private val viewModel: FontViewModel) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {

    /** The form the Java callers start as a coroutine body (launch(scope, ..., this)). */
    constructor(viewModel: FontViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /** Run as a coroutine body. */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { load() }
        // Returns the suspension marker while withContext is pending, otherwise load's result.
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
    suspend fun load() {
        val list = withContext(Dispatchers.IO) {
            LocalFontMetaLoader().load()
        }
        if (!list.isNullOrEmpty()) {
            viewModel.importedFonts.clear()
            val importedFonts = viewModel.importedFonts
            importedFonts.addAll(list)
            viewModel.fontsLiveData.l(viewModel.importedFonts)
        } else {
            val importedFontList = ArrayList<Font>()
            viewModel.fontsLiveData.l(importedFontList)
        }
    }
}
