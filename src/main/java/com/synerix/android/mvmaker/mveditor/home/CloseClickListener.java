package com.synerix.android.mvmaker.mveditor.home;

import androidx.databinding.q_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor reads binding.g, so binding must not be null.
 */
public final class CloseClickListener extends RecyclerView.ViewHolder {
   public final CreateProjectFragment fragment;
   public final q_2 binding;

   public CloseClickListener(CreateProjectFragment fragment, q_2 binding) {
      super(binding.g);
      this.fragment = fragment;
      this.binding = binding;
   }
}
