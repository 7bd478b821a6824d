/*
 * Concrete SubPathStrategy that adds no behavior of its own.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.draw;

import android.view.View;

public final class DefaultSubPathStrategy extends SubPathStrategy {
    public DefaultSubPathStrategy(View view) {
        super(view);
    }
}
