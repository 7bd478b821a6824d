/*
 * Handles result objects passed to e for an AiLabFragment, with the branch fixed by the kind given
 * at construction. Kind 0 runs a RefreshAction on the fragment when the result's b field is -1,
 * the value of Activity.RESULT_OK. Any other kind reads the image_path string extra from the
 * result's Intent. If that path is not blank, it stores the path as the fragment's itiPrompt and
 * asks the pager adapter to rebind position 1. Both branches read the fragment's fields directly.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import android.content.Intent;


import app.databinding.GradientPagerBinding;
import c.b_2;
import c.c_2;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import core.UnitValue;

public final class AiImageResultCallback implements c_2 {
    /**
     * Chooses the branch in e: 0 refreshes the fragment, and any other value handles a returned
     * image path.
     */
    public final int kind;
    public final AiLabFragment owner;

    public AiImageResultCallback(AiLabFragment aiLabFragment, int kind) {
        this.kind = kind;
        this.owner = aiLabFragment;
    }

    @Override
    public final void e(Object obj) {
        int kind = this.kind;
        AiLabFragment aiLabFragment = this.owner;
        switch (kind) {
            case 0:
                b_2 result = (b_2) obj;
                boolean shown = AiLabFragment.sAiLabShown;
                Intrinsics.checkNotNullParameter(aiLabFragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Only a b of -1 triggers the refresh; any other code returns without touching the
                // fragment.
                if (result.b == -1) {
                    aiLabFragment.runAction(new RefreshAction(aiLabFragment));
                    return;
                }
                return;
            default:
                b_2 activityResult = (b_2) obj;
                boolean alreadyShown = AiLabFragment.sAiLabShown;
                Intrinsics.checkNotNullParameter(aiLabFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                boolean isOk = activityResult.b == -1;
                UnitValue unit = UnitValue.INSTANCE;
                if (isOk) {
                    Intent data = activityResult.c;
                    String str = "";
                    // str falls back to "" when there is no Intent or no image_path extra, so
                    // isBlank never receives null.
                    if (data == null || (str = data.getStringExtra("image_path")) == null) {
                        str = "";
                    }
                    if (StringsKt.isBlank(str)) {
                        return;
                    }
                    // m_2.j0 is called only when itiPrompt was blank before this result, so a
                    // second path that replaces an existing one does not call it.
                    if (StringsKt.isBlank(aiLabFragment.itiPrompt)) {
                        m_2.j0("ve_11_8_ai_iti_edit_photo_add_succ");
                    }
                    aiLabFragment.itiPrompt = str;
                    GradientPagerBinding gradientPagerBinding = aiLabFragment.binding;
                    // binding is a lateinit-style field, so reading it before it is set throws
                    // instead of yielding null.
                    if (gradientPagerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = gradientPagerBinding.vpAi.getAdapter();
                    if (adapter != null) {
                        // Position 1 is rebound with UnitValue.INSTANCE as the payload rather than
                        // with no payload. When vpAi has no adapter, the new prompt is stored but
                        // nothing is redrawn.
                        adapter.notifyItemChanged(1, unit);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
