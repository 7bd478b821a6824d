package com.synerix.android.mvmaker.mveditor.edit.music.auto;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.edit.animation.GlobalLayoutDispatcher;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.ClickDispatcher;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.DataBindingListAdapter;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.OnAudioItemActionListener;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.SearchEditorActionListener;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.SearchTextWatcher;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import java.util.List;

import app.databinding.AmplifyBinding;
import app.databinding.EditTextBinding;
import app.databinding.MusicItemBinding2;
import app.databinding.TitleTextsBinding;
import app.project.DiffCallback;
import imageload.GlideTransformHolder;
import strings.StringFormatter;
import transform.CoverTransformation;
import app.util.CommonUtils;
import holder.BindingHolder;
import app.reflect.ViewExtensions;

public final class SearchMusicAdapter extends DataBindingListAdapter {
    /**
     * One diff callback shared by all instances and handed to the list adapter base.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(11);

    public PopupWindow popupWindow;
    /**
     * Glide request manager used to load cover images for music rows.
     */
    public final com.bumptech.glide.RequestManager requestManager;
    public final SearchAutoMusicViewModel autoMusicViewModel;
    /**
     * Receives the cleared-search notice from the text watcher; when it is null, that notice is
     * skipped.
     */
    public final OnAudioItemActionListener musicListener;
    /**
     * Holds the last text seen in the input row. The watcher writes it, and each bind puts it back
     * into the field, so it starts empty.
     */
    public String keyword = "";
    /**
     * Checked on each input-row bind to decide whether to add a global layout listener to the
     * row's view tree.
     */
    public boolean needsLayoutListener = true;
    /**
     * The field and the watcher from the last input-row bind, kept so that watcher can be detached
     * before a new one is attached.
     */
    private TextView watchedInput;
    private TextWatcher searchTextWatcher;

    public SearchMusicAdapter(com.bumptech.glide.RequestManager requestManager, SearchAutoMusicViewModel autoMusicViewModel, MultiFragmentCallback musicListener) {
        super(DIFF_CALLBACK);
        this.requestManager = requestManager;
        this.autoMusicViewModel = autoMusicViewModel;
        this.musicListener = musicListener;
    }

    @Override
    public final void submitList(List list, Runnable runnable) {
        super.submitList(list, runnable);
    }

