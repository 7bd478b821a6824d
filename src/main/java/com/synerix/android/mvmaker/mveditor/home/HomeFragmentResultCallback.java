/*
 * Handles activity results for ExportedVideoListFragment, with mode choosing what a result means.
 * Modes 0, 1 and the default run a stored follow-up action on a -1 result and drop it on any other
 * result. Modes 0 and 2 also tell the fragment's view model that a delete was cancelled or
 * confirmed. Modes 0 and 1 share the fragment's pendingAction field, while the default mode uses
 * onSettingsAction.
 */
package com.synerix.android.mvmaker.mveditor.home;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFragmentResultCallback implements c.c_2 {
    public final int mode;
    public final ExportedVideoListFragment owner;

    public HomeFragmentResultCallback(final ExportedVideoListFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void e(final Object o) {
        final ExportedVideoListFragment owner = this.owner;
        switch (mode) {
            case 0 -> {
                final c.b_2 activityResult = (c.b_2) o;
                final int initial_VALUE = ExportedVideoListFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.b == -1) {
                    final kotlin.jvm.functions.Function0 pendingAction = owner.pendingAction;
                    // The field is cleared before the action is invoked. An action that stores a
                    // new pendingAction therefore keeps it, and a second result cannot run the
                    // same action twice.
                    owner.pendingAction = null;
                    // With no pending action, a -1 result does nothing more; onDeleteCancelled is
                    // called only for other results.
                    if (pendingAction != null) {
                        pendingAction.invoke();
                        return;
                    }
                } else {
                    // Any result other than -1 discards the action and reports a cancelled delete.
                    owner.pendingAction = null;
                    owner.getViewModel().onDeleteCancelled();
                }
            }
            case 1 -> {
                final c.b_2 activityResult2 = (c.b_2) o;
                final int initial_VALUE2 = ExportedVideoListFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                if (activityResult2.b == -1) {
                    final kotlin.jvm.functions.Function0 pendingAction2 = owner.pendingAction;
                    owner.pendingAction = null;
                    if (pendingAction2 != null) {
                        pendingAction2.invoke();
                    }
                } else {
                    // Unlike mode 0, a result other than -1 here only discards the action and
                    // makes no view model call.
                    owner.pendingAction = null;
                }
            }
            case 2 -> {
                final c.b_2 activityResult3 = (c.b_2) o;
                final int initial_VALUE3 = ExportedVideoListFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(activityResult3, "result");
                // This mode confirms only on -1; other results leave the view model untouched.
                if (activityResult3.b == -1) {
                    owner.getViewModel().onDeleteConfirmed();
                }
            }
            default -> {
                final c.b_2 activityResult4 = (c.b_2) o;
                final int initial_VALUE4 = ExportedVideoListFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(activityResult4, "result");
                if (activityResult4.b == -1) {
                    // This mode uses onSettingsAction, with the same take-then-clear order.
                    final kotlin.jvm.functions.Function0 pendingConfirmAction = owner.getOnSettingsAction();
                    owner.setOnSettingsAction(null);
                    if (pendingConfirmAction != null) {
                        pendingConfirmAction.invoke();
                    }
                } else {
                    owner.setOnSettingsAction(null);
                }
            }
        }
    }
}
