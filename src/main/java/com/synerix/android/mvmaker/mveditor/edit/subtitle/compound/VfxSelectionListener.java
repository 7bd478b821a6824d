/*
 * Callbacks for a compound effect pick: a result parameter on success, a string on failure.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VFxResultParam;

public interface VfxSelectionListener {

    void onFail(String str);

    void onVfxSelected(VFxResultParam vFxResultParam);
}
