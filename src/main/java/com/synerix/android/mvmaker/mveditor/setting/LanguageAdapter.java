/*
 * Shows LanguageBean rows in a RecyclerView, where each bean's viewType picks the row kind: 0 is a
 * 40dp blank spacer, 1 is a language row and 2 is a 60dp blank spacer. Only language rows are
 * bound; each gets the bean's text, its selected state and a click listener that reaches back to
 * this adapter and its LanguagePickerActivity.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutItemLanguageBinding;
import app.reflect.ViewExtensions;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationItemViewHolder;
import com.vidma.editor.R;
import effect.ClipEffectHelper;

import java.util.ArrayList;
import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final LanguagePickerActivity activity;
    /**
     * This is the caller's list, not a copy, so changes to it reach the screen only after the
     * usual RecyclerView notify calls.
     */
    public final List<LanguageBean> items;

    public LanguageAdapter(LanguagePickerActivity activity, ArrayList items) {
        super();
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer holders carry no data, so binding skips them.
        if (holder instanceof LanguageViewHolder) {
            LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
            LanguageBean bean = (LanguageBean) this.items.get(position);
            LayoutItemLanguageBinding layoutItemLanguageBinding = languageViewHolder.binding;
            layoutItemLanguageBinding.textView.setText(bean.langText);
            // Selection is read only here, so a row shows a changed bean.selected only after it is
            // bound again.
            layoutItemLanguageBinding.textView.setSelected(bean.selected);
            View root = layoutItemLanguageBinding.root;
            // A new listener is set on every bind, replacing whatever the recycled root view had.
            ViewExtensions.setDebouncedClickListener(root, new LanguageItemClickListener(languageViewHolder, languageViewHolder.adapter, languageViewHolder.adapter.activity));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    // Any viewType other than 0, 1 or 2 makes creation throw, so every bean in the
                    // list must carry one of these three.
                    throw new IllegalArgumentException("illegal view type: " + viewType);
                }
                Context context = viewGroup.getContext();
                Space space = new Space(context, null);
                // Width -1 is MATCH_PARENT; the height is 60dp converted to pixels, against 40dp
                // for view type 0.
                space.setLayoutParams(new RecyclerView.LayoutParams(-1, ClipEffectHelper.dpToPx(60.0f)));
                viewHolder = new AnimationItemViewHolder(space);
            } else {
                Object inflateBinding = AdjustFragmentUtils.inflateBinding(viewGroup, R.layout.layout_item_language, viewGroup, false);
                viewHolder = new LanguageViewHolder(this, (LayoutItemLanguageBinding) inflateBinding);
            }
        } else {
            Context context2 = viewGroup.getContext();
            Space space2 = new Space(context2, null);
            space2.setLayoutParams(new RecyclerView.LayoutParams(-1, ClipEffectHelper.dpToPx(40.0f)));
            viewHolder = new AnimationItemViewHolder(space2);
        }
        return viewHolder;
    }
}
