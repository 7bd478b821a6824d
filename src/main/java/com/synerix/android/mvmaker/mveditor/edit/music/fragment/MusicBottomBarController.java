/*
 * Switches the local music page in and out of its delete-select mode and keeps the bottom bar's
 * delete button in step with how many songs are marked. Entering the mode sends the loading action
 * to the local music view model, drops any search keyword, slides the bottom bar into place if it
 * is not already visible, and refreshes the select-all state. Leaving the mode hands over to the
 * fragment's own toggleBottomLayout. Both branches then pass the new mode to the fragment's
 * back-press callback, and the two public wrappers only forward to the main methods.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.synerix.android.mvmaker.mveditor.edit.music.MusicLoading;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.RecyclerProgressBinding2;
import kotlin.text.StringsKt;

/**
 * 管理当进入删除模式时，[底部菜单]的显示与隐藏
 */
public final class MusicBottomBarController {

    public final LocalMusicFragment2 fragment;

    public MusicBottomBarController(LocalMusicFragment2 fragment) {
        this.fragment = fragment;
    }

    public final void setEditMode(boolean editMode) {
        if (editMode) {
            fragment.getLocalMusicViewModel().dispatch(MusicLoading.instance);
            // Only a non-blank keyword is cleared, and the position is reset to 0 only then, so
            // entering the mode with an empty search leaves the list position as it was.
            if (!StringsKt.isBlank(fragment.getSharedViewModel().keyword)) {
                fragment.getSharedViewModel().keyword = "";
                fragment.getSharedViewModel().resetPosition(0L);
            }
            // 底部菜单可见性处理
            RecyclerProgressBinding2 recyclerProgressBinding2 = fragment.binding;
            if (recyclerProgressBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View bottomLayout = recyclerProgressBinding2.bottomLayout;
            Intrinsics.checkNotNullExpressionValue(bottomLayout, "bottomLayout");
            // Skipped when the bar is already visible, so repeated calls don't restart the slide.
            // The bar is set INVISIBLE first, so it takes its layout space but isn't drawn until
            // the action-0 listener makes it visible at animation start. The animation runs for
            // 200 ms from the fragment's hidden offset up to 0.
            if (bottomLayout.getVisibility() != View.VISIBLE) {
                RecyclerProgressBinding2 recyclerProgressBinding22 = fragment.binding;
                if (recyclerProgressBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                recyclerProgressBinding22.bottomLayout.setVisibility(View.INVISIBLE);
                RecyclerProgressBinding2 recyclerProgressBinding23 = fragment.binding;
                if (recyclerProgressBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(
                        recyclerProgressBinding23.bottomLayout, "translationY",
                        ((Number) fragment.hiddenTranslationY.getValue()).floatValue(), 0f);
                ofFloat.setDuration(200L);
                ofFloat.addListener(new BottomLayoutAnimatorListener(fragment, 0));
                ofFloat.start();
            }
            LocalMusicFragment2.updateSelectAllState(fragment);
        } else {
            int defaultPosition = LocalMusicFragment2.DEFAULT_POSITION;
            fragment.toggleBottomLayout();
        }
        fragment.backPressedCallback.c(editMode);
    }

    /** The list's select mode changed: the bottom bar follows it (setEditMode). */
    public final void onEditModeChanged(boolean editMode) {
        setEditMode(editMode);
    }

    /** The number of marked songs changed (select mode): delete follows it (updateDeleteVisibility). */
    public final void updateSelectedCount(int selectedAmount) {
        updateDeleteVisibility(selectedAmount);
    }

    public final void updateDeleteVisibility(int selectedAmount) {
        RecyclerProgressBinding2 recyclerProgressBinding2 = fragment.binding;
        if (recyclerProgressBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = recyclerProgressBinding2.tvDelete;
        Intrinsics.checkNotNullExpressionValue(textView, "tvDelete");
        // Delete is enabled and undimmed only when at least one song is marked; a count of 0 or
        // less disables and dims it.
        ViewUtils.setEnabledWithDimming(textView, selectedAmount > 0);
        LocalMusicFragment2.updateSelectAllState(fragment);
    }
}
