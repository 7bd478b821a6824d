/*
 * Supplies, on each call, a new AutoMusicObserver built from the held stock media fragment with
 * the argument 3.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.mvmaker.mveditor.edit.music.auto.AutoMusicObserver

class AutoMusicFactoryLambda2(
    private val fragment: StockMediaFragment
) : () -> AutoMusicObserver {
    override fun invoke(): AutoMusicObserver = AutoMusicObserver(fragment, 3)
}
