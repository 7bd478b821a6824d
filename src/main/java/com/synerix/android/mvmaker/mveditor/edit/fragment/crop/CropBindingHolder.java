/*
 * Holds either the video editor's binding or the crop fragment's binding in one field, with
 * bindingKind telling which: 0 for VideoEditBinding, 1 for CropFragmentBinding.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop;

import androidx.databinding.ViewDataBinding;

import app.databinding.CropFragmentBinding;
import app.databinding.VideoEditBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CropBindingHolder extends CropLazyBase {

    public final int bindingKind;

    public final ViewDataBinding binding;

    public CropBindingHolder(VideoEditBinding binding) {

        // The base constructor runs first, before bindingKind and binding are assigned.
        super();

        this.bindingKind = 0;

        Intrinsics.checkNotNullParameter(binding, "binding");

        this.binding = binding;

    }

    public CropBindingHolder(CropFragmentBinding binding) {

        super();

        this.bindingKind = 1;

        Intrinsics.checkNotNullParameter((Object)binding, "binding");

        this.binding = binding;

    }
}
