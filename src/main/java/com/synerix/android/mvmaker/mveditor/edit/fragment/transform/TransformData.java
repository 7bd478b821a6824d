/*
 * Mutable value object that holds one set of canvas transform values, with equals, hashCode and
 * toString based on all seven floats.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

/**
 * TransformData 是 Transform 变换面板的画布变换数据：
 * 平移 / 缩放 / 不透明度 / 旋转。
 */
public final class TransformData {

	// 画布横向平移量
	public float translationX;
	// 画布竖向平移量
	public float translationY;
	// 画布缩放比例
	public float scale;
	// 画布不透明度
	public float opacity;
	// 画布旋转角度
	public float rotation;

	// 画布 X 轴旋转角度
	public float rotationX;
	// 画布 Y 轴旋转角度
	public float rotationY;

	public TransformData(float translationX,
	                     float translationY,
	                     float scale,
	                     float opacity,
	                     float rotation,
	                     float rotationX,
	                     float rotationY) {
	
		this.translationX = translationX;
		this.translationY = translationY;
		this.scale = scale;
		this.opacity = opacity;
		this.rotation = rotation;
		this.rotationX = rotationX;
		this.rotationY = rotationY;
	}

	/**
	 * Five-value form for transforms without a 3D tilt: rotationX and rotationY are both set to 0.
	 */
	public TransformData(float translationX,
	                     float translationY,
	                     float scale,
	                     float opacity,
	                     float rotation) {
		this(translationX, translationY, scale, opacity, rotation, 0.0f, 0.0f);
	}

	/**
	 * Each field is compared with Float.compare rather than ==, so two NaN values count as equal
	 * while 0.0f and -0.0f do not. The check stops at the first field that differs.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TransformData)) {
			return false;
		}
		TransformData others = (TransformData) other;
		if (Float.compare(translationX, others.translationX) != 0) {
			return false;
		}
		if (Float.compare(translationY, others.translationY) != 0) {
			return false;
		}
		if (Float.compare(scale, others.scale) != 0) {
			return false;
		}
		if (Float.compare(opacity, others.opacity) != 0) {
			return false;
		}
		if (Float.compare(rotation, others.rotation) != 0) {
			return false;
		}
		if (Float.compare(rotationX, others.rotationX) != 0) {
			return false;
		}
		if (Float.compare(rotationY, others.rotationY) != 0) {
			return false;
		}

		return true;
	}

	/**
	 * Folds the seven fields in declaration order with multiplier 31, starting from translationX.
	 * The fields are public and mutable, so the hash changes whenever a field does, and an
	 * instance must not be changed while it is a key in a hash-based collection.
	 */
	@Override
	public final int hashCode() {
		int txhc = Float.hashCode(translationX) * 31;
		int tyhc = com.mbridge.msdk.dycreator.baseview.a_2.b(translationY, txhc, 31);
		int shc = com.mbridge.msdk.dycreator.baseview.a_2.b(scale, tyhc, 31);
		int ohc = com.mbridge.msdk.dycreator.baseview.a_2.b(opacity, shc, 31);
		int rhc = com.mbridge.msdk.dycreator.baseview.a_2.b(rotation, ohc, 31);
		int rxhc = com.mbridge.msdk.dycreator.baseview.a_2.b(rotationX, rhc, 31);

		return Float.hashCode(rotationY) + rxhc;
	}

	@Override
	public final String toString() {
		// translationX and translationY are printed under the short labels tx and ty; the other
		// five use their field names.
		StringBuilder builder = new StringBuilder("TransformData(tx=");
		builder.append(translationX);
		builder.append(", ty=");
		builder.append(translationY);
		builder.append(", scale=");
		com.mbridge.msdk.dycreator.baseview.a_2.x(builder, scale, ", opacity=", opacity, ", rotation=");
		com.mbridge.msdk.dycreator.baseview.a_2.x(builder, rotation, ", rotationX=", rotationX, ", rotationY=");
		return builder.append(rotationY).append(")").toString();
	}

}
