/*
 * Reads and updates per-category flags in AppPrefs, using keys made by appending a suffix to a
 * prefix. Item flags are a '0'/'1' string indexed by item id minus a stored base id. Alongside
 * them sit an entrance boolean and a subtypes string matched as text.
 */
package app.template2;

import com.synerix.android.mvmaker.base.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import og.o_2;

public final class TemplateCategoryCache {

    /**
     * Example: base id 100 and bitmap "0110" give item 102 index 2, which is '1', so the result is
     * true. Item 99 gives index -1, so false. A missing base id (-1) or an empty bitmap also gives
     * false.
     */
    public static boolean isItemEnabled(int itemId, String prefKey) {
        String baseIdKey = prefKey.concat("_category_base_id");
        o_2 lazy = AppPrefs.lazyPrefs;
        int baseId = AppPrefs.getInt(baseIdKey, -1);
        boolean enabled = false;
        if (baseId == -1) {
            return false;
        }
        // The bitmap holds one '0'/'1' flag per item id, counted from the base id.
        String bitmap = AppPrefs.getString(prefKey.concat("_category_bitmap"), "");
        if (bitmap != null && bitmap.length() != 0) {
            int index = itemId - baseId;
            if (index >= 0 && index < bitmap.length() && bitmap.charAt(index) == '1') {
                enabled = true;
            }
        }
        return enabled;
    }

    /**
     * Sets one flag to '0' and keeps the string's length. A missing base id, an empty bitmap or an
     * index out of range leaves the stored value untouched.
     */
    public static void clearItemEnabled(int itemId, String prefKey) {
        String bitmapKey = prefKey.concat("_category_bitmap");
        String baseIdKey = prefKey.concat("_category_base_id");
        o_2 lazy = AppPrefs.lazyPrefs;
        int baseId = AppPrefs.getInt(baseIdKey, -1);
        if (baseId == -1) {
            return;
        }
        String bitmap = AppPrefs.getString(bitmapKey, "");
        if (bitmap != null && bitmap.length() != 0) {
            int index = itemId - baseId;
            if (index >= 0 && index < bitmap.length()) {
                StringBuilder builder = new StringBuilder();
                builder.append(bitmap);
                builder.setCharAt(index, '0');
                String updated = builder.toString();
                Intrinsics.checkNotNullExpressionValue(updated, "toString(...)");
                AppPrefs.putString(bitmapKey, updated);
            }
        }
    }

    /**
     * Defaults to false when the key is absent.
     */
    public static boolean isEntranceEnabled(String prefKey) {
        String entranceKey = prefKey.concat("_entrance");
        o_2 lazy = AppPrefs.lazyPrefs;
        return AppPrefs.getBoolean(entranceKey, false);
    }

    /**
     * Writes false rather than removing the key, so isEntranceEnabled then returns false.
     */
    public static void clearEntrance(String prefKey) {
        String entranceKey = prefKey.concat("_entrance");
        o_2 lazy = AppPrefs.lazyPrefs;
        AppPrefs.putBoolean(entranceKey, false);
    }

    /**
     * Case-insensitive substring match, so a type inside a longer stored name also counts; "gif"
     * matches "GifSticker".
     */
    public static boolean containsSubtype(String prefKey, String itemType) {
        String subtypesKey = prefKey.concat("_category_subtypes");
        o_2 lazy = AppPrefs.lazyPrefs;
        String subtypes = AppPrefs.getString(subtypesKey, "");
        if (subtypes != null) {
            return StringsKt.contains(subtypes, itemType, true);
        }
        return false;
    }

    /**
     * Removes every case-insensitive occurrence of type but leaves any separators; "a,b" with "b"
     * removed becomes "a,".
     */
    public static void removeSubtype(String prefKey, String type) {
        String subtypesKey = prefKey.concat("_category_subtypes");
        o_2 lazy = AppPrefs.lazyPrefs;
        String subtypes = AppPrefs.getString(subtypesKey, "");
        AppPrefs.putString(subtypesKey, subtypes != null ? StringsKt.replace(subtypes, type, "", true) : "");
    }

    /** The item has been viewed: its "new" flag is cleared. */
    public static void markViewed(int itemId, String prefKey) {
        clearItemEnabled(itemId, prefKey);
    }

    /**
     * Gives the same object as TemplateCache.getCategoryPrefs.
     */
    public static TemplateCategoryPrefs getInstance() {
        return TemplateCache.getCategoryPrefs();
    }
}
