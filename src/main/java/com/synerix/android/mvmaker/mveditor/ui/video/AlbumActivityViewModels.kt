package com.synerix.android.mvmaker.mveditor.ui.video

/*
 * The album screens call their view models as getAlbumViewModel()/getStockViewModel(); these hand
 * on to the activity's lazily created view models.
 */

fun StockMaterialBaseActivity.getAlbumViewModel(): AlbumViewModel = albumViewModel

fun StockMaterialBaseActivity.getStockViewModel(): StockMediaViewModel = stockViewModel
