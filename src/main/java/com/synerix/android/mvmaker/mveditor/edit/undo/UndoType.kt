/*
 * Each constant is built with the UndoMediaType of the track it changes; titleResId turns that
 * type into a string resource, while descriptionResId and icon both call action(), which
 * lower-cases the constant's name and returns the resource pair of the first ACTIONS word found in
 * it. Both values therefore come from the same pair, and a new constant gets its text and icon
 * just by having a listed word in its name, or the generic edit pair when none matches.
 */
package com.synerix.android.mvmaker.mveditor.edit.undo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vidma.editor.R

/**
 * Every kind of edit that goes into the undo history. Each one belongs to a media type (the
 * track it changes), which gives the title shown in the history list; the description and the
 * icon come from what the edit does, read from its name (Split, Speed, Keyframe ...).
 * Ordinals key the action flags of undo records.
 */
enum class UndoType(val type: UndoMediaType) {
    /**
     * Declaration order fixes the ordinals that record flags are keyed by, so a constant inserted
     * or moved here shifts the ordinal of every one after it, and UndoActionType.values() follows
     * the same order.
     */
    StartProject(UndoMediaType.Video),
    ProjectRestore(UndoMediaType.Video),
    /**
     * Upper-case names with underscores sit among the camel-case ones; action() lower-cases the
     * name, so ANIMATION matches "animation" the same way VideoAnimationChange does.
     */
    ANIMATION(UndoMediaType.Video),
    BATCH_VOLUME(UndoMediaType.Video),
    COVER(UndoMediaType.Video),
    CoverChange(UndoMediaType.Video),
    /**
     * FILTER_ADD becomes "filter_add": "filter" stands before "add" in ACTIONS, so it shows the
     * filter text and icon, not the add ones.
     */
    FILTER_ADD(UndoMediaType.Video),
    /**
     * FILTER_DELETE shows delete, not filter: "delete" is earlier in ACTIONS than "filter", and
     * the first match wins.
     */
    FILTER_DELETE(UndoMediaType.Video),
    FILTER_MODIFY(UndoMediaType.Video),
    KEYFRAME(UndoMediaType.Video),
    KEYFRAME_ADJUST(UndoMediaType.Video),
    KEYFRAME_CLIP(UndoMediaType.Video),
    KEYFRAME_CUT(UndoMediaType.Video),
    /**
     * Its title is Video from its type; "movevideo2piptrack" contains "video2pip" but not
     * "pip2video", so it gets the to-PIP text and icon.
     */
    MoveVideo2PIPTrack(UndoMediaType.Video),
    /**
     * "remove_bg" holds neither "matting" nor any earlier word, so its own key gives the
     * remove-background pair; the shorter "bg" further down would otherwise have shown the
     * background pair.
     */
    REMOVE_BG(UndoMediaType.Video),
    RatioChange(UndoMediaType.Video),
    SINGLE_VOLUME(UndoMediaType.Video),
    TransitionChange(UndoMediaType.Video),
    VIDEO_BG(UndoMediaType.Video),
    /**
     * "video_bg_replace" contains both "replace" and "bg"; "replace" comes first in ACTIONS, so
     * this shows replace, while VIDEO_BG resolves to background.
     */
    VIDEO_BG_REPLACE(UndoMediaType.Video),
    VIDEO_MASK(UndoMediaType.Video),
    VIDEO_OPACITY(UndoMediaType.Video),
    VIDEO_SPEED(UndoMediaType.Video),
    VIDEO_TRANSFORM(UndoMediaType.Video),
    VIDEO_TRANSITION(UndoMediaType.Video),
    VIDEO_VOLUME(UndoMediaType.Video),
    VOICE_FX(UndoMediaType.Video),
    VideoAdd(UndoMediaType.Video),
    VideoAdjustChange(UndoMediaType.Video),
    VideoAnimationChange(UndoMediaType.Video),
    VideoBackgroundChange(UndoMediaType.Video),
    VideoChroma(UndoMediaType.Video),
    VideoCropChange(UndoMediaType.Video),
    VideoDeleted(UndoMediaType.Video),
    VideoDuplicated(UndoMediaType.Video),
    VideoDurationChange(UndoMediaType.Video),
    VideoExtractAudio(UndoMediaType.Video),
    VideoFilterChange(UndoMediaType.Video),
    VideoFreeze(UndoMediaType.Video),
    /**
     * "geometry" is checked before "changed", so this gets the transform pair rather than the
     * generic edit one.
     */
    VideoGeometryChanged(UndoMediaType.Video),
    VideoKeyframeAdd(UndoMediaType.Video),
    VideoKeyframeChange(UndoMediaType.Video),
    VideoKeyframeDelete(UndoMediaType.Video),
    VideoMask(UndoMediaType.Video),
    VideoMatting(UndoMediaType.Video),
    VideoMuted(UndoMediaType.Video),
    VideoOpacityChange(UndoMediaType.Video),
    VideoReorder(UndoMediaType.Video),
    VideoReplaced(UndoMediaType.Video),
    VideoReverse(UndoMediaType.Video),
    VideoSpeedChange(UndoMediaType.Video),
    VideoSplit(UndoMediaType.Video),
    VideoTransform(UndoMediaType.Video),
    VideoTrimmed(UndoMediaType.Video),
    /**
     * "videounmuted" contains "muted", so mute and unmute both show the volume text and icon.
     */
    VideoUnMuted(UndoMediaType.Video),
    VideoVoiceFxChange(UndoMediaType.Video),
    VideoVolume(UndoMediaType.Video),
    TextAdd(UndoMediaType.Text),
    /**
     * "textchanged" reaches no word before "changed", whose pair is the same edit string and icon
     * that the fallback gives.
     */
    TextChanged(UndoMediaType.Text),
    TextDeleted(UndoMediaType.Text),
    /**
     * Layer moves are matched by "upped" and "downed", so TextUpped and TextDowned get the up and
     * down text and icons.
     */
    TextDowned(UndoMediaType.Text),
    TextDuplicated(UndoMediaType.Text),
    TextGeometryChanged(UndoMediaType.Text),
    TextKeyframeAdd(UndoMediaType.Text),
    TextKeyframeChange(UndoMediaType.Text),
    TextKeyframeDelete(UndoMediaType.Text),
    TextMoved(UndoMediaType.Text),
    TextOpacityChange(UndoMediaType.Text),
    TextReplaced(UndoMediaType.Text),
    TextSplit(UndoMediaType.Text),
    TextTransform(UndoMediaType.Text),
    TextTrimmed(UndoMediaType.Text),
    TextUpped(UndoMediaType.Text),
    StickerAdd(UndoMediaType.Sticker),
    StickerAnimationChange(UndoMediaType.Sticker),
    StickerChroma(UndoMediaType.Sticker),
    StickerCropChange(UndoMediaType.Sticker),
    StickerDeleted(UndoMediaType.Sticker),
    StickerDowned(UndoMediaType.Sticker),
    StickerDuplicated(UndoMediaType.Sticker),
    StickerGeometryChanged(UndoMediaType.Sticker),
    StickerKeyframeAdd(UndoMediaType.Sticker),
    StickerKeyframeChange(UndoMediaType.Sticker),
    StickerKeyframeDelete(UndoMediaType.Sticker),
    StickerMask(UndoMediaType.Sticker),
    StickerMoved(UndoMediaType.Sticker),
    StickerReplaced(UndoMediaType.Sticker),
    StickerSplit(UndoMediaType.Sticker),
    StickerTrimmed(UndoMediaType.Sticker),
    StickerUpped(UndoMediaType.Sticker),
    /**
     * Listed among the PIP constants but typed Video, so its history title is the video one;
     * "pip2video" is the first key, so it shows the to-main-track pair.
     */
    MovePIP2VideoTrack(UndoMediaType.Video),
    PIPAdd(UndoMediaType.PIP),
    PIPAdjustChange(UndoMediaType.PIP),
    PIPAnimationChange(UndoMediaType.PIP),
    PIPBlendingChange(UndoMediaType.PIP),
    PIPChroma(UndoMediaType.PIP),
    PIPCropChange(UndoMediaType.PIP),
    PIPDeleted(UndoMediaType.PIP),
    PIPDowned(UndoMediaType.PIP),
    PIPDuplicated(UndoMediaType.PIP),
    PIPExtractAudio(UndoMediaType.PIP),
    PIPFilterChange(UndoMediaType.PIP),
    PIPFreeze(UndoMediaType.PIP),
    PIPFxAdd(UndoMediaType.PIP),
    PIPFxDeleted(UndoMediaType.PIP),
    PIPFxMoved(UndoMediaType.PIP),
    PIPFxReplaced(UndoMediaType.PIP),
    PIPFxTrimmed(UndoMediaType.PIP),
    PIPGeometryChanged(UndoMediaType.PIP),
    PIPKeyframeAdd(UndoMediaType.PIP),
    PIPKeyframeChange(UndoMediaType.PIP),
    PIPKeyframeDelete(UndoMediaType.PIP),
    PIPMask(UndoMediaType.PIP),
    PIPMatting(UndoMediaType.PIP),
    PIPMoved(UndoMediaType.PIP),
    PIPOpacityChange(UndoMediaType.PIP),
    PIPReplaced(UndoMediaType.PIP),
    PIPReverse(UndoMediaType.PIP),
    PIPSpeedChange(UndoMediaType.PIP),
    PIPSplit(UndoMediaType.PIP),
    PIPTransform(UndoMediaType.PIP),
    PIPTrimmed(UndoMediaType.PIP),
    PIPUpped(UndoMediaType.PIP),
    PIPVoiceFxChange(UndoMediaType.PIP),
    PIPVolumeChange(UndoMediaType.PIP),
    AudioAdd(UndoMediaType.Audio),
    /**
     * "audiobeatsedited" reaches "beats" before any later word, giving the beat pair.
     */
    AudioBeatsEdited(UndoMediaType.Audio),
    AudioDeleted(UndoMediaType.Audio),
    AudioDuplicated(UndoMediaType.Audio),
    AudioKeyframeAdd(UndoMediaType.Audio),
    AudioKeyframeChange(UndoMediaType.Audio),
    AudioKeyframeDelete(UndoMediaType.Audio),
    AudioMoved(UndoMediaType.Audio),
    AudioReplaced(UndoMediaType.Audio),
    AudioSpeedChange(UndoMediaType.Audio),
    AudioSplit(UndoMediaType.Audio),
    AudioTrimmed(UndoMediaType.Audio),
    AudioVoiceFxChange(UndoMediaType.Audio),
    AudioVolumeChange(UndoMediaType.Audio),
    /**
     * "videofxadd" contains no word until "add", near the end of the list, so a new effect gets
     * the add-from-local pair.
     */
    VideoFxAdd(UndoMediaType.VideoFx),
    VideoFxAdjust(UndoMediaType.VideoFx),
    VideoFxDeleted(UndoMediaType.VideoFx),
    VideoFxMoved(UndoMediaType.VideoFx),
    VideoFxReplaced(UndoMediaType.VideoFx),
    VideoFxTrimmed(UndoMediaType.VideoFx);

