/*
 * Shows the options of a PurposeSurveyFragment. Count, view types and bound data come straight
 * from the owner's getOptions() list on each call. Type-1 items become blank spacer rows. Other
 * types inflate item_purpose_survey and show an image from the item's drawable resource, two text
 * fields and the selected state. Each bound row gets a SourceItemClickAction that is given this
 * adapter and the row's holder.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationItemViewHolder;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

import app.databinding.RoundedTextBinding;
import app.reflect.ViewExtensions;

public final class PurposeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PurposeSurveyFragment owner;

    public PurposeAdapter(PurposeSurveyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final int getItemCount() {
        int defaultPosition = PurposeSurveyFragment.DEFAULT_POSITION;
        return this.owner.getOptions().size();
    }

    @Override
    public final int getItemViewType(int position) {
        int defaultPosition = PurposeSurveyFragment.DEFAULT_POSITION;
        // The view type is the item's type field, and only the value 1 is treated as a spacer in
        // onCreateViewHolder.
        return ((PurposeItem) this.owner.getOptions().get(position)).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only PurposeViewHolder rows are bound, so spacer rows get no image, text or click
        // action.
        if (holder instanceof PurposeViewHolder) {
            int defaultPosition = PurposeSurveyFragment.DEFAULT_POSITION;
            PurposeItem data = (PurposeItem) this.owner.getOptions().get(position);
            RoundedTextBinding binding = ((PurposeViewHolder) holder).binding;
            RoundedImageView rivAvatar = binding.avatar;
            ViewUtils.loadImage(rivAvatar, data.drawableResId, 0L, null, 14);
            // The item's title goes into subtitleText and its description into titleText, so the
            // binding's field names do not line up with the item fields they display.
            binding.subtitleText.setText(data.title);
            binding.titleText.setText(data.description);
            View root = binding.getRoot();
            // This is reapplied on each bind because a recycled row still holds the previous
            // item's selection.
            root.setSelected(data.selected);
            ViewExtensions.setOnClickAction(root, new SourceItemClickAction(this, holder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 builds a blank spacer that fills the parent's width and takes its height from the
        // survey_bottom_space dimension.
        if (viewType == 1) {
            View view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, this.owner.getResources().getDimensionPixelSize(R.dimen.survey_bottom_space)));
            return new AnimationItemViewHolder(view);
        } else {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            int defaultFlags = RoundedTextBinding.defaultFlags;
            DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
            // It is not attached to the parent here, because RecyclerView adds item views itself.
            RoundedTextBinding binding = (RoundedTextBinding) androidx.databinding.ViewDataBinding.inflateInternal(from, R.layout.item_purpose_survey, parent, false, null);
            return new PurposeViewHolder(binding);
        }
    }
}
