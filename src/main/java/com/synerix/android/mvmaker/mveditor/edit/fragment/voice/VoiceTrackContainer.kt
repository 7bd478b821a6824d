/*
 * A layout over the voice track's clip views that decides whether a new recording may start at the
 * project's play position. isSpaceAvailable reads the current project's play position and duration
 * and collects the media attached to tagged views. It refuses when fewer than 101 units remain to
 * the end, or when the position falls inside any clip or within min before its start.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voice

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame as ThumbnailClipInfo
import com.vidma.editor.R
import app.databinding.RecordBinding

class VoiceTrackContainer(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, -1) {

    var binding: RecordBinding? = null

    /** [binding], the clip being recorded, as the countdown timer sets it. */
    var recordBinding: RecordBinding?
        get() = binding
        set(value) { binding = value }

    /**
     * Views whose tag_media tag is not a ThumbnailClipInfo are skipped, and the list keeps the
     * order of the iteration.
     */
    private fun getAllAudioMediaList(): MutableList<MediaInfo> {
        val list = mutableListOf<MediaInfo>()
        for (view in com.bumptech.glide.d_2.o(this)) {
            if (view.getTag(R.id.tag_media) is ThumbnailClipInfo) {
                val tag = view.getTag(R.id.tag_media)
                list.add((tag as ThumbnailClipInfo).mediaInfo)

            }
        }

        return list
    }

    /** [isSpaceAvailable] under the name the record button's refresh calls. */
    fun canRecord(min: Int): Boolean = isSpaceAvailable(min)

    /**
     * For example, with min 500 a clip from 2000 to 5000 blocks positions 1500 through 5000
     * inclusive, and a clip starting at 200 blocks from 0.
     */
    fun isSpaceAvailable(min: Int): Boolean {
        val project = StreamingProjectManager.currentProject
        // With no current project nothing can be recorded.
        if (project == null) {
            return false
        }
        val currentTimeline = project.playPositionMs
        val lengthTimeline = project.durationSeconds

        if (lengthTimeline - currentTimeline > 100) {
            getAllAudioMediaList()
                .forEach { item ->
                    val startPosition = Math.max(item.inPointMs - min, 0)
                    val endPosition = item.outPointMs

                    if (startPosition <= currentTimeline && currentTimeline <= endPosition) {
                        return false
                    }

                }
        } else {
            return false
        }

        return true

    }

}
