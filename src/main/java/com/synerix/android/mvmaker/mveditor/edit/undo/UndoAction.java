package com.synerix.android.mvmaker.mveditor.edit.undo;

/**
 * The undoable edits as the panels' click handlers name them: constants of {@link UndoType}.
 */
public final class UndoAction {
    private UndoAction() {
    }

    public static UndoType[] values() {
        return UndoType.values();
    }

    public static final UndoType PIPBlendingChange = UndoType.PIPBlendingChange;
    public static final UndoType TransitionChange = UndoType.TransitionChange;
    public static final UndoType VideoBackgroundChange = UndoType.VideoBackgroundChange;
    public static final UndoType VideoDurationChange = UndoType.VideoDurationChange;
}
