package com.synerix.android.mvmaker.mveditor.home

/**
 * Does not suspend; it only forces the lazy player on the calling thread.
 */
suspend fun HomeViewModel.readPlayerValue()
{
    // Reading the lazy player makes sure it is created.
    player
}
