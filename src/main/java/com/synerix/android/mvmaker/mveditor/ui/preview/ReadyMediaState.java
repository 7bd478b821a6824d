/*
 * Fieldless m_2 subclass with one shared INSTANCE.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview;

import com.google.common.base.m_2;

public final class ReadyMediaState extends m_2 {
    public static final ReadyMediaState INSTANCE = new ReadyMediaState();
}
