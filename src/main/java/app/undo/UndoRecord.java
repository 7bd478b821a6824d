package app.undo;

import android.util.SparseBooleanArray;

/**
 * What an undo or redo changed, handed to the editor's parts with the step's ActionInfo (in
 * app.history.UndoEntry): whether it moved a single step (so each part can restore just the
 * clips the step touched), which kinds of edit lie between the old and the new step (keyed by
 * UndoType ordinal) and which kinds of media they touched (keyed by UndoMediaType ordinal).
 */
public final class UndoRecord {

    private final boolean singleStep;
    private final SparseBooleanArray actionTypes;
    private final SparseBooleanArray mediaTypes;

    /** Whether the history moved forward (a redo) rather than back (an undo). */
    public boolean isRedo;

    public UndoRecord(boolean singleStep, SparseBooleanArray actionTypes, SparseBooleanArray mediaTypes) {
        this.singleStep = singleStep;
        this.actionTypes = actionTypes;
        this.mediaTypes = mediaTypes;
    }

    /** Whether the step can be applied clip by clip: the history moved by one step. */
    public boolean isApplicable() {
        return singleStep;
    }

    /** The same: the step restores the clips it touched one by one. */
    public boolean isRestore() {
        return singleStep;
    }

    /** The kinds of media touched, keyed by UndoMediaType ordinal. */
    public SparseBooleanArray getFlags() {
        return mediaTypes;
    }

    /** The media tracks to rebuild (the kinds of media touched), keyed by ordinal. */
    public SparseBooleanArray getInvalidTracks() {
        return mediaTypes;
    }

    /** The kinds of edit between the two steps, keyed by UndoType ordinal. */
    public SparseBooleanArray getActionTypes() {
        return actionTypes;
    }
}
