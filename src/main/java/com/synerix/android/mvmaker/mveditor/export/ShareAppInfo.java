/*
 * One share target, named by package and activity name, filled by queryShareTargets and read by
 * shareToApp.
 */
package com.synerix.android.mvmaker.mveditor.export;

public final class ShareAppInfo {
    public String activityName;
    public String packageName;
}
