/*
 * Replaces the view model's audioItems with the given online list, clearing it first so no old
 * entries remain, then passes true to readyStateLiveData.l.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio

class ReplaceAudioListJob(
    private val mViewModel: MusicViewModel2,
    private val audioList: List<OnlineAudio>,
) {

    fun run() {
        mViewModel.apply {
            audioItems.clear()
            audioItems.addAll(this@ReplaceAudioListJob.audioList)
            readyStateLiveData.l(true)
        }
    }
}
