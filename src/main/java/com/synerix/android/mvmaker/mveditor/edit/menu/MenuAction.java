/*
 * Re-exposes the bottom menu's action constants through a holder class that cannot be
 * instantiated. Each static field refers to the same EditMenuItem constant, not a copy, so ==
 * comparisons and ordinal() agree whichever name a caller uses.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu;

/**
 * The bottom menu's actions as the controllers' switch tables name them: the same constants as
 * {@link EditMenuItem} (values() and ordinals are EditMenuItem's, so a table built here indexes a
 * switch over an EditMenuItem).
 */
public final class MenuAction {
    /**
     * No instances are ever created; callers use only the static members.
     */
    private MenuAction() {
    }

    /**
     * Length and order follow EditMenuItem's declaration order, so values()[n].ordinal() == n,
     * which is what lets a table built here index a switch over EditMenuItem. Java hands back a
     * fresh array on each call, so a caller may change it without affecting the enum.
     */
    public static EditMenuItem[] values() {
        return EditMenuItem.values();
    }

    /**
     * These fields are listed alphabetically, but their order here has no effect: ordinals come
     * only from EditMenuItem. A constant added to EditMenuItem appears in values() at once, but it
     * has a named field here only once one is written below.
     */
    public static final EditMenuItem Animation = EditMenuItem.Animation;
    public static final EditMenuItem Audio = EditMenuItem.Audio;
    public static final EditMenuItem AutoMusic = EditMenuItem.AutoMusic;
    public static final EditMenuItem AutoText = EditMenuItem.AutoText;
    public static final EditMenuItem Beat = EditMenuItem.Beat;
    public static final EditMenuItem Canvas = EditMenuItem.Canvas;
    public static final EditMenuItem Caption = EditMenuItem.Caption;
    public static final EditMenuItem Color = EditMenuItem.Color;
    public static final EditMenuItem CompoundCaption = EditMenuItem.CompoundCaption;
    public static final EditMenuItem Crop = EditMenuItem.Crop;
    public static final EditMenuItem Delete = EditMenuItem.Delete;
    public static final EditMenuItem Down = EditMenuItem.Down;
    public static final EditMenuItem Duplicate = EditMenuItem.Duplicate;
    public static final EditMenuItem EditCaption = EditMenuItem.EditCaption;
    public static final EditMenuItem EditVideo = EditMenuItem.EditVideo;
    public static final EditMenuItem Extract = EditMenuItem.Extract;
    public static final EditMenuItem Filter = EditMenuItem.Filter;
    public static final EditMenuItem Fixed = EditMenuItem.Fixed;
    public static final EditMenuItem Font = EditMenuItem.Font;
    public static final EditMenuItem Keyframe = EditMenuItem.Keyframe;
    public static final EditMenuItem Media = EditMenuItem.Media;
    public static final EditMenuItem Music = EditMenuItem.Music;
    public static final EditMenuItem NewText = EditMenuItem.NewText;
    public static final EditMenuItem Opacity = EditMenuItem.Opacity;
    public static final EditMenuItem Pip = EditMenuItem.Pip;
    public static final EditMenuItem Replace = EditMenuItem.Replace;
    public static final EditMenuItem Sound = EditMenuItem.Sound;
    public static final EditMenuItem Speed = EditMenuItem.Speed;
    public static final EditMenuItem Split = EditMenuItem.Split;
    public static final EditMenuItem Sticker = EditMenuItem.Sticker;
    public static final EditMenuItem Style = EditMenuItem.Style;
    public static final EditMenuItem Transform = EditMenuItem.Transform;
    public static final EditMenuItem Transition = EditMenuItem.Transition;
    public static final EditMenuItem Up = EditMenuItem.Up;
    public static final EditMenuItem Voice = EditMenuItem.Voice;
    public static final EditMenuItem VoiceFx = EditMenuItem.VoiceFx;
    public static final EditMenuItem Volume = EditMenuItem.Volume;
}
