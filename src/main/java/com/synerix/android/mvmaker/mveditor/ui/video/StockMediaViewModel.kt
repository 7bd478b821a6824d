package com.synerix.android.mvmaker.mveditor.ui.video

/**
 * The stock media view model (stock lists, search, downloads): the callers' name for
 * DownloadProgressViewModel, which logs under the tag "StockMediaViewModel".
 */
typealias StockMediaViewModel = DownloadProgressViewModel
