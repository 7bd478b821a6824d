/*
 * Describes one AI style entry: a view type, a display name, a short name, an optional image URL
 * and two mutable selection flags. A static LinkedHashMap is filled once at class load through
 * d_2.r calls, then gets an All Styles entry whose value is a string resource id. Equality
 * compares all six instance fields, including both flags, so flipping a flag changes whether two
 * beans are equal.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import kotlin.jvm.internal.Intrinsics;
import com.mbridge.msdk.dycreator.baseview.a_2;
import com.vidma.editor.R;

import java.util.LinkedHashMap;

import coil.fetch.d_2;

public final class AiStyleBean {

    /**
     * Becomes the view type whenever bit value 1 of defaultMask is set.
     */
    public static final int STYLE_TEMPLATE_NEW = 202;

    /**
     * Filled only in the static block. All Styles is put after every d_2.r call, so LinkedHashMap
     * iteration yields it last unless that key was already present.
     */
    public static final LinkedHashMap styleMap;
    public final int viewType;

    public final String name;

    public final String shortName;

    public final String imageUrl;
    /**
     * selected and selectedInUi are the only mutable fields and the constructor never sets them,
     * so every new bean starts with both false.
     */
    public boolean selected;

    public boolean selectedInUi;

    static {
        LinkedHashMap map = new LinkedHashMap<>();
        d_2.r(R.string.vidma_ai_style_cyberpunk, map, "Cyberpunk", R.string.vidma_ai_style_neon, "Neon");
        d_2.r(R.string.vidma_ai_style_timelapse, map, "TimeLapse", R.string.vidma_ai_style_sci_fi, "Sci-fi");
        d_2.r(R.string.vidma_ai_style_polygon, map, "Polygon", R.string.vidma_ai_style_clay, "Clay");
        d_2.r(R.string.vidma_ai_style_sketch, map, "Sketch", R.string.vidma_ai_style_column, "Column");
        d_2.r(R.string.vidma_ai_style_pixel, map, "Pixel", R.string.vidma_ai_style_watercolor, "WaterColor");
        d_2.r(R.string.vidma_ai_style_comic, map, "Comic", R.string.vidma_ai_style_anime, "Anime");
        d_2.r(R.string.vidma_ai_style_film, map, "Film", R.string.vidma_ai_style_vintage, "Vintage");
        d_2.r(R.string.vidma_ai_style_fantasy, map, "Fantasy", R.string.vidma_ai_style_elsa, "Elsa");
        d_2.r(R.string.vidma_ai_style_barbie, map, "Barbie", R.string.vidma_ai_style_headshot, "Headshot");
        d_2.r(R.string.vidma_ai_style_portrait, map, "Portrait", R.string.vidma_ai_style_selfie, "Selfie");
        d_2.r(R.string.vidma_ai_style_ghibli, map, "Ghibli", R.string.vidma_ai_style_ghibliscape, "Ghibliscape");
        d_2.r(R.string.vidma_ai_style_pixar, map, "Pixar", R.string.vidma_ai_style_old_money, "Old Money");
        d_2.r(R.string.vidma_ai_style_laser, map, "Laser", R.string.vidma_ai_style_mom, "Mom");
        d_2.r(R.string.vidma_ai_style_van_gogh, map, "Van Gogh", R.string.vidma_ai_style_gta, "GTA");
        map.put("All Styles", Integer.valueOf(R.string.vidma_all_styles));
        styleMap = map;
    }

    // Bits of defaultMask mark arguments that fall back to their default values.
    public AiStyleBean(int viewType, String name, String shortName, String imageUrl, int defaultMask) {
        // For example, a defaultMask of 6 (bits 2 and 4) keeps the passed viewType and imageUrl
        // but sets name and shortName to "None". A mask of 8 makes imageUrl null whatever was
        // passed, and a mask of 0 keeps every argument.
        viewType = (defaultMask & 1) != 0 ? STYLE_TEMPLATE_NEW : viewType;
        name = (defaultMask & 2) != 0 ? "None" : name;
        shortName = (defaultMask & 4) != 0 ? "None" : shortName;
        imageUrl = (defaultMask & 8) != 0 ? null : imageUrl;
        this.viewType = viewType;
        this.name = name;
        this.shortName = shortName;
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiStyleBean)) {
            return false;
        }
        AiStyleBean aiStyleBean = (AiStyleBean) obj;
        // The int viewType is compared first, so beans of different types return false before any
        // string comparison.
        if (this.viewType != aiStyleBean.viewType) {
            return false;
        }
        return Intrinsics.areEqual(this.name, aiStyleBean.name)
                && Intrinsics.areEqual(this.shortName, aiStyleBean.shortName)
                && Intrinsics.areEqual(this.imageUrl, aiStyleBean.imageUrl)
                && this.selected == aiStyleBean.selected
                && this.selectedInUi == aiStyleBean.selectedInUi;
    }

    @Override
    public final int hashCode() {
        // The hash starts from viewType times 31, threads name and shortName through a_2.d with 31
        // passed, and adds imageUrl's hash (0 when imageUrl is null). It then feeds selected
        // through d_2.a and adds selectedInUi's hash, so all six fields that equals compares are
        // inputs.
        int hash = a_2.d(this.shortName, a_2.d(this.name, Integer.hashCode(this.viewType) * 31, 31), 31);
        String str = this.imageUrl;
        return Boolean.hashCode(this.selectedInUi)
                + d_2.a(this.selected, (hash + (str == null ? 0 : str.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        boolean selected = this.selected;
        boolean selectedInUi = this.selectedInUi;
        StringBuilder sb = new StringBuilder("AiStyleBean(viewType=");
        sb.append(this.viewType).append(", name=").append(this.name).append(", shortName=").append(this.shortName)
                .append(", imageUrl=").append(this.imageUrl).append(", selected=").append(selected)
                .append(", selectedInUI=");
        // The label written for selectedInUi is spelled selectedInUI, differing from the field
        // name in case.
        return a_2.p(sb, selectedInUi, ")");
    }
}
