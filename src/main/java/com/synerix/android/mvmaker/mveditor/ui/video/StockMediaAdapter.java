/*
 * Pages the stock media screen by the tab strings given to setData. Position 0 is a search page
 * holding the Pixabay results grid, a "greenscreen" tab shows the green-screen grid, and any other
 * tab shows the stock grid. The three inner adapters are read through LazyValue delegates and set
 * on a page's list only when it holds a different adapter. Binding the search page wires the
 * category label, the search box listeners and an observer on the fragment's resultLiveData.
 * notifyMediaSelected sends a selection change to whichever inner adapter holds the media, chosen
 * by its provider.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.m0_2;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.SearchEditorActionListener;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.SearchTextWatcher;
import com.synerix.android.mvmaker.mveditor.storage.EditFocusChangeListener;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import adapter.BaseListAdapter;
import lazy.LazyValue;
import core.UnitValue;
import app.databinding.EditTextListBinding;
import app.databinding.RecyclerListBinding;
import app.reflect.ViewExtensions;
import holder.BindingHolder;
import lazyinit.LazyFactory;
import text.StringFormatter;
import app.util.CommonUtils;

public final class StockMediaAdapter extends BaseListAdapter {
    public final LazyValue greenscreenAdapter$delegate;
    public final LazyValue pixabayAdapter$delegate;
    public final LazyValue stockAdapter$delegate;
    /**
     * Attached only to the stock page's list; bind removes it before adding it, so it is not
     * registered twice on the same list.
     */
    public final androidx.recyclerview.widget.ListScrollListener scrollListener;
    public final StockMediaFragment fragment;
    public final boolean isGreenscreen;
    public final boolean showCategories;
    /**
     * The watcher installed by the last search-page bind. It is kept so the next bind can remove
     * it before adding a fresh one; without this, each rebind would stack another watcher on the
     * search box.
     */
    private SearchTextWatcher searchTextWatcher;
    /**
     * The owner and binding the result observer was last registered with. A new observer is added
     * only when either one changes, so rebinding the same page under the same lifecycle doesn't
     * register duplicates.
     */
    private LifecycleOwner observedOwner;
    private ViewDataBinding observedBinding;

    public StockMediaAdapter(StockMediaFragment fragment, boolean isGreenscreen, boolean showCategories) {
        super();
        this.fragment = fragment;
        this.isGreenscreen = isGreenscreen;
        this.showCategories = showCategories;
        this.pixabayAdapter$delegate = LazyFactory.create(new MaterialListObserverInit(fragment, this));
        this.stockAdapter$delegate = LazyFactory.create(new MaterialAdapterFactory(fragment));
        this.scrollListener = new androidx.recyclerview.widget.ListScrollListener(this, 6);
        this.greenscreenAdapter$delegate = LazyFactory.create(new ViewModelObserverSetup(fragment));
    }

    @Override
    public final void bind(BindingHolder holder, Object item, int position) {
        String categoryLabel = (String) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(categoryLabel, "item");
        ViewDataBinding binding = holder.binding;
        if (binding instanceof EditTextListBinding) {
            EditTextListBinding editTextListBinding = (EditTextListBinding) binding;
            // The adapter is set only when it differs, so a rebind doesn't reattach and redraw the
            // results grid.
            if (!Intrinsics.areEqual(editTextListBinding.rvList.getAdapter(), this.getPixabayAdapter())) {
                editTextListBinding.rvList.setAdapter(this.getPixabayAdapter());
            }

            FragmentActivity activityObj = this.fragment.getActivity();
            StockMaterialBaseActivity albumActivity;
            if (activityObj instanceof StockMaterialBaseActivity) {
                albumActivity = (StockMaterialBaseActivity) activityObj;
            } else {
                albumActivity = null;
            }

            boolean isVideoOnlyMode;
            // A host that isn't a StockMaterialBaseActivity counts as both video-only and
            // AI-lab-visible, since each flag defaults to true.
            if (albumActivity != null) {
                isVideoOnlyMode = albumActivity.isVideoOnlyMode();
            } else {
                isVideoOnlyMode = true;
            }

            FragmentActivity activityObjVal = this.fragment.getActivity();
            StockMaterialBaseActivity albumActivity1;
            if (activityObjVal instanceof StockMaterialBaseActivity) {
                albumActivity1 = (StockMaterialBaseActivity) activityObjVal;
            } else {
                albumActivity1 = null;
            }

            boolean isAiLabVisibleVal;
            if (albumActivity1 != null) {
                isAiLabVisibleVal = albumActivity1.isAiLabVisible();
            } else {
                isAiLabVisibleVal = true;
            }

            AppCompatTextView appCompatTextView;
            StockMediaFragment videoFragment;
            int channel;
            // Video-only with the AI lab visible shows the current tab, video or photo, with an
            // arrow and a category popup on click. AI lab visible alone shows a fixed photo label,
            // and anything else a fixed video label; neither of those branches sets an arrow or a
            // click handler here.
            if (isVideoOnlyMode && isAiLabVisibleVal) {
                appCompatTextView = editTextListBinding.tvPixabayCategory;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvPixabayCategory");
                videoFragment = this.fragment;
                channel = StockMediaFragment.CHANNEL_NONE;
                this.setCategoryLabel(appCompatTextView, videoFragment.getStockViewModel().isVideoTab, true);
                appCompatTextView = editTextListBinding.tvPixabayCategory;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvPixabayCategory");
                ViewExtensions.setOnClick(appCompatTextView, new PixabayCategoryPopupClick(this, binding));
            } else if (isAiLabVisibleVal) {
                appCompatTextView = editTextListBinding.tvPixabayCategory;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvPixabayCategory");
                this.setCategoryLabel(appCompatTextView, false, false);
            } else {
                appCompatTextView = editTextListBinding.tvPixabayCategory;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvPixabayCategory");
                this.setCategoryLabel(appCompatTextView, true, false);
            }

            TextView searchView = editTextListBinding.etSearch;
            videoFragment = this.fragment;
            channel = StockMediaFragment.CHANNEL_NONE;
            // The search box is refilled from the view model's keyword with the cursor at its end,
            // so the typed text survives a rebind of the page.
            searchView.setText(videoFragment.getStockViewModel().keyword);
            editTextListBinding.etSearch.setSelection(this.fragment.getStockViewModel().keyword.length());
            // The old watcher is dropped before the new one is added, so a single watcher from
            // this bind stays on the box.
            editTextListBinding.etSearch.removeTextChangedListener(this.searchTextWatcher);
            this.searchTextWatcher = new SearchTextWatcher(3, binding, this.fragment);
            editTextListBinding.etSearch.addTextChangedListener(this.searchTextWatcher);
            editTextListBinding.etSearch.setOnEditorActionListener(
                    new SearchEditorActionListener(binding, this.fragment, 2));
            View etSearch = editTextListBinding.etSearch;
            videoFragment = this.fragment;
            etSearch.setOnFocusChangeListener(new EditFocusChangeListener(videoFragment, 2));
            // When showCategories is set, SearchPageLaunchBlock runs for this binding once the
            // fragment reaches the started state.
            if (this.showCategories) {
                kotlinx.coroutines.f0_2.i(this.fragment).launchWhenStarted(new SearchPageLaunchBlock(this.fragment, binding, null));
            }

            m0_2 categoryLiveData = this.fragment.getStockViewModel().resultLiveData;
            LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
            kotlin.jvm.functions.Function1 categoryAction = new NoMediaVisibilityHandler(this.fragment, binding);
            if (this.observedOwner != viewLifecycleOwner || this.observedBinding != binding) {
                this.observedOwner = viewLifecycleOwner;
                this.observedBinding = binding;
                categoryLiveData.e(viewLifecycleOwner, new LambdaObserver(0, categoryAction));
            }
        } else if (binding instanceof RecyclerListBinding) {
            // Among list pages, view type 1 gets the greenscreen adapter. Every other list page
            // gets the stock adapter together with scrollListener.
            if (this.getItemViewType(position) == 1) {
                RecyclerListBinding recyclerListBinding = (RecyclerListBinding) binding;
                if (!Intrinsics.areEqual(recyclerListBinding.list.getAdapter(), this.getGreenscreenAdapter())) {
                    recyclerListBinding.list.setAdapter(this.getGreenscreenAdapter());
                }
            } else {
                RecyclerListBinding recyclerListBinding = (RecyclerListBinding) binding;
                if (!Intrinsics.areEqual(recyclerListBinding.list.getAdapter(), this.getStockAdapter())) {
                    recyclerListBinding.list.setAdapter(this.getStockAdapter());
                    // Removing before adding keeps a single registration if the same list is bound
                    // again.
                    recyclerListBinding.list.removeOnScrollListener(this.scrollListener);
                    recyclerListBinding.list.addOnScrollListener(this.scrollListener);
                }
            }
        }
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding;
        // View type 0, always position 0, is the search page with a 3-column staggered grid. Type
        // 1, greenscreen, also uses 3 columns, and type 2, stock, uses 2.
        if (viewType == 0) {
            binding = AdjustFragmentUtils.inflate(parent, R.layout.item_album_search_page, parent, false);
            ((EditTextListBinding) binding).rvList.setLayoutManager((new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)));
            Intrinsics.checkNotNull(binding);
        } else {
            binding = AdjustFragmentUtils.inflate(parent, R.layout.item_album_page, parent, false);
            RecyclerListBinding recyclerListBinding = (RecyclerListBinding) binding;
            if (viewType == 1) {
                recyclerListBinding.list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            } else {
                recyclerListBinding.list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            }

            Intrinsics.checkNotNull(binding);
        }

        return binding;
    }

    /**
     * Sets the label's text and left icon to video or photo, and adds a right-hand arrow only when
     * hasIcon is true. With no attached activity, the text becomes null while the icons are still
     * set.
     */
    public final void setCategoryLabel(TextView itemView, boolean isVideo, boolean hasIcon) {
        int icon;
        if (hasIcon) {
            icon = R.drawable.ic_stock_arrow_selector;
        } else {
            icon = 0;
        }

        String label = null;
        Fragment hostFragment = this.fragment;
        if (isVideo) {
            Context activity = hostFragment.getActivity();
            itemView.setText(activity != null ? activity.getString(R.string.vidma_lowercase_video) : label);
            itemView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stock_video_selector, 0, icon, 0);
        } else {
            Context activity = hostFragment.getActivity();
            itemView.setText(activity != null ? activity.getString(R.string.vidma_lowercase_photo) : label);
            itemView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stock_photo_selector, 0, icon, 0);
        }

    }

    /** The page titles ("pixabay", optional "greenscreen", "vidma") become the pages. */
    public final void setData(java.util.List tabs) {
        setItems(tabs);
    }

    /**
     * A loaded banner goes into the stock screen's ad slot (flAdView), full width and centred;
     * the screen has one slot, so the position is not used.
     */
    public final void showBannerAd(com.synerix.android.admob.ad.AdmobBaseAd ad, int position) {
        android.widget.FrameLayout adView = this.fragment.binding.flAdView;
        // Without an ad container, the banner is dropped.
        if (adView == null) {
            return;
        }
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        ad.showBanner(adView, params);
    }

    public final PixabayStockAdapter getGreenscreenAdapter() {
        return (PixabayStockAdapter) this.greenscreenAdapter$delegate.getValue();
    }

    public final PixabayStockAdapter getPixabayAdapter() {
        return (PixabayStockAdapter) this.pixabayAdapter$delegate.getValue();
    }

    public final VidmaMediaItemAdapter getStockAdapter() {
        return (VidmaMediaItemAdapter) this.stockAdapter$delegate.getValue();
    }

    /**
     * The provider picks the inner adapter. Pixabay and greenscreen media are looked up in their
     * adapters' dataList; anything else is looked up in the stock adapter's items, and only when
     * there is more than one page. Only a row that is found gets a payload change, so a media that
     * isn't listed changes nothing.
     */
    public final void notifyMediaSelected(MediaInfo mediaInfo) {
        Intrinsics.checkNotNullParameter(mediaInfo, "media");
        int index;
        if (Intrinsics.areEqual(mediaInfo.getProvider(), "pixabay")) {
            index = this.getPixabayAdapter().dataList.indexOf(mediaInfo);
            if (index != -1) {
                this.getPixabayAdapter().notifyItemChanged(index, UnitValue.INSTANCE);
            }
        } else if (Intrinsics.areEqual(mediaInfo.getProvider(), "greenscreen")) {
            index = this.getGreenscreenAdapter().dataList.indexOf(mediaInfo);
            if (index != -1) {
                this.getGreenscreenAdapter().notifyItemChanged(index, UnitValue.INSTANCE);
            }
        } else if (this.dataList.size() > 1) {
            index = this.getStockAdapter().items.indexOf(mediaInfo);
            if (index != -1) {
                // The message is built only when CommonUtils.isLevelEnabled(4) holds, and written
                // only when debugEnabled is also set.
                if (CommonUtils.isLevelEnabled(4)) {
                    String logMsg = StringFormatter.format("method->notifyItemSelected selected index: ", index, "StockMediaFragment");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("StockMediaFragment", logMsg);
                    }
                }
                this.getStockAdapter().notifyItemChanged(index, UnitValue.INSTANCE);
            }
        }

    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is the search page whatever its tab string. Later positions give 1 for the
        // literal "greenscreen" tab and 2 otherwise, so tabs [pixabay, greenscreen, other] map to
        // 0, 1 and 2.
        if (position == 0) {
            return 0;
        } else {
            return Intrinsics.areEqual(this.dataList.get(position), "greenscreen") ? 1 : 2;
        }

    }
}
