/*
 * Collects two flows for ArchiveProjectFragment, with mode choosing which. Mode 0 receives
 * MainEditState values and toggles the edit button's text and selected state. It slides the bottom
 * layout up when editing starts, and slides it back or hides it when editing ends. Any other mode
 * receives MainState values and sets one view's selected state and another's enabled state. Both
 * modes throw UninitializedPropertyAccessException if the fragment's binding is null, so
 * collection must only run while the view exists.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.databinding.HomeItemBinding;
import app.databinding.MainPagerBinding;

import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.ViewAnimationListener;
import com.synerix.android.mvmaker.mveditor.ui.main.MainEditState;
import com.synerix.android.mvmaker.mveditor.ui.main.MainEditStateObject;
import com.synerix.android.mvmaker.mveditor.ui.main.MainState;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import effects.ClipEffectHelper;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class HomeSelectionFlowCollector implements FlowCollector {
    public final int mode;
    public final ArchiveProjectFragment owner;

    public HomeSelectionFlowCollector(final ArchiveProjectFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        final ArchiveProjectFragment owner = this.owner;
        final core.UnitValue instance = core.UnitValue.INSTANCE;
        switch (mode) {
            case 0 -> {
                final MainEditState mainEditState = (MainEditState) o;
                // The separator height comes from HomeActivity's binding. Under any other
                // activity, or before layout has given the separator a height, height stays 0 and
                // the emission is ignored.
                final FragmentActivity activity = owner.getActivity();
                HomeActivity homeActivity = null;
                if (activity instanceof HomeActivity) {
                    homeActivity = (HomeActivity) activity;
                }
                int height = 0;
                if (homeActivity != null) {
                    final HomeItemBinding binding = homeActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    height = binding.separatorTop.getHeight();
                }
                // Returning early leaves the text, selection and layout unchanged until a later
                // emission arrives with a laid-out separator.
                if (height <= 0) {
                    return instance;
                }
                final MainPagerBinding binding2 = owner.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text;
                // Editing shows the cancel string and otherwise the edit string; the selected flag
                // on the next lines mirrors isEdit too.
                if (mainEditState.isEdit) {
                    text = owner.getText(R.string.vidma_cancel);
                } else {
                    text = owner.getText(R.string.edit);
                }
                binding2.tvCount.setText(text);
                final MainPagerBinding binding3 = owner.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.tvCount.setSelected(mainEditState.isEdit);
                if (mainEditState.isEdit) {
                    final MainPagerBinding binding4 = owner.binding;
                    if (binding4 != null) {
                        final View clTop = binding4.clTop;
                        Intrinsics.checkNotNullExpressionValue(clTop, "bottomLayout");
                        // The slide distance is the separator height minus dpToPx(1.0f). For a
                        // height of 48 and a dpToPx result of 3, the layout moves to translationY
                        // -45.
                        final int n = height - ClipEffectHelper.dpToPx(1.0f);
                        final int stableFlag = ViewUtils.stableFlag;
                        // Slide the bottom layout up into view when it is not yet visible
                        if (clTop.getVisibility() != View.VISIBLE) {
                            // Switching to INVISIBLE makes the view take part in layout while
                            // still hidden. ViewAnimationListener with 3 receives the animator's
                            // events.
                            clTop.setVisibility(View.INVISIBLE);
                            // translationY animates from 0, so the slide starts from the layout's
                            // resting position even if an earlier animation left an offset.
                            final ObjectAnimator animator = ObjectAnimator.ofFloat(clTop, "translationY", 0.0f, -(float) n);
                            animator.setDuration(200L);
                            animator.addListener(new ViewAnimationListener(clTop, 3));
                            animator.start();
                        }
                        // The event name is passed to m_2.j0 on every edit emission, including
                        // ones where no animation starts.
                        m_2.j0("ve_1_3_5_home_proj_batchdel_tap");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    final MainPagerBinding binding5 = owner.binding;
                    if (binding5 != null) {
                        final View clTop2 = binding5.clTop;
                        Intrinsics.checkNotNullExpressionValue(clTop2, "bottomLayout");
                        final int stableFlag = ViewUtils.stableFlag;
                        // Hide at once when not moved, otherwise slide back down first
                        if (clTop2.getTranslationY() == 0.0f) {
                            clTop2.setVisibility(View.GONE);
                        } else {
                            // The animation starts from the current offset, so a half-finished
                            // slide reverses from where it is; ViewAnimationListener with 4
                            // receives its events.
                            final ObjectAnimator animator = ObjectAnimator.ofFloat(clTop2, "translationY", clTop2.getTranslationY(), 0.0f);
                            animator.addListener(new ViewAnimationListener(clTop2, 4));
                            animator.setDuration(200L).start();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
            default -> {
                final MainState mainState = (MainState) o;
                // States are matched by equality against the three MainEditStateObject values; any
                // other state changes nothing.
                if (Intrinsics.areEqual(mainState, MainEditStateObject.firstState)) {
                    final MainPagerBinding binding6 = owner.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // firstState selects tvAction and enables tvTitle.
                    binding6.tvAction.setSelected(true);
                    final MainPagerBinding binding7 = owner.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final TextView tvTitle = binding7.tvTitle;
                    Intrinsics.checkNotNullExpressionValue(tvTitle, "tvDelete");
                    ViewUtils.setEnabledState(tvTitle, true);
                } else if (Intrinsics.areEqual(mainState, MainEditStateObject.thirdState)) {
                    final MainPagerBinding binding8 = owner.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // thirdState clears tvAction's selection but keeps tvTitle enabled.
                    binding8.tvAction.setSelected(false);
                    final MainPagerBinding binding9 = owner.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final TextView tvTitle2 = binding9.tvTitle;
                    Intrinsics.checkNotNullExpressionValue(tvTitle2, "tvDelete");
                    ViewUtils.setEnabledState(tvTitle2, true);
                } else if (Intrinsics.areEqual(mainState, MainEditStateObject.secondState)) {
                    final MainPagerBinding binding10 = owner.binding;
                    if (binding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // secondState clears tvAction's selection and disables tvTitle.
                    binding10.tvAction.setSelected(false);
                    final MainPagerBinding binding11 = owner.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final TextView tvTitle3 = binding11.tvTitle;
                    Intrinsics.checkNotNullExpressionValue(tvTitle3, "tvDelete");
                    ViewUtils.setEnabledState(tvTitle3, false);
                }
            }
        }
        // Both modes end here and return core.UnitValue.INSTANCE.
        return instance;
    }
}
