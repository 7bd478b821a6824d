/*
 * Each constant pairs a hex text color and an opacity with one decoration: TextStyle0 to
 * TextStyle7 carry a stroke preset, TextStyle8 to TextStyle11 a background preset and TextStyle12
 * to TextStyle16 a shadow preset, with the other two style slots set to their None values. The
 * getters only return what the constructor stored, so each preset is fixed once the enum loads.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import com.vidma.editor.R;

/**
 * Preset text styles of the caption color panel: a text color and opacity with one stroke,
 * background or shadow preset. The last five entries are the shadow presets, which the panel
 * leaves out when the caption's shadow is turned off (shadowColor -1). The ordinal is the logged id.
 */
public enum TextStyleColor {

    /**
     * White text except TextStyle2 (black) and TextStyle3 (#F8D854), each with the stroke preset
     * of its own number.
     */
    TextStyle0("#FFFFFF", 100, StrokeStyle.StrokeStyle0, BackgroundStyle.BgStyleNone, ShadowStyle.ShadowStyleNone),
    TextStyle1("#FFFFFF", 100, StrokeStyle.StrokeStyle1, BackgroundStyle.BgStyleNone, ShadowStyle.ShadowStyleNone),
    TextStyle2("#000000", 100, StrokeStyle.StrokeStyle2, BackgroundStyle.BgStyleNone, ShadowStyle.ShadowStyleNone),
    TextStyle3("#F8D854", 100, StrokeStyle.StrokeStyle3, BackgroundStyle.BgStyleNone, ShadowStyle.ShadowStyleNone),
    TextStyle4("#FFFFFF", 100, StrokeStyle.StrokeStyle4, BackgroundStyle.BgStyleNone, ShadowStyle.ShadowStyleNone),
    TextStyle5("#FFFFFF", 100, StrokeStyle.StrokeStyle5, BackgroundStyle.BgStyleNone, ShadowStyle.ShadowStyleNone),
    TextStyle6("#FFFFFF", 100, StrokeStyle.StrokeStyle6, BackgroundStyle.BgStyleNone, ShadowStyle.ShadowStyleNone),
    TextStyle7("#FFFFFF", 100, StrokeStyle.StrokeStyle7, BackgroundStyle.BgStyleNone, ShadowStyle.ShadowStyleNone),
    /**
     * Text alternates white and black (8 and 10 white, 9 and 11 black), each on the background
     * preset of its own number.
     */
    TextStyle8("#FFFFFF", 100, StrokeStyle.StrokeStyleNone, BackgroundStyle.BgStyle8, ShadowStyle.ShadowStyleNone),
    TextStyle9("#000000", 100, StrokeStyle.StrokeStyleNone, BackgroundStyle.BgStyle9, ShadowStyle.ShadowStyleNone),
    TextStyle10("#FFFFFF", 100, StrokeStyle.StrokeStyleNone, BackgroundStyle.BgStyle10, ShadowStyle.ShadowStyleNone),
    TextStyle11("#000000", 100, StrokeStyle.StrokeStyleNone, BackgroundStyle.BgStyle11, ShadowStyle.ShadowStyleNone),
    /**
     * All shadow presets use white text, each with the shadow preset of its own number.
     */
    TextStyle12("#FFFFFF", 100, StrokeStyle.StrokeStyleNone, BackgroundStyle.BgStyleNone, ShadowStyle.ShadowStyle12),
    TextStyle13("#FFFFFF", 100, StrokeStyle.StrokeStyleNone, BackgroundStyle.BgStyleNone, ShadowStyle.ShadowStyle13),
    TextStyle14("#FFFFFF", 100, StrokeStyle.StrokeStyleNone, BackgroundStyle.BgStyleNone, ShadowStyle.ShadowStyle14),
    TextStyle15("#FFFFFF", 100, StrokeStyle.StrokeStyleNone, BackgroundStyle.BgStyleNone, ShadowStyle.ShadowStyle15),
    TextStyle16("#FFFFFF", 100, StrokeStyle.StrokeStyleNone, BackgroundStyle.BgStyleNone, ShadowStyle.ShadowStyle16);

    private final String textColor;

    /**
     * Every entry passes 100, so no preset varies the opacity.
     */
    private final int textOpacity;

    /**
     * In each entry exactly one of these three fields holds a preset other than None.
     */
    private final StrokeStyle strokeStyle;

    private final BackgroundStyle bgStyle;

    private final ShadowStyle shadowStyle;

    TextStyleColor(String textColor, int textOpacity, StrokeStyle strokeStyle, BackgroundStyle bgStyle, ShadowStyle shadowStyle) {
        this.textColor = textColor;
        this.textOpacity = textOpacity;
        this.strokeStyle = strokeStyle;
        this.bgStyle = bgStyle;
        this.shadowStyle = shadowStyle;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final int getTextOpacity() {
        return this.textOpacity;
    }

    public final StrokeStyle getStrokeStyle() {
        return this.strokeStyle;
    }

    public final BackgroundStyle getBgStyle() {
        return this.bgStyle;
    }

    public final ShadowStyle getShadowStyle() {
        return this.shadowStyle;
    }

    /** The panel icon; the resources hold one preview drawable for the text styles. */
    public final int getIconResId() {
        // The same drawable for every constant, whatever its styles, so the icon alone does not
        // tell presets apart.
        return R.drawable.text_style_standard;
    }
}
