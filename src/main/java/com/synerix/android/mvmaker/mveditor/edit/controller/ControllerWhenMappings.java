/*
 * Builds three static lookup tables that turn an enum constant's ordinal into a small case number.
 * Fifteen menu actions are numbered 1 to 15, four undo types 1 to 4, and three edit modes 1 to 3.
 * Each array is sized to the full enum, so any constant not listed keeps 0. The tables are filled
 * once, when the class is initialised, and exposed as public final fields.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.mvmaker.mveditor.edit.menu.MenuAction;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;

import app.timeline.EditMode;

public abstract class ControllerWhenMappings {
    /**
     * Indexed by MenuAction.ordinal(). For example, Split maps to 2 and Fixed to 15, and any
     * unlisted action reads 0.
     */
    public static final int[] $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$menu$MenuAction;
    public static final int[] $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType;
    public static final int[] $SwitchMap$timeline$EditMode;

    static {
        // Sizing from values().length keeps every ordinal a valid index, even for constants that
        // get no case number.
        int[] menuActions = new int[MenuAction.values().length];
        // If a named constant is missing from the enum at run time, NoSuchFieldError is swallowed.
        // Only that entry stays 0, and the rest of the table is still filled.
        try {
            menuActions[MenuAction.Duplicate.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuActions[MenuAction.Split.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuActions[MenuAction.Delete.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuActions[MenuAction.Style.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuActions[MenuAction.Animation.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuActions[MenuAction.Font.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuActions[MenuAction.Color.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuActions[MenuAction.EditCaption.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuActions[MenuAction.CompoundCaption.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuActions[MenuAction.Down.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuActions[MenuAction.Up.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuActions[MenuAction.Keyframe.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuActions[MenuAction.Transform.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuActions[MenuAction.Opacity.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuActions[MenuAction.Fixed.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$menu$MenuAction = menuActions;
        // Only the text keyframe add, change and delete types and the text opacity change type get
        // numbers; every other undo type reads 0.
        int[] undoTypes = new int[UndoType.values().length];
        try {
            undoTypes[UndoType.TextKeyframeAdd.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoTypes[UndoType.TextKeyframeChange.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoTypes[UndoType.TextKeyframeDelete.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoTypes[UndoType.TextOpacityChange.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType = undoTypes;
        // TextMode is not listed, so it reads 0, as does any mode other than VideoMode, AudioMode
        // and TextPendingMode.
        int[] editModes = new int[EditMode.values().length];
        try {
            editModes[EditMode.VideoMode.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            editModes[EditMode.AudioMode.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            editModes[EditMode.TextPendingMode.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$timeline$EditMode = editModes;
    }
}
