package com.synerix.android.mvmaker.mveditor.util;

import com.synerix.android.mvmaker.base.AppSettings;

public final class AdPolicy {
    /**
     * Status 1 allows ads only for the target group, and status 2 only outside it. Null and any
     * other value allow them.
     */
    public static boolean isAdAllowedByStatus(Integer status) {
        boolean allowed = true;
        if (status == null || status.intValue() != 1) {
            if (status != null && status.intValue() == 2) {
                AppSettings settings = AppSettings.INSTANCE;
                if (AppSettings.isTargetGroup(true)) {
                    allowed = false;
                }
            }
        } else {
            AppSettings settings = AppSettings.INSTANCE;
            allowed = AppSettings.isTargetGroup(true);
        }
        return allowed;
    }

    public static boolean isAdAllowedForType(Integer type, Integer status) {
        boolean byStatus = isAdAllowedByStatus(status);
        // The type must be 1 or 3, and a null type never passes.
        return (type != null && type.intValue() == 1 || type != null && type.intValue() == 3) && byStatus;
    }

    public static boolean isAdAllowed(Integer type) {
        // Status 0 is neither 1 nor 2, so only the type decides.
        return isAdAllowedForType(type, 0);
    }

    /** Whether a resource with this VIP state (1 or 3) is VIP for the user's country group. */
    public static boolean isVip(Integer vipState, Integer countryGroup) {
        return isAdAllowedForType(vipState, countryGroup);
    }

    /** Whether a resource of this country group is open to the user's group (isAdAllowedByStatus). */
    public static boolean isRegionUnlocked(Integer countryGroup) {
        return isAdAllowedByStatus(countryGroup);
    }
}
