/*
 * Represents a fixed entry made from a single label, with no category data behind it. The label
 * serves as key, name and display name in every locale. URLs and type are empty, the sort order is
 * 111, isCached is always false and recordUsage does nothing.
 */
package com.synerix.android.mvmaker.mveditor.amplify;

import android.content.Context;

import core.Lazy;
import effect.ClipEffectHelper;

public final class StaticAmplifyItem implements AmplifyItem {
    public final String label;
    public final Lazy lazyId;

    public StaticAmplifyItem(String str) {
        this.label = str;
        // The id (a random UUID, UuidGenerator) is produced when first requested through getId
        // rather than at construction.
        this.lazyId = ClipEffectHelper.createLazy(UuidGenerator.INSTANCE);
    }

    @Override
    public String getCategoryKey() {
        return this.label;
    }

    @Override
    public String getCategoryUrl() {
        return "";
    }

    @Override
    public String getDisplayName(Context context) {
        return this.label;
    }

    @Override
    public String getId() {
        // Each instance gets its own random id, so two items with the same label still have
        // different ids.
        return (String) this.lazyId.getValue();
    }

    @Override
    public String getName() {
        return this.label;
    }

    @Override
    public int getSortOrder() {
        return 111;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public boolean isCached() {
        return false;
    }

    @Override
    public void recordUsage() {
    }
}
