package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

/**
 * One animation resource of the animation lists (clip animations: AnimationItem over a
 * VideoAnimation; caption animations: CaptionAnimationItem over a CaptionAnimation), as the
 * adapters, the wrappers and the analytics read it. id + "_" + text is the resource's report key.
 */
public abstract class AnimationInfo {
    /** The resource's category (type) key. */
    public abstract String getId();

    /** The resource's id within its category. */
    public abstract String getText();

    /** The resource's name as passed on with a preview (AnimationAssetItem). */
    public abstract String getName();

    /** "caption" for caption animations. */
    public abstract String getType();

    /** The title shown under the item. */
    public abstract String getLabel();

    /** Address of the resource's zip. */
    public abstract String getPreviewUrl();

    /** The resource's VIP state (0 = free). */
    public abstract int getOrder();

    /** Address the zip is downloaded from (resolved with AnimationWrapper's zip name). */
    public String getZipName() {
        return getPreviewUrl();
    }

    /** The name the downloaded file is kept under (its MD5 names the file). */
    public String getAlternateName() {
        return getPreviewUrl();
    }

    /** Where the animation is used, as the analytics' "from" reports it: its type ("caption", or the clip kind set on AnimationItem). */
    public String getFrom() {
        return getType();
    }
}
