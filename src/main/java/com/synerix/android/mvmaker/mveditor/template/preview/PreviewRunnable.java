/*
 * Carries an action code set at construction so one Runnable class can perform four fragment
 * actions. Code 0 posts a code 3 runnable to the list view. Code 1 scrolls the list to
 * playingPosition. Code 2 requests template info and then plays. Code 3, and any other code, plays
 * the current template. Codes 0 and 1 need the fragment's binding and throw an
 * uninitialized-property exception when it is null.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import app.databinding.SlideshowPreviewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewRunnable implements Runnable {

    public final int action;
    public final TemplatePreviewFragment fragment;

    public PreviewRunnable(TemplatePreviewFragment templatePreviewFragment, int action) {
        this.action = action;
        this.fragment = templatePreviewFragment;
    }

    public final void run() {
        int index = this.action;
        TemplatePreviewFragment templatePreviewFragment = this.fragment;
        int requestCode;
        switch (index) {
            case 0:
                requestCode = TemplatePreviewFragment.defaultRequestCode;
                Intrinsics.checkNotNullParameter(templatePreviewFragment, "this$0");
                SlideshowPreviewBinding slideshowPreviewBinding = templatePreviewFragment.binding;
                if (slideshowPreviewBinding != null) {
                    // Posting to listView defers playback until the view's queue has handled the
                    // work already posted, so new PreviewRunnable(f, 0) reaches
                    // playCurrentTemplate one post later.
                    slideshowPreviewBinding.listView.post(new PreviewRunnable(templatePreviewFragment, 3));
                    return;
                }
                // This Kotlin helper throws when binding is null, so the throw that follows it is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                requestCode = TemplatePreviewFragment.defaultRequestCode;
                Intrinsics.checkNotNullParameter(templatePreviewFragment, "this$0");
                SlideshowPreviewBinding slideshowPreviewBinding2 = templatePreviewFragment.binding;
                if (slideshowPreviewBinding2 != null) {
                    // Jumps straight to playingPosition without animation, using whatever value
                    // the fragment holds when this runs.
                    slideshowPreviewBinding2.listView.scrollToPosition(templatePreviewFragment.playingPosition);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                requestCode = TemplatePreviewFragment.defaultRequestCode;
                Intrinsics.checkNotNullParameter(templatePreviewFragment, "this$0");
                // Template info is requested before playback starts, in this order, inside the
                // same run.
                templatePreviewFragment.requestTemplateInfo();
                templatePreviewFragment.playCurrentTemplate();
                return;
            case 3:
            default:
                requestCode = TemplatePreviewFragment.defaultRequestCode;
                Intrinsics.checkNotNullParameter(templatePreviewFragment, "this$0");
                templatePreviewFragment.playCurrentTemplate();
                return;
        }
    }
}
