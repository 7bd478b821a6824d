/*
 * Builds two lookup tables, filled once when the class is loaded, that turn an EditMode or
 * MenuAction constant into a small case number. A caller indexes an array with the constant's
 * ordinal() and reads 1 to 7 for the seven edit modes or 1 to 15 for the fifteen menu actions. Any
 * other constant reads 0. A listed constant whose field cannot be resolved at run time also reads
 * 0, because each store sits in its own try block that swallows NoSuchFieldError.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.mvmaker.mveditor.edit.menu.MenuAction;
import app.timeline.EditMode;

// Ordinal-to-case tables for enum switches.
public abstract class EditModeSwitchMappings {
    /**
     * Indexed by EditMode.ordinal(); for example the slot for PipMode holds 5, and the slot of any
     * EditMode constant not assigned below holds 0.
     */
    public static final int[] editModeOrdinals;
    public static final int[] menuActionOrdinals;

    static {
        // Sized from values().length so every ordinal of the loaded enum has a slot, even for
        // constants given no case; a new int array starts at all zeros.
        int[] modeOrdinals = new int[EditMode.values().length];
        try {
            // Each store has its own try, so a NoSuchFieldError for one constant leaves only that
            // slot at 0 and the rest of the table still fills.
            modeOrdinals[EditMode.Idle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[EditMode.AudioPendingMode.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[EditMode.TextPendingMode.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[EditMode.TextMode.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[EditMode.PipMode.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[EditMode.VideoMode.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[EditMode.AudioMode.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all seven stores have been attempted, so the static final field is
        // set exactly once with the whole table.
        editModeOrdinals = modeOrdinals;
        // MenuAction ordinals are unrelated to EditMode ordinals, so they get a separate array
        // sized from MenuAction.values().
        int[] actionOrdinals = new int[MenuAction.values().length];
        try {
            actionOrdinals[MenuAction.NewText.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Sticker.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Pip.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Audio.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Music.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Sound.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Voice.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Extract.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.AutoMusic.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.EditVideo.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Filter.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Transition.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Caption.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.AutoText.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MenuAction.Media.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        menuActionOrdinals = actionOrdinals;
    }
}
