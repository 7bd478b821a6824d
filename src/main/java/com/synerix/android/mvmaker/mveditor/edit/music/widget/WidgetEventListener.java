/*
 * Marker interface with no methods, so implementing it requires no code.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.widget;

public interface WidgetEventListener {
}
