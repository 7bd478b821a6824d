/*
 * Adapts a VideoAnimation to the AnimationInfo getters by passing its fields straight through.
 * Null id, name and type strings become empty strings, and a null vipState becomes 0; getType
 * instead returns a mutable string that starts empty.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

import app.template.VideoAnimation;

public final class AnimationItem extends AnimationInfo {
    public final VideoAnimation subtitleInfo;
    /**
     * getType returns this value; it is set to the empty string here and nowhere else in this
     * class.
     */
    public String value;

    public AnimationItem(VideoAnimation animation) {
        this.subtitleInfo = animation;
        this.value = "";
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationInfo
    public String getName() {
        // Passes coverUrl through unchanged, so unlike getText, getLabel and getId this can return
        // null.
        return this.subtitleInfo.coverUrl;
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationInfo
    public final String getType() {
        return this.value;
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationInfo
    public String getText() {
        String str = this.subtitleInfo.id;
        return str == null ? "" : str;
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationInfo
    public String getLabel() {
        String str = this.subtitleInfo.name;
        return str == null ? "" : str;
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationInfo
    public String getPreviewUrl() {
        return this.subtitleInfo.resourceUrl;
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationInfo
    public String getId() {
        // Reads the animation's type field, not its id; the id is what getText returns.
        String str = this.subtitleInfo.type;
        return str == null ? "" : str;
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationInfo
    public int getOrder() {
        // vipState serves as the order value; when it is missing the result is 0.
        Integer num = this.subtitleInfo.vipState;
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }
}
