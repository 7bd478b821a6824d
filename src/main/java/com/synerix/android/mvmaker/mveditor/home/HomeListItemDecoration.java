/*
 * Adds fixed spacing around RecyclerView items, with variant picking the spacing set. Each item
 * gets the same offsets whatever its position or data, so for bottom-only variants the gap also
 * follows the last item. Variants 0 and 1 set the bottom from dpToPx(12). Variants 2 and 3 set
 * both sides from dpToPxF(5) and the top from dpToPx(20) or dpToPx(10). Variants 4, 5, 6 and every
 * other value set the bottom from dpToPx(16).
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import effects.ClipEffectHelper;
import timeline.TimelineUtils;

public final class HomeListItemDecoration extends RecyclerView.ItemDecoration {
    public final int variant;

    public HomeListItemDecoration(final int variant) {
        this.variant = variant;
    }

    @Override
    public final void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        // RecyclerView zeroes outRect before each call, so any side a case does not set stays 0.
        switch (variant) {
            case 0-> {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                // Variants 0 and 1 give identical spacing.
                outRect.bottom = ClipEffectHelper.dpToPx(12.0f);
            }
            case 1-> {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                outRect.bottom = ClipEffectHelper.dpToPx(12.0f);
            }
            case 2-> {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                // The side offsets come from TimelineUtils.dpToPxF while the top comes from
                // ClipEffectHelper.dpToPx. Because both sides get 5, two neighbouring items in a
                // row sit twice that distance apart.
                outRect.right = TimelineUtils.dpToPxF(5f);
                outRect.left = TimelineUtils.dpToPxF(5f);
                outRect.top = ClipEffectHelper.dpToPx(20.0f);
            }
            case 3-> {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                outRect.right = TimelineUtils.dpToPxF(5f);
                outRect.left = TimelineUtils.dpToPxF(5f);
                // This variant has the same sides as variant 2 but half its top offset.
                outRect.top = ClipEffectHelper.dpToPx(10.0f);
            }
            case 4-> {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                // Variants 4, 5, 6 and the default case are identical, so any variant above 3, or
                // a negative one, gets this bottom-only spacing.
                outRect.bottom = ClipEffectHelper.dpToPx(16.0f);
            }
            case 5-> {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                outRect.bottom = ClipEffectHelper.dpToPx(16.0f);
            }
            case 6-> {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                outRect.bottom = ClipEffectHelper.dpToPx(16.0f);
            }
            default -> {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                outRect.bottom = ClipEffectHelper.dpToPx(16.0f);
            }
        }
    }
}
