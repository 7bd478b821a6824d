package com.synerix.android.mvmaker.mveditor.edit.music.fragment

/** The music tab's list page of the audio screen (the category list, MusicCategoryFragment). */
typealias MusicCategoryFragment2 = MusicCategoryFragment

/** The banner's tap: opens the music purchase page (OpenIapClickLambda). */
fun AudioCategoryFragment.onStartIap() = OpenIapClickLambda(this).invoke(binding.root)
