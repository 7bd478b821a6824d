/*
 * Holds the transform panel's state: one shared TransformData that the setters write in place,
 * plus flows through which changes are announced. Each setter writes its fields synchronously and
 * then launches a coroutine, so callers see the new value at once while the announcement comes
 * later. applyClipInfo reads the current translation, rotation, scale and opacity from a media
 * clip or a caption effect. It normalises positions by the default canvas size and routes every
 * value through those setters. A static helper also builds and shows a text-input dialog for
 * typing a value.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.synerix.android.media.editorbase.PreviewSizes;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.animation.ActionClickListener;
import com.synerix.android.mvmaker.mveditor.edit.animation.GlobalLayoutDispatcher;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.vidma.editor.R;

import java.util.ArrayList;

import coroutine.CoroutineLauncher;
import app.databinding.EditDialogBinding;
import dialog.AppDialog;
import dialog.DialogBuilder;
import screen.ScreenUtils;
import functions.Block1;

/**
 * TransformViewModel 是 Transform 变换面板的 ViewModel，
 * 负责：
 *   1) 维护画布变换参数 {@link TransformData}（translationX / translationY / scale /
 *      opacity / rotation / rotationX / rotationY），每次修改后启动协程通知；
 *   2) 把 clipInfo 的当前变换数据回写到本 ViewModel（applyClipInfo）。
 */
public final class TransformViewModel extends ViewModel {

	public final ArrayList<com.synerix.android.media.editorbase.base.KeyframeInfo> keyframes = new ArrayList<>();

	// 画布变换全量状态
	public final TransformData transform = new TransformData(0, 0, 1.0f, 1.0f, 0f);

	/**
	 * Created with no replay, no extra buffer and SUSPEND on overflow. An emit therefore waits
	 * until every current subscriber takes the value, and a subscriber that starts later does not
	 * see earlier events. updateEventsFlow is the read-only view of it.
	 */
	public final kotlinx.coroutines.flow.MutableSharedFlow updateEvents = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
	public final kotlinx.coroutines.flow.SharedFlow updateEventsFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(updateEvents);

