/*
 * Chooses how LogHelper.print writes: OLD goes through android.util.Log and PRETTY goes through
 * PrettyLogger.
 */
package com.synerix.android.lib.log;

public enum LogMode {
    OLD,
    PRETTY
}
