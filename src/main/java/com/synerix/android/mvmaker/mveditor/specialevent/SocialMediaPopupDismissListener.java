/*
 * On each dismissal of the dialog it is set on, passes one fixed event name to m_2.j0 and does
 * nothing else.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import android.content.DialogInterface;

public final class SocialMediaPopupDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        com.google.common.base.m_2.j0("ve_1_14_social_media_home_popup_close");
    }
}
