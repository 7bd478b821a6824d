package com.synerix.android.mvmaker.mveditor.home.ai

/**
 * The "all styles" sheet's list adapter (AiStyleNewAdapter), under the names its observers and
 * click action use.
 */
typealias AllStylesAdapter = AiStyleNewAdapter

typealias AiStylesAdapter = AiStyleNewAdapter

/** The AI lab page's style row adapter (AiStyleAdapter), as its layout listener names it. */
typealias AiFragmentStylesAdapter = AiStyleAdapter
