package com.synerix.android.mvmaker.mveditor.amplify;

import android.content.Context;

import app.template.SoundsCategory;
import app.template2.TemplateCache;
import app.template2.TemplateCategoryCache;
import coil.fetch.d_2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import java.util.LinkedHashMap;

import kotlin.Result.Failure;
import core.ResultExceptionHelper;

/**
 * Presents a SoundsCategory as an AmplifyItem, following the same pattern as AudioCategoryItem.
 * Localisation looks up the category's name in the static categoryNames table of resource ids. The
 * cover URL is resolved with the sound flag set, and cache checks go to TemplateCategoryCache
 * under the "sounds" type. Unlike the audio item, the name serves as key, display source and type,
 * and the sort order is fixed rather than passed in.
 */
public final class SoundCategoryItem implements AmplifyItem {
    /**
     * Keys must match the category name exactly, for example "Traffic Tool" with its space and
     * capitals.
     */
    public static final LinkedHashMap categoryNames;
    public final SoundsCategory category;
    public final ResolvableUrl urlHolder;

    static {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        d_2.r(R.string.sound_category_nature, linkedHashMap, "Nature", R.string.sound_category_scene, "Scene");
        d_2.r(R.string.sound_category_game, linkedHashMap, "Game", R.string.sound_category_animal, "Animal");
        d_2.r(R.string.sound_category_footstep, linkedHashMap, "Footstep", R.string.sound_category_funny, "Funny");
        d_2.r(R.string.sound_category_human, linkedHashMap, "Human", R.string.sound_category_gun, "Gun");
        d_2.r(R.string.sound_category_tech, linkedHashMap, "Tech", R.string.sound_category_traffic_tool, "Traffic Tool");
        d_2.r(R.string.sound_category_voice, linkedHashMap, "Voice", R.string.sound_category_camera, "Camera");
        d_2.r(R.string.sound_category_transition, linkedHashMap, "Transition", R.string.sound_category_other, "Other");
        d_2.r(R.string.sound_category_christmas, linkedHashMap, "Christmas", R.string.sound_category_social, "Social");
        d_2.r(R.string.sound_category_show, linkedHashMap, "Show", R.string.sound_category_household, "Household");
        categoryNames = linkedHashMap;
    }

    public SoundCategoryItem(SoundsCategory category) {
        Intrinsics.checkNotNullParameter(category, "soundCategory");
        this.category = category;
        String str = category.coverUrl;
        // A null cover becomes "", which resolve returns without building a URL; true marks the
        // cover as a sound for ResDownloader.buildPublicUrl.
        this.urlHolder = new ResolvableUrl(str == null ? "" : str, true);
    }

    @Override
    public String getCategoryKey() {
        return this.category.name;
    }

    @Override
    public String getCategoryUrl() {
        // Returned as stored, without the substitution of "" for null that getType applies.
        return this.category.subcoverDefaultUrl;
    }

    @Override
    public String getDisplayName(Context context) {
        String str = "";
        if (categoryNames.containsKey(this.category.name)) {
            String str2 = this.category.name;
            Object failure;
            Integer num = (Integer) categoryNames.get(str2);
            if (num != null) {
                try {
                    String string = context.getString(num.intValue());
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                } catch (Throwable th2) {
                    failure = ResultKt.createFailure(th2);
                }
            } else {
                failure = null;
            }
            // A failed resource lookup falls back to the raw category name.
            if (ResultExceptionHelper.exceptionOrNull(failure) != null) {
                return str2 == null ? str : str2;
            }
        }
        String str4 = this.category.name;
        return str4 == null ? str : str4;
    }

    @Override
    public int getSortOrder() {
        // The same constant for every sound category, matching AudioCategoryItem's default.
        return 108;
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
        // The type is the category name itself, with null mapped to "".
        String str = this.category.name;
        return str == null ? "" : str;
    }

    @Override
    public String getUrl() {
        return this.urlHolder.resolve();
    }

    @Override
    public boolean isCached() {
        // A null name is looked up under the empty string in the "sounds" type.
        String str = this.category.name;
        if (str == null) {
            str = "";
        }
        // Makes sure the cache instance is initialised before it is queried.
        TemplateCache.getCategoryPrefs();
        return TemplateCategoryCache.containsSubtype("sounds", str);
    }

    @Override
    public void recordUsage() {
        // Derives the key exactly as isCached does, so both reach the same "sounds" entry.
        String str = this.category.name;
        if (str == null) {
            str = "";
        }
        // Makes sure the cache instance is initialised before it is updated.
        TemplateCache.getCategoryPrefs();
        TemplateCategoryCache.removeSubtype("sounds", str);
    }
}
