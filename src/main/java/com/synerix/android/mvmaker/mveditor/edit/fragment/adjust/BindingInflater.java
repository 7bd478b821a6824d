package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Inflates a list item's layout with its binding, as the adapters' onCreateViewHolder do: the
 * checked value must not be null (name is the parameter named in the failure), then the layout is
 * inflated from the parent's context into parent (attached only when attachToParent).
 */
public final class BindingInflater {
    private BindingInflater() {
    }

    public static ViewDataBinding inflate(Object checked, String name, int layoutId, ViewGroup parent, boolean attachToParent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checked, name);
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, attachToParent);
    }
}
