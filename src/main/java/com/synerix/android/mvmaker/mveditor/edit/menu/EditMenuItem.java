/*
 * Lists the actions a bottom menu button can carry, plus alias fields that point at existing
 * constants rather than adding new ones. ENTRIES caches the constant list once for callers of
 * getEntries.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu;

import ad.TimelineUtils;

public enum EditMenuItem {
    /**
     * The default action that EditBottomBtnBean takes when bit 8 of its mask is set.
     */
    None,
    EditVideo,
    Media,
    Audio,
    Fx,
    Caption,
    NewText,
    Pip,
    Sticker,
    Keyframe,
    Filter,
    Chroma,
    Mask,
    Adjust,
    Canvas,
    Transition,
    Crop, // 裁剪
    Duration, // 时长
    Speed, // 倍速
    Volume, // 音量
    Bg, // 背景
    Extract, // 分离音频
    VoiceFx, // 变声
    Scale, // 改变比例
    Reverse, // 倒放
    Freeze, // 定画
    ToOverlay, // 叠加画面
    Replace, // 替换
    Split, // 分割
    Duplicate, // 复制
    Delete,
    EditCaption,
    CompoundCaption,
    Color,
    Font,
    Style,
    Animation,
    Up,
    Down,
    Blending,
    Opacity,
    ToMainTrack,
    Music,
    Sound,
    Voice,
    Fixed,
    Beat,
    Matting,
    Transform,
    AutoMusic,
    AutoText,
    ;

    // The pip controller's names for some actions.
    public static final EditMenuItem MoveUp = Up;
    /**
     * Aliases are the same objects as their targets, so == and switch treat MoveDown and Down
     * alike, and name() still returns "Down".
     */
    public static final EditMenuItem MoveDown = Down;
    public static final EditMenuItem MoveToMainTrack = ToMainTrack;
    public static final EditMenuItem ChromaKey = Chroma;
    public static final EditMenuItem Pinned = Fixed;
    public static final EditMenuItem VoiceFX = VoiceFx;
    public static final EditMenuItem ExtractAudio = Extract;

    /**
     * Built once from values() when the class loads, so it follows declaration order; the alias
     * fields do not appear in it.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = TimelineUtils.entriesOf(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
