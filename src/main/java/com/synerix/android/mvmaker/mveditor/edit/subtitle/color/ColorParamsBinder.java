/*
 * Contract for color panels that load a TextColorParam into their controls.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

public interface ColorParamsBinder {
    /**
     * 绑定所选的颜色值所对应的其他参数（如不透明度）的一些状态
     */
    void bindParams(TextColorParam textColorParam);
}
