/*
 * Builds two ordinal lookup tables once, at class load. Six audio UndoType constants, from
 * AudioVolumeChange through AudioKeyframeDelete, map to 1 to 6. Nine MenuAction constants, from
 * Duplicate through Keyframe, map to 1 to 9. Unlisted constants, and listed ones whose field
 * cannot be resolved at run time, read 0, because each store is wrapped in a try that ignores
 * NoSuchFieldError.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.mvmaker.mveditor.edit.menu.MenuAction;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;

// Ordinal-to-case tables for enum switches.
public abstract class UndoMenuSwitchMappings {
    /**
     * For example UndoType.AudioKeyframeChange.ordinal() indexes a slot holding 5, while an
     * unlisted constant such as UndoType.VideoVolume reads 0.
     */
    public static final int[] undoTypeOrdinals;
    public static final int[] menuActionOrdinals;

    static {
        // Length follows UndoType.values(), so every ordinal is in range, even for constants given
        // no case.
        int[] typeOrdinals = new int[UndoType.values().length];
        try {
            typeOrdinals[UndoType.AudioVolumeChange.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[UndoType.AudioVoiceFxChange.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[UndoType.AudioBeatsEdited.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[UndoType.AudioKeyframeAdd.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[UndoType.AudioKeyframeChange.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[UndoType.AudioKeyframeDelete.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        undoTypeOrdinals = typeOrdinals;
        // Case numbers start again at 1 for MenuAction, so here Split reads 2; this numbering is
        // independent of the MenuAction tables in the other mapping classes.
        int[] actionOrdinals = new int[MenuAction.values().length];
        try {
            actionOrdinals[MenuAction.Duplicate.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Split.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Delete.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Replace.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Speed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Volume.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.VoiceFx.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Beat.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Keyframe.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // Assigned after every store has been attempted, so the final field is set once with the
        // complete table.
        menuActionOrdinals = actionOrdinals;
    }
}
