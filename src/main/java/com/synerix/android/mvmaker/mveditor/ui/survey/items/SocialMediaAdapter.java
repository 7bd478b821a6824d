/*
 * Shows the social-media options of a SocialMediaSurveyFragment, reading the owner's getOptions()
 * list on every call. Type-1 items become blank spacer rows. Other types inflate
 * item_social_media_survey and show the title, the item's icon at its left and the selected state.
 * Each bound row gets a SourceItemToggleClick that holds this adapter and its holder. Binding
 * calls requireContext on the owner, so rows can only be bound while the fragment is attached.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationItemViewHolder;
import com.vidma.editor.R;

import app.databinding.HintTextBinding;
import app.reflect.ViewExtensions;
import compat.ContextResources;

public final class SocialMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SocialMediaSurveyFragment owner;

    public SocialMediaAdapter(SocialMediaSurveyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final int getItemCount() {
        int defaultPosition = SocialMediaSurveyFragment.DEFAULT_POSITION;
        return this.owner.getOptions().size();
    }

    @Override
    public final int getItemViewType(int position) {
        int defaultPosition = SocialMediaSurveyFragment.DEFAULT_POSITION;
        // The item's type field doubles as the view type; 1 means spacer.
        return ((SocialMediaItem) this.owner.getOptions().get(position)).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer holders fall through untouched, so they get no text, icon or click action.
        if (holder instanceof SocialMediaViewHolder) {
            int defaultPosition = SocialMediaSurveyFragment.DEFAULT_POSITION;
            SocialMediaSurveyFragment fragment = this.owner;
            SocialMediaItem data = (SocialMediaItem) fragment.getOptions().get(position);
            HintTextBinding binding = ((SocialMediaViewHolder) holder).binding;
            binding.hintText.setText(data.title);
            // requireContext throws IllegalStateException when the fragment is not attached. The
            // drawable lookup may yield null, which the next check handles.
            Drawable drawable = ContextResources.getDrawable(fragment.requireContext(), data.drawableResId);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its intrinsic size first. Without this the icon would have empty bounds and
                // not appear.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            } else {
                drawable = null;
            }
            // The icon goes in the left slot. A null drawable clears that slot, so a recycled row
            // does not keep the previous item's icon.
            binding.hintText.setCompoundDrawables(drawable, null, null, null);
            // It is reapplied on every bind, since recycled rows retain their last selected state.
            binding.getRoot().setSelected(data.selected);
            View root = binding.getRoot();
            ViewExtensions.setOnClickAction(root, new SourceItemToggleClick(this, holder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 produces an empty view as wide as the parent and as tall as survey_bottom_space.
        if (viewType == 1) {
            View view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, this.owner.getResources().getDimensionPixelSize(R.dimen.survey_bottom_space)));
            return new AnimationItemViewHolder(view);
        } else {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            int variantId = HintTextBinding.variantId;
            DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
            // It is inflated unattached, because RecyclerView attaches item views to the parent
            // itself.
            HintTextBinding binding = (HintTextBinding) androidx.databinding.ViewDataBinding.inflateInternal(from, R.layout.item_social_media_survey, parent, false, null);
            return new SocialMediaViewHolder(binding);
        }
    }
}
