/*
 * Adapts a CaptionAnimation template entry to AnimationInfo, always reporting the type "caption"
 * and turning null strings into "" and a null vipState into 0.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

import app.template.CaptionAnimation;

public final class CaptionAnimationItem extends AnimationInfo {
    public final CaptionAnimation info;

    public CaptionAnimationItem(CaptionAnimation captionAnimation) {
        this.info = captionAnimation;
    }

    @Override
    public final String getName() {
        return this.info.coverUrl;
    }

    @Override
    public final String getType() {
        return "caption";
    }

    @Override
    public final String getText() {
        String str = this.info.id;
        return str == null ? "" : str;
    }

    @Override
    public final String getLabel() {
        String str = this.info.name;
        return str == null ? "" : str;
    }

    @Override
    public final String getPreviewUrl() {
        return this.info.resourceUrl;
    }

    /**
     * getId returns the template's type and getText its id, so the adapter's id_text key reads as
     * type_id, e.g. type "in" with id "a7" gives "in_a7".
     */
    @Override
    public final String getId() {
        String str = this.info.type;
        return str == null ? "" : str;
    }

    @Override
    public final int getOrder() {
        Integer num = this.info.vipState;
        return num != null ? num.intValue() : 0;
    }
}