    /** The track the edit belongs to, as a string resource. */
    @get:StringRes
    val titleResId: Int
        get() = when (type) {
            // The when is an expression over an enum with no else branch, so adding an
            // UndoMediaType constant makes this fail to compile until its title is given.
            UndoMediaType.Video -> R.string.vidma_editor_tool_video
            UndoMediaType.Text -> R.string.vidma_editor_tool_text
            UndoMediaType.Sticker -> R.string.vidma_editor_tool_sticker
            UndoMediaType.PIP -> R.string.vidma_editor_tool_pip
            UndoMediaType.Audio -> R.string.vidma_audio
            UndoMediaType.VideoFx -> R.string.vidma_effects_title
        }

    /** What the edit did, as a string resource. */
    @get:StringRes
    val descriptionResId: Int
        get() = action().first

    /** The tool icon of the edit. */
    @get:DrawableRes
    val icon: Int
        get() = action().second

    /**
     * Scans ACTIONS from the top on every call, so descriptionResId and icon each repeat the scan;
     * a name that contains several words gets the pair of the earliest one in the list.
     */
    private fun action(): Pair<Int, Int> {
        // Kotlin's lowercase() works in the root locale, so the match does not depend on the
        // device language; underscores stay, which is why the snake-case keys carry them.
        val key = name.lowercase()
        for ((word, res) in ACTIONS) {
            if (key.contains(word)) return res
        }
        // No listed word in the name: the generic edit text and icon.
        return R.string.edit to R.drawable.editor_tool_edit
    }

