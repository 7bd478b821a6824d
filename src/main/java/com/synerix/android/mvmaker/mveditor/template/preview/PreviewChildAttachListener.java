/*
 * Forwards attach and detach events from the template pager's RecyclerView to the
 * PreviewPageHolder stored in the ViewPagerLayoutManager's listener field. An attach that leaves
 * the layout with exactly one child starts a refresh coroutine on the owning fragment. A detach
 * reads the child's adapter position, finds the view at that position through the fragment's own
 * pager layout manager, and makes that page's preview image visible again. Both paths do nothing
 * while the layout manager has no listener.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import android.util.Log;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PreviewPanelBinding;
import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

    public final ViewPagerLayoutManager layoutManager;

    public PreviewChildAttachListener(ViewPagerLayoutManager viewPagerLayoutManager) {
        this.layoutManager = viewPagerLayoutManager;
    }

    public void onChildViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs only when this attach brings the child count to one, as when the first page
        // appears; attaches that leave two or more children are skipped.
        if (this.layoutManager.getChildCount() == 1) {
            PreviewPageHolder pageHolder = this.layoutManager.listener;
            if (pageHolder != null) {
                // Level 4 gates the logcat info line, and LogHelper gets a copy only when
                // debugEnabled is also set.
                if (CommonUtils.isLevelEnabled(4)) {
                    CharSequence charSequence = "method->onInitComplete ";
                    Log.i("home::TemplatePreview", charSequence.toString());
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("home::TemplatePreview", charSequence.toString());
                    }
                }
                // launchWhenStarted runs the PreviewRefreshCoroutine only while the owner's
                // lifecycle is at least started, so an attach that arrives earlier waits rather
                // than refreshing at once.
                kotlinx.coroutines.f0_2.i(pageHolder.owner).launchWhenStarted(new PreviewRefreshCoroutine(pageHolder.owner, null));
            }
        }
    }

    public void onChildViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PreviewPageHolder pageHolder = this.layoutManager.listener;
        if (pageHolder != null) {
            // The position is read from the layout manager first and is then used to look up the
            // page view through the fragment's pagerLayoutManager.
            int position = this.layoutManager.getPosition(view);
            if (CommonUtils.isLevelEnabled(4)) {
                CharSequence charSequence = "method->onPageRelease [position = " + position + "]";
                Log.i("home::TemplatePreview", charSequence.toString());
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("home::TemplatePreview", charSequence.toString());
                }
            }
            LinearLayoutManager linearLayoutManager = pageHolder.owner.pagerLayoutManager;
            // If the fragment has no pagerLayoutManager, no view sits at that position, or the
            // view has no binding, the detach only logs.
            if (linearLayoutManager != null) {
                View view2 = linearLayoutManager.findViewByPosition(position);
                if (view2 != null) {
                    DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
                    PreviewPanelBinding previewPanelBinding = (PreviewPanelBinding)androidx.databinding.ViewDataBinding.getBinding(view2);
                    if (previewPanelBinding != null) {
                        View previewImage = previewPanelBinding.ivPreviewImg;
                        Intrinsics.checkNotNullExpressionValue(previewImage, "ivPreviewImg");
                        // Making ivPreviewImg visible again means a page that scrolls back into
                        // view starts with its preview image showing.
                        previewImage.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
