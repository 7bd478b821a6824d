/*
 * Builds a map from date to stored int count out of the MMKV store reached through the lazy
 * delegate. Each stored key is read as an int, and the pair is kept only when the key parses as an
 * ISO date inside a recent window.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import com.tencent.mmkv.MMKV;

import java.time.LocalDate;
import java.util.HashMap;

import lazy.LazyValue;
import helpers.CommonUtils;

public final class RewardDateHistory {
    public final String key;
    /**
     * The store is only created at the first getValue() call in the constructor, which comes after
     * key is assigned, so the lookup sees the key.
     */
    public final LazyValue mmkv$delegate = CommonUtils.lazy(new DaysCountKeyLookup(this));
    public final HashMap<LocalDate, Integer> countByDate;

    public RewardDateHistory(String key) {
        this.key = key;
        HashMap<LocalDate, Integer> hashMap = new HashMap<>();
        LocalDate now = LocalDate.now();
        // With today as day D, minusDays is D-7; isAfter leaves D-7 out and !isAfter(now) leaves
        // future days out, so D-6 through D are kept.
        LocalDate minusDays = now.minusDays(7L);
        // Only counts stored under date keys of the last seven days are kept.
        String[] keys = ((MMKV) this.mmkv$delegate.getValue()).a();
        // When a() gives null, the map stays empty.
        if (keys != null) {
            for (String dateKey : keys) {
                // A key with no int value is read as 0.
                int count = ((MMKV) this.mmkv$delegate.getValue()).getInt(dateKey, 0);
                try {
                    LocalDate parse = LocalDate.parse(dateKey);
                    if (parse.isAfter(minusDays) && !parse.isAfter(now)) {
                        hashMap.put(parse, count);
                    }
                } catch (Throwable throwable) {
                    kotlin.ResultKt.createFailure(throwable);
                }
            }
        }
        // The map is filled only here, so later writes to the store do not show up in it.
        this.countByDate = hashMap;
    }
}
