/*
 * Copies LogHelper.enabled once, when this class is initialized; later changes to enabled do not
 * reach debugEnabled.
 */
package com.synerix.android.lib.log;

public abstract class LogConfig {

    public static final boolean debugEnabled = LogHelper.enabled;

}
