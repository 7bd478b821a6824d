/*
 * Holds the activity and crop-fragment binding for template editing. The constructor rejects null
 * for either, and this class defines no behaviour beyond storing them.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module;

import androidx.fragment.app.FragmentActivity;

import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropLiveWindowController;
import com.synerix.android.mvmaker.mveditor.template.TemplateEditActivity;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.CropFragmentBinding;

public final class TemplateEditController {
    public final FragmentActivity activity;
    public final CropFragmentBinding binding;
    /**
     * Starts as null, and no code in this class assigns it.
     */
    public CropLiveWindowController cropFragment;

    public TemplateEditController(TemplateEditActivity activity, CropFragmentBinding binding) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.activity = activity;
        this.binding = binding;
    }
}
