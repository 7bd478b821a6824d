/*
 * Entry type of IapBaseController.items, pairing a title with an icon Drawable, both fixed at
 * construction.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui;

import android.graphics.drawable.Drawable;

public final class TitleIconItem {
    public final Drawable icon;
    public final String title;

    public TitleIconItem(String str, Drawable drawable) {
        this.title = str;
        this.icon = drawable;
    }
}
