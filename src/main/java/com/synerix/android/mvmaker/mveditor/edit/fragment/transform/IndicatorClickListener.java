/*
 * Handles a tap on one of three rotation-axis controls of a TransformRotationFragment. The index
 * fixed at construction picks the axis: 0 for X, 1 for Y, anything else for Z. Each tap selects
 * exactly one of mRedoView, mSaveView and mCloseView and shows only the matching indicator. It
 * then writes the fragment's mode (2, 3 or 1) and moves mRulerView to the view model's current
 * angle for that axis. All state is shared through the fragment's binding, mode and view model, so
 * the fragment's binding must be assigned before any tap arrives.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.AdjustBinding;

/**
 * One instance is made per axis control, and both fields are final, so the axis a listener handles
 * never changes after construction.
 */
public final class IndicatorClickListener implements View.OnClickListener {
	public final int index;
	public final TransformRotationFragment fragment;

	public IndicatorClickListener(TransformRotationFragment fragment, int index) {
		this.index = index;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {

		// Only 0 and 1 have their own cases. The default branch covers 2 and also any other value,
		// so an out-of-range index behaves as the Z control.
		switch (this.index) {

			// 选中 X 轴：刻度尺显示 rotationX
			case 0: {
				int tabIndex = TransformRotationFragment.ROTATION_TAB_INDEX;
				// Throws if the fragment passed to the constructor was null, before any view is
				// touched.
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				AdjustBinding binding = null;

				// The binding is read again from the fragment before every use rather than kept in
				// a local. Each read throws UninitializedPropertyAccessException while the
				// fragment's binding is still null, so a tap before the binding is assigned fails
				// at the first view.
				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.mRedoView.setSelected(true);

				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.mSaveView.setSelected(false);

				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.mCloseView.setSelected(false);

				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// The three indicators act as a one-of-three set: X becomes VISIBLE and the other
				// two become GONE, so they take no layout space.
				View ivIndicatorX = binding.ivIndicatorX;
				Intrinsics.checkNotNullExpressionValue(ivIndicatorX, "ivIndicatorX");
				ivIndicatorX.setVisibility(View.VISIBLE);

				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View ivIndicatorY = binding.ivIndicatorY;
				Intrinsics.checkNotNullExpressionValue(ivIndicatorY, "ivIndicatorY");
				ivIndicatorY.setVisibility(View.GONE);

				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View ivIndicatorZ = binding.ivIndicatorZ;
				Intrinsics.checkNotNullExpressionValue(ivIndicatorZ, "ivIndicatorZ");
				ivIndicatorZ.setVisibility(View.GONE);

				// 2 is the mode value stored for the X axis; the Y case stores 3 and the Z case
				// stores 1.
				fragment.mode = 2;
				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// The ruler position is the angle shifted up by 1800, so an angle of -1800 maps to
				// 0 and 0 maps to 1800. For example, rotationX = -45 gives 1755.
				float scaleValue = fragment.getViewModel().transform.rotationX - (-1800);
				binding.mRulerView.setScaleValue(scaleValue);
				return;
			}


			// 选中 Y 轴：刻度尺显示 rotationY
			case 1: {
				int tabIndex = TransformRotationFragment.ROTATION_TAB_INDEX;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				AdjustBinding binding = null;


				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.mRedoView.setSelected(false);


				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.mSaveView.setSelected(true);


				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.mCloseView.setSelected(false);


				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View ivIndicatorX = binding.ivIndicatorX;
				Intrinsics.checkNotNullExpressionValue(ivIndicatorX, "ivIndicatorX");
				ivIndicatorX.setVisibility(View.GONE);


				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View ivIndicatorY = binding.ivIndicatorY;
				Intrinsics.checkNotNullExpressionValue(ivIndicatorY, "ivIndicatorY");
				ivIndicatorY.setVisibility(View.VISIBLE);


				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View ivIndicatorZ = binding.ivIndicatorZ;
				Intrinsics.checkNotNullExpressionValue(ivIndicatorZ, "ivIndicatorZ");
				ivIndicatorZ.setVisibility(View.GONE);


				// Y-axis counterpart of the X case: mSaveView is selected, only ivIndicatorY is
				// shown, and mode becomes 3.
				fragment.mode = 3;
				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// Uses the same 1800 shift as the X case, so rotationY = 90 gives 1890.
				float scaleValue = fragment.getViewModel().transform.rotationY - (-1800);
				binding.mRulerView.setScaleValue(scaleValue);
				return;
			}

			// 选中 Z 轴：刻度尺显示 rotation
			default: {
				int tabIndex = TransformRotationFragment.ROTATION_TAB_INDEX;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				AdjustBinding binding = null;

				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.mRedoView.setSelected(false);

				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.mSaveView.setSelected(false);

				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.mCloseView.setSelected(true);

				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View ivIndicatorX = binding.ivIndicatorX;
				Intrinsics.checkNotNullExpressionValue(ivIndicatorX, "ivIndicatorX");
				ivIndicatorX.setVisibility(View.GONE);

				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View ivIndicatorY = binding.ivIndicatorY;
				Intrinsics.checkNotNullExpressionValue(ivIndicatorY, "ivIndicatorY");
				ivIndicatorY.setVisibility(View.GONE);

				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View ivIndicatorZ = binding.ivIndicatorZ;
				Intrinsics.checkNotNullExpressionValue(ivIndicatorZ, "ivIndicatorZ");
				ivIndicatorZ.setVisibility(View.VISIBLE);

				// The Z case reads transform.rotation, since the transform has no rotationZ field,
				// and marks itself with mode 1.
				fragment.mode = 1;
				binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// With rotation = 0, its initial value in the view model, the ruler is set to
				// 1800.
				float scaleValue = fragment.getViewModel().transform.rotation - (-1800);
				binding.mRulerView.setScaleValue(scaleValue);
				return;
			}

		}
	}
}
