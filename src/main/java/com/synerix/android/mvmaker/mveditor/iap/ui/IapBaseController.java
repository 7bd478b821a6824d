/*
 * Base state for a purchase screen's carousel controller. It keeps the owning activity, whether
 * the screen was opened from a discount, the RecyclerView once attached, flags for pending layout
 * and updates, and four list providers created at construction. setViewVisible toggles the
 * attached RecyclerView or, before one exists, records that layout is still owed.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import helpers.ClipEffectHelper;
import core.Lazy;

public abstract class IapBaseController {
    public final IapBaseActivity activity;
    public final boolean fromDiscount;
    public RecyclerView recyclerView;
    /**
     * Set by setViewVisible when it is called before recyclerView exists.
     */
    public boolean needsLayout;
    public boolean isReady;
    public boolean hasPendingUpdate;
    /** True while a finger is on the carousel (down until up or cancel). */
    public boolean touching;
    public final ArrayList<TitleIconItem> items;
    public final Lazy<List<String>> lazyAdapter;
    public final Lazy<List<String>> lazyFooter;
    public final Lazy<List<Integer>> lazyHeader;
    public final Lazy<List<Integer>> lazyTitle;

    public IapBaseController(IapBaseActivity iapBaseActivity, boolean z) {
        Intrinsics.checkNotNullParameter(iapBaseActivity, "activity");
        this.activity = iapBaseActivity;
        this.fromDiscount = z;
        this.items = new ArrayList();
        this.lazyAdapter = (Lazy) ClipEffectHelper.lazy(new ProFeatureNamesBlock(this));
        this.lazyTitle = (Lazy) ClipEffectHelper.lazy(PlanSectionProvider.STICKER_CAROUSEL);
        this.lazyFooter = (Lazy) ClipEffectHelper.lazy(new MusicCategoryNamesBlock(this));
        this.lazyHeader = (Lazy) ClipEffectHelper.lazy(PlanSectionProvider.MUSIC_CAROUSEL);
    }

    public final void setViewVisible(boolean z) {
        View recyclerView = this.recyclerView;
        if (recyclerView == null) {
            // Only the flag is kept here; the requested visibility z is not stored.
            this.needsLayout = true;
        } else if (recyclerView != null) {
            // 4 is View.INVISIBLE, so a hidden carousel keeps its layout space; true gives 0,
            // View.VISIBLE.
            recyclerView.setVisibility(!z ? 4 : 0);
        }
    }
}
