/*
 * Immutable record that ties one clip's transform values to its timeline span, track type, zoom
 * factors and keyframes, with equals, hashCode and toString based on all eight fields.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

import com.synerix.android.media.editorbase.base.BaseInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import hashing.HashHelper;

public final class TransformWrapper {

	// 画面变换属性值
	public final TransformData transformData;
	public final long inPointMs;
	public final long outPointMs;
	public final int trackType;

	public final float pixelPerMs;
	public final float trackScale;

	// 切片信息
	public final Object clipInfo;

	// 关键帧
	public final List<com.synerix.android.media.editorbase.base.KeyframeInfo> keyframes;

	/**
	 * Only keyframes is null-checked. The list is stored as given, not copied, so later changes to
	 * the caller's list show up here and change equals and hashCode. clipInfo is accepted as
	 * BaseInfo but kept as Object.
	 */
	public TransformWrapper(TransformData transformData,
	                        long inPointMs,
	                        long outPointMs,
	                        int trackType,
	                        float pixelPerMs,
	                        float trackScale,
	                        BaseInfo clipInfo,
	                        ArrayList keyframes) {
		Intrinsics.checkNotNullParameter(keyframes, "keyframes");
		this.transformData = transformData;
		this.inPointMs = inPointMs;
		this.outPointMs = outPointMs;
		this.trackType = trackType;
		this.pixelPerMs = pixelPerMs;
		this.trackScale = trackScale;
		this.clipInfo = clipInfo;
		this.keyframes = keyframes;
	}

	/** The track kind (trackType): 0 caption, 1 sticker, 2 video clip, 4 overlay clip. */
	public final int getType() {
		return trackType;
	}

	/**
	 * Compares all eight fields: the floats with Float.compare and the object fields with
	 * null-safe equality, so transformData and clipInfo may be null here. TransformData is
	 * mutable, so two wrappers can stop being equal after either one's transform values change.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TransformWrapper)) {
			return false;
		}
		TransformWrapper others = (TransformWrapper) other;
		if (!Intrinsics.areEqual(transformData, others.transformData)) {
			return false;
		}
		if (inPointMs != others.inPointMs) {
			return false;
		}
		if (outPointMs != others.outPointMs) {
			return false;
		}
		if (trackType != others.trackType) {
			return false;
		}
		if (Float.compare(pixelPerMs, others.pixelPerMs) != 0) {
			return false;
		}
		if (Float.compare(trackScale, others.trackScale) != 0) {
			return false;
		}
		if (!Intrinsics.areEqual(clipInfo, others.clipInfo)) {
			return false;
		}
		if (!Intrinsics.areEqual(keyframes, others.keyframes)) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// Calls hashCode directly on transformData and clipInfo, so unlike equals it needs both to
		// be non-null. The fields are folded in declaration order with multiplier 31.
		int ttd = transformData.hashCode() * 31;
		int kkd = HashHelper.combineLong(inPointMs, ttd, 31);
		int odk = HashHelper.combineLong(outPointMs, kkd, 31);
		int pip = com.mbridge.msdk.dycreator.baseview.a_2.c(trackType, odk, 31);
		int ppd = com.mbridge.msdk.dycreator.baseview.a_2.b(pixelPerMs, pip, 31);
		int ttd1 = com.mbridge.msdk.dycreator.baseview.a_2.b(trackScale, ppd, 31);
		int cdhc = (clipInfo.hashCode() + ttd1) * 31;
		return keyframes.hashCode() + cdhc;
	}

	@Override
	public final String toString() {
		return "TransformWrapper(" +
				"transformData=" + transformData +
				", inPointMs=" + inPointMs +
				", outPointMs=" + outPointMs +
				", trackType=" + trackType +
				", pixelPerMs=" + pixelPerMs +
				", trackScale=" + trackScale +
				", clipInfo=" + clipInfo +
				", keyframes=" + keyframes +
				")";
	}

}
