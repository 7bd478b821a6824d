/*
 * Shows the options of a SourceSurveyFragment, reading the owner's getOptions() list on each call
 * for count, view type and data. Type-1 items become blank spacer rows. Other types inflate
 * item_source_survey and show the title and the selected state. Each bound row gets a
 * FeaturesItemClickListener holding this adapter and its holder.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationItemViewHolder;
import com.vidma.editor.R;

import app.databinding.SingleTextBinding7;
import app.reflect.ViewExtensions;

public final class SourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SourceSurveyFragment owner;

    public SourceAdapter(SourceSurveyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final int getItemCount() {
        int defaultPosition = SourceSurveyFragment.DEFAULT_POSITION;
        return this.owner.getOptions().size();
    }

    @Override
    public final int getItemViewType(int position) {
        int defaultPosition = SourceSurveyFragment.DEFAULT_POSITION;
        // The item's type serves as the view type; onCreateViewHolder turns 1 into a spacer.
        return ((SourceItem) this.owner.getOptions().get(position)).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer holders are not SourceViewHolder, so they get no label or click action.
        if (holder instanceof SourceViewHolder) {
            int defaultPosition = SourceSurveyFragment.DEFAULT_POSITION;
            SourceItem data = (SourceItem) this.owner.getOptions().get(position);
            SingleTextBinding7 binding = ((SourceViewHolder) holder).binding;
            binding.label.setText(data.title);
            // Recycled rows keep their old selection, so the flag is set again on every bind.
            binding.getRoot().setSelected(data.selected);
            View root = binding.getRoot();
            ViewExtensions.setOnClickAction(root, new FeaturesItemClickListener(this, holder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 builds a blank view of parent width and survey_bottom_space height.
        if (viewType == 1) {
            View view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, this.owner.getResources().getDimensionPixelSize(R.dimen.survey_bottom_space)));
            return new AnimationItemViewHolder(view);
        } else {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            int defaultFlags = SingleTextBinding7.defaultFlags;
            DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
            // Inflated with attachToParent false, because RecyclerView adds item views to the
            // parent itself.
            SingleTextBinding7 binding = (SingleTextBinding7) androidx.databinding.ViewDataBinding.inflateInternal(from, R.layout.item_source_survey, parent, false, null);
            return new SourceViewHolder(binding);
        }
    }
}