    @Override
    public final void bindItem(BindingHolder holder, Object item, int position) {
        AudioItemComponent audioItem = (AudioItemComponent) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(audioItem, "item");
        androidx.databinding.ViewDataBinding binding = holder.binding;
        // Other binding kinds fall through to the input-row and title branches below.
        if (binding instanceof AmplifyBinding) {
            AmplifyBinding amplifyBinding = (AmplifyBinding) binding;
            if (CommonUtils.isLevelEnabled(4)) {
                String info = StringFormatter.formatLog("method->bind position: ", position, "SearchAutoMusicAdapter");
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("SearchAutoMusicAdapter", info);
                }
            }
            // The same binding is also handled as the generated item binding, to set its variable
            // and force a rebind with the dirty bit set under its lock.
            MusicItemBinding2 musicBinding = (MusicItemBinding2) amplifyBinding;
            musicBinding.setViewModel(audioItem);
            synchronized (musicBinding) {
                musicBinding.mDirtyFlags |= 1L;
            }
            musicBinding.notifyPropertyChanged(6);
            musicBinding.requestRebind();
            // A blank cover URL skips loading and shows the default cover. Otherwise Glide loads
            // it with the default cover as both placeholder and error image, so a failed load
            // looks the same as a missing one.
            String coverUrl = audioItem.getCoverUrl();
            if (!kotlin.text.StringsKt.isBlank(coverUrl)) {
                this.requestManager.load(coverUrl)
                        .apply(GlideTransformHolder.get()).transform(new CoverTransformation()).placeholder(R.drawable.music_cover_default)
                        .error(R.drawable.music_cover_default).into(amplifyBinding.avatar);
            } else {
                amplifyBinding.avatar.setImageResource(R.drawable.music_cover_default);
            }

            amplifyBinding.panel.setSelected(audioItem.selected);
            Context context = amplifyBinding.getRoot().getContext();
            View shareIcon = amplifyBinding.shareIcon;
            Intrinsics.checkNotNullExpressionValue(shareIcon, "ivCopyright");
            int copyrightVisible = audioItem.selected && audioItem.audio.hasCopyright() ? 1 : 0;
            int gone = 8;
            shareIcon.setVisibility(copyrightVisible != 0 ? 0 : 8);
            if (audioItem.audio.hasCopyright()) {
                amplifyBinding.shareIcon.setOnClickListener(new ClickDispatcher(7, this, amplifyBinding));
            }
            // Rows with a non-blank link expand the credit block when selected and collapse it
            // otherwise; rows without a link collapse it unconditionally.
            if (!kotlin.text.StringsKt.isBlank(audioItem.audio.getLink())) {
                if (audioItem.selected) {
                    ConstraintLayout extendLayout = amplifyBinding.root;
                    Intrinsics.checkNotNullExpressionValue(extendLayout, "extendLayout");
                    ViewUtils.fadeIn(extendLayout);
                } else {
                    ConstraintLayout extendLayout = amplifyBinding.root;
                    Intrinsics.checkNotNullExpressionValue(extendLayout, "extendLayout");
                    ViewUtils.collapseHeight(extendLayout);
                }
                // The three credit lines fill formatted strings with the audio name, the author
                // and the link.
                amplifyBinding.hintText.setText(context.getString(R.string.vidma_music_name, audioItem.audio.getName()));
                amplifyBinding.timeText.setText(context.getString(R.string.vidma_music_artist, audioItem.getAuthor()));
                amplifyBinding.statusText.setText(context.getString(R.string.vidma_music_Link, audioItem.audio.getLink()));
                AppCompatImageView backIcon = amplifyBinding.backIcon;
                Intrinsics.checkNotNullExpressionValue(backIcon, "ivCopy");
                // The copy button listener gets the context, the binding and this adapter.
                ViewExtensions.setSingleClickListener(backIcon, new CopyrightCopyClickListener(context, amplifyBinding, this));
            } else {
                ViewUtils.collapseHeight(amplifyBinding.root);
            }
            View newLabelView = amplifyBinding.closeIcon;
            Intrinsics.checkNotNullExpressionValue(newLabelView, "ivNewLabel");
            // Favorite items show the label as VISIBLE (0); all other items get GONE.
            newLabelView.setVisibility(audioItem.isFavorite() ? 0 : gone);
            // The loading indicator follows expanded: VISIBLE while expanded, and INVISIBLE
            // otherwise so the row keeps its size.
            if (audioItem.expanded) {
                View loadingView = amplifyBinding.progressIndicator;
                Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
                loadingView.setVisibility(View.VISIBLE);
                if (CommonUtils.isLevelEnabled(4)) {
                    // Logs the bound position and the indicator's hash code when that log level is
                    // on.
                    String loadingInfo = coil.fetch.d_2.h("method->bind show loading selectedPos: ", position, " hashCode: ",
                            amplifyBinding.progressIndicator.hashCode(), "SearchAutoMusicAdapter");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("SearchAutoMusicAdapter", loadingInfo);
                    }
                }
            } else {
                View loadingView = amplifyBinding.progressIndicator;
                Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
                loadingView.setVisibility(View.INVISIBLE);
            }
            View rootView = amplifyBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
            // The row listener is rebuilt on each bind with the current holder, binding and
            // adapter.
            ViewExtensions.setSingleClickListener(rootView, new MusicItemClickListener(holder, amplifyBinding, this));
            // VIP audio gets a different add-button background from other audio.
            if (audioItem.audio.isVip()) {
                amplifyBinding.sizeText.setBackgroundResource(R.drawable.music_vip_btn_bg);
            } else {
                amplifyBinding.sizeText.setBackgroundResource(R.drawable.music_btn_bg);
            }
            TextView addText = amplifyBinding.sizeText;
            Intrinsics.checkNotNullExpressionValue(addText, "tvAdd");
            // The add-button listener also receives the holder, binding and adapter fresh on each
            // bind.
            ViewExtensions.setSingleClickListener(addText, new MusicAddClickListener(holder, amplifyBinding, this));
        } else if (binding instanceof EditTextBinding) {
            EditTextBinding editBinding = (EditTextBinding) binding;
            // The text is restored before this bind's watcher is added, so the new watcher does
            // not react to it. The watcher added on the previous bind is removed first.
            if (watchedInput != null && searchTextWatcher != null) {
                watchedInput.removeTextChangedListener(searchTextWatcher);
            }
            editBinding.inputText.setText(keyword);
            // Puts the cursor at the end of the restored text; a failure here is wrapped and
            // dropped so binding goes on.
            try {
                ((EditTextBinding) binding).inputText.setSelection(keyword.length());
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            // Only one watcher is kept attached across rebinds.
            searchTextWatcher = new SearchTextWatcher(1, binding, this);
            watchedInput = editBinding.inputText;
            editBinding.inputText.addTextChangedListener(searchTextWatcher);
            // The editor action handler, also typed 1, is replaced on every bind and needs no
            // removal.
            editBinding.inputText.setOnEditorActionListener(new SearchEditorActionListener(binding, this, 1));
            // While the flag is set, every bind of this row adds a further global layout listener.
            if (this.needsLayoutListener) {
                editBinding.getRoot().getViewTreeObserver()
                        .addOnGlobalLayoutListener(new GlobalLayoutDispatcher(6, this, binding));
            }
        } else if (binding instanceof TitleTextsBinding) {
            ((TitleTextsBinding) binding).titleView.setText(audioItem.audio.getName());
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The row kind comes from the audio's view type, which createBinding maps to a layout.
        AudioItemComponent audioItem = (AudioItemComponent) getCurrentList().get(position);
        return audioItem.audio.getViewType();
    }

    @Override
    public final androidx.databinding.ViewDataBinding createBinding(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 101 inflates the auto-music row, 106 the search-music row and 107 the title row.
        // Any other type throws IllegalArgumentException naming it, for example "illegal viewType:
        // 105".
        if (viewType != 101) {
            if (viewType == 106) {
                androidx.databinding.ViewDataBinding t = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_search_music, viewGroup, false);
                Intrinsics.checkNotNull(t);
                return t;
            } else if (viewType == 107) {
                androidx.databinding.ViewDataBinding t_5 = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_local_audio_title_item, viewGroup, false);
                Intrinsics.checkNotNull(t_5);
                return t_5;
            } else {
                throw new IllegalArgumentException(StringFormatter.concat("illegal viewType: ", viewType));
            }
        } else {
            androidx.databinding.ViewDataBinding t_2 = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_search_auto_music, viewGroup, false);
            Intrinsics.checkNotNull(t_2);
            return t_2;
        }
    }

    /**
     * Returns the index of the first item whose audio id equals str, or -1 if there is none; for
     * example, ids [x, y, y] with y give 1.
     */
    public final int findPosition(String str) {
        List list = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
        int pos = 0;
        for (Object item : list) {
            int nextPos = pos + 1;
            // Throws if the counter has wrapped past Integer.MAX_VALUE.
            if (pos < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AudioItemComponent audioItemComponent = (AudioItemComponent) item;
            if (Intrinsics.areEqual(str, audioItemComponent.audio.getId())) {
                return pos;
            }
            pos = nextPos;
        }
        return -1;
    }
}
