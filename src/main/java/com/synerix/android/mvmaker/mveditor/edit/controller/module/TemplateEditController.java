package com.synerix.android.mvmaker.mveditor.edit.controller.module;

import androidx.fragment.app.FragmentActivity;

import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropLiveWindowController;
import com.synerix.android.mvmaker.mveditor.template.TemplateEditActivity;
import com.google.common.collect.f0_2;

import app.databinding.CropFragmentBinding;

/**
 * Holds the template edit activity and the crop binding. cropFragment is not set by the
 * constructor and stays null until assigned.
 */
public final class TemplateEditController {
    public final FragmentActivity activity;
    public final CropFragmentBinding binding;
    public CropLiveWindowController cropFragment;

    public TemplateEditController(TemplateEditActivity activity, CropFragmentBinding binding) {
        f0_2.m(activity, "activity");
        f0_2.m(binding, "binding");
        this.activity = activity;
        this.binding = binding;
    }
}
