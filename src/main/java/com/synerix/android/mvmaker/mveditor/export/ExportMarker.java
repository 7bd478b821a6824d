/*
 * Declares no members, so implementing it adds nothing to a class.
 */
package com.synerix.android.mvmaker.mveditor.export;

public interface ExportMarker {
}
