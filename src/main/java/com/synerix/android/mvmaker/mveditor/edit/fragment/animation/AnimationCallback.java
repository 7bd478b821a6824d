/*
 * Callbacks from an animation picker: apply a VideoAnimationInfo with a string, cancel, or
 * confirm.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

import com.synerix.android.media.editorbase.base.VideoAnimationInfo;

public interface AnimationCallback {
    public void onApply(VideoAnimationInfo videoAnimationInfo, String str);

    public void onCancel();

    public void onConfirm();
}