	/**
	 * Starts at 0. As a StateFlow it always holds a current value and does not re-emit a value
	 * equal to the last one.
	 */
	public final kotlinx.coroutines.flow.MutableStateFlow selectedAxis = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0);
	public final kotlinx.coroutines.flow.StateFlow selectedAxisFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(selectedAxis);

	// 各变换维度的 Channel 及对应的 Flow

	public final kotlinx.coroutines.channels.e_2 positionChannel = kotlinx.coroutines.channels.q_2.a(-1, null, 6);
	/**
	 * receiveAsFlow hands each element to only one collector, so several collectors of
	 * positionFlow split the values between them rather than each seeing all of them. The same
	 * holds for the rotation, scale and opacity flows below.
	 */
	public final kotlinx.coroutines.flow.Flow positionFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(positionChannel);

	public final kotlinx.coroutines.channels.e_2 rotationChannel = kotlinx.coroutines.channels.q_2.a(-1, null, 6);
	public final kotlinx.coroutines.flow.Flow rotationFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(rotationChannel);

	public final kotlinx.coroutines.channels.e_2 scaleChannel = kotlinx.coroutines.channels.q_2.a(-1, null, 6);
	public final kotlinx.coroutines.flow.Flow scaleFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(scaleChannel);

	public final kotlinx.coroutines.channels.e_2 opacityChannel = kotlinx.coroutines.channels.q_2.a(-1, null, 6);
	public final kotlinx.coroutines.flow.Flow opacityFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(opacityChannel);


	public TransformData transformData;

	public int selectedIndex = -1;

	/** showEditTextDialog for callbacks written as (EditText) -> Unit. */
	public static void showInputDialog(Context context, String title,
	                                   kotlin.jvm.functions.Function1<? super EditText, kotlin.Unit> onInit,
	                                   kotlin.jvm.functions.Function1<? super EditText, kotlin.Unit> onConfirm) {
		// Adapts Kotlin function callbacks to Block1 by casting each argument to EditText. The
		// cast holds for onInit because showEditTextDialog passes it the dialog's fdEditorView.
		showEditTextDialog(context, title, v -> onInit.invoke((EditText) v), v -> onConfirm.invoke((EditText) v));
	}

	// 显示带输入框的编辑对话框
	public static void showEditTextDialog(Context context,
	                                      String title,
	                                      Block1 onInit,
	                                      Block1 onConfirm) {
		// The dialog is shown first and its layout is set on the window afterwards. Each window
		// step checks getWindow for null and is skipped rather than failing when there is no
		// window.
		DialogBuilder builder = new DialogBuilder(context);
		AppDialog dialog = builder.create();
		dialog.show();

		ViewDataBinding dialogBinding =
				DataBindingUtil.inflate(LayoutInflater.from(context),
						R.layout.dialog_edit_text, null, false);
		// The cast holds only if dialog_edit_text is the layout that generates EditDialogBinding.
		EditDialogBinding binding = (EditDialogBinding) dialogBinding;

		Window dialogWindow = dialog.getWindow();
		if (dialogWindow != null) {
			dialogWindow.setContentView(binding.getRoot());
		}

		Window transparentWindow = dialog.getWindow();
		if (transparentWindow != null) {
			transparentWindow.setBackgroundDrawableResource(R.color.gph_transparent);
		}

		// The width leaves a 48 dp margin on each side. On a 1080 px wide screen where 96 dp is
		// 288 px, the dialog is 792 px wide, and its height wraps the content.
		int dialogWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(48f * 2);
		Window sizeWindow = dialog.getWindow();
		if (sizeWindow != null) {
			sizeWindow.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
		}

		Window flagsWindow = dialog.getWindow();
		if (flagsWindow != null) {
			// Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the window take focus and
			// work with the soft keyboard, which the EditText needs for typing.
			int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
			flagsWindow.clearFlags(flags);
		}

		Window softInputWindow = dialog.getWindow();
		if (softInputWindow != null) {
			// The keyboard does not open on its own when the dialog appears, and once it opens the
			// window resizes to stay above it.
			softInputWindow.setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
							| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}

		// The title string goes into tvConfirm, while tvTitle only gets a click listener further
		// down.
		binding.tvConfirm.setText(title);
		EditText editText = binding.fdEditorView;
		// onInit runs before setSelection, so the cursor lands after whatever text onInit put in.
		// For a prefilled "45" the selection is at 2.
		onInit.invoke(editText);
		editText.setSelection(editText.getText().length());

		// onConfirm is handed both to this editor-action listener and to the tvCancel listener,
		// each together with the dialog and binding.
		editText.setOnEditorActionListener(new EditTextDialogActionListener(context, binding, dialog, onConfirm));

		editText.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(2, binding, dialog));

		com.applovin.mediation.nativeAds.SharedClickListener closeListener = new com.applovin.mediation.nativeAds.SharedClickListener(binding, 11);
		binding.ivClose.setOnClickListener(closeListener);

		ActionClickListener titleListener = new ActionClickListener(3, context, binding, dialog);
		binding.tvTitle.setOnClickListener(titleListener);

		MultiClickListener cancelListener = new MultiClickListener(context, binding, dialog, onConfirm, 2);
		binding.tvCancel.setOnClickListener(cancelListener);
	}

	/**
	 * This method writes no field itself; ResetTransformSuspend publishes the transform.
	 */
	/** The transform was changed by a slider or typed value: the new state is sent (reset). */
	public final void notifyTransformChanged() {
		reset();
	}

	/** A ruler wrote a new value into transform: the new state is sent (notifyTransformChanged). */
	public final void applyTransform() {
		notifyTransformChanged();
	}

	public final void reset() {
		// notifyTransformChanged and applyTransform both end here, so each call to any of the
		// three launches one ResetTransformSuspend. Repeated calls launch repeated coroutines; the
		// launches are not merged.
		CoroutineLauncher.launch(com.bumptech.glide.c_2.Z(this), null, new ResetTransformSuspend(this, null), 3);
	}

	// *********** 画布变换状态更新方法（多维度属性） ***********

	public final void setOpacity(float v) {
		// The field is written before the launch, so reading transform.opacity right after this
		// call already gives v, even before the coroutine has run.
		transform.opacity = v;
		CoroutineLauncher.launch(com.bumptech.glide.c_2.Z(this), null, new OpacityChangedSuspend(this, null), 3);
	}

	public final void setRotation(float rotation, float rotationX, float rotationY) {
		// All three angles are written together. Callers with no X or Y tilt, such as the caption
		// branches of applyClipInfo, pass 0 and so clear any earlier tilt.
		transform.rotation = rotation;
		transform.rotationX = rotationX;
		transform.rotationY = rotationY;
		CoroutineLauncher.launch(com.bumptech.glide.c_2.Z(this), null, new RotationChangedSuspend(this, null), 3);
	}

	public final void setScale(float f5) {
		transform.scale = f5;
		CoroutineLauncher.launch(com.bumptech.glide.c_2.Z(this), null, new ScaleChangedSuspend(this, null), 3);
	}

	// 相对于初始位置的平移坐标
	public final void setTranslation(float x, float y) {
		// x and y are fractions of the canvas size, which is the form applyClipInfo passes them
		// in.
		transform.translationX = x;
		transform.translationY = y;
		CoroutineLauncher.launch(com.bumptech.glide.c_2.Z(this), null, new TranslationChangedSuspend(this, null), 3);
	}

	// 把 clipInfo(MediaInfo / BaseCaptionInfo) 的当前变换数据回写到 ViewModel。
	// index==-1 表示全部更新，否则只更新对应维度（0=位置 1=缩放 2=旋转 3=透明度）。
	public final void applyClipInfo(int index, long timestamp, Object clipInfo) {
		// Throws at once if clipInfo is null, before any field is touched.
		Intrinsics.checkNotNullParameter(clipInfo, "clipInfo");
		// 画布尺寸，用于把像素坐标归一化
		Point pointDefaultCanvasSize = PreviewSizes.getDefaultCanvasSize();
		int canvasWidth = pointDefaultCanvasSize.x;
		int canvasHeight = pointDefaultCanvasSize.y;
		// Types other than MediaInfo and BaseCaptionInfo skip both branches, so the view model
		// stays unchanged.
		if (clipInfo instanceof MediaInfo) {

			// With index -1 all four blocks run in the order position, rotation, scale, opacity,
			// and each one launches its own coroutine. An index outside -1 to 3 matches none of
			// them.
			if (index == -1 || index == 0) {
				float translationX = ((MediaInfo) clipInfo).getBackgroundInfo().getTranslationX();
				float translationY = ((MediaInfo) clipInfo).getBackgroundInfo().getTranslationY();
				// Pixel offsets become fractions of the default canvas: 270 px on a 1080 px wide
				// canvas gives 0.25. The int size is promoted to float, so a zero size yields
				// infinity or NaN rather than an exception.
				float xNorm = translationX / canvasWidth;
				float yNorm = translationY / canvasHeight;
				setTranslation(xNorm, yNorm);
			}

			if (index == -1 || index == 2) {
				// clip 旋转取反
				float clipRotation = -((MediaInfo) clipInfo).getBackgroundInfo().getRotation();
				float gvCameraRotationX = ((MediaInfo) clipInfo).getTransform2DInfo().getRotationX();
				float gvObjectRotationX = ((MediaInfo) clipInfo).getTransform2DInfo().getRotationY();

				setRotation(clipRotation, gvCameraRotationX, gvObjectRotationX);
			}

			if (index == -1 || index == 1) {
				float scale = ((MediaInfo) clipInfo).getBackgroundInfo().getScale();
				setScale(scale);
			}

			if (index == -1 || index == 3) {
				float blendingOpacity = ((MediaInfo) clipInfo).getBlendingInfo().getOpacity();
				setOpacity(blendingOpacity);
			}

		} else if (clipInfo instanceof BaseCaptionInfo) {
			// caption(字幕/花字)：根据类型取 NvsTimelineCaption 或 NvsTimelineCompoundCaption 的变换。
			MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
			// Without a current project no caption value is read, and the view model keeps its
			// previous values.
			if (mediaEditProject == null) {
				return;
			}
			NvsFx captionFx = mediaEditProject.getCaptionFx((BaseCaptionInfo) clipInfo);

			// Only these two caption effect types are handled. Any other result, including null,
			// leaves the view model unchanged.
			if (captionFx instanceof NvsTimelineCaption) {
				if (index == -1 || index == 0) {
					PointF captionTranslation = ((NvsTimelineCaption) captionFx).getCaptionTranslation();
					// A null translation counts as 0 for that axis. The translation is fetched
					// twice, once for each coordinate.
					float translationX = captionTranslation != null ? captionTranslation.x : 0.0f;
					captionTranslation = ((NvsTimelineCaption) captionFx).getCaptionTranslation();
					float translationY = captionTranslation != null ? captionTranslation.y : 0.0f;
					setTranslation(translationX / canvasWidth, translationY / canvasHeight);
				}

				if (index == -1 || index == 2) {
					// Captions carry no X or Y tilt here, so both are reset to 0 and only the
					// negated Z rotation is kept.
					setRotation(-((NvsTimelineCaption) captionFx).getRotationZ(), 0.0f, 0.0f);
				}

				if (index == -1 || index == 1) {
					// Only the horizontal scale is read; the vertical scale is never consulted.
					setScale(((NvsTimelineCaption) captionFx).getScaleX());
				}

				if (index == -1 || index == 3) {
					// This is the only place timestamp is used: opacity is read from the "Track
					// Opacity" parameter at that time. The compound branch instead calls
					// getOpacity with no time.
					double floatValAtTime = ((NvsTimelineCaption) captionFx).getFloatValAtTime("Track Opacity", timestamp);
					setOpacity((float) floatValAtTime);
				}

			} else if (captionFx instanceof NvsTimelineCompoundCaption) {
				if (index == -1 || index == 0) {
					PointF captionTranslation = ((NvsTimelineCompoundCaption) captionFx).getCaptionTranslation();
					float translationX = captionTranslation != null ? captionTranslation.x : 0.0f;
					captionTranslation = ((NvsTimelineCompoundCaption) captionFx).getCaptionTranslation();
					float translationY = captionTranslation != null ? captionTranslation.y : 0.0f;
					setTranslation(translationX / canvasWidth, translationY / canvasHeight);
				}

				if (index == -1 || index == 2) {
					setRotation(-((NvsTimelineCompoundCaption) captionFx).getRotationZ(), 0.0f, 0.0f);
				}

				if (index == -1 || index == 1) {
					setScale(((NvsTimelineCompoundCaption) captionFx).getScaleX());
				}

				if (index == -1 || index == 3) {
					setOpacity(((NvsTimelineCompoundCaption) captionFx).getOpacity());
				}

			}
		}
	}

	public final void bindRulerView(AdjustRulerView adjustRulerView) {
		// Connects the ruler's scroll events to this view model through a TransformActionListener
		// that receives this instance.
		adjustRulerView.setScrollListener(new TransformActionListener(this));
	}

}
