package com.synerix.android.mvmaker.mveditor.ui.video

/**
 * The stock media page (search, stock and green screen lists): the callers' name for
 * StockMediaFragment, which hands itself to StockMediaAdapter as the pages' fragment.
 */
typealias VideoFragment = StockMediaFragment
