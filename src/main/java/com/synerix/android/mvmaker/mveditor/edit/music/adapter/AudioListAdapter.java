/*
 * Adapts a list of AudioItemComponent rows for a RecyclerView, and takes each row's view type from
 * the audio's getType(). createBinding picks a layout for each type, and bindItem then picks its
 * logic by the generated binding class: extract rows, song rows, an extract entry, a local entry,
 * title headers and a horizontal recommendation strip. The selected song is found by matching
 * previewViewModel.audioName against audio ids. selectItem redraws the old and new rows and
 * reports the tap to selectListener, while refreshSelection rewrites each row's selected, expanded
 * and marked state. isSelectMode, musicFragment and musicViewModel are mutable public fields that
 * this class never assigns apart from setEditMode, and the code that reads musicFragment and
 * musicViewModel skips its work while they are null.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem;
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.edit.animation.ActionClickListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.ClickDispatcher;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiClickListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.DataBindingListAdapter;
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel;
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2;
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.MusicBottomBarController;
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.MusicItemClickListener;
import com.synerix.android.mvmaker.mveditor.edit.view.SpacingItemDecoration;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AmplifyItemBinding;
import app.databinding.AmplifyItemBinding3;
import app.databinding.MusicItemBinding4;
import app.databinding.BaseRootBinding;
import app.databinding.ConstraintImageBinding;
import app.databinding.RecyclerBinding2;
import app.databinding.TitleTextsBinding;
import app.project.DiffCallback;
import display.TimelineUtils;
import format.StringFormatter;
import imageload.ImageOptions;
import app.util.CommonUtils;
import core.UnitValue;
import transform.CoverTransformation;
import app.reflect.ViewExtensions;
import holder.BindingHolder;

public final class AudioListAdapter extends DataBindingListAdapter {
    /**
     * One static diff callback is shared by every instance and handed to the base list adapter,
     * which uses it to compare submitted lists.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(8);
    /**
     * Read only during binding: it switches extract rows between checkbox and rename icon and sets
     * the type-104 header's toggle text. Changing it has no visible effect until the affected rows
     * are rebound.
     */
    public boolean isSelectMode;
    /**
     * Used by the rename tap in AudioItemClickListener and returned by getEditModeListener; while
     * null, no rename dialog opens.
     */
    public MusicBottomBarController musicFragment;
    public PopupWindow popupWindow;
    /**
     * Needed only by the recommendation row: while null, that row's nested list never gets an
     * adapter.
     */
    public MusicViewModel2 musicViewModel;
    public final RequestManager requestManager;
    /**
     * Its audioName picks the selected row through findItemPosition, and its hasPrepared becomes
     * the expanded flag in refreshSelection.
     */
    public final MusicViewModel previewViewModel;
    /**
     * The constructor only accepts a MusicItemClickListener, so the cast back to that type in
     * selectItem always holds when the field is non-null.
     */
    public final OnAudioItemSelectListener selectListener;
    /**
     * When true, the favorite icon and loading indicator of song rows are hidden, and the badge's
     * visibility is left as it was.
     */
    public final boolean hideFavorite;

    public AudioListAdapter(RequestManager requestManager, MusicViewModel previewViewModel, MusicItemClickListener selectListener, boolean hideFavorite) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(previewViewModel, "previewViewModel");
        this.requestManager = requestManager;
        this.previewViewModel = previewViewModel;
        this.selectListener = selectListener;
        this.hideFavorite = hideFavorite;
    }

    @Override
    public final void submitList(List list) {
        super.submitList(list);
    }

    @Override
    public final void submitList(List list, Runnable runnable) {
        super.submitList(list, runnable);
    }

    @Override
    public final void bindItem(BindingHolder bindingHolder, Object obj, int i10) {
        AudioItemComponent audioItemComponent = (AudioItemComponent) obj;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(audioItemComponent, "item");
        ViewDataBinding binding = bindingHolder.binding;
        if (binding instanceof AmplifyItemBinding3) {
            AmplifyItemBinding3 amplifyItemBinding3 = (AmplifyItemBinding3) binding;
            if (CommonUtils.isLevelEnabled(4)) {
                String strFormatWithPosition = StringFormatter.formatWithPosition("bindExtractItem position: ", i10, "AudioListAdapter");
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("AudioListAdapter", strFormatWithPosition);
                }
            }
            // Set the bound item and schedule a rebind
            MusicItemBinding4 amplifyItemBinding3Impl = (MusicItemBinding4) amplifyItemBinding3;
            // The item is written to the generated binding's field directly, and the dirty bit is
            // set under the binding's own lock so the pending rebind sees it.
            amplifyItemBinding3Impl.amplifyState = audioItemComponent;
            synchronized (amplifyItemBinding3Impl) {
                amplifyItemBinding3Impl.dirtyFlags |= 1L;
            }
            amplifyItemBinding3Impl.notifyPropertyChanged(6);
            amplifyItemBinding3Impl.requestRebind();
            // The label's width is capped at the screen width minus 100 dp. For example, on a
            // 1080-px-wide screen where dpToPx(100) gives 300, the label is capped at 780 px.
            amplifyItemBinding3.labelText.setMaxWidth(TimelineUtils.getScreenWidth() - TimelineUtils.dpToPx(100.0f));
            // In select mode the checkbox mirrors item.selected and the row root is never
            // highlighted. Otherwise the checkbox is hidden and cleared, the rename icon returns
            // and the root highlight follows item.selected; both branches set every view so a
            // recycled row keeps no state from before.
            if (this.isSelectMode) {
                View imageView = amplifyItemBinding3.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivCheckbox");
                imageView.setVisibility(View.VISIBLE);
                amplifyItemBinding3.imageView.setSelected(audioItemComponent.selected);
                View imageIcon = amplifyItemBinding3.imageIcon;
                Intrinsics.checkNotNullExpressionValue(imageIcon, "ivRename");
                imageIcon.setVisibility(View.GONE);
                amplifyItemBinding3.rootLayout.setSelected(false);
            } else {
                View imageView = amplifyItemBinding3.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivCheckbox");
                imageView.setVisibility(View.GONE);
                amplifyItemBinding3.imageView.setSelected(false);
                View imageIcon = amplifyItemBinding3.imageIcon;
                Intrinsics.checkNotNullExpressionValue(imageIcon, "ivRename");
                imageIcon.setVisibility(View.VISIBLE);
                boolean selected = audioItemComponent.selected;
                amplifyItemBinding3.rootLayout.setSelected(selected);
            }
            amplifyItemBinding3.imageIcon.setOnClickListener(new AudioItemClickListener(bindingHolder, this, audioItemComponent, 1));
            // The root tap goes to MultiClickListener with code 4, while the rename icon uses
            // AudioItemClickListener type 1.
            amplifyItemBinding3.getRoot().setOnClickListener(new MultiClickListener(bindingHolder, amplifyItemBinding3, this, audioItemComponent, 4));
        } else if (binding instanceof AmplifyItemBinding) {
            AmplifyItemBinding amplifyItemBinding = (AmplifyItemBinding) binding;
            if (CommonUtils.isLevelEnabled(4)) {
                String strFormatWithPosition2 = StringFormatter.formatWithPosition("method->bind position: ", i10, "AudioListAdapter");
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("AudioListAdapter", strFormatWithPosition2);
                }
            }
            amplifyItemBinding.setAmplifyItem(audioItemComponent);
            String coverUrl = audioItemComponent.getCoverUrl();
            if (!kotlin.text.StringsKt.isBlank(coverUrl)) {
                // The tint is cleared before loading because a recycled view may still carry the
                // color filter from the extraId branch.
                amplifyItemBinding.avatarImage.clearColorFilter();
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) this.requestManager.load(coverUrl)
                        .apply(ImageOptions.getDefaultOptions())).transform(new CoverTransformation())).placeholder(R.drawable.music_cover_default))
                        .error(R.drawable.music_cover_default)).into(amplifyItemBinding.avatarImage);
            } else if (audioItemComponent.extraId != null) {
                // A transparent cover is tinted with the item's extraId color; any Throwable is
                // caught so that binding goes on with the rest of the row.
                try {
                    amplifyItemBinding.avatarImage.setImageResource(R.drawable.music_cover_transparent);
                    amplifyItemBinding.avatarImage.setColorFilter(audioItemComponent.extraId.intValue(), PorterDuff.Mode.DST_ATOP);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            } else {
                amplifyItemBinding.avatarImage.clearColorFilter();
                amplifyItemBinding.avatarImage.setImageResource(R.drawable.music_cover_default);
            }
            amplifyItemBinding.contentLayout.setSelected(audioItemComponent.selected);
            Context context = amplifyItemBinding.getRoot().getContext();
            View rightIcon = amplifyItemBinding.rightIcon;
            Intrinsics.checkNotNullExpressionValue(rightIcon, "ivCopyright");
            rightIcon.setVisibility(audioItemComponent.selected && audioItemComponent.audio.hasCopyright() ? 0 : 8);
            if (audioItemComponent.audio.hasCopyright()) {
                amplifyItemBinding.rightIcon.setOnClickListener(new ClickDispatcher(5, this, amplifyItemBinding));
            }
            // Rows with a link expand their extra layout only while selected and fill in name,
            // artist and link texts; rows without a link always collapse it.
            if (!kotlin.text.StringsKt.isBlank(audioItemComponent.audio.getLink())) {
                if (audioItemComponent.selected) {
                    ConstraintLayout constraintLayout4 = amplifyItemBinding.rootLayout;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout4, "extendLayout");
                    ViewUtils.fadeIn(constraintLayout4);
                } else {
                    ConstraintLayout constraintLayout5 = amplifyItemBinding.rootLayout;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout5, "extendLayout");
                    ViewUtils.collapseHeight(constraintLayout5);
                }
                amplifyItemBinding.statusText.setText(context.getString(R.string.vidma_music_name, audioItemComponent.audio.getName()));
                amplifyItemBinding.sizeText.setText(context.getString(R.string.vidma_music_artist, audioItemComponent.getAuthor()));
                amplifyItemBinding.labelText.setText(context.getString(R.string.vidma_music_Link, audioItemComponent.audio.getLink()));
                AppCompatImageView appCompatImageView = amplifyItemBinding.leftIcon;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivCopy");
                ViewExtensions.setSafeClickListener(appCompatImageView, new CopyrightCopyClickHandler(context, amplifyItemBinding, this));
            } else {
                ViewUtils.collapseHeight(amplifyItemBinding.rootLayout);
            }
            bindFavorite(amplifyItemBinding, audioItemComponent);
            // When hideFavorite is true, the badge is not updated here and keeps whatever
            // visibility the layout or a recycled row left.
            if (!this.hideFavorite) {
                View newLabelView = amplifyItemBinding.badgeIcon;
                Intrinsics.checkNotNullExpressionValue(newLabelView, "ivNewLabel");
                newLabelView.setVisibility(audioItemComponent.isFavorite() ? 0 : 8);
            }
            View progressIndicator = amplifyItemBinding.progressIndicator;
            Intrinsics.checkNotNullExpressionValue(progressIndicator, "loadingView");
            // The loading view stays invisible rather than gone, so it keeps its space, unless the
            // row is expanded and favorites are shown.
            progressIndicator.setVisibility(audioItemComponent.expanded && !this.hideFavorite ? 0 : 4);
            // A root tap selects the row through AudioItemClickListener type 0. The favorite icon
            // gets ActionClickListener code 5.
            amplifyItemBinding.getRoot().setOnClickListener(new AudioItemClickListener(bindingHolder, this, audioItemComponent, 0));
            amplifyItemBinding.imageView.setOnClickListener(new ActionClickListener(5, audioItemComponent, this, amplifyItemBinding));
        } else if (binding instanceof ConstraintImageBinding) {
            ConstraintImageBinding constraintImageBinding = (ConstraintImageBinding) binding;
            View icon = constraintImageBinding.icon;
            Intrinsics.checkNotNullExpressionValue(icon, "ivVip");
            AppSettings appSettings = AppSettings.instance;
            // The VIP icon follows AppSettings.isVipEnabled(true) on every bind.
            icon.setVisibility(AppSettings.isVipEnabled(true) ? 0 : 8);
            ConstraintLayout constraintLayout6 = constraintImageBinding.root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout6, "extractItemLayout");
            ViewExtensions.setSafeClickListener(constraintLayout6, new ExtractClickHandler(this));
        } else if (binding instanceof BaseRootBinding) {
            View view = ((BaseRootBinding) binding).getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
            ViewExtensions.setSafeClickListener(view, new LocalClickHandler(this));
        } else if (binding instanceof TitleTextsBinding) {
            TitleTextsBinding titleTextsBinding = (TitleTextsBinding) binding;
            titleTextsBinding.titleView.setText(audioItemComponent.audio.getName());
            // Types 104 and 105 share this layout, but only 104 turns the subtitle into the mode
            // toggle; its text is cancel in select mode and edit otherwise.
            if (getItemViewType(i10) == 104) {
                View subtitleView = titleTextsBinding.subtitleView;
                Intrinsics.checkNotNullExpressionValue(subtitleView, "tvManage");
                subtitleView.setVisibility(View.VISIBLE);
                boolean selectMode = this.isSelectMode;
                View root = titleTextsBinding.getRoot();
                CharSequence name;
                if (selectMode) {
                    name = root.getContext().getText(R.string.vidma_cancel);
                } else {
                    name = root.getContext().getText(R.string.edit);
                }
                Intrinsics.checkNotNull(name);
                TextView textView3 = titleTextsBinding.subtitleView;
                textView3.setText(name);
                ViewExtensions.setSafeClickListener(textView3, new DeleteModeToggleHandler(this));
            }
        } else if (binding instanceof RecyclerBinding2) {
            RecyclerBinding2 recyclerBinding2 = (RecyclerBinding2) binding;
            MusicViewModel2 musicViewModel2 = this.musicViewModel;
            if (musicViewModel2 != null) {
                RecyclerView recyclerView = recyclerBinding2.rvList;
                // The nested adapter is built only once, on the first bind with a view model.
                // Later binds keep the first filtered list, and the spacing decoration is never
                // added twice.
                if (recyclerView.getAdapter() == null) {
                    String id = audioItemComponent.audio.getId();
                    List list2 = (List) musicViewModel2.searchResultLiveData.getValue();
                    List dataSet;
                    if (list2 != null) {
                        Iterable iterable = (Iterable) list2;
                        ArrayList filtered = new ArrayList<>();
                        dataSet = filtered;
                        for (Object obj2 : iterable) {
                            AudioCategoryItem audioCategoryItem = (AudioCategoryItem) obj2;
                            // Only search results whose sortOrder is 108 are kept, and the
                            // category whose id equals this row's audio id is left out.
                            if (audioCategoryItem.sortOrder == 108 && !Intrinsics.areEqual(audioCategoryItem.category.id, id)) {
                                filtered.add(obj2);
                            }
                        }
                    } else {
                        dataSet = null;
                    }
                    // A null search result becomes an empty list, so the nested adapter never
                    // holds null.
                    List list3 = dataSet == null ? kotlin.collections.EmptyList.INSTANCE : dataSet;
                    RequestManager requestManagerWith = Glide.with(recyclerView.getContext());
                    Intrinsics.checkNotNullExpressionValue(requestManagerWith, "with(...)");
                    recyclerView.setAdapter(new RecommendAdapter(list3, musicViewModel2, requestManagerWith));
                    recyclerView.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                    int spacing = TimelineUtils.dpToPx(7.0f);
                    recyclerView.addItemDecoration(new SpacingItemDecoration(spacing, 0, 0, true));
                }
            }
        }
    }

    @Override
    public final int getItemViewType(int i10) {
        // Every view type comes from the item's audio type, so createBinding must accept each type
        // the list can hold.
        return ((AudioItemComponent) getCurrentList().get(i10)).audio.getType();
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup viewGroup, int i10) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ViewDataBinding inflatedBinding;
        // The mapping is 113 to recommend, 114 to header, 101 to audio item, 102 to extract, 103
        // to history, 104 and 105 to title, and 106 to local search. Any other type throws
        // IllegalArgumentException.
        if (i10 != 113) {
            if (i10 != 114) {
                switch (i10) {
                    case 101:
                        inflatedBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_audio_item, viewGroup, false);
                        break;
                    case 102:
                        inflatedBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_local_audio_extract_item, viewGroup, false);
                        break;
                    case 103:
                        inflatedBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_audio_history_item, viewGroup, false);
                        break;
                    case 104:
                    case 105:
                        inflatedBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_local_audio_title_item, viewGroup, false);
                        break;
                    case 106:
                        inflatedBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_simple_search_local, viewGroup, false);
                        break;
                    default:
                        throw new IllegalArgumentException(StringFormatter.formatWithInt("illegal viewType: ", i10));
                }
            } else {
                inflatedBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_audio_header, viewGroup, false);
            }
        } else {
            inflatedBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_audio_recommend, viewGroup, false);
        }
        Intrinsics.checkNotNull(inflatedBinding);
        return inflatedBinding;
    }

    /**
     * A linear scan returns the first row whose audio id equals str, or -1. Intrinsics.areEqual is
     * null-safe, so a null str matches a row with a null id.
     */
    public final int findItemPosition(String str) {
        List currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        int i10 = 0;
        for (Object obj : currentList) {
            int i11 = i10 + 1;
            // Kotlin's indexed-loop guard throws if the counter wraps past Int.MAX_VALUE.
            if (i10 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (Intrinsics.areEqual(str, ((AudioItemComponent) obj).audio.getId())) {
                return i10;
            }
            i10 = i11;
        }
        return -1;
    }

    /**
     * The scan stops at the first type-105 row. Before that point it keeps the index of the last
     * type-104 row (0 if there is none) and counts type-103 rows. The redraw starts at that 104
     * row and covers count+1 rows. For example, [104,103,103,105] redraws rows 0 to 2. The range
     * matches the 103 rows only if they follow the 104 row directly.
     */
    public final void notifyHeaderChanged() {
        List currentList = getCurrentList();
        int size = currentList.size();
        int i10 = 0;
        int i11 = 0;
        for (int i12 = 0; i12 < size; i12++) {
            if (((AudioItemComponent) currentList.get(i12)).audio.getType() == 104) {
                i10 = i12;
            }
            if (((AudioItemComponent) currentList.get(i12)).audio.getType() == 103) {
                i11++;
            }
            if (((AudioItemComponent) currentList.get(i12)).audio.getType() == 105) {
                break;
            }
        }
        notifyItemRangeChanged(i10, i11 + 1, UnitValue.INSTANCE);
    }

    // The select mode under the names the local list's search refresh uses (EventCollector branch 26).

    /** [isSelectMode]. */
    public final boolean isEditMode() {
        return isSelectMode;
    }

    /**
     * This only sets the flag. Rows show the new mode after notifyEditModeChanged or another
     * rebind.
     */
    public final void setEditMode(boolean editMode) {
        isSelectMode = editMode;
    }

    /** The header and extract rows show the mode (edit/cancel, rename/checkbox): they are redrawn. */
    public final void notifyEditModeChanged() {
        notifyHeaderChanged();
    }

    /** Told when the mode changes: the local page's bottom bar ([musicFragment], may be null). */
    public final MusicBottomBarController getEditModeListener() {
        return musicFragment;
    }

    /**
     * A tap on the row that already matches audioName redraws nothing and reports true. Otherwise
     * the old and new rows are redrawn with a payload and false is reported. This method does not
     * change selected or expanded flags; refreshSelection does.
     */
    public final void selectItem(AudioItemComponent audioItemComponent, int i10) {
        int iFindItemPosition = findItemPosition(this.previewViewModel.audioName);
        boolean z10 = iFindItemPosition == i10;
        if (!z10) {
            // Before the newly tapped item is redrawn, its isFavorite state is cleared, so its
            // badge is hidden on the next bind.
            if (audioItemComponent.isFavorite()) {
                audioItemComponent.removeFavorite();
            }
            UnitValue payload = UnitValue.INSTANCE;
            if (iFindItemPosition >= 0) {
                notifyItemChanged(iFindItemPosition, payload);
            }
            // The l0 call runs only for items with a non-blank link.
            if (!kotlin.text.StringsKt.isBlank(audioItemComponent.audio.getLink())) {
                com.google.common.base.m_2.l0("ve_4_10_music_copyright_show", EntranceEventBundleSetter.INSTANCE);
            }
            notifyItemChanged(i10, payload);
        }
        OnAudioItemSelectListener onAudioItemSelectListener = this.selectListener;
        if (onAudioItemSelectListener != null) {
            ((MusicItemClickListener) onAudioItemSelectListener).onClickAudioItem(audioItemComponent, z10);
        }
    }

    /**
     * Brings each row's flags in line with previewViewModel: the row matching audioName becomes
     * selected and expanded equal to hasPrepared, and any other selected row is cleared. Each row
     * is redrawn at most once, and only if something changed. For example, with row 1 selected and
     * audioName on row 3 and hasPrepared false, row 1 is cleared and row 3 is selected with
     * expanded false; both are redrawn.
     */
    public final void refreshSelection() {
        MusicViewModel musicViewModel = this.previewViewModel;
        int iFindItemPosition = findItemPosition(musicViewModel.audioName);
        List currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        int i10 = 0;
        for (Object obj : currentList) {
            int i11 = i10 + 1;
            if (i10 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AudioItemComponent audioItemComponent = (AudioItemComponent) obj;
            boolean z10 = audioItemComponent.selected;
            boolean z11 = true;
            if (z10) {
                if (i10 != iFindItemPosition) {
                    audioItemComponent.selected = false;
                    audioItemComponent.expanded = false;
                } else if (audioItemComponent.expanded != musicViewModel.hasPrepared) {
                    audioItemComponent.expanded = musicViewModel.hasPrepared;
                } else {
                    z11 = false;
                }
            } else if (i10 == iFindItemPosition && (!z10 || audioItemComponent.expanded != musicViewModel.hasPrepared)) {
                audioItemComponent.selected = true;
                audioItemComponent.expanded = musicViewModel.hasPrepared;
            } else {
                z11 = false;
            }
            // A row whose cached marked flag differs from isMarked() is synced and redrawn even
            // when its selection did not change.
            if (audioItemComponent.marked != audioItemComponent.isMarked()) {
                audioItemComponent.syncMarked();
                notifyItemChanged(i10, UnitValue.INSTANCE);
            } else if (z11) {
                notifyItemChanged(i10, UnitValue.INSTANCE);
            }
            i10 = i11;
        }
    }

    /**
     * The icon shows the selected state only for marked items while favorites are shown, and is
     * hidden entirely when hideFavorite is true.
     */
    public final void bindFavorite(AmplifyItemBinding amplifyItemBinding, AudioItemComponent audioItemComponent) {
        boolean z10 = audioItemComponent.marked && !this.hideFavorite;
        ImageView imageView = amplifyItemBinding.imageView;
        imageView.setSelected(z10);
        Intrinsics.checkNotNullExpressionValue(imageView, "ivFavorite");
        imageView.setVisibility(!this.hideFavorite ? 0 : 8);
    }
}
