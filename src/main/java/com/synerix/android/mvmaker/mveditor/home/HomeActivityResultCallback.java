/*
 * Handles activity results for HomeActivity, with mode choosing the handler. Mode 0 sets
 * firstResume when the result's b field is -1, which is the value of Activity.RESULT_OK. Any other
 * mode reads a "home_action" string extra from the returned Intent. It passes that string, with 6,
 * to HomeFragmentBase.handleHomeAction on the create fragment of the activity's HomeTabController
 * presenter.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class HomeActivityResultCallback implements c.c_2 {
    public final int mode;
    public final HomeActivity owner;

    public HomeActivityResultCallback(final HomeActivity owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void e(final Object o) {
        final HomeActivity activity = this.owner;
        switch (mode){
            // Arrow cases do not fall through, so a result other than -1 in mode 0 does nothing.
            case 0 ->{
                final c.b_2 activityResult = (c.b_2) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.b == -1) {
                    activity.firstResume = true;
                    return;
                }
            }
            default ->{
                final c.b_2 activityResult2 = (c.b_2) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                if (activityResult2.b == -1) {
                    final Intent data = activityResult2.c;
                    // If there is no Intent, or no "home_action" extra, the call ends without any
                    // effect.
                    if (data != null) {
                        final String stringExtra = data.getStringExtra("home_action");
                        if (stringExtra != null) {
                            final boolean skipAutoNavigation = HomeActivity.skipAutoNavigation;
                            // The presenter value is cast to HomeTabController, so a value of any
                            // other type throws ClassCastException.
                            Object presenter = activity.homePresenter.getValue();
                            HomeFragmentBase.handleHomeAction(((HomeTabController) presenter).getCreateFragment(), stringExtra, 6);
                        }
                    }
                }
            }
        }
    }
}
