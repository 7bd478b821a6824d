/*
 * Fills two static tables once, each turning an enum constant's ordinal into a fixed case number.
 * One is for UndoActionType, numbered 1 to 21, and one is for EditMenuItem, numbered 1 to 27. Each
 * table is sized to its enum's values().length and filled in the static initializer, which runs
 * when the class is first used. Constants not listed keep the slot value 0. Every assignment sits
 * in its own try block, so a constant missing at runtime skips only its own slot.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoActionType;

// Ordinal lookup tables for switches over undo action types and edit menu items.
public abstract class EditSwitchMaps {
    /**
     * Read as undoMap[action.ordinal()]: VideoFilterChange gives 1 and VideoMask gives 21,
     * whatever their places in the enum.
     */
    public static final int[] $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoActionType;
    /**
     * Read as menuMap[item.ordinal()]: Duplicate gives 1 and Scale gives 27.
     */
    public static final int[] $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$menu$EditMenuItem;

    static {
        // Sizing by values().length makes every ordinal a valid index, so a lookup never throws
        // for an enum constant. Unlisted constants read 0, a number no listed constant is given.
        int[] undoMap = new int[UndoActionType.values().length];
        // NoSuchFieldError is thrown when the enum class present at runtime lacks the named
        // constant. Catching it leaves that slot at 0 and lets the remaining entries still be
        // filled.
        try {
            undoMap[UndoActionType.VideoFilterChange.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoAdjustChange.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoChroma.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoBackgroundChange.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoVolume.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoCropChange.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.TransitionChange.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.CoverChange.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            // VideoMuted and VideoUnMuted get separate numbers, 9 and 10, so they can be told
            // apart.
            undoMap[UndoActionType.VideoMuted.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoUnMuted.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoGeometryChanged.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoExtractAudio.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoVoiceFxChange.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoKeyframeAdd.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoKeyframeChange.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoKeyframeDelete.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoAnimationChange.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoMatting.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoTransform.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoOpacityChange.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            undoMap[UndoActionType.VideoMask.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        // The field is assigned only after all entries are set, and class initialization finishes
        // before other code can read it, so readers see the complete table.
        $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoActionType = undoMap;
        // The menu table is built the same way and independently of the undo table.
        int[] menuMap = new int[EditMenuItem.values().length];
        try {
            menuMap[EditMenuItem.Duplicate.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Split.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Replace.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Delete.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Volume.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.VoiceFx.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Speed.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Bg.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Filter.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Adjust.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Reverse.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Extract.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Duration.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Chroma.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Keyframe.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Animation.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Transform.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Opacity.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Crop.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Fx.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            // AutoText gets 21, the same number as VideoMask in the undo table; the numbers only
            // mean something within their own table.
            menuMap[EditMenuItem.AutoText.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Freeze.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.ToOverlay.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Fixed.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Matting.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Mask.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuMap[EditMenuItem.Scale.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {}
        // Both fields are final, but the arrays themselves stay writable, so changing an entry
        // would change every lookup that uses it.
        $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$menu$EditMenuItem = menuMap;
    }
}
