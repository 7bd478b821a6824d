/*
 * Click handler for the buttons of the adjust dialog. The action code picks one of two paths, and
 * both paths end by dismissing the dialog. Action 0 passes the dialog's paramList to
 * onSecondCallback. Any other action passes vfxParams to onTabChangedCallback, together with a
 * flag. The flag is true when vfxParams and paramList differ in size, or when any position holds
 * params that are not equal.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

import android.view.View;

import com.synerix.android.media.editorbase.base.VFXParam;

import java.util.ArrayList;
import java.util.Iterator;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final VideoFxAdjustFragment dialog;

    public DialogButtonListener(VideoFxAdjustFragment videoFxAdjustFragment, int action) {
        this.action = action;
        this.dialog = videoFxAdjustFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                VideoFxAdjustFragment videoFxAdjustFragment = dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoFxAdjustFragment, "this$0");
                kotlin.jvm.functions.Function1 block1 = videoFxAdjustFragment.onSecondCallback;
                // Both callbacks are optional. When the callback is null it is skipped, but the
                // dialog still closes.
                if (block1 != null) {
                    block1.invoke(videoFxAdjustFragment.paramList);
                }
                videoFxAdjustFragment.dismiss();
                break;
            default:
                VideoFxAdjustFragment videoFxAdjustFragment2 = dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoFxAdjustFragment2, "this$0");
                final kotlin.jvm.functions.Function2 function2 = videoFxAdjustFragment2.onTabChangedCallback;
                if (function2 != null) {
                    final ArrayList params = videoFxAdjustFragment2.vfxParams;
                    // When the sizes differ, changed is true at once and the per-element loop is
                    // skipped, so no per-param change event goes out. For example, 3 params
                    // against 2 gives changed=true and no loop.
                    boolean changed = videoFxAdjustFragment2.paramList.size() != params.size();
                    if (!changed) {
                        Iterator it = params.iterator();
                        int index = 0;
                        while (it.hasNext()) {
                            int nextIndex = index + 1;
                            // The index can only become negative after wrapping past
                            // Integer.MAX_VALUE; this check turns that case into an exception.
                            if (index < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            VFXParam vFXParam = (VFXParam) it.next();
                            boolean paramChanged = !kotlin.jvm.internal.Intrinsics.areEqual(vFXParam, videoFxAdjustFragment2.paramList.get(index));
                            if (paramChanged) {
                                com.google.common.base.m_2.l0("ve_3_20_video_fx_edit_adjust_type_change", new VfxTypeBundleSetter(vFXParam));
                            }
                            // changed accumulates: once any position differs it stays true. The
                            // loop still visits every later position, so each differing param gets
                            // its own call.
                            changed = changed | paramChanged;
                            index = nextIndex;
                        }
                    }
                    function2.invoke(params, Boolean.valueOf(changed));
                }
                videoFxAdjustFragment2.dismiss();
                break;
        }
    }
}
