/*
 * Summarises a MediaEditProject for an export statistics event by writing each count as a string
 * into the Bundle it is given. Video clip count and fx count are always taken from the project.
 * The other counts all become 0 whenever checkEnabled() returns null, and otherwise each is
 * computed from the project's audio clips, pip clips or caption list.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle
import com.synerix.android.media.editorbase.meishe.MediaEditProject

class ExportClipsStatParams(private val project: MediaEditProject) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        (p1 as Bundle).apply {
            // video_num is not guarded by checkEnabled, so it reflects mediaInfos even when the
            // other counts are forced to 0.
            putString("video_num", project.mediaInfos.size.toString())
            // The same null check is repeated before each audio, pip and caption count, so a null
            // result zeroes all of them together.
            val musicNum = if (project.checkEnabled() == null) {
                0
            } else {
                project.audioClips.count {
                    it.audioInfo.isMusic()
                }
            }
            putString("music_num", musicNum.toString())
            // audio_num also counts music clips, so it is always at least music_num. For example,
            // 2 music clips and 1 imported clip give music_num 2 and audio_num 3.
            val audioNum = if (project.checkEnabled() == null) {
                0
            } else {
                val audioInfo = project.audioClips
                audioInfo.count {
                    val audioInfo = it.audioInfo
                    audioInfo.isMusic() || audioInfo.isImportedAudio() || audioInfo.isExtractedAudio()
                }
            }
            putString(
                "audio_num",
                audioNum.toString()
            )
            val soundNum = if (project.checkEnabled() == null) {
                0
            } else {
                // sound_num and voice_num each count only their own kind and are not part of
                // audio_num.
                project.audioClips.count { it.audioInfo.isSound() }
            }
            putString(
                "sound_num",
                soundNum.toString()
            )
            val voiceNum = if (project.checkEnabled() == null) {
                0
            } else {
                project.audioClips.count { it.audioInfo.isVoice() }
            }
            putString("voice_num", voiceNum.toString())
            val pipNum = if (project.checkEnabled() == null) {
                0
            } else {
                // pip_num and sticker_num both come from pipClips but use different flags, so one
                // pip clip can add to either count, to both, or to neither.
                project.pipClips.count { it.isPipFromAlbum }
            }
            putString("pip_num", pipNum.toString())
            val stickerNum = if (project.checkEnabled() == null) {
                0
            } else {
                project.pipClips.count { it.isPipFromStickerBoard }
            }
            putString(
                "sticker_num",
                stickerNum.toString()
            )
            val textNum = if (project.checkEnabled() == null) {
                0
            } else {
                // text_num is the length of the whole caption list, with no filter.
                project.captionList.size
            }
            putString("text_num", textNum.toString())
            // fx_num skips the checkEnabled guard, like video_num.
            putString("fx_num", project.getAnimatedStickerCount().toString())
        }
        return Unit
    }
}
