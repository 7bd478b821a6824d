/*
 * Builds a lookup table that turns each UndoType constant into a fixed case number from 1 to 120,
 * so that a switch written against the table's values picks its branch by that number rather than
 * by the enum's ordinal. The static initializer sizes an int array to the enum's constant count
 * and publishes it through the single public field. It then fills one slot per listed constant,
 * each inside its own try block. A constant that cannot be resolved at run time is skipped, and
 * its slot keeps the default 0, which no listed case uses. The table is filled once, when the
 * class is first initialized.
 */
package com.synerix.android.mvmaker.mveditor.edit;

import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;

/**
 * Holds only static state and is abstract, so it is never instantiated; callers read the public
 * array directly after class initialization has run the block below.
 */
public abstract class UndoChangeSwitchMap {
    /**
     * Indexed by UndoType.ordinal(); each slot holds the case number for that constant, or 0 when
     * nothing was written for it. The numbers are fixed here rather than taken from ordinals, so
     * reordering UndoType changes which slot is written but not the number a constant maps to. For
     * example, if CoverChange moved from ordinal 0 to ordinal 5, slot 5 would hold 1, and a switch
     * reading the table at CoverChange.ordinal() would still reach case 1.
     */
    public static final int[] $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType;

    static {
        // Sizing by values().length makes every ordinal of the loaded enum a valid index,
        // including constants this block never names. Those slots stay 0 from Java's default array
        // initialization, so an unlisted constant falls into a switch's default branch instead of
        // throwing ArrayIndexOutOfBoundsException.
        int[] iArr = new int[UndoType.values().length];
        // The final field is assigned before any slot is written, so the local and the field name
        // the same array. The first entry writes through the local and the rest through the field,
        // with identical effect.
        $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType = iArr;
        // Each assignment sits in its own try, so one unresolvable constant cannot stop the rest
        // of the table from being filled. Referencing a static enum field that does not exist in
        // the UndoType class loaded at run time throws NoSuchFieldError at that reference.
        // Catching it per entry leaves just that one slot at 0.
        try {
            // Case numbers are handed out in the order of this block, starting at 1 and rising by
            // one, so each listed constant gets a distinct number. Zero is never assigned, which
            // keeps it free to mean "not mapped". If CoverChange has ordinal 0, this stores 1 at
            // index 0.
            iArr[UndoType.CoverChange.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The slot index and the stored number are independent: RatioChange gets 2 whatever
            // its ordinal is, so a matching switch must use case 2 for it. Changing a number here
            // without changing the matching case label would route the constant to a different
            // branch or to the default.
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.RatioChange.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoBackgroundChange.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            // No slot is read while the table is being built, so the order of these blocks affects
            // only which number each constant receives. It never affects whether a particular
            // write succeeds.
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoFilterChange.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoAdjustChange.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoGeometryChanged.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TransitionChange.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            // VideoVolume, VideoMuted and VideoUnMuted get three separate numbers (8, 9, 10). A
            // switch can therefore give each its own branch, or share one branch by listing
            // several case labels together; either choice is made in the switch, not here.
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoVolume.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoMuted.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoUnMuted.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoVoiceFxChange.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoChroma.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoCropChange.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Two constants can never collide on one slot, because enum ordinals are unique within
            // one enum. If the same constant were listed twice, the later write would overwrite
            // the earlier number, and the earlier case label would no longer be reached.
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoReorder.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoReverse.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoKeyframeAdd.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoKeyframeDelete.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoKeyframeChange.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoTransform.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoMask.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoAnimationChange.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoOpacityChange.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Worked example of the sizing rule: if the loaded UndoType had 130 constants, the
            // array would have length 130. The 120 listed constants would fill 120 slots with 1 to
            // 120, and the other 10 slots would stay 0.
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoAdd.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoDuplicated.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoSplit.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoFreeze.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoDeleted.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoDurationChange.ordinal()] = 28;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoTrimmed.ordinal()] = 29;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoSpeedChange.ordinal()] = 30;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoReplaced.ordinal()] = 31;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Digits inside constant names, as in MoveVideo2PIPTrack, have no bearing on the
            // table; only the constant's ordinal (the slot) and its position in this listing (the
            // number, here 32) matter.
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.MoveVideo2PIPTrack.ordinal()] = 32;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.MovePIP2VideoTrack.ordinal()] = 33;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoExtractAudio.ordinal()] = 34;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Numbering does not restart for a new group of constants: the Audio entries continue
            // from 35 upward, after the last Video entry at 34. This is what keeps every case
            // number unique across the whole table.
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.AudioVolumeChange.ordinal()] = 35;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.AudioAdd.ordinal()] = 36;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.AudioSplit.ordinal()] = 37;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.AudioReplaced.ordinal()] = 38;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.AudioDeleted.ordinal()] = 39;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.AudioDuplicated.ordinal()] = 40;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.AudioSpeedChange.ordinal()] = 41;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.AudioVoiceFxChange.ordinal()] = 42;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.AudioBeatsEdited.ordinal()] = 43;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.AudioTrimmed.ordinal()] = 44;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.AudioKeyframeAdd.ordinal()] = 45;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.AudioKeyframeChange.ordinal()] = 46;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.AudioKeyframeDelete.ordinal()] = 47;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.AudioMoved.ordinal()] = 48;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The table carries no grouping information. PIPExtractAudio gets 49 only because of
            // where it sits in this listing, not because of any relation to VideoExtractAudio at
            // 34.
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPExtractAudio.ordinal()] = 49;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPReverse.ordinal()] = 50;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPVolumeChange.ordinal()] = 51;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPVoiceFxChange.ordinal()] = 52;
        } catch (NoSuchFieldError ignored) {}
        try {
            // StickerCropChange sits between PIP entries, and later Sticker and PIP constants
            // alternate. Since a constant's number follows only its position in this block, this
            // interleaving has no effect on lookups.
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerCropChange.ordinal()] = 53;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPCropChange.ordinal()] = 54;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPAnimationChange.ordinal()] = 55;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerAnimationChange.ordinal()] = 56;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPChroma.ordinal()] = 57;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerChroma.ordinal()] = 58;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPFxAdd.ordinal()] = 59;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPFxReplaced.ordinal()] = 60;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPFxDeleted.ordinal()] = 61;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPFxTrimmed.ordinal()] = 62;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPFxMoved.ordinal()] = 63;
        } catch (NoSuchFieldError ignored) {}
        try {
            // To map another UndoType constant, a new block needs a number not used by any entry
            // here. The highest assigned number is 120, so reusing any of 1 to 120 would send two
            // constants to the same case.
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPAdd.ordinal()] = 64;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerAdd.ordinal()] = 65;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerDuplicated.ordinal()] = 66;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPDuplicated.ordinal()] = 67;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPSplit.ordinal()] = 68;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerSplit.ordinal()] = 69;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerReplaced.ordinal()] = 70;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPSpeedChange.ordinal()] = 71;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The paired Upped and Downed entries for PIP, Sticker and, later, Text each receive
            // their own number. A switch can treat raising and lowering differently, since no two
            // of these constants share a value.
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPUpped.ordinal()] = 72;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerUpped.ordinal()] = 73;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPDowned.ordinal()] = 74;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerDowned.ordinal()] = 75;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPDeleted.ordinal()] = 76;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerDeleted.ordinal()] = 77;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPReplaced.ordinal()] = 78;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPKeyframeAdd.ordinal()] = 79;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPKeyframeChange.ordinal()] = 80;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPKeyframeDelete.ordinal()] = 81;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerKeyframeAdd.ordinal()] = 82;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerKeyframeChange.ordinal()] = 83;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerKeyframeDelete.ordinal()] = 84;
        } catch (NoSuchFieldError ignored) {}
        // If the loaded UndoType has fewer constants than are listed here, each missing one is
        // skipped through its catch. The array is then shorter, but the surviving constants still
        // keep the numbers written in this listing.
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPGeometryChanged.ordinal()] = 85;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerGeometryChanged.ordinal()] = 86;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPMask.ordinal()] = 87;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerMask.ordinal()] = 88;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPFilterChange.ordinal()] = 89;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPAdjustChange.ordinal()] = 90;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPOpacityChange.ordinal()] = 91;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPBlendingChange.ordinal()] = 92;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPMoved.ordinal()] = 93;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerMoved.ordinal()] = 94;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPTrimmed.ordinal()] = 95;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.StickerTrimmed.ordinal()] = 96;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPFreeze.ordinal()] = 97;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.PIPTransform.ordinal()] = 98;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Video constants appear again this late (VideoFxAdd gets 99), so ranges of case
            // numbers do not mark categories of undo type. Code that checks whether a number falls
            // between two bounds to find a category would misclassify these entries.
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoFxAdd.ordinal()] = 99;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoFxDeleted.ordinal()] = 100;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoFxReplaced.ordinal()] = 101;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoFxTrimmed.ordinal()] = 102;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoFxAdjust.ordinal()] = 103;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.VideoFxMoved.ordinal()] = 104;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Text entries begin at 105 and run to the end of the block. Like every other group,
            // they depend only on the constants existing in the loaded enum, not on any other part
            // of this table.
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TextKeyframeAdd.ordinal()] = 105;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TextKeyframeChange.ordinal()] = 106;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TextKeyframeDelete.ordinal()] = 107;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TextUpped.ordinal()] = 108;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TextDowned.ordinal()] = 109;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TextAdd.ordinal()] = 110;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TextReplaced.ordinal()] = 111;
        } catch (NoSuchFieldError ignored) {}
        try {
            // A lookup for TextChanged reads the slot at its ordinal and gets 112 once
            // initialization has finished. A switch with no case 112 would send it to its default
            // branch, exactly as for a 0 slot.
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TextChanged.ordinal()] = 112;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TextTrimmed.ordinal()] = 113;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TextMoved.ordinal()] = 114;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TextDeleted.ordinal()] = 115;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TextSplit.ordinal()] = 116;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TextDuplicated.ordinal()] = 117;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TextGeometryChanged.ordinal()] = 118;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TextTransform.ordinal()] = 119;
        } catch (NoSuchFieldError ignored) {}
        try {
            // This is the last entry, so after the block completes, the table's nonzero values are
            // the numbers 1 to 120. Each appears at most once, and only for constants that
            // resolved at run time; every other slot holds 0.
            $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$undo$UndoType[UndoType.TextOpacityChange.ordinal()] = 120;
        } catch (NoSuchFieldError ignored) {}
    }
}
