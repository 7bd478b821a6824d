/*
 * Reacts to a dialog cancel by passing the event name ve_7_4_2_sticker_add_cancel to a static
 * helper; nothing else changes.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick;

import android.content.DialogInterface;

public final class StickerAddCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int index = BaseStickerFragment.DEFAULT_INDEX;
        com.google.common.base.m_2.j0("ve_7_4_2_sticker_add_cancel");
    }
}
