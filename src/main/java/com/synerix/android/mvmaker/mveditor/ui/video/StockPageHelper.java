package com.synerix.android.mvmaker.mveditor.ui.video;

import androidx.recyclerview.widget.RecyclerView;

/** The stock pages' list refresh: a page's rows are bound again (e.g. after its "new" badge is cleared). */
public final class StockPageHelper {

    private StockPageHelper() {
    }

    public static void refresh(RecyclerView.Adapter<?> adapter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
