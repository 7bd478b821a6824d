/*
 * Click handler shared by views of the caption fragment, each listener built with its own index.
 * Whatever the index (0 to 6 or any other value), onClick does the same thing. It checks that the
 * fragment and the clicked view are non-null, then passes the view to
 * CaptionFragment.selectBoardByView. The index therefore only picks the switch arm and does not
 * change the outcome; which board is chosen depends on the view that was clicked.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import android.view.View;

public final class CaptionClickListener implements View.OnClickListener {
    public final CaptionFragment fragment;
    public final int index;

    /**
     * index is fixed for the listener's life and is read on each click.
     */
    public CaptionClickListener(CaptionFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        CaptionFragment captionFragment = this.fragment;
        // The eight arms are identical. To give one view its own behavior, change only the arm for
        // that view's index.
        switch (i) {
            case 0: {
                int I = CaptionFragment.DEFAULT_INT;
                // checkNotNullParameter throws, naming "this$0", if the fragment is null.
                // checkNotNull throws if the view is null, so selectBoardByView never gets null
                // from this path.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                captionFragment.selectBoardByView(view);
                return;
            }
            case 1: {
                int I = CaptionFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                captionFragment.selectBoardByView(view);
                return;
            }
            case 2: {
                int I = CaptionFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                captionFragment.selectBoardByView(view);
                return;
            }
            case 3: {
                int I = CaptionFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                captionFragment.selectBoardByView(view);
                return;
            }
            case 4: {
                int I = CaptionFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                captionFragment.selectBoardByView(view);
                return;
            }
            case 5: {
                int I = CaptionFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                captionFragment.selectBoardByView(view);
                return;
            }
            case 6: {
                int I = CaptionFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                captionFragment.selectBoardByView(view);
                return;
            }
            default: {
                int I = CaptionFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                captionFragment.selectBoardByView(view);
                return;
            }
        }
    }
}
