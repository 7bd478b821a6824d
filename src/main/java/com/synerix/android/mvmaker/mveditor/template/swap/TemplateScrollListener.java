/*
 * Selects the template tab that matches the list's scroll position each time the RecyclerView
 * scrolls. onScrolled reads the first completely visible and last visible positions from the
 * layout manager in source, then picks one tab of host's binding.tabs. It picks the first tab at
 * the top, the last tab once the final entry of data is visible, and otherwise the tab whose index
 * in host.items has the same name as the first visible collection's categoryName. A tab's index is
 * treated as the matching item's index in host.items.
 */
package com.synerix.android.mvmaker.mveditor.template.swap;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.databinding.TabContainerBinding;
import app.template.TemplateCategory;
import app.template.TemplateCollection;

/**
 * Keeps the template tabs in step with scrolling (kind 0, the one kind the program creates). The
 * untyped fields are cast according to kind.
 */
public final class TemplateScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Chooses the branch in onScrolled; any value other than 0 does nothing.
     */
    public final int kind;
    /**
     * Untyped references cast in onScrolled: source to SpeedyLinearLayoutManager, host to
     * TemplateBottomFragment, and data to the list of TemplateCollection entries shown.
     */
    public final Object source;
    public final Object host;
    public final Object data;

    public TemplateScrollListener(SpeedyLinearLayoutManager source, TemplateBottomFragment host, List data) {
        this.kind = 0;
        this.source = source;
        this.host = host;
        this.data = data;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int kind = this.kind;
        Object host = this.host;
        Object source = this.source;
        Object data = this.data;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                LinearLayoutManager layoutManager = (SpeedyLinearLayoutManager) source;
                // Returns -1 when no item is fully visible; getOrNull then yields null, so no tab
                // changes unless the last item is visible.
                int firstPos = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastPos = layoutManager.findLastVisibleItemPosition();
                Object templateType;
                // Position 0 is checked before the end, so a short list that fits on screen
                // selects the first tab, not the last.
                if (firstPos != 0) {
                    List collections = (List) data;
                    // With 20 collections, seeing position 19 selects the last tab even if the
                    // first visible collection belongs to another category.
                    if (lastPos == collections.size() - 1) {
                        TabLayout.Tab tab;
                        TabContainerBinding binding = ((TemplateBottomFragment) host).binding;
                        if (binding == null) {
                            // throwUninitializedPropertyAccessException always throws, so the
                            // throw null after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TabLayout tabs = binding.tabs;
                        final int lastPositionIndex = tabs.getTabCount() - 1;
                        // Checking isSelected first avoids calling select on the current tab,
                        // which TabLayout reports to listeners as a reselect, on every scroll
                        // callback.
                        if ((tab = tabs.getTabAt(lastPositionIndex)) != null && !tab.isSelected()) {
                            tab.select();
                        }
                    } else if ((templateType = kotlin.collections.CollectionsKt.getOrNull(collections, firstPos)) != null) {
                        String categoryName = ((TemplateCollection) templateType).categoryName;
                        int index = 0;
                        if (categoryName != null) {
                            TemplateBottomFragment fragment = (TemplateBottomFragment) host;
                            // Select the tab of the category shown by the first visible item.
                            for (Object item : fragment.items) {
                                int nextIndex = index + 1;
                                // index turns negative only after Integer.MAX_VALUE items;
                                // throwIndexOverflow then throws.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                // Example: categoryName "Love" with items named ["Hot", "Love",
                                // ...] selects tab 1; if no name matches, no tab changes.
                                if (Intrinsics.areEqual(((TemplateCategory) item).name, categoryName)) {
                                    TabContainerBinding binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TabLayout.Tab categoryTab = binding.tabs.getTabAt(index);
                                    if (categoryTab != null && !categoryTab.isSelected()) {
                                        categoryTab.select();
                                    }
                                    // Stops at the first match, so duplicate names resolve to the
                                    // earliest tab.
                                    return;
                                }
                                index = nextIndex;
                            }
                        }
                    }
                } else {
                    TabLayout.Tab firstPositionTab;
                    TabContainerBinding binding = ((TemplateBottomFragment) host).binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if ((firstPositionTab = binding.tabs.getTabAt(0)) != null && !firstPositionTab.isSelected()) {
                        firstPositionTab.select();
                    }
                }
                break;
        }
    }
}
