/*
 * Carries one caption's color settings: a color and opacity each for text, border, background and
 * shadow, plus border size, background radius and shadow blur. The fields are mutable, and a page
 * edits the very instance it was bound with before handing it to its listener. equals, hashCode
 * and toString all cover the same twelve fields.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import strings.StringFormatter;

public final class TextColorParam {

    public int textColor;

    public int textOpacity;

    public int borderColor;

    public int borderOpacity;

    public int borderSize;

    public int bgColor;

    public int bgOpacity;

    public int bgRadius;

    /**
     * TextColorAdapter treats -1 here as no shadow and then leaves out the shadow page.
     */
    public int shadowColor;

    public int shadowOpacity;

    public int shadowBlur;

    /**
     * The only final field; every other value can be rewritten after construction.
     */
    public final boolean isCompoundCaption;

    public TextColorParam(int textColor, int textOpacity, int borderColor, int borderOpacity, int borderSize, int bgColor, int bgOpacity, int bgRadius, int shadowColor, int shadowOpacity, int shadowBlur, boolean isCompoundCaption) {
        this.textColor = textColor;
        this.textOpacity = textOpacity;
        this.borderColor = borderColor;
        this.borderOpacity = borderOpacity;
        this.borderSize = borderSize;
        this.bgColor = bgColor;
        this.bgOpacity = bgOpacity;
        this.bgRadius = bgRadius;
        this.shadowColor = shadowColor;
        this.shadowOpacity = shadowOpacity;
        this.shadowBlur = shadowBlur;
        this.isCompoundCaption = isCompoundCaption;
    }
    /**
     * Compares all twelve fields by value, so two params built from the same numbers are equal
     * even as separate objects.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TextColorParam)) return false;
        TextColorParam textColorParam = (TextColorParam) obj;
        return this.textColor == textColorParam.textColor && this.textOpacity == textColorParam.textOpacity && this.borderColor == textColorParam.borderColor && this.borderOpacity == textColorParam.borderOpacity && this.borderSize == textColorParam.borderSize && this.bgColor == textColorParam.bgColor && this.bgOpacity == textColorParam.bgOpacity && this.bgRadius == textColorParam.bgRadius && this.shadowColor == textColorParam.shadowColor && this.shadowOpacity == textColorParam.shadowOpacity && this.shadowBlur == textColorParam.shadowBlur && this.isCompoundCaption == textColorParam.isCompoundCaption;
    }
    /**
     * Starts from textColor's hash times 31, passes each later integer field to c in declaration
     * order together with 31, and adds isCompoundCaption's hash last, so it reads the same fields
     * as equals. As all fields but one are mutable, changing an instance after using it as a hash
     * set member or map key leaves it filed under its old hash.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isCompoundCaption) + com.mbridge.msdk.dycreator.baseview.a_2.c(this.shadowBlur, com.mbridge.msdk.dycreator.baseview.a_2.c(this.shadowOpacity, com.mbridge.msdk.dycreator.baseview.a_2.c(this.shadowColor, com.mbridge.msdk.dycreator.baseview.a_2.c(this.bgRadius, com.mbridge.msdk.dycreator.baseview.a_2.c(this.bgOpacity, com.mbridge.msdk.dycreator.baseview.a_2.c(this.bgColor, com.mbridge.msdk.dycreator.baseview.a_2.c(this.borderSize, com.mbridge.msdk.dycreator.baseview.a_2.c(this.borderOpacity, com.mbridge.msdk.dycreator.baseview.a_2.c(this.borderColor, com.mbridge.msdk.dycreator.baseview.a_2.c(this.textOpacity, Integer.hashCode(this.textColor) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
    /**
     * Builds text of the form TextColorParam(textColor=..., ..., isCompoundCaption=...), with the
     * fields in declaration order.
     */
    @Override
    public final String toString() {
        int textColor = this.textColor;
        int textOpacity = this.textOpacity;
        int borderColor = this.borderColor;
        int borderOpacity = this.borderOpacity;
        int borderSize = this.borderSize;
        int bgColor = this.bgColor;
        int bgOpacity = this.bgOpacity;
        int bgRadius = this.bgRadius;
        int shadowColor = this.shadowColor;
        int shadowOpacity = this.shadowOpacity;
        int shadowBlur = this.shadowBlur;
        StringBuilder builder = com.mbridge.msdk.dycreator.baseview.a_2.r("TextColorParam(textColor=", textColor, ", textOpacity=", textOpacity, ", borderColor=");
        StringFormatter.appendFields(builder, borderColor, ", borderOpacity=", borderOpacity, ", borderSize=");
        StringFormatter.appendFields(builder, borderSize, ", bgColor=", bgColor, ", bgOpacity=");
        StringFormatter.appendFields(builder, bgOpacity, ", bgRadius=", bgRadius, ", shadowColor=");
        StringFormatter.appendFields(builder, shadowColor, ", shadowOpacity=", shadowOpacity, ", shadowBlur=");
        return com.mbridge.msdk.dycreator.baseview.a_2.p(builder.append(shadowBlur).append(", isCompoundCaption="), this.isCompoundCaption, ")");
    }
}
