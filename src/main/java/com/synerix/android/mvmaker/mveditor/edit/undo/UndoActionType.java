/*
 * Gives Java callers a holder class whose static fields are the very UndoType instances, so code
 * written against UndoActionType.X compares equal, by identity, to UndoType.X and can be passed
 * wherever an UndoType is taken. The fields cover only some UndoType constants, while values()
 * spans the whole enum, so a constant missing here is reached through UndoType itself or through
 * values().
 */
package com.synerix.android.mvmaker.mveditor.edit.undo;

/**
 * The undoable edits as the controllers' switch tables and track controllers name them: the constants of {@link UndoType} (values() and ordinals are UndoType's).
 */
public final class UndoActionType {
    /**
     * Private and empty: the class only carries static fields and is never instantiated.
     */
    private UndoActionType() {
    }

    /**
     * Delegates to UndoType.values(), so the array holds every UndoType constant in declaration
     * order, not just the fields below; element i is the constant whose ordinal is i, and each
     * call returns a fresh array.
     */
    public static UndoType[] values() {
        return UndoType.values();
    }

    /**
     * Each field is assigned the UndoType constant of the same name, so it is that instance: ==
     * against UndoType.AudioBeatsEdited holds, and its ordinal, name and type are the enum's.
     */
    public static final UndoType AudioBeatsEdited = UndoType.AudioBeatsEdited;
    public static final UndoType AudioDeleted = UndoType.AudioDeleted;
    public static final UndoType AudioDuplicated = UndoType.AudioDuplicated;
    public static final UndoType AudioKeyframeAdd = UndoType.AudioKeyframeAdd;
    public static final UndoType AudioKeyframeChange = UndoType.AudioKeyframeChange;
    public static final UndoType AudioKeyframeDelete = UndoType.AudioKeyframeDelete;
    public static final UndoType AudioVoiceFxChange = UndoType.AudioVoiceFxChange;
    public static final UndoType AudioVolumeChange = UndoType.AudioVolumeChange;
    public static final UndoType CoverChange = UndoType.CoverChange;
    public static final UndoType PIPExtractAudio = UndoType.PIPExtractAudio;
    public static final UndoType PIPFxDeleted = UndoType.PIPFxDeleted;
    public static final UndoType PIPFxMoved = UndoType.PIPFxMoved;
    public static final UndoType TransitionChange = UndoType.TransitionChange;
    public static final UndoType VideoAdjustChange = UndoType.VideoAdjustChange;
    public static final UndoType VideoAnimationChange = UndoType.VideoAnimationChange;
    public static final UndoType VideoBackgroundChange = UndoType.VideoBackgroundChange;
    public static final UndoType VideoChroma = UndoType.VideoChroma;
    public static final UndoType VideoCropChange = UndoType.VideoCropChange;
    public static final UndoType VideoExtractAudio = UndoType.VideoExtractAudio;
    public static final UndoType VideoFilterChange = UndoType.VideoFilterChange;
    public static final UndoType VideoFxDeleted = UndoType.VideoFxDeleted;
    public static final UndoType VideoFxMoved = UndoType.VideoFxMoved;
    public static final UndoType VideoGeometryChanged = UndoType.VideoGeometryChanged;
    public static final UndoType VideoKeyframeAdd = UndoType.VideoKeyframeAdd;
    public static final UndoType VideoKeyframeChange = UndoType.VideoKeyframeChange;
    public static final UndoType VideoKeyframeDelete = UndoType.VideoKeyframeDelete;
    public static final UndoType VideoMask = UndoType.VideoMask;
    public static final UndoType VideoMatting = UndoType.VideoMatting;
    public static final UndoType VideoMuted = UndoType.VideoMuted;
    public static final UndoType VideoOpacityChange = UndoType.VideoOpacityChange;
    public static final UndoType VideoTransform = UndoType.VideoTransform;
    public static final UndoType VideoUnMuted = UndoType.VideoUnMuted;
    public static final UndoType VideoVoiceFxChange = UndoType.VideoVoiceFxChange;
    public static final UndoType VideoVolume = UndoType.VideoVolume;
}
