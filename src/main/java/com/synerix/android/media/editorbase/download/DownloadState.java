/*
 * Shared base type for the idle, call, progress, success and error states, so a flow can emit any
 * of them as one type.
 */
package com.synerix.android.media.editorbase.download;

public abstract class DownloadState {
}
