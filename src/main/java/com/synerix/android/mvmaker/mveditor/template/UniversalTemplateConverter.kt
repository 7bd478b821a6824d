package com.synerix.android.mvmaker.mveditor.template

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject
import com.synerix.android.mvmaker.mveditor.data.RatioRepository
import com.synerix.android.mvmaker.mveditor.template.universal.Audio
import com.synerix.android.mvmaker.mveditor.template.universal.TemplateMedia
import com.synerix.android.mvmaker.mveditor.template.universal.Volume

/**
 * Turns a downloaded universal template (appSystem "All") back into a project, the reverse of
 * what TemplateExporter writes: the format (ratio preset, canvas size, original ratio), the main
 * track, the album pips and the audio clips, with their paths, trim and timeline points (the
 * template keeps microseconds, the project milliseconds), volume, speed and fixed flag.
 * Track numbers are turned back the way the exporter inverted them (its track 1 is the topmost).
 */
object UniversalTemplateConverter {

    @JvmStatic
    fun convertToProject(bean: UniversalTemplateBean): HistoryProject {
        val data = bean.data
        val history = HistoryProject()
        val format = data.formatInfo
        history.ratioInfo = RatioRepository.getRatio(format.ratioId)
        history.widthPart = format.formatWidth
        history.heightPart = format.formatHeight
        // The exporter wrote originalW / originalH as one ratio; keep it over the canvas height.
        history.originalH = format.formatHeight
        history.originalW = format.originalRatio * format.formatHeight
        history.projectPath = data.identifier

        history.videoClipInfoList = ArrayList(data.videos.sortedBy { it.index }.map { toMediaInfo(it) })

        val pips = data.pips?.filterNotNull().orEmpty()
        val maxPipTrack = pips.maxOfOrNull { it.pipeIndex } ?: 0
        history.pipClipInfoList = ArrayList(pips.sortedBy { it.index }.map { media ->
            toMediaInfo(media).apply { pipUITrack = maxPipTrack - media.pipeIndex + 1 }
        })

        val audios = data.audios?.filterNotNull().orEmpty()
        val maxAudioTrack = audios.maxOfOrNull { it.pipeIndex } ?: 0
        history.audioClipInfoList = ArrayList(audios.map { toAudioInfo(it, maxAudioTrack) })

        // The project lasts as long as its main track.
        val endUs = data.videos.maxOfOrNull { it.outPoint } ?: 0L
        history.durationMs = if (endUs > 0) endUs / 1000 else (bean.duration * 1000).toLong()
        return history
    }

    private fun toMediaInfo(media: TemplateMedia): MediaInfo = MediaInfo().apply {
        uuid = media.identifier
        localPath = media.path
        mediaType = media.mediaType
        resolution = Pair(media.pixelWidth, media.pixelHeight)
        durationMs = media.duration / 1000
        trimInMs = media.trimBeginTime / 1000
        trimOutMs = media.trimEndTime / 1000
        inPointMs = media.inPoint / 1000
        outPointMs = media.outPoint / 1000
        fixed = media.fixed
        isFreezeFrame = media.isFreezeFrame
        media.volumeInfo?.let { applyVolume(this, it) }
        media.speedInfo?.let {
            speedInfo.speed = it.speed
            speedInfo.keepAudioPitch = it.keepAudioPitch
        }
    }

    private fun toAudioInfo(audio: Audio, maxTrack: Int): MediaInfo = MediaInfo().apply {
        uuid = audio.identifier
        localPath = audio.path
        mediaType = MediaInfo.TYPE_AUDIO
        durationMs = audio.duration / 1000
        trimInMs = audio.trimBeginTime / 1000
        trimOutMs = audio.trimEndTime / 1000
        inPointMs = audio.inPoint / 1000
        outPointMs = audio.outPoint / 1000
        audioTrackIndex = maxTrack - audio.pipeIndex + 1
        artist = audio.artist
        name = audio.title
        isNonCommercial = !audio.isCommercial
        extraInfo = audio.extraInfo
        audio.volumeInfo?.let { applyVolume(this, it) }
    }

    private fun applyVolume(info: MediaInfo, volume: Volume) {
        info.volumeInfo.updateVolume(volume.volume)
        info.volumeInfo.updateMute(volume.isMuted)
        info.volumeInfo.fadeInDurationUs = volume.fadeInTime
        info.volumeInfo.fadeOutDurationUs = volume.fadeOutTime
    }
}
