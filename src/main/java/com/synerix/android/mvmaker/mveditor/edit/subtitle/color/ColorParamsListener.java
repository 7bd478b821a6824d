/*
 * Callback that receives the edited TextColorParam after a panel changes it.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

public interface ColorParamsListener {
    /**
     * 参数改变时回调
     */
    void onParamsChanged(TextColorParam textColorParam);
}
