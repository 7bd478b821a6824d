package com.synerix.android.mvmaker.mveditor.ui.video

/**
 * The album screens' base activity: the callers' name for StockMaterialBaseActivity, which holds
 * the album and stock tabs (the manifest's album activities extend it under either name).
 */
typealias AlbumActivity = StockMaterialBaseActivity
