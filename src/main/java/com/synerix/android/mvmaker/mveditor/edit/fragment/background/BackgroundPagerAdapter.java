/*
 * Serves pages to a ViewPager2 in one of two layouts, chosen by which constructor is used. Mode 0
 * builds three background-editing fragments once, wires each to the merged dialog's current
 * background, ratio and callbacks, and hands those same instances back by position. Mode 1 keeps a
 * list of sticker categories and creates a new sticker fragment per position, choosing its kind
 * from the category name. The four Object fields are shared by both layouts and mean different
 * things in each, so every read casts them according to mode.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.synerix.android.media.editorbase.base.BackgroundInfo;
import com.synerix.android.media.editorbase.extradata.RatioInfo;
import com.synerix.android.mvmaker.base.BaseViewModelFragment;
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerItemSelectListener;
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerMode;
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerViewModel;
import com.synerix.android.mvmaker.mveditor.edit.stick.fragment.BaseStickFragment;
import com.synerix.android.mvmaker.mveditor.edit.stick.fragment.StickerCustomFragment;
import com.synerix.android.mvmaker.mveditor.edit.stick.fragment.StickerEmojiFragment;
import com.synerix.android.mvmaker.mveditor.edit.stick.fragment.StickerHistoryFragment;
import com.synerix.android.mvmaker.mveditor.util.AdPolicy;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.flow.MutableSharedFlow;
import app.template.StickerCategory;

public final class BackgroundPagerAdapter extends FragmentStateAdapter {

    /**
     * 0 selects the background dialog layout and 1 the sticker layout. Both createFragment and
     * getItemCount switch on this value.
     */
    public final int mode;
    /**
     * In mode 0 this holds the merged dialog; in mode 1 it holds the sticker item listener.
     */
    public final Object source;
    /**
     * Per mode, primary is the image fragment or the action mode, secondary is the scale fragment
     * or the view model, and tabs is the format fragment or the category list.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tabs;

    /**
     * Pages attach to hostFragment through super, while the dialog argument only supplies state
     * and is kept in source.
     */
    public BackgroundPagerAdapter(MergedBottomDialogFragment fragment, Fragment hostFragment) {
        super(hostFragment);
        this.mode = 0;
        Intrinsics.checkNotNullParameter(hostFragment, "fragment");
        this.source = fragment;
        ImageBackgroundFragment imageFragment = new ImageBackgroundFragment();
        // The image page receives the dialog's current background, the dialog's url as project
        // name, and the shared merge controller as its edit callback.
        BackgroundInfo source = fragment.currentBackground;
        Intrinsics.checkNotNullParameter(source, "info");
        BackgroundCallbacks mergeController = fragment.mergeController;
        Intrinsics.checkNotNullParameter(mergeController, "listener");
        String projectType = fragment.url;
        Intrinsics.checkNotNullParameter(projectType, "projectType");
        imageFragment.backgroundInfo = source;
        imageFragment.projectName = projectType;
        imageFragment.editCallback = mergeController;
        this.primary = imageFragment;
        ScaleBackgroundFragment scaleFragment = new ScaleBackgroundFragment();
        BackgroundInfo source1 = fragment.currentBackground;
        Intrinsics.checkNotNullParameter(source1, "info");
        MutableSharedFlow selectionFlow = fragment.bgChangeChannel;
        Intrinsics.checkNotNullParameter(selectionFlow, "bgChangeChannel");
        // copyTo is called on the current background with the page's own backgroundInfo as target,
        // while selectedInfo is set to the dialog's object itself. The page also gets
        // bgChangeChannel as its selection flow.
        source1.copyTo(scaleFragment.backgroundInfo);
        scaleFragment.selectedInfo = source1;
        scaleFragment.editCallback = mergeController;
        scaleFragment.selectionFlow = selectionFlow;
        this.secondary = scaleFragment;
        FrameFormatFragment formatFragment = new FrameFormatFragment();
        // Ratio picks on the format page go through RatioChangeListener, which updates the
        // dialog's selectedRatio.
        RatioChangeListener ratioListener = new RatioChangeListener(fragment);
        RatioInfo ratioInfo = fragment.ratioInfo;
        Intrinsics.checkNotNullParameter(ratioInfo, "ratioInfo");
        formatFragment.ratioInfo = ratioInfo;
        formatFragment.ratioCallback = ratioListener;
        this.tabs = formatFragment;
    }

    /**
     * This sticker layout requires non-null action mode, view model, listener and host. The tabs
     * list is not checked, so a null list fails later, in getItemCount.
     */
    public BackgroundPagerAdapter(StickerMode actionMode, StickerViewModel viewModel, List<StickerCategory> tabs, StickerItemSelectListener listener, BaseViewModelFragment baseViewModelFragment) {
        super(baseViewModelFragment);
        this.mode = 1;
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel2");
        Intrinsics.checkNotNullParameter(listener, "stickerViewListener");
        Intrinsics.checkNotNullParameter(baseViewModelFragment, "fragment");
        this.primary = actionMode;
        this.secondary = viewModel;
        this.tabs = tabs;
        this.source = listener;
    }

    @Override
    public final Fragment createFragment(int i) {
        final BaseStickFragment fragment;
        int i2 = this.mode;
        final Object obj = this.primary;
        final Object value1 = this.secondary;
        final Object value2 = this.tabs;
        switch (i2) {
            case 0:
                // Position 0 is the format page, 1 the scale page, and any other position the
                // image page, which with a count of 3 means position 2. The pre-built instance is
                // returned each time rather than a new one.
                if (i == 0) {
                    return (FrameFormatFragment) value2;
                } else if (i != 1) {
                    return (ImageBackgroundFragment) obj;
                } else {
                    return (ScaleBackgroundFragment) value1;
                }
            default:
                // The category name decides the page: history and emoji get dedicated fragments,
                // and any other name gets a custom page that receives its category through
                // arguments.
                final String name = ((StickerCategory) ((List) value2).get(i)).name;
                if (Intrinsics.areEqual(name, "history")) {
                    fragment = new StickerHistoryFragment((StickerViewModel) value1);
                } else if (Intrinsics.areEqual(name, "emoji")) {
                    fragment = new StickerEmojiFragment((StickerViewModel) value1);
                } else {
                    StickerCustomFragment stickerCustomFragment = new StickerCustomFragment((StickerViewModel) value1);
                    Bundle bundle = new Bundle();
                    String name2 = ((StickerCategory) ((List) value2).get(i)).name;
                    // The vip flag stored in the arguments is the result of AdPolicy.isAdAllowed
                    // on the category's vipState, not the raw state.
                    boolean isAdAllowed = AdPolicy.isAdAllowed(((StickerCategory) ((List) value2).get(i)).vipState);
                    bundle.putString("sticker_detail_type", name2);
                    bundle.putBoolean("sticker_vip_state", isAdAllowed);
                    stickerCustomFragment.setArguments(bundle);
                    fragment = stickerCustomFragment;
                }
                // Every sticker tab shares the same view model (it hands picks on to the panel's
                // listener) and the same action mode.
                fragment.viewModel = (StickerViewModel) value1;
                // Every sticker page gets the action mode passed at construction, and this check
                // rejects null.
                Intrinsics.checkNotNullParameter((StickerMode) obj, "<set-?>");
                fragment.state = (StickerMode) obj;
                return fragment;
        }
    }

    @Override
    public final int getItemCount() {
        // Mode 0 always has 3 pages. Mode 1 has one page per category, which keeps
        // createFragment's get(i) within the list.
        switch (this.mode) {
            case 0:
                return 3;
            default:
                return ((List) this.tabs).size();
        }
    }
}
