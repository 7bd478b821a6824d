/*
 * Handles taps on the two entries of the stock category popup, which choose between video and
 * image results. Type 0 turns the video tab off, and any other type turns it on. A tap on the
 * entry that is already current only dismisses the popup. Otherwise the adapter relabels the
 * category text, the view model's isVideoTab flag is flipped, the stock list is refreshed, a stock
 * show event is reported, and the popup is dismissed. The shared state is that flag on the
 * fragment's stock view model, which every step after the flip reads.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCategoryClickListener implements View.OnClickListener {

    public final StockMediaFragment fragment;
    public final PopupWindow popupWindow;
    public final StockMediaAdapter adapter;
    public final TextView categoryTextView;
    /**
     * Selects the branch in onClick: 0 switches to images, and any other value switches to videos.
     */
    public final int type;

    public VideoCategoryClickListener(StockMediaFragment videoFragment, PopupWindow popupWindow, StockMediaAdapter categoryAdapter, AppCompatTextView appCompatTextView, int i) {
        this.type = i;
        this.fragment = videoFragment;
        this.popupWindow = popupWindow;
        this.adapter = categoryAdapter;
        this.categoryTextView = appCompatTextView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                StockMediaFragment fragment = this.fragment;
                PopupWindow popupWindow = this.popupWindow;
                StockMediaAdapter adapter = this.adapter;
                TextView categoryTextView = this.categoryTextView;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                Intrinsics.checkNotNullParameter(categoryTextView, "$categoryTextView");
                // When images are already showing, nothing changes except that the popup closes.
                if (!(fragment.getStockViewModel().isVideoTab)) {
                    popupWindow.dismiss();
                    return;
                } else {
                    // The label is updated with false on this branch and true on the other. Both
                    // branches pass true as the last argument.
                    adapter.setCategoryLabel(categoryTextView, false, true);
                    // The flag is flipped before the refresh and the report, so both see the new
                    // tab. Here true becomes false, and the report names pixabay_image.
                    fragment.getStockViewModel().isVideoTab = !fragment.getStockViewModel().isVideoTab;
                    fragment.getStockViewModel().refresh();
                    Activity activity = fragment.getActivity();
                    // The source is the activity intent's "from" extra. A fragment with no
                    // activity, or an activity with no intent, reports null instead.
                    fragment.getAlbumViewModel().reportStockShow(activity != null && (activity.getIntent()) != null ? activity.getIntent().getStringExtra("from") : null, (fragment.getStockViewModel().isVideoTab) ? "pixabay_video" : "pixabay_image");
                    popupWindow.dismiss();
                    return;
                }
            default:
                StockMediaFragment videoFragment2 = this.fragment;
                PopupWindow popupWindow2 = this.popupWindow;
                StockMediaAdapter categoryAdapter2 = this.adapter;
                TextView appCompatTextView2 = this.categoryTextView;
                Intrinsics.checkNotNullParameter(videoFragment2, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow2, "$popupWindow");
                Intrinsics.checkNotNullParameter(categoryAdapter2, "this$1");
                Intrinsics.checkNotNullParameter(appCompatTextView2, "$categoryTextView");
                // When videos are already showing, only the popup closes.
                if (videoFragment2.getStockViewModel().isVideoTab) {
                    popupWindow2.dismiss();
                    return;
                } else {
                    categoryAdapter2.setCategoryLabel(appCompatTextView2, true, true);
                    // This flips false to true, so the refresh and the report below see the video
                    // tab, and the report names pixabay_video.
                    videoFragment2.getStockViewModel().isVideoTab = !videoFragment2.getStockViewModel().isVideoTab;
                    videoFragment2.getStockViewModel().refresh();
                    Activity activity2 = videoFragment2.getActivity();
                    videoFragment2.getAlbumViewModel().reportStockShow(activity2 != null && (activity2.getIntent()) != null ? activity2.getIntent().getStringExtra("from") : null, (videoFragment2.getStockViewModel().isVideoTab) ? "pixabay_video" : "pixabay_image");
                    // On both switching branches the popup closes last, after the refresh and the
                    // report.
                    popupWindow2.dismiss();
                    return;
                }
        }
    }
}
