/*
 * Implements ColorSelectListener for an ImageBackgroundFragment and keeps a reference to that
 * fragment; it overrides no methods.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background;

import color.ColorSelectListener;

public final class BackgroundFragmentHelper implements ColorSelectListener {

    public final ImageBackgroundFragment fragment;

    public BackgroundFragmentHelper(ImageBackgroundFragment imageBackgroundFragment) {
        this.fragment = imageBackgroundFragment;
    }
}
