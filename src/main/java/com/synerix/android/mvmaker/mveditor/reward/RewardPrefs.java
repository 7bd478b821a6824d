/*
 * Keeps reward unlock state for pro features in MMKV and answers whether a feature is unlocked.
 * isUnlocked and recordReward share three schemes chosen by RewardParam.type: a per-resource flag
 * in a store named by the normalized key, a counted-use value under the key in the getPrefs store,
 * and a one-day window from a value under the key. Social-media params are recorded as
 * per-platform booleans, which later unlock type-1 resources. recordReward posts the key or the
 * param on keyUpdates or paramUpdates, consumeReward takes away a counted use, and the watermark
 * helpers combine AppSettings with the watermark reward.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import android.util.Log;

import androidx.lifecycle.p0_2;

import async.ErrorReporter;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.base.AppSettings;
import kotlin.jvm.internal.Intrinsics;
import com.tencent.mmkv.MMKV;
import app.util.CommonUtils;
import format.StringFormatter;
import helpers.ClipEffectHelper;
import og.o_2;

import java.util.concurrent.TimeUnit;

public final class RewardPrefs {
    /**
     * getPrefs returns this value cast to MMKV. Every caller treats null as no store and skips its
     * read or write.
     */
    public static final o_2 lazyPrefs = ClipEffectHelper.lazy(RewardPrefsInitializer.INSTANCE);
    /**
     * keyUpdates receives the param key after type-2 and one-day rewards; paramUpdates receives
     * the whole param after social and type-1 rewards.
     */
    public static final p0_2 keyUpdates = new p0_2(null);
    public static final p0_2 paramUpdates = new p0_2(null);

    /**
     * Takes one counted use from key. The value from e(0, key) removes the key when it is 1 or
     * less and is otherwise written back one lower, so 3 becomes 2 and 1 removes the key. A null
     * store makes this a no-op.
     */
    public static void consumeReward(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = getPrefs();
        if (mmkv == null) {
            return;
        }
        // Stored values from before version 2 above 1000 are reset to a single use
        if (mmkv.e(1, "version") < 2) {
            String[] keys = mmkv.a();
            if (keys != null) {
                for (String str : keys) {
                    int value = mmkv.e(0, str);
                    if (CommonUtils.isLevelEnabled(4)) {
                        String msg = StringFormatter.formatInt("migrate: oldTimes=", value, "RewardPrefs");
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("RewardPrefs", msg);
                        }
                    }
                    if (value > 1000) {
                        mmkv.i(1, str);
                    }
                }
            }
            mmkv.i(2, "version");
        }
        int value2 = mmkv.e(0, key);
        if (value2 <= 1) {
            mmkv.remove(key);
        } else {
            mmkv.i(value2 - 1, key);
        }
    }

    public static MMKV getPrefs() {
        return (MMKV) lazyPrefs.getValue();
    }

    /**
     * Pro status returns true before any stored state is read, and so does isWatermarkFree(true)
     * for the watermark key. Otherwise the param type picks the check.
     */
    public static boolean isUnlocked(RewardParam param) {
        long durationMs;
        Intrinsics.checkNotNullParameter(param, "param");
        AppSettings appSettings = AppSettings.INSTANCE;
        if (AppSettings.isPro()) {
            return true;
        }
        if (Intrinsics.areEqual(param.key, "watermark") && AppSettings.isWatermarkFree(true)) {
            return true;
        }
        if (CommonUtils.isLevelEnabled(4)) {
            String message = "isReward param=" + param;
            Log.i("RewardPrefs", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("RewardPrefs", message);
            }
        }
        // type 1: single resource, type 2: counted uses, otherwise unlocked for one day
        int type = param.type;
        if (type != 1) {
            boolean result = false;
            if (type == 2) {
                String key = param.key;
                MMKV mmkv = getPrefs();
                // Counted uses unlock while the value is above 0; consumeReward lowers it and
                // removes the key at the last use.
                if (mmkv != null && mmkv.e(0, key) > 0) {
                    result = true;
                }
                return result;
            }
            String key1 = param.key;
            MMKV mmkv1 = getPrefs();
            if (mmkv1 != null) {
                long now = System.currentTimeMillis();
                // durationMs is f(key) plus one day minus now. With f(key) three hours before now
                // it is 21 h, hours is 22 and the result is true; at 0 or below the result is
                // false. The hours <= 24 guard rejects values more than a day ahead: f(key) one
                // hour after now gives 25 h and hours 26, so the result is false.
                durationMs = mmkv1.f(key1) + TimeUnit.DAYS.toMillis(1) - now;
                if (CommonUtils.isLevelEnabled(4)) {
                    String message2 = "isRewardFeature durationMs=" + durationMs;
                    Log.i("RewardPrefs", message2);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("RewardPrefs", message2);
                    }
                }
                // The +1 rounds up, so 30 minutes left gives hours 1.
                int hours = ((int) TimeUnit.MILLISECONDS.toHours(durationMs)) + 1;
                if (durationMs > 0 && hours <= 24) {
                    result = true;
                }
            }
            return result;
        } else {
            // A type-1 param without resourceId is logged through CommonUtils.logError and treated
            // as unlocked.
            if (param.resourceId == null) {
                CommonUtils.logError("RewardPrefs", new RewardParamNullMessage(param));
                return true;
            }
            String rawKey = param.key;
            String key2 = normalizeResourceType(rawKey);
            // When extraId is present it replaces resourceId as the stored id. recordReward picks
            // the id the same way, so both read and write the same entry.
            String rawId = param.extraId;
            if (rawId == null) {
                rawId = param.resourceId;
            }
            MMKV mmkv2 = MMKV.o("reward_pro_resource_" + key2);
            // An empty id is stored and read as empty_key_id, the same substitution
            // markResourceUnlocked makes.
            String key3 = rawId.length() == 0 ? "empty_key_id" : rawId;
            int rewardStatus = mmkv2.e(0, key3);
            if (CommonUtils.isLevelEnabled(4)) {
                String message3 = "key:" + key2 + ", id:" + key3 + ", rewardStatus=" + rewardStatus;
                Log.i("RewardPrefs", message3);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("RewardPrefs", message3);
                }
            }
            // Only a stored value of exactly 1 counts, which is the value markResourceUnlocked
            // writes.
            boolean isUnlocked = rewardStatus == 1;
            if (!isUnlocked) {
                // While the resource is still locked, s1 tests the platform in the order youtube,
                // instagram, tiktok, discord, and the first match reads that platform's reward_
                // boolean. A param with another platform or none stays locked.
                String socialMedia = param.socialMedia;
                if (socialMedia != null && kotlin.text.p_2.s1(socialMedia, "youtube", true)) {
                    MMKV mmkv3 = getPrefs();
                    isUnlocked = mmkv3 != null && mmkv3.getBoolean("reward_youtube", false);
                } else {
                    String socialMedia2 = param.socialMedia;
                    if (socialMedia2 != null && kotlin.text.p_2.s1(socialMedia2, "instagram", true)) {
                        MMKV mmkv4 = getPrefs();
                        isUnlocked = mmkv4 != null && mmkv4.getBoolean("reward_instagram", false);
                    } else {
                        String socialMedia3 = param.socialMedia;
                        if (socialMedia3 != null && kotlin.text.p_2.s1(socialMedia3, "tiktok", true)) {
                            MMKV mmkv5 = getPrefs();
                            isUnlocked = mmkv5 != null && mmkv5.getBoolean("reward_tiktok", false);
                        } else {
                            String socialMedia4 = param.socialMedia;
                            if (socialMedia4 != null && kotlin.text.p_2.s1(socialMedia4, "discord", true)) {
                                MMKV mmkv6 = getPrefs();
                                isUnlocked = mmkv6 != null && mmkv6.getBoolean("reward_discord", false);
                            }
                        }
                    }
                }
                // A granted social flag is copied into the resource store, so the next call finds
                // rewardStatus 1 directly.
                if (isUnlocked) {
                    markResourceUnlocked(key2, rawId);
                }
            }
            return isUnlocked;
        }
    }

    /**
     * isWatermarkFree(isRegularExport) is tried first. Otherwise a watermark param from
     * RewardParamCreator.createParam goes to isUnlocked, which repeats the isWatermarkFree check
     * with true.
     */
    public static boolean canExportWithoutWatermark(boolean isRegularExport) {
        AppSettings appSettings = AppSettings.INSTANCE;
        if (AppSettings.isWatermarkFree(isRegularExport)) {
            return true;
        }
        RewardParam.CREATOR.getClass();
        RewardParam param = RewardParamCreator.createParam("watermark", null);
        return isUnlocked(param);
    }

    /** canExportWithoutWatermark under the name the export result reads (whether the watermark reward applies). */
    public static boolean hasRewardUnlocked(boolean isRegularExport) {
        return canExportWithoutWatermark(isRegularExport);
    }

    /** canExportWithoutWatermark under the name the live window controller reads. */
    public static boolean hasNoWatermark(boolean isRegularExport) {
        return canExportWithoutWatermark(isRegularExport);
    }

    // All animation resource types share one unlock store
    public static String normalizeResourceType(String key) {
        switch (key) {
            case "pip_animation":
            case "sticker_animation":
            case "video_animation":
                return "video_animation";
            default:
                return key;
        }
    }

    /**
     * Records that param's reward was earned. A param with a social platform, matched in the order
     * youtube, instagram, tiktok, discord, only sets that platform's boolean, posts to
     * paramUpdates and calls trackReward. It then returns without touching the type-based stores.
     */
    public static void recordReward(RewardParam param) {
        Intrinsics.checkNotNullParameter(param, "param");
        if (CommonUtils.isLevelEnabled(4)) {
            String message = "reward param=" + param;
            Log.i("RewardPrefs", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("RewardPrefs", message);
            }
        }
        String socialMedia = param.socialMedia;
        if (socialMedia != null && kotlin.text.p_2.s1(socialMedia, "youtube", true)) {
            MMKV mmkv = getPrefs();
            if (mmkv != null) {
                mmkv.putBoolean("reward_youtube", true);
            }
            paramUpdates.i(param);
            trackReward("youtube");
            return;
        }
        String str = param.socialMedia;
        String socialMedia2 = "instagram";
        if (str != null && kotlin.text.p_2.s1(str, socialMedia2, true)) {
            MMKV mmkv2 = getPrefs();
            if (mmkv2 != null) {
                mmkv2.putBoolean("reward_instagram", true);
            }
            paramUpdates.i(param);
            trackReward(socialMedia2);
            return;
        }
        String str2 = param.socialMedia;
        String socialMedia3 = "tiktok";
        if (str2 != null && kotlin.text.p_2.s1(str2, socialMedia3, true)) {
            MMKV mmkv3 = getPrefs();
            if (mmkv3 != null) {
                mmkv3.putBoolean("reward_tiktok", true);
            }
            paramUpdates.i(param);
            trackReward(socialMedia3);
            return;
        }
        String str3 = param.socialMedia;
        String socialMedia4 = "discord";
        if (str3 != null && kotlin.text.p_2.s1(str3, socialMedia4, true)) {
            MMKV mmkv4 = getPrefs();
            if (mmkv4 != null) {
                mmkv4.putBoolean("reward_discord", true);
            }
            paramUpdates.i(param);
            trackReward(socialMedia4);
            return;
        }
        // Non-social params follow the same type split as isUnlocked. Type 1 marks the resource,
        // type 2 adds a use, and any other type passes now to j under the key for the one-day
        // window.
        int type = param.type;
        if (type != 1) {
            if (type != 2) {
                String key = param.key;
                MMKV mmkv5 = getPrefs();
                if (mmkv5 != null) {
                    long now = System.currentTimeMillis();
                    mmkv5.j(now, key);
                    keyUpdates.i(key);
                }
            } else {
                String key2 = param.key;
                MMKV mmkv6 = getPrefs();
                if (mmkv6 != null) {
                    int times = mmkv6.e(0, key2);
                    // A negative stored count restarts at 1 instead of adding one: -5 becomes 1,
                    // while 2 becomes 3.
                    mmkv6.i(times >= 0 ? times + 1 : 1, key2);
                }
                keyUpdates.i(param.key);
            }
        } else {
            // Same null-resourceId guard as in isUnlocked, but here nothing is stored or posted.
            if (param.resourceId == null) {
                CommonUtils.logError("RewardPrefs", new RewardParamNullLog(param));
                return;
            }
            String rawKey = param.key;
            String key4 = normalizeResourceType(rawKey);
            String rawId = param.extraId;
            if (rawId == null) {
                rawId = param.resourceId;
            }
            markResourceUnlocked(key4, rawId);
            paramUpdates.i(param);
        }
    }

    /**
     * rawId must be non-null because length() is called on it. Both callers pass extraId or a
     * resourceId already checked for null. The value 1 written with i is what isUnlocked tests
     * for.
     */
    public static void markResourceUnlocked(String key, String rawId) {
        String str = rawId;
        if (str.length() == 0) {
            str = "empty_key_id";
        }
        if (CommonUtils.isLevelEnabled(4)) {
            String message = "rewardResource key:" + key + ", id:" + str;
            Log.i("RewardPrefs", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("RewardPrefs", message);
            }
        }
        MMKV.o("reward_pro_resource_" + key).i(1, str);
    }

    /**
     * Passes a RecordSocialRewardJob for the platform name to ErrorReporter.launch, together with
     * CommonUtils.createMainScope() and the IO dispatcher.
     */
    public static void trackReward(String socialMedia) {
        ErrorReporter.launch(CommonUtils.createMainScope(), kotlinx.coroutines.Dispatchers.getIO(), new RecordSocialRewardJob(socialMedia, null), 2);
    }
}
