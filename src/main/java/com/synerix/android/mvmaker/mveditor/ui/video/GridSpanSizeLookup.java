package com.synerix.android.mvmaker.mveditor.ui.video;

/**
 * Span size per position for the album grid. config.spanCount is read on every call, so changing
 * it affects later layouts.
 */
public final class GridSpanSizeLookup extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {
    public final AlbumMediaAdapter adapter;
    public final AlbumPageAdapter config;

    public GridSpanSizeLookup(AlbumMediaAdapter adapter, AlbumPageAdapter config) {
        super();
        this.adapter = adapter;
        this.config = config;
    }

    @Override
    public final int getSpanSize(int position) {
        // Items of view type 2 take the configured span count, all others a single span.
        return this.adapter.getItemViewType(position) == 2 ? this.config.spanCount : 1;
    }
}
