/*
 * One callback class serves four home-screen result hooks, chosen by kind. Kind 0 hands off to
 * handlePermissionResult, and kind 1 sets the host HomeActivity's firstResume. Kind 2 imports a
 * template file from a returned Uri, and any other kind continues an export. Each branch checks
 * its inputs against the shared HomeFragmentBase, then calls back into that fragment or its host
 * activity. The template branch passes work to TemplateOpenCoroutine. The export branch passes
 * work to ExportFragment or openExport, and it clears the fragment's mediaEngine whenever it was
 * set.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.NonAmplifyResDownloadHelper;
import com.synerix.android.mvmaker.mveditor.export.ExportFragment;
import com.synerix.android.mvmaker.mveditor.export.ExportParam;
import com.synerix.android.mvmaker.mveditor.reward.ExportProFeatureTrialDialog;

import java.util.Map;

import reporting.ErrorReporter;
import app.util.CommonUtils;

public final class HomeResultCallback implements c.c_2 {

    /**
     * Picks the switch branch in e. It is fixed at construction, so one instance serves one result
     * hook.
     */
    public final int kind;
    public final HomeFragmentBase fragment;

    public HomeResultCallback(HomeFragmentBase fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Dispatches on kind. Every branch throws a NullPointerException through Intrinsics if
     * fragment is null, and kinds 1 and 2 also throw one if the result object is null.
     */
    @Override
    public final void e(Object object) {
        int index = kind;
        HomeActivity activity = null;
        // Becomes non-null only when a branch finds what it needs. A null marker later decides
        // whether to skip work or to log.
        Object marker = null;

        switch (index) {
            case 0: {
                Map map = (Map) object;
                int code = HomeFragmentBase.requestCode;
                HomeFragmentBase homeFragment = fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The Map payload is not read here; only the arrival of the callback matters.
                homeFragment.handlePermissionResult();
                return;
            }
            case 1: {
                c.b_2 result = (c.b_2) object;
                int code = HomeFragmentBase.requestCode;
                Fragment homeFragment = fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");

                // Goes on only when result.b equals -1. Any other value leaves everything
                // unchanged.
                if (result.b == -1) {
                    FragmentActivity hostActivity = homeFragment.getActivity();
                    if (hostActivity instanceof HomeActivity) {
                        activity = (HomeActivity) hostActivity;
                        marker = activity;
                    }

                    // marker is set only together with activity, so passing this guard means the
                    // host was a HomeActivity and the cast succeeded.
                    if (marker != null) {
                        activity.firstResume = true;
                    }
                }
                return;
            }
            case 2: {
                HomeFragmentBase homeFragment = fragment;
                c.b_2 result = (c.b_2) object;
                int code = HomeFragmentBase.requestCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");

                // As in kind 1, anything other than -1 in result.b ignores the result.
                if (result.b == -1) {
                    Intent data = result.c;
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            FragmentActivity hostActivity = homeFragment.getActivity();
                            if (hostActivity != null) {
                                lazy.LazyValue lazyHolder = NonAmplifyResDownloadHelper.lazyInstance;
                                String fileName = NonAmplifyResDownloadHelper.getFileNameFromUri(hostActivity, uri);
                                if (fileName != null) {
                                    // Drops the last extension from the display name and keeps the
                                    // whole name when there is no dot: clip.tpl.zip becomes
                                    // clip.tpl, and song stays song.
                                    String path = kotlin.text.StringsKt.substringBeforeLast(fileName, '.', fileName);
                                    // The import runs as a TemplateOpenCoroutine, given the Uri,
                                    // the host activity, the fragment and the base name.
                                    ErrorReporter.launch(kotlinx.coroutines.f0_2.i(homeFragment), null,
                                            new TemplateOpenCoroutine(uri, hostActivity, homeFragment, path, null), 3);
                                }
                            }
                            // Set as soon as the Uri exists, even when no activity or name was
                            // found. The log below therefore covers only a missing Intent or Uri.
                            marker = core.UnitValue.INSTANCE;
                        }
                    }

                    // Writes to Logcat when CommonUtils.isLoggable(4) allows it, and also to
                    // LogHelper when release logging is enabled.
                    if (marker == null && CommonUtils.isLoggable(4)) {
                        Log.i("BaseHomeFragment", "method->template import result fileUri is illegal");
                        if (CommonUtils.releaseLogEnabled) {
                            LogHelper.info("BaseHomeFragment", "method->template import result fileUri is illegal");
                        }
                    }
                }
                return;
            }

            default: {
                c.b_2 result2 = (c.b_2) object;
                int code = HomeFragmentBase.requestCode;
                HomeFragmentBase homeFragment = fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                MediaEditProject mediaEngine = homeFragment.mediaEngine;
                // With no pending mediaEngine nothing happens. A second result after this one
                // finds the field null and does nothing.
                if (mediaEngine != null) {
                    AppSettings appSettings = AppSettings.INSTANCE;
                    exportCheck: {
                        // A non-VIP result that lacks both the ad_unlock and no_vip_feature extras
                        // goes to ExportFragment. A VIP user, or a result with either extra set
                        // true, goes straight to openExport with the stored exportParams.
                        if (!AppSettings.isVip()) {
                            int trialValue = ExportProFeatureTrialDialog.DEFAULT_VALUE;
                            Intent data = result2.c;
                            if (data == null || !data.getBooleanExtra("ad_unlock", false)) {
                                Intent data2 = result2.c;
                                if (data2 == null || !data2.getBooleanExtra("no_vip_feature", false)) {
                                    FragmentActivity hostActivity = homeFragment.getActivity();
                                    // With no host activity, neither ExportFragment nor openExport
                                    // runs; only the engine is cleared.
                                    if (hostActivity == null) {
                                        break exportCheck;
                                    }
                                    kotlinx.coroutines.f0_2.p(new ExportFragment(hostActivity, mediaEngine, "home",
                                            new HomeExportCallback(hostActivity, mediaEngine, homeFragment), "video"));
                                    break exportCheck;
                                }
                            }
                        }
                        ExportParam params = homeFragment.exportParams;
                        // The export opens only if exportParams were stored beforehand.
                        if (params != null) {
                            homeFragment.openExport(params);
                        }
                    }

                    // Reached on every path through the block above, including the ExportFragment
                    // path and the missing-activity path.
                    homeFragment.mediaEngine = null;
                }
                return;
            }
        }
    }
}
