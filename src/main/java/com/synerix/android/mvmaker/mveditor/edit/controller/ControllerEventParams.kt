package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.AppSettings

// Parameters of the pip and audio controllers' analytics events, each a (Bundle) -> Unit filler.

/** A clip deleted: pip/sticker (pip controller) or the audio kind, and where the tap came from. */
class ClipDeleteEventParams private constructor(private val type: () -> String?, private val entrance: String?) : (Bundle) -> Unit {
    constructor(owner: PipEffectViewController, from: String) :
        this({ if (owner.pipTrackContainer.getSelectedPipClipInfo()?.isPipFromAlbum == true) "pip" else "sticker" }, from)
    constructor(from: String?, audioType: String?) : this({ audioType }, from)

    override fun invoke(bundle: Bundle) {
        bundle.putString("type", type())
        bundle.putString("entrance", entrance)
    }
}

/** A clip split: pip/sticker of [MediaInfo] (pip controller) or the audio kind, and where from. */
class ClipSplitEventParams private constructor(private val type: () -> String?, private val entrance: String?) : (Bundle) -> Unit {
    constructor(info: MediaInfo, from: String) : this({ if (info.isPipFromAlbum) "pip" else "sticker" }, from)
    constructor(from: String?, audioType: String?) : this({ audioType }, from)

    override fun invoke(bundle: Bundle) {
        bundle.putString("type", type())
        bundle.putString("entrance", entrance)
    }
}

/** A clip copied (audio controller): the audio kind and where from. */
class ClipCopyEventParams(private val audioType: String?, private val from: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", audioType)
        bundle.putString("entrance", from)
    }
}

/** A sticker added from the sticker board: its channel and id. */
class StickerAddEventParams(private val channel: String?, private val id: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("channel", channel)
        bundle.putString("id", id)
    }
}

/** A tool of the pip / audio menu tapped: its name and the VIP state. */
class MenuTapEventParams(private val option: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("option", option)
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}

/** A music edit (delete, duplicate, split) and where it was tapped. */
class MusicEditEventParams(private val from: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", from)
    }
}
typealias MusicDeleteEventParams = MusicEditEventParams
typealias MusicDuplicateEventParams = MusicEditEventParams
typealias MusicSplitEventParams = MusicEditEventParams

/** An audio clip added to the music track (and to the third track): its kind. */
class TrackAddEventParams(private val type: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", type)
    }
}
typealias TrackAddTo3EventParams = TrackAddEventParams

/** The speed tool tapped on an audio clip: its kind. */
class SpeedTapEventParams(private val type: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", type)
    }
}

/** The voice effect tool tapped on an audio clip: its kind. */
class VoiceFxTapEventParams(private val clip: MediaInfo?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", clip?.getAudioType())
    }
}

/** A copy tapped on the main track: where from. */
class CopyTapEventParams(private val entry: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", entry)
    }
}

/** Fixed parameters of some events. */
class FixedEventParams private constructor(private val key: String, private val value: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString(key, value)
    }

    companion object {
        /** Media permission refused while adding audio. */
        @JvmField val authMediaFail = FixedEventParams("type", "audio")
        @JvmField val musicReplace = FixedEventParams("entrance", "music_edit")
    }
}

/** The pip tool taps (split, volume): whether the user is VIP. */
object PipEventParams {
    private val vipState: (Bundle) -> Unit = { it.putString("is_vip", if (AppSettings.isVip()) "yes" else "no") }
    @JvmField val splitTap: (Bundle) -> Unit = vipState
    @JvmField val volumeTap: (Bundle) -> Unit = vipState
}
