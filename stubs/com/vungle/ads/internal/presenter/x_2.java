// Stand-in for the Vungle SDK's ad presenter x_2 (com.vungle.ads.internal.presenter): the code's
// dialog listeners reach its dialog handlers a (button clicked) and b (dismissed). The Vungle SDK
// is not available here, so no presenter exists; the stand-in closes the dialog it is given.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class x_2 {

    /** A button of the presenter's dialog was clicked: the dialog is closed. */
    public static void a(x_2 presenter, DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** The presenter's dialog was dismissed; nothing more to do without an ad. */
    public static void b(x_2 presenter, DialogInterface dialog) {
    }
}