    /**
     * The list is built once, when the companion is initialized, and is shared by every constant.
     */
    private companion object {
        /** Checked in order: the first word found in the lower-case name decides. */
        val ACTIONS: List<Pair<String, Pair<Int, Int>>> = listOf(
            "pip2video" to (R.string.vidma_to_main_track to R.drawable.editor_tool_move2main),
            "video2pip" to (R.string.vidma_to_pip to R.drawable.editor_tool_move2pip),
            "keyframe" to (R.string.vidma_keyframe to R.drawable.editor_tool_keyframe),
            "extractaudio" to (R.string.vidma_extract_audio to R.drawable.editor_tool_extract),
            "voicefx" to (R.string.vidma_editor_voice to R.drawable.editor_tool_voice),
            "voice_fx" to (R.string.vidma_editor_voice to R.drawable.editor_tool_voice),
            "beats" to (R.string.vidma_beat to R.drawable.editor_tool_beat),
            "delete" to (R.string.delete to R.drawable.editor_tool_delete),
            "duplicat" to (R.string.duplicate to R.drawable.editor_tool_duplicate),
            "split" to (R.string.split to R.drawable.editor_tool_split),
            "replace" to (R.string.replace to R.drawable.editor_tool_replace),
            "speed" to (R.string.speed to R.drawable.editor_tool_speed),
            "volume" to (R.string.vidma_editor_tool_volume to R.drawable.editor_tool_volume),
            "muted" to (R.string.vidma_editor_tool_volume to R.drawable.editor_tool_volume),
            "filter" to (R.string.filter to R.drawable.editor_tool_filter),
            "adjust" to (R.string.vidma_editor_tool_adjust to R.drawable.editor_tool_adjust),
            "matting" to (R.string.vidma_remove_bg to R.drawable.editor_tool_matting),
            "remove_bg" to (R.string.vidma_remove_bg to R.drawable.editor_tool_matting),
            "mask" to (R.string.vidma_mask to R.drawable.editor_tool_mask),
            "chroma" to (R.string.vidma_chroma to R.drawable.editor_tool_chroma),
            "animation" to (R.string.vidma_animation to R.drawable.edit_tool_animation),
            "crop" to (R.string.vidma_editor_tool_crop to R.drawable.editor_tool_crop),
            "transform" to (R.string.vidma_transform to R.drawable.editor_tool_transform),
            "geometry" to (R.string.vidma_transform to R.drawable.editor_tool_transform),
            "opacity" to (R.string.vidma_opacity to R.drawable.editor_tool_opacity),
            "blending" to (R.string.vidma_blending to R.drawable.editor_tool_blend),
            "reverse" to (R.string.editor_reverse to R.drawable.edit_tool_reverse),
            "freeze" to (R.string.editor_freeze to R.drawable.editor_tool_freeze),
            "transition" to (R.string.transition to R.drawable.editor_tool_transition),
            "ratiochange" to (R.string.vidma_ratio to R.drawable.editor_tool_canvas),
            "cover" to (R.string.vidma_change_cover to R.drawable.editor_tool_media),
            "bg" to (R.string.editor_background to R.drawable.editor_tool_bg),
            "background" to (R.string.editor_background to R.drawable.editor_tool_bg),
            "duration" to (R.string.vidma_editor_tool_duration to R.drawable.editor_tool_speed),
            "trimmed" to (R.string.vidma_editor_tool_duration to R.drawable.editor_tool_split),
            "upped" to (R.string.vidma_up to R.drawable.edit_tool_moveup),
            "downed" to (R.string.vidma_down to R.drawable.edit_tool_movedown),
            "reorder" to (R.string.vidma_file_move to R.drawable.editor_tool_media),
            "moved" to (R.string.vidma_file_move to R.drawable.editor_tool_media),
            "changed" to (R.string.edit to R.drawable.editor_tool_edit),
            "add" to (R.string.vidma_add_from_local to R.drawable.editor_tool_media),
            "restore" to (R.string.reset to R.drawable.editor_tool_edit),
            "startproject" to (R.string.vidma_create to R.drawable.editor_tool_media),
        )
    }
}
