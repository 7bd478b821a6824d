/*
 * Fieldless m_2 subclass with one shared INSTANCE; MediaPreviewViewModel.getInitialState wraps it
 * in a MediaUiState.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview;

import com.google.common.base.m_2;

public final class InitialMediaState extends m_2 {
    public static final InitialMediaState INSTANCE = new InitialMediaState();
}
