/*
 * Listens for the album popup to close, then reselects the material tab on the activity. It then
 * passes the popup's showing state, read at that moment, to the view model's loadingState.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class BaseVfx implements PopupWindow.OnDismissListener {

    public final StockMaterialBaseActivity activity;
    public final AlbumPopupWindow window;

    public BaseVfx(StockMaterialBaseActivity albumActivity, AlbumPopupWindow albumPopupWindow) {
        this.activity = albumActivity;
        this.window = albumPopupWindow;
    }

    @Override
    // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        StockMaterialBaseActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PopupWindow window = this.window;
        Intrinsics.checkNotNullParameter(window, "$window");
        this$0.selectMaterialTab();
        // isShowing is read when the dismiss callback runs, not when the listener was built.
        this$0.getAlbumViewModel().loadingState.i(window.isShowing());
    }
}
