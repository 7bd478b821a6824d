/*
 * RecyclerView view holder whose item view is the root of the given data binding. It keeps that
 * binding and the owning CreateProjectFragment as public fields.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CloseClickListener extends RecyclerView.ViewHolder {
   public final CreateProjectFragment fragment;
   public final ViewDataBinding binding;

   public CloseClickListener(CreateProjectFragment fragment, ViewDataBinding binding) {
      super(binding.getRoot());
      this.fragment = fragment;
      this.binding = binding;
   }
}
