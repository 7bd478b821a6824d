/*
 * Fills a Bundle with an is_first flag read from App.debugEnabled and the clip's volume as a
 * percent bucket label.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.App

class VolumeEventLambda(
    private val controller: AudioEditController,
    private val mediaInfo: MediaInfo
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val isFirstTime = App.debugEnabled
        bundle.putString("is_first", if (isFirstTime) "yes" else "no")
        val volume = mediaInfo.volumeInfo.volume
        // Buckets are upper-inclusive quarter steps where 1.0 means 100%, e.g. 0.6 gives
        // "(50,75]". Values at or below 0.25, zero and negatives included, land in "(0,25]", and
        // anything above 1.75 lands in "(175,200]".
        val v = volume.toDouble().let {
            when {
                it <= 0.25 -> "(0,25]"
                it > 0.25 && volume <= 0.5f -> "(25,50]"
                volume > 0.5f && volume <= 0.75f -> "(50,75]"
                volume > 0.75f && volume <= 1f -> "(75,100]"
                volume > 1f && volume <= 1.25f -> "(100,125]"
                volume > 1.25f && volume <= 1.5f -> "(125,150]"
                volume > 1.5f && volume <= 1.75f -> "(150,175]"
                else -> "(175,200]"
            }
        }
        bundle.putString("volume", v)
    }
}
