/*
 * Static access to template category values held in fields set up once when the class loads.
 * getCategoryPrefs reads categoryPrefs's value and casts it to TemplateCategoryPrefs. The item and
 * entrance checks read flags through TemplateCategoryCache.
 */
package app.template2;

import og.o_2;

public abstract class TemplateCache {

    public static final o_2 categoryPrefs;
    public static final o_2 defaultCategory;

    static {
        oj.b_2.T1(CacheInitializer.extraCategory);
        categoryPrefs = oj.b_2.T1(CacheInitializer.categoryPrefs);
        defaultCategory = oj.b_2.T1(CacheInitializer.defaultCategory);
    }

    public static TemplateCategoryPrefs getCategoryPrefs() {
        return (TemplateCategoryPrefs) categoryPrefs.getValue();
    }

    public static boolean isTemplateEnabled(int itemId) {
        // forces the lazy category cache to load
        getCategoryPrefs();
        // Items are looked up under the "android_template" key prefix.
        return TemplateCategoryCache.isItemEnabled(itemId, "android_template");
    }

    // The names other screens reach the category preferences by.
    public static final lazy.LazyValue lazyCategoryPrefs = (lazy.LazyValue) categoryPrefs;
    public static final lazy.LazyValue lazyInstance = (lazy.LazyValue) categoryPrefs;
    /**
     * Taken from the INSTANCE constant, not from categoryPrefs.
     */
    public static final TemplateCategoryPrefs instance = TemplateCategoryPrefs.INSTANCE;

    public static TemplateCategoryPrefs getInstance() {
        return getCategoryPrefs();
    }

    public static boolean isEntranceEnabled(String prefKey) {
        return TemplateCategoryCache.isEntranceEnabled(prefKey);
    }
}
