/*
 * Spinner listener that shows the chosen clip option in a SearchTemplateFragment and reruns the
 * search when the choice changes. It reads the option text from the fragment's clipsOptions and
 * shows tvSelectedClip only for positions other than 0. It fills that view with the option minus
 * clipPrefix, then compares the position with clipsSelection before searching.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.ExportSettingsBinding;
import app.project.DiffCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StyleSpinnerListener implements AdapterView.OnItemSelectedListener {
   public final SearchTemplateFragment owner;
   public final String clipPrefix;

   public StyleSpinnerListener(SearchTemplateFragment owner, String clipPrefix) {
      this.owner = owner;
      this.clipPrefix = clipPrefix;
   }

   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      DiffCallback pool = SearchTemplateFragment.SEARCH_POOL;
      SearchTemplateFragment fragment = this.owner;
      // position must be a valid index into the clipsOptions array, otherwise this access throws.
      String option = ((String[])fragment.clipsOptions.getValue())[position];
      ExportSettingsBinding binding = fragment.binding;
      if (binding != null) {
         View selectedClipView = binding.tvSelectedClip;
         Intrinsics.checkNotNullExpressionValue(selectedClipView, "tvSelectedClip");
         int visibility;
         // 0 is View.VISIBLE and 8 is View.GONE, so position 0 hides the label and frees its
         // space.
         if (position != 0) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         selectedClipView.setVisibility(visibility);
         binding = fragment.binding;
         if (binding != null) {
            // With clipPrefix "Clips:", the option "Clips: 3" becomes the label "3", while an
            // option lacking the prefix is only trimmed.
            String label = StringsKt.trim(StringsKt.removePrefix(option, this.clipPrefix)).toString();
            binding.tvSelectedClip.setText(label);
            // The search reruns only on a real change; a position equal to clipsSelection only
            // refreshes the label.
            if (fragment.clipsSelection != position) {
               fragment.clipsSelection = position;
               SearchTemplateFragment.onSearch(fragment);
               return;
            }

            return;
         }

         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   /**
    * Losing the selection leaves the label, clipsSelection and results unchanged.
    */
   public void onNothingSelected(AdapterView<?> parent) {
   }
}
