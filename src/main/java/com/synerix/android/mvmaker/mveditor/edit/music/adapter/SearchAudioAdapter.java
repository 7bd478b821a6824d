/*
 * Shows music search results as a search box, section titles and song rows, each backed by an
 * AudioItemComponent whose audio's view type picks the layout. Song rows load a cover through
 * Glide, reflect the component's selected, expanded and marked flags, and open a link panel when
 * the audio has a link; taps go to listeners that hold this adapter and the row's binding. The
 * search box is refilled from keyword on every bind, and its previous TextWatcher is kept in the
 * EditText's tag so it can be removed before a new one is added. SearchEditorActionListener writes
 * keyword back and reports it to filterListener, and indexOfMusic maps a music id to its list
 * position for selection updates.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.edit.animation.ActionClickListener;
import com.synerix.android.mvmaker.mveditor.edit.animation.GlobalLayoutDispatcher;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.ClickDispatcher;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiClickListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.DataBindingListAdapter;
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.vidma.editor.R;

import app.databinding.AmplifyItemBinding;
import app.databinding.EditTextBinding;
import app.databinding.TitleTextsBinding;
import app.project.DiffCallback;
import app.reflect.ViewExtensions;
import holder.BindingHolder;
import imageload.GlideTransformHolder;
import strings.StringFormatter;
import transform.CoverTransformation;
import app.util.CommonUtils;

import java.util.Iterator;
import java.util.List;

public final class SearchAudioAdapter extends DataBindingListAdapter {

    public static final DiffCallback diffCallback = new DiffCallback(9);
    /**
     * Text the search box is refilled with on each bind. It starts empty and is replaced when a
     * search is submitted from the keyboard.
     */
    public String keyword;
    /**
     * While true, every bind of the search box registers another global layout listener on its
     * root view.
     */
    public boolean needsLayoutListener;
    public final MusicViewModel previewViewModel;
    /**
     * Declared as OnAudioItemActionListener but filled from a MultiFragmentCallback, which the
     * editor-action listener casts back to; it may be null, and that listener checks for null
     * before calling it.
     */
    public final OnAudioItemActionListener filterListener;
    public final RequestManager requestManager;
    public PopupWindow popupWindow;

    public SearchAudioAdapter(
            RequestManager requestManager, MusicViewModel previewViewModel, MultiFragmentCallback filterListener) {
        super(diffCallback);
        this.requestManager = requestManager;
        this.previewViewModel = previewViewModel;
        this.filterListener = filterListener;
        // Empty rather than null, so the search-box bind can call length() on it.
        this.keyword = "";
        this.needsLayoutListener = true;
    }

    /**
     * Sets the favourite icon from the holder: its selected state follows marked, and local audio
     * hides the icon entirely.
     */
    public static void bindFavorite(AmplifyItemBinding binding, AudioItemComponent holder) {
        boolean marked = holder.marked;
        ImageView imageView = binding.imageView;
        imageView.setSelected(marked);

        imageView.setVisibility(!holder.audio.isLocal() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void submitList(List list, Runnable runnable) {
        super.submitList(list, runnable);
    }

    @Override
    public final void bindItem(BindingHolder holder, Object item, int position) {
        ViewDataBinding currentBinding;
        AudioItemComponent audioItemComponent = (AudioItemComponent) item;

        currentBinding = holder.binding;
        if (currentBinding instanceof AmplifyItemBinding) {
            AmplifyItemBinding binding = (AmplifyItemBinding) currentBinding;
            // The message is built only when log level 4 is enabled, and it is written only when
            // debugEnabled is also set.
            if (CommonUtils.isLevelEnabled(4)) {
                String message = StringFormatter.logInfo("method->bind position: ", position, "SearchAudioAdapter");
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("SearchAudioAdapter", message);
                }
            }

            binding.setAmplifyItem(audioItemComponent);
            String coverUrl = audioItemComponent.getCoverUrl();
            // A blank URL skips Glide and shows the default cover directly. Otherwise the same
            // drawable serves as placeholder and error image, and CoverTransformation shapes the
            // result.
            if (!kotlin.text.StringsKt.isBlank(coverUrl)) {
                ((RequestBuilder)
                     ((RequestBuilder)
                     ((RequestBuilder)
                      ((RequestBuilder) this.requestManager
                       .load(coverUrl)
                       .apply(GlideTransformHolder.cacheStrategy()))
                     .transform(new CoverTransformation()))
                    .placeholder(R.drawable.music_cover_default))
                   .error(R.drawable.music_cover_default))
                  .into(binding.avatarImage);
            }
            else {
                binding.avatarImage.setImageResource(R.drawable.music_cover_default);
            }

            binding.contentLayout.setSelected(audioItemComponent.selected);
            Context context = binding.getRoot().getContext();
            View ivCopyright = binding.rightIcon;
            ivCopyright.setVisibility(
                    (audioItemComponent.selected && audioItemComponent.audio.hasCopyright())
                            ? View.VISIBLE
                            : View.GONE);
            if (audioItemComponent.audio.hasCopyright()) {
                binding.rightIcon.setOnClickListener(new ClickDispatcher(6, this, binding));
            }

            // Rows with a link get a panel that fades in when the row is selected and collapses
            // otherwise. Title, artist and link texts are filled regardless of selection, so the
            // panel is complete when it opens.
            if (!kotlin.text.StringsKt.isBlank(audioItemComponent.audio.getLink())) {
                if (audioItemComponent.selected) {
                    ConstraintLayout extendLayout = binding.rootLayout;
                    ViewUtils.fadeIn(extendLayout);
                }
                else {
                    ConstraintLayout extendLayout = binding.rootLayout;
                    ViewUtils.collapseHeight(extendLayout);
                }

                binding.statusText.setText(context.getString(R.string.vidma_music_name,
                        audioItemComponent.audio.getTitle()));
                binding.sizeText.setText(context.getString(R.string.vidma_music_artist,
                        audioItemComponent.getAuthor()));
                binding.labelText.setText(
                        context.getString(R.string.vidma_music_Link, audioItemComponent.audio.getLink()));
                AppCompatImageView ivCopy = binding.leftIcon;
                // The copy listener gets the context, the binding and this adapter, so it can read
                // this row's texts when tapped.
                ViewExtensions.setOnClick(ivCopy,
                        new CopyrightCopyClickListener(
                                context,
                                binding,
                                this));
            }
            else {
                // Without a link the panel is always collapsed, whatever the selection.
                ViewUtils.collapseHeight(binding.rootLayout);
            }

            bindFavorite(binding, audioItemComponent);
            View ivNewLabel = binding.badgeIcon;
            ivNewLabel.setVisibility(audioItemComponent.isNew() ? View.VISIBLE : View.GONE);
            // expanded controls the loading spinner, not the link panel.
            if (audioItemComponent.expanded) {
                View loadingView = binding.progressIndicator;
                loadingView.setVisibility(View.VISIBLE);

                if (CommonUtils.isLevelEnabled(4)) {
                    String message = coil.fetch.d_2.h("method->bind show loading selectedPos: ", position,
                            " hashCode: ", binding.progressIndicator.hashCode(), "SearchAudioAdapter");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("SearchAudioAdapter", message);
                    }
                }
            }
            else {
                View loadingView = binding.progressIndicator;
                loadingView.setVisibility(View.GONE);
            }
            // setOnClickListener replaces the previous listener, so a recycled row acts on the
            // item it is showing now.
            binding.getRoot().setOnClickListener(new MultiClickListener(holder, binding, this, audioItemComponent, 5));
            binding.imageView.setOnClickListener(new ActionClickListener(6, audioItemComponent, this, binding));
        }
        else if (currentBinding instanceof EditTextBinding) {
            EditTextBinding binding = (EditTextBinding) currentBinding;
            Object previousWatcher = binding.inputText.getTag();
            // The watcher from the previous bind is kept in the view's tag. It is removed, and the
            // new watcher is added only after setText, so refilling the text reaches no watcher.
            if (previousWatcher instanceof TextWatcher) {
                binding.inputText.removeTextChangedListener((TextWatcher) previousWatcher);
            }
            binding.inputText.setText(this.keyword);
            // Moves the cursor to the end of the refilled text; any failure is caught and
            // discarded so the bind carries on.
            try {
                ((EditTextBinding) currentBinding).inputText.setSelection(this.keyword.length());
            } catch (Throwable th) {
                kotlin.ResultKt.createFailure(th);
            }

            TextWatcher searchWatcher = new SearchTextWatcher(0, currentBinding, this);
            binding.inputText.addTextChangedListener(searchWatcher);
            // Stored so that the next bind of this view can find and remove this watcher.
            binding.inputText.setTag(searchWatcher);
            binding.inputText.setOnEditorActionListener(new SearchEditorActionListener(currentBinding, this, 0));
            if (this.needsLayoutListener) {
                binding.getRoot().getViewTreeObserver()
                        .addOnGlobalLayoutListener(new GlobalLayoutDispatcher(5, this, currentBinding));
            }
        }
        else if (currentBinding instanceof TitleTextsBinding) {
            ((TitleTextsBinding) currentBinding).titleView.setText(audioItemComponent.audio.getTitle());
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Here the type comes from the audio rather than from a sort order, and createBinding
        // accepts only 101, 106 or 107.
        AudioItemComponent audioItemComponent = (AudioItemComponent) getCurrentList().get(position);
        return audioItemComponent.audio.getViewType();
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        if (viewType != 101) {
            if (viewType != 106) {
                if (viewType != 107) {
                    throw new IllegalArgumentException(
                            StringFormatter.formatMessage("illegal viewType: ", viewType));
                }
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_local_audio_title_item, parent, false);
            }
            else {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_search_music, parent, false);
            }
        }
        else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_audio_item, parent, false);
        }
        return binding;
    }

    /** The shown songs, each an AudioItemComponent. */
    @SuppressWarnings("unchecked")
    @Override
    public final List<AudioItemComponent> getCurrentList() {
        return (List<AudioItemComponent>) super.getCurrentList();
    }

    /** The music screen's shared view model ([previewViewModel]): the selected song and whether it is prepared. */
    public final MusicViewModel getViewModel() {
        return previewViewModel;
    }

    /** indexOfMusic under the name the selection refresh uses. */
    public final int positionOf(String musicId) {
        return indexOfMusic(musicId);
    }

    /** indexOfMusic under the name the item click uses. */
    public final int findItemPosition(String musicId) {
        return indexOfMusic(musicId);
    }

    /** The listener of the list's song actions (the fragment's callback). */
    public final OnAudioItemActionListener getListener() {
        return filterListener;
    }

    /**
     * Linear scan that returns the first position whose audio id equals musicId, or -1 if none
     * does; a null musicId matches an item whose id is null. For ids [a, b, c], asking for c
     * returns 2.
     */
    public final int indexOfMusic(String musicId) {
        List currentList = getCurrentList();
        Iterator it = currentList.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            if (kotlin.jvm.internal.Intrinsics.areEqual(musicId, ((AudioItemComponent) next).audio.getId())) {
                return index;
            }
            index = nextIndex;
        }
        return -1;
    }
}
