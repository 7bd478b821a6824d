/*
 * Collects Boolean flows for TemplateLikeFragment, with mode choosing the reaction. emit only
 * unboxes the value and hands it to onValue, which ignores the value itself and acts on the
 * fragment. Mode 0 resumes and refreshes the fragment when its view model has data. Any other mode
 * smoothly scrolls a visible, idle list back to the top.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextListBinding3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class HomeVisibilityFlowCollector implements FlowCollector {
    public final int mode;
    public final TemplateLikeFragment owner;

    public HomeVisibilityFlowCollector(final TemplateLikeFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        final int mode = this.mode;
        final core.UnitValue instance = core.UnitValue.INSTANCE;
        switch (mode){
            case 0 ->{
                // Unboxing means a null emission throws NullPointerException here.
                onValue((Boolean) o);
                return instance;
            }
            default ->{
                onValue((Boolean) o);
                return instance;
            }
        }
    }

    public final Object onValue(final boolean value) {
        final core.UnitValue instance = core.UnitValue.INSTANCE;
        final int mode = this.mode;
        final TemplateLikeFragment owner = this.owner;
        switch (mode){
            case 0 ->{
                // An empty view model leaves isPaused and the list untouched.
                if (!owner.getViewModel().isEmpty()) {
                    owner.isPaused = false;
                    owner.refreshChangedItems();
                    owner.scrollToCategory();
                }
                return instance;
            }
            default ->{
                final int type_LIKED = TemplateLikeFragment.TYPE_LIKED;
                if (owner.isVisible()) {
                    final TextListBinding3 binding2 = owner.binding;
                    // Scroll state 0 is RecyclerView.SCROLL_STATE_IDLE, so a list being dragged or
                    // flung is left alone; a null binding also skips the scroll.
                    if (binding2 != null && binding2.recyclerView.getScrollState() == 0) {
                        final TextListBinding3 binding3 = owner.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final RecyclerView.LayoutManager layoutManager = binding3.recyclerView.getLayoutManager();
                        SpeedyStaggeredGridLayoutManager manager;
                        if (layoutManager instanceof SpeedyStaggeredGridLayoutManager) {
                            manager = (SpeedyStaggeredGridLayoutManager) layoutManager;
                        } else {
                            manager = null;
                        }
                        if (manager != null) {
                            // This takes the first entry of the manager's first-visible positions,
                            // and an empty array gives null. With positions [3, 7] the list
                            // scrolls; with [0, 2] it is already at the top and nothing happens.
                            Integer firstPosition = kotlin.collections.ArraysKt.firstOrNull(manager.getFirstVisiblePositions());
                            if (firstPosition != null && firstPosition > 0) {
                                // The speed is set only when a scroll follows, before
                                // smoothScrollToPosition is called.
                                manager.scrollSpeed = 5.0f;
                                final TextListBinding3 binding4 = owner.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding4.recyclerView.smoothScrollToPosition(0);
                            }
                        }
                    }
                }
                return instance;
            }
        }
    }
}
