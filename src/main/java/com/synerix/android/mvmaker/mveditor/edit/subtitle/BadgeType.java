package com.synerix.android.mvmaker.mveditor.edit.subtitle;

/** The caption editor's tab badges ("new" marks) that CaptionViewModel keeps shown or cleared. */
public enum BadgeType {
    FONT_COLOR
}
