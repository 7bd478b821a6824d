/*
 * Presents an AudioCategory as an AmplifyItem. The static CATEGORY_NAMES table is read as a map
 * from the category's English display name to an Integer string resource, which lets
 * getDisplayName localise known names. getUrl resolves the cover through a ResolvableUrl built
 * without the sound flag. isCached and recordUsage both go to TemplateCategoryCache under the
 * "music" type, keyed by the category's name with null turned into an empty string.
 */
package com.synerix.android.mvmaker.mveditor.amplify;

import android.content.Context;

import app.template.AudioCategory;
import app.template2.TemplateCache;
import app.template2.TemplateCategoryCache;
import coil.fetch.d_2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import java.util.LinkedHashMap;

import kotlin.Result.Failure;
import core.ResultExceptionHelper;

public final class AudioCategoryItem implements AmplifyItem {
    /**
     * Keys are the English display names exactly as spelled here, case included, so a category
     * whose displayName differs in any character is not localised.
     */
    public static final LinkedHashMap CATEGORY_NAMES;
    public final AudioCategory category;
    public final int sortOrder;
    public final ResolvableUrl urlHolder;

    static {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        d_2.r(R.string.vidma_auto, linkedHashMap, "Auto", R.string.music_category_pop, "Pop");
        d_2.r(R.string.music_category_beat, linkedHashMap, "Beat", R.string.music_category_classical, "Classical");
        d_2.r(R.string.music_category_hip_hop, linkedHashMap, "Hip Hop", R.string.music_category_electronic, "Electronic");
        d_2.r(R.string.music_category_wedding, linkedHashMap, "Wedding", R.string.music_category_happy, "Happy");
        d_2.r(R.string.music_category_fitness, linkedHashMap, "Fitness", R.string.music_category_excited, "Excited");
        d_2.r(R.string.music_category_christmas, linkedHashMap, "Christmas", R.string.music_category_vlog, "Vlog");
        d_2.r(R.string.music_category_family, linkedHashMap, "Family", R.string.music_category_chill, "Chill");
        d_2.r(R.string.music_category_romantic, linkedHashMap, "Romantic", R.string.music_category_rock, "Rock");
        d_2.r(R.string.music_category_sorrow, linkedHashMap, "Sorrow", R.string.music_category_valentine, "Valentine");
        d_2.r(R.string.music_category_super_bowl, linkedHashMap, "Super Bowl", R.string.music_category_dance, "Dance");
        d_2.r(R.string.music_category_trending, linkedHashMap, "Trending", R.string.music_category_birthday, "Birthday");
        d_2.r(R.string.music_category_cinematic, linkedHashMap, "Cinematic", R.string.music_category_sports, "Sports");
        d_2.r(R.string.music_category_game, linkedHashMap, "Game", R.string.music_category_inspiring, "Inspiring");
        d_2.r(R.string.music_category_free, linkedHashMap, "Free", R.string.music_category_fun, "Fun");
        d_2.r(R.string.music_category_acoustic, linkedHashMap, "Acoustic", R.string.music_category_travel, "Travel");
        d_2.r(R.string.music_category_spooky, linkedHashMap, "Spooky", R.string.music_category_ambient, "Ambient");
        d_2.r(R.string.music_category_dramatic, linkedHashMap, "Dramatic", R.string.music_category_lifestyle, "Lifestyle");
        d_2.r(R.string.music_category_intense, linkedHashMap, "Intense", R.string.music_category_business, "Business");
        d_2.r(R.string.music_category_groovy, linkedHashMap, "Groovy", R.string.music_category_melancholic, "Melancholic");
        d_2.r(R.string.music_category_speed_up, linkedHashMap, "Speed Up", R.string.music_category_food, "Food");
        d_2.r(R.string.music_category_energetic, linkedHashMap, "Energetic", R.string.music_category_documentary, "Documentary");
        CATEGORY_NAMES = linkedHashMap;
    }

    public AudioCategoryItem(AudioCategory category) {
        // 108 is the same sort order that SoundCategoryItem always reports.
        this(category, 108);
    }

    public AudioCategoryItem(AudioCategory category, int i) {
        Intrinsics.checkNotNullParameter(category, "audioCategory");
        this.category = category;
        this.sortOrder = i;
        String str = category.coverUrl;
        // A null cover becomes "", for which resolve returns "" and builds no URL; false is the
        // sound flag passed on to ResDownloader.buildPublicUrl.
        this.urlHolder = new ResolvableUrl(str == null ? "" : str, false);
    }

    @Override
    public String getCategoryKey() {
        return this.category.displayName;
    }

    @Override
    public String getCategoryUrl() {
        String str = this.category.subCoverDefaultUrl;
        return str == null ? "" : str;
    }

    @Override
    public String getDisplayName(Context context) {
        String str = "";
        if (CATEGORY_NAMES.containsKey(this.category.displayName)) {
            String str2 = this.category.displayName;
            Object failure;
            Integer num = (Integer) CATEGORY_NAMES.get(str2);
            if (num != null) {
                try {
                    String string = context.getString(num.intValue());
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                } catch (Throwable th2) {
                    failure = ResultKt.createFailure(th2);
                }
            } else {
                // A key mapped to a null id takes this branch and ends at the final return, which
                // gives the same result as the failure path.
                failure = null;
            }
            // A failed resource lookup falls back to the raw category key.
            if (ResultExceptionHelper.exceptionOrNull(failure) != null) {
                return str2 == null ? str : str2;
            }
        }
        // Also reached when the key is absent; the table holds no null key, so a null displayName
        // always ends here and yields "".
        String str4 = this.category.displayName;
        return str4 == null ? str : str4;
    }

    @Override
    public int getSortOrder() {
        return this.sortOrder;
    }

    @Override
    public String getId() {
        return this.category.id;
    }

    @Override
    public String getName() {
        return this.category.name;
    }

    @Override
    public String getType() {
        // Null is returned as "", so the result is never null.
        String str = this.category.type;
        return str == null ? "" : str;
    }

    @Override
    public String getUrl() {
        return this.urlHolder.resolve();
    }

    /** The category's logo (its cover, [getUrl]). */
    public String getLogoUrl() {
        return getUrl();
    }

    @Override
    public boolean isCached() {
        // Uses name, not displayName, as the cache key; a null name is looked up as the empty
        // string.
        String str = this.category.name;
        if (str == null) {
            str = "";
        }
        // Makes sure the cache instance is initialised before it is queried.
        TemplateCache.getCategoryPrefs();
        return TemplateCategoryCache.containsSubtype("music", str);
    }

    @Override
    public void recordUsage() {
        // Derives the key the same way as isCached, so the two calls address the same "music"
        // entry.
        String str = this.category.name;
        if (str == null) {
            str = "";
        }
        // Makes sure the cache instance is initialised before it is updated.
        TemplateCache.getCategoryPrefs();
        TemplateCategoryCache.removeSubtype("music", str);
    }
}
