package com.synerix.android.mvmaker.mveditor.template.swap;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.f0_2;

import java.util.Calendar;
import java.util.List;

import app.databinding.TabContainerBinding;
import tabs.FontTabItem;
import app.template.TemplateCategory;
import app.template.TemplateCollection;

/**
 * One listener serves two unrelated lists. Kind 0 keeps the template tabs in step with scrolling.
 * Kind 1 derives a month from the scrolled position and shows it on the button. The untyped fields
 * are cast according to kind, so each constructor must stay paired with its kind.
 */
public final class TemplateScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object source;
    public final Object host;
    public final Object data;

    public TemplateScrollListener(SpeedyLinearLayoutManager source, TemplateBottomFragment host, List data) {
        this.kind = 0;
        this.source = source;
        this.host = host;
        this.data = data;
    }

    public TemplateScrollListener(com.google.android.material.datepicker.n_2 data, com.google.android.material.datepicker.v_2 source, MaterialButton host) {
        this.kind = 1;
        this.data = data;
        this.source = source;
        this.host = host;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int kind = this.kind;
        Object host = this.host;
        switch (kind) {
            case 1:
                // Only kind 1 reacts here; 0 is SCROLL_STATE_IDLE, so the month label is announced
                // once, after scrolling stops.
                if (newState == 0) {
                    recyclerView.announceForAccessibility(((MaterialButton) host).getText());
                }
                break;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int kind = this.kind;
        Object host = this.host;
        Object source = this.source;
        Object data = this.data;
        switch (kind) {
            case 0:
                f0_2.m(recyclerView, "recyclerView");
                LinearLayoutManager layoutManager = (SpeedyLinearLayoutManager) source;
                int firstPos = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastPos = layoutManager.findLastVisibleItemPosition();
                Object templateType;
                // Only position 0 being completely visible selects the first tab. When no item is
                // completely visible, firstPos is -1 and takes the other branch.
                if (firstPos != 0) {
                    List collections = (List) data;
                    // Once the last item is visible, the last tab is selected whatever category
                    // the first visible item belongs to.
                    if (lastPos == collections.size() - 1) {
                        FontTabItem tab;
                        TabContainerBinding binding = ((TemplateBottomFragment) host).binding;
                        if (binding == null) {
                            f0_2.h0("binding");
                            throw null;
                        }
                        TabLayout tabs = binding.tabs;
                        final int lastPositionIndex = tabs.getTabCount() - 1;
                        // Checking isSelected avoids re-selecting the same tab on every scroll
                        // callback.
                        if ((tab = tabs.h(lastPositionIndex)) != null && !tab.isSelected()) {
                            tab.select();
                        }
                    } else if ((templateType = kotlin.collections.u_2.I0(firstPos, collections)) != null) {
                        String categoryName = ((TemplateCollection) templateType).categoryName;
                        int index = 0;
                        // A collection with no category name leaves the tabs unchanged.
                        if (categoryName != null) {
                            TemplateBottomFragment fragment = (TemplateBottomFragment) host;
                            // Select the tab of the category shown by the first visible item.
                            for (Object item : fragment.items) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    f0_2.f0();
                                    throw null;
                                }
                                if (f0_2.f(((TemplateCategory) item).name, categoryName)) {
                                    TabContainerBinding binding = fragment.binding;
                                    if (binding == null) {
                                        f0_2.h0("binding");
                                        throw null;
                                    }
                                    // The tab index is the item's position in fragment.items, so
                                    // tabs and items must be kept in the same order.
                                    FontTabItem categoryTab = binding.tabs.h(index);
                                    if (categoryTab != null && !categoryTab.isSelected()) {
                                        categoryTab.select();
                                    }
                                    // Stops at the first category with a matching name; later
                                    // duplicates are never selected.
                                    return;
                                }
                                index = nextIndex;
                            }
                        }
                    }
                } else {
                    FontTabItem firstPositionTab;
                    TabContainerBinding binding = ((TemplateBottomFragment) host).binding;
                    if (binding == null) {
                        f0_2.h0("binding");
                        throw null;
                    }
                    if ((firstPositionTab = binding.tabs.h(0)) != null && !firstPositionTab.isSelected()) {
                        firstPositionTab.select();
                    }
                }
                break;
            default:
                com.google.android.material.datepicker.r_2 month;
                int monthPosition;
                // Scrolling back (dx < 0) takes the first visible month and scrolling forward
                // takes the last, so the label follows the direction of travel.
                if (dx < 0)
                    monthPosition = ((LinearLayoutManager) ((com.google.android.material.datepicker.n_2) data).j.getLayoutManager()).findFirstVisibleItemPosition();
                 else
                    monthPosition = ((LinearLayoutManager) ((com.google.android.material.datepicker.n_2) data).j.getLayoutManager()).findLastVisibleItemPosition();

                com.google.android.material.datepicker.n_2 picker = (com.google.android.material.datepicker.n_2) data;
                com.google.android.material.datepicker.v_2 adapter = (com.google.android.material.datepicker.v_2) source;
                Calendar start = com.google.android.material.datepicker.z_2.a(adapter.i.b.b);
                // 2 is Calendar.MONTH; position 3 from a January start gives April.
                start.add(2, monthPosition);
                month = new com.google.android.material.datepicker.r_2(start);
                picker.f = month;
                TextView monthButton = (MaterialButton) host;
                // A fresh calendar is computed for the label with the same offset, so the label
                // matches the month stored in the picker.
                Calendar labelCalendar = com.google.android.material.datepicker.z_2.a(adapter.i.b.b);
                labelCalendar.add(2, monthPosition);
                month = new com.google.android.material.datepicker.r_2(labelCalendar);
                monthButton.setText(month.c());
                break;
        }
    }
}
