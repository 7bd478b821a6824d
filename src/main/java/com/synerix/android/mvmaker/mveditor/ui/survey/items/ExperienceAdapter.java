/*
 * Shows the options of an ExperienceSurveyFragment. Count, view type and bound data are read from
 * the owner's getOptions() list on every call rather than from a copy, so the rows follow that
 * list once the adapter is notified. Items of type 1 become an empty spacer row. Every other type
 * inflates item_experience_survey and shows the title and the item's selected state. Each bound
 * row gets an ExperienceItemClickListener that holds this adapter and the row's holder.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationItemViewHolder;
import com.vidma.editor.R;

import app.databinding.TextItemBinding;
import app.reflect.ViewExtensions;

public final class ExperienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ExperienceSurveyFragment owner;

    public ExperienceAdapter(ExperienceSurveyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final int getItemCount() {
        int defaultPosition = ExperienceSurveyFragment.DEFAULT_POSITION;
        return this.owner.getOptions().size();
    }

    @Override
    public final int getItemViewType(int position) {
        int defaultPosition = ExperienceSurveyFragment.DEFAULT_POSITION;
        // The item's own type field is the view type, so it has to use the value
        // onCreateViewHolder tests: 1 for a spacer, anything else for a text row.
        return ((ExperienceItem) this.owner.getOptions().get(position)).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer holders are skipped, so a type-1 item never gets a title or a click action.
        if (holder instanceof ExperienceViewHolder) {
            int defaultPosition = ExperienceSurveyFragment.DEFAULT_POSITION;
            ExperienceItem data = (ExperienceItem) this.owner.getOptions().get(position);
            TextItemBinding binding = ((ExperienceViewHolder) holder).binding;
            binding.tvLabel.setText(data.title);
            // The selected flag is reapplied on every bind because recycled rows keep the state
            // left by their previous item.
            binding.getRoot().setSelected(data.selected);
            View root = binding.getRoot();
            ViewExtensions.setOnClickAction(root, new ExperienceItemClickListener(this, holder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 yields a blank view as wide as the parent (-1 is MATCH_PARENT) and as tall as the
        // survey_bottom_space dimension.
        if (viewType == 1) {
            View view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, this.owner.getResources().getDimensionPixelSize(R.dimen.survey_bottom_space)));
            return new AnimationItemViewHolder(view);
        } else {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            int variableCount = TextItemBinding.variableCount;
            DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
            // attachToParent is false because RecyclerView adds the row to its parent itself, and
            // attaching it here as well would break that.
            TextItemBinding binding = (TextItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(from, R.layout.item_experience_survey, parent, false, null);
            return new ExperienceViewHolder(binding);
        }
    }
}
