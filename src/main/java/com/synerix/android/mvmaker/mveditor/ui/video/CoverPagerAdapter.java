/*
 * Handles a returned activity result for the stock material screen and picks one of two paths by
 * the type set at construction. With type 0, the result needs a b field of -1 and a non-null
 * "path" extra that passes the coil.fetch.d_2.C check. It then starts MissingCategoryMessage on
 * the IO dispatcher through ErrorReporter.launch. Any other type hands a result whose b field is
 * -1 to MediaEditResultCoroutine. Results with any other b value do nothing on both paths.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.content.Intent;

import reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

public final class CoverPagerAdapter implements c.c_2 {

    public final StockMaterialBaseActivity activity;
    public final int type;

    public CoverPagerAdapter(StockMaterialBaseActivity albumActivity, int i) {
        this.type = i;
        this.activity = albumActivity;
    }

    @Override
    public final void e(Object obj) {
        boolean z;
        switch (this.type) {
            case 0:
                c.b_2 result = (c.b_2) obj;
                StockMaterialBaseActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is the value of Android's Activity.RESULT_OK.
                if (result.b == -1) {
                    Intent data = result.c;
                    String stringExtra;
                    if (data != null) {
                        // A missing intent and a missing extra both leave the path null, which
                        // skips the launch below.
                        stringExtra = data.getStringExtra("path");
                    } else {
                        stringExtra = null;
                    }
                    if (stringExtra != null && coil.fetch.d_2.C(stringExtra)) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z) {
                        ErrorReporter.launch(kotlinx.coroutines.f0_2.i(this$0), kotlinx.coroutines.Dispatchers.getIO(), new MissingCategoryMessage(stringExtra, this$0, null), 2);
                        return;
                    }
                    return;
                }
                return;
            default:
                c.b_2 result2 = (c.b_2) obj;
                StockMaterialBaseActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(result2, "result");
                if (result2.b == -1) {
                    // launchWhenStarted defers the coroutine until the lifecycle is at least
                    // started, so a result that arrives while stopped waits.
                    kotlinx.coroutines.f0_2.i(this$02).launchWhenStarted(new MediaEditResultCoroutine(result2, this$02, null));
                    return;
                }
                return;
        }
    }
}
