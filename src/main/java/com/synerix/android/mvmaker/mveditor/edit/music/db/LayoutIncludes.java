package com.synerix.android.mvmaker.mveditor.edit.music.db;

import androidx.databinding.ViewDataBinding;

/**
 * Which layouts a binding's views include (the data binding runtime's IncludedLayouts) under the
 * name some binding classes use; ViewDataBinding.IncludedLayouts does the work.
 */
public class LayoutIncludes extends ViewDataBinding.IncludedLayouts {

    public LayoutIncludes(int bindingCount) {
        super(bindingCount);
    }
}
