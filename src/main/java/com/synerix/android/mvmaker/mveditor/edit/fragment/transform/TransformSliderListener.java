/*
 * Ruler listener for the transform position fragment: type 0 drives horizontal translation and the
 * left label, and any other type drives vertical translation and the right label. Each slider
 * value updates its label at once. When commit is set, it also writes the translation into the
 * view model's transform data and notifies the model.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

import app.databinding.DualRulerBinding;
import com.synerix.android.mvmaker.mveditor.edit.view.ResultListener;
import kotlin.jvm.internal.Intrinsics;

public final class TransformSliderListener implements ResultListener {
    public final TransformPositionFragment owner;
    public final int type;

    public TransformSliderListener(final TransformPositionFragment owner, final int type) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * Text results are only checked for null; no state changes.
     */
    @Override
    public void onTextResult(final String s) {
        switch (this.type) {
            default:
                Intrinsics.checkNotNullParameter(s, "string");
                break;
            case 0:
                Intrinsics.checkNotNullParameter(s, "string");
                break;
        }
    }

    /**
     * 处理滑块的结果变化
     * @param commit 表示是否需要更新视图模型中的位置X/Y
     */
    @Override
    public void onValueResult(final float value, final boolean fromUser, final boolean commit) {
        final int type = this.type;
        final TransformPositionFragment owner = this.owner;
        switch (type) {
            default:
                final DualRulerBinding binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The label shows value minus 10000 plus 500, truncated toward zero: value 10250
                // shows 750 and value 9000 shows -500.
                binding.rightText.setText((CharSequence)String.valueOf((int)(value - 10000.0f + 500.0f)));
                if (commit) {
                    // Translation is the distance from 10000 divided by 1000: 10250 gives 0.25 and
                    // 9000 gives -1.0.
                    final float translationY = (value - 10000.0f) / 1000;
                    final TransformViewModel viewModel = owner.getViewModel();
                    final TransformData transformData = viewModel.transformData;
                    // The model is notified only when the exact float changes, so committing the
                    // same value again triggers nothing.
                    if (transformData.translationY != translationY) {
                        transformData.translationY = translationY;
                        viewModel.notifyTransformChanged();
                    }
                    break;
                }
                break;
            case 0:
                final DualRulerBinding binding2 = owner.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same mapping as the vertical branch, applied to translationX and the left label.
                binding2.leftText.setText((CharSequence)String.valueOf((int)(value - 10000.0f + 500.0f)));
                if (commit) {
                    final float translationX = (value - 10000.0f) / 1000;
                    final TransformViewModel viewModel2 = owner.getViewModel();
                    final TransformData transformData2 = viewModel2.transformData;
                    if (transformData2.translationX != translationX) {
                        transformData2.translationX = translationX;
                        viewModel2.notifyTransformChanged();
                    }
                    break;
                }
                break;
        }
    }
}
