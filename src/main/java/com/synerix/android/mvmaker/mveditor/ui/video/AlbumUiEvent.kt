package com.synerix.android.mvmaker.mveditor.ui.video

/**
 * The stock/album screens' one-off events (download start/finish/success, AI style list, crop
 * log): the callers' name for their Java base AbstractVideoFragment.
 */
typealias AlbumUiEvent = AbstractVideoFragment

/**
 * The download-finished event carrying the media that failed (an empty list when none did): the
 * callers' name for MaterialDownloadFinish.
 */
typealias ErrorListEvent = MaterialDownloadFinish

/**
 * Picked stock media began downloading (showDownloadProgress). Not MaterialDownloadStart, which the
 * progress dialog posts when the user closes it and which drops the pick: the album screens'
 * collector leaves this one alone.
 */
object DownloadStartEvent : AbstractVideoFragment()
