/*
 * Abstract UiEffect base with no members; ReloadEvent extends it.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview;

import com.synerix.android.mvmaker.base.viewmodel.UiEffect;

public abstract class MediaUiEvent implements UiEffect {
}
