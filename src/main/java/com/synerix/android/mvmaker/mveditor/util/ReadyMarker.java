/*
 * Declares an empty interface with no members, so implementing it adds only a type tag.
 */
package com.synerix.android.mvmaker.mveditor.util;

public interface ReadyMarker {}
