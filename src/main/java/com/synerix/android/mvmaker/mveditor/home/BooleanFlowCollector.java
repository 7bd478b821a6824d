/*
 * Reacts to each boolean a coroutine flow emits for a TemplateSublistFragment, and the variant
 * given at construction picks the reaction. Variant 0 refreshes item states, removes stale items
 * and applies any pending category. Every other variant scrolls the fragment's list back to the
 * top. The emitted value does not change what either branch does, and both branches return the
 * Unit singleton.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.RefreshListBinding;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class BooleanFlowCollector implements FlowCollector {
    /**
     * A value of 0 selects the refresh path, and any other value selects the scroll-to-top path.
     */
    public final int variant;
    public final TemplateSublistFragment this$0;

    public BooleanFlowCollector(TemplateSublistFragment templateSublistFragment, int variant) {
        this.variant = variant;
        this.this$0 = templateSublistFragment;
    }

    public final Object onBooleanChanged(boolean value) {
        switch (this.variant) {
            case 0:
                int defaultTab = TemplateSublistFragment.DEFAULT_TAB;
                // The steps run in a fixed order: item states are refreshed first, then stale
                // items are removed with argument 0, then the pending category is applied.
                this.this$0.refreshItemStates();
                this.this$0.removeStaleItems(0);
                this.this$0.applyPendingCategory();
                return core.UnitValue.INSTANCE;
            default:
                int defaultTabValue = TemplateSublistFragment.DEFAULT_TAB;
                TemplateSublistFragment templateSublistFragment = this.this$0;
                // Scrolls only when the fragment is visible and the list is idle. Scroll state 0
                // is RecyclerView.SCROLL_STATE_IDLE, so a drag or fling already in progress is not
                // interrupted.
                if (templateSublistFragment.isVisible()) {
                    RefreshListBinding refreshListBinding = templateSublistFragment.binding;
                    if (refreshListBinding != null && refreshListBinding.rvContent.getScrollState() == 0) {
                        RefreshListBinding refreshListBinding2 = templateSublistFragment.binding;
                        // The binding is read again here. If it is unset, the Kotlin
                        // uninitialized-property exception for "binding" is thrown, and the
                        // following throw is never reached.
                        if (refreshListBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView.LayoutManager layoutManager = refreshListBinding2.rvContent.getLayoutManager();
                        // Only a SpeedyStaggeredGridLayoutManager is handled; with any other
                        // layout manager the list stays where it is.
                        SpeedyStaggeredGridLayoutManager speedyStaggeredGridLayoutManager = layoutManager instanceof SpeedyStaggeredGridLayoutManager ? (SpeedyStaggeredGridLayoutManager) layoutManager : null;
                        if (speedyStaggeredGridLayoutManager != null) {
                            Integer firstItem = kotlin.collections.ArraysKt.firstOrNull(speedyStaggeredGridLayoutManager.getFirstVisibleItems());
                            // The first entry of getFirstVisibleItems decides whether to scroll.
                            // For example, 12 starts a smooth scroll to 0, while 0 (already at the
                            // top) or an empty array does nothing.
                            if (firstItem != null && firstItem.intValue() > 0) {
                                // The manager's scrollSpeed is set before the smooth scroll
                                // starts, so that scroll runs with 5.0.
                                speedyStaggeredGridLayoutManager.scrollSpeed = 5.0f;
                                RefreshListBinding refreshListBinding3 = templateSublistFragment.binding;
                                if (refreshListBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                refreshListBinding3.rvContent.smoothScrollToPosition(0);
                            }
                        }
                    }
                }
                return core.UnitValue.INSTANCE;
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                onBooleanChanged((Boolean) value);
                return core.UnitValue.INSTANCE;
            default:
                onBooleanChanged((Boolean) value);
                return core.UnitValue.INSTANCE;
        }
    }
}
