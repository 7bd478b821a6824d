/*
 * Runnable that refreshes the owning ClipEditController's menu adapter with false, and in mode 0
 * also calls the controller's onReset.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import kotlin.jvm.internal.Intrinsics;

public final class ResetRunnable implements Runnable {
    public final int mode;
    public final ClipEditController owner;

    public ResetRunnable(final ClipEditController owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final ClipEditController controller = this.owner;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // In mode 0 the menu adapter is refreshed before onReset runs, and other modes
                // stop after this refresh.
                controller.refreshMenuAdapter(false);
                controller.onReset();
                break;
            }
            default: {
                final ClipEditController controller = this.owner;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                controller.refreshMenuAdapter(false);
                break;
            }
        }
    }
}
