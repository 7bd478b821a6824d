/*
 * Maps each fixed analytics variant to the string parameters it writes into a caller-supplied
 * Bundle. Each constant is itself a (Bundle) -> Unit, so it can be passed wherever a
 * bundle-filling callback is expected, and invoke just delegates to putParams. putParams switches
 * on the constant and writes one or two keys drawn from entrance, type, from, option, is_vip,
 * is_first and error_code. The option constants read the VIP state when the bundle is filled, not
 * when the constant is chosen, so their output can change between calls.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.App

enum class EditEventLogger : (Bundle) -> Unit {
    MenuEntrance,
    FirstLaunch,
    VolumeType,
    TextType,
    TextTypeSimple,
    TextTypeDownDown,
    TextTypeUpDown,
    VideoEntrance,
    AudioEntrance,
    TextEntrance,
    NullErrorCode,

    PipType,
    FilterType,
    ExtractType,
    FxType,
    SlomoType,

    AudioOption,
    ExtractOption,
    MenuVideo,
    TextOption,
    TextOptionAlt,
    AutoCaptionOption,
    StickerOption,
    AutomusicOption,
    MusicOption,
    SoundOption,
    VoiceOption,
    TransitionOption,
    MediaOption,
    EditOption;

    /**
     * Lets callers hand a constant straight to APIs taking a (Bundle) -> Unit; putString replaces
     * any value already stored under the same key.
     */
    override fun invoke(p1: Bundle) {
        putParams(p1)
    }

    /**
     * The when has one branch per constant, so each new constant needs its own branch here to
     * write anything.
     */
    fun putParams(data: Bundle) {
        when (this) {
            // Entrance values for the menus carry a numeric prefix, "2_menu" here and "1_menu"
            // under MenuVideo, which keeps the two menu paths apart.
            MenuEntrance -> {
                data.putString("entrance", "2_menu")
            }
            FirstLaunch -> {
                data.putString("is_first", if (App.debugEnabled) "yes" else "no")
            }
            VolumeType -> {
                data.putString("type", "volume")
            }
            TextType -> {
                data.putString("type", "text")
            }
            // Writes exactly what TextType writes, so the two constants yield identical bundles.
            TextTypeSimple -> {
                data.putString("type", "text")
            }
            // This and TextTypeUpDown differ only in the from value: but_down versus but_up.
            TextTypeDownDown -> {
                data.putString("type", "text")
                data.putString("from", "but_down")
            }
            TextTypeUpDown -> {
                data.putString("type", "text")
                data.putString("from", "but_up")
            }
            VideoEntrance -> {
                data.putString("entrance", "video")
            }
            AudioEntrance -> {
                data.putString("entrance", "audio")
            }
            TextEntrance -> {
                data.putString("entrance", "text")
            }
            // Stores the literal text "null", not a null value, so error_code is present in the
            // bundle.
            NullErrorCode -> {
                data.putString("error_code", "null")
            }
            PipType -> {
                data.putString("type", "pip")
            }
            FilterType -> {
                data.putString("type", "filter")
            }
            ExtractType -> {
                data.putString("type", "extract")
            }
            FxType -> {
                data.putString("type", "fx")
            }
            SlomoType -> {
                data.putString("type", "slomo")
            }
            // Every Option constant pairs its option name with is_vip, taken from
            // AppSettings.isVip() at the moment putParams runs; with VIP on, AudioOption writes
            // option=audio and is_vip=yes, and after VIP ends the same constant writes is_vip=no.
            AudioOption -> {
                data.putString("option", "audio")
                data.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            ExtractOption -> {
                data.putString("option", "extract")
                data.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            // MenuVideo is the only constant that writes both entrance and type.
            MenuVideo -> {
                data.putString("entrance", "1_menu")
                data.putString("type", "video")
            }
            TextOption -> {
                data.putString("option", "text")
                data.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            // Produces the same bundle as TextOption.
            TextOptionAlt -> {
                data.putString("option", "text")
                data.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            AutoCaptionOption -> {
                data.putString("option", "auto_caption")
                data.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            StickerOption -> {
                data.putString("option", "sticker")
                data.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            AutomusicOption -> {
                data.putString("option", "automusic")
                data.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            MusicOption -> {
                data.putString("option", "music")
                data.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            SoundOption -> {
                data.putString("option", "sound")
                data.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            VoiceOption -> {
                data.putString("option", "voice")
                data.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            TransitionOption -> {
                data.putString("option", "transition")
                data.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            MediaOption -> {
                data.putString("option", "media")
                data.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            EditOption -> {
                data.putString("option", "edit")
                data.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
        }
    }
}
