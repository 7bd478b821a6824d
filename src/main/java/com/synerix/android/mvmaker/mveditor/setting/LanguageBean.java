/*
 * Describes one row of the language list: its row kind, the text shown, the locale parts language,
 * country and extraCountry, and a selected flag. equals, hashCode and toString all cover these six
 * fields.
 */
package com.synerix.android.mvmaker.mveditor.setting;

public final class LanguageBean {
    public final String country;
    public final String extraCountry;
    public final String language;
    public final String langText;
    /**
     * The only mutable field; because equals and hashCode include it, flipping it on a bean held
     * in a HashSet or used as a HashMap key leaves that bean unfindable.
     */
    public boolean selected;
    /**
     * LanguageAdapter uses this as the item view type and accepts only 0, 1 or 2; it binds text
     * only for 1, so beans of types 0 and 2 need no texts.
     */
    public final int viewType;

    // The shorter forms leave the texts not given empty.
    public LanguageBean(int viewType) {
        this(viewType, "", "", "", "", 0);
    }

    public LanguageBean(int viewType, String langText, String language) {
        this(viewType, langText, language, "", "", 0);
    }

    public LanguageBean(int viewType, String langText, String language, String country) {
        this(viewType, langText, language, country, "", 0);
    }

    public LanguageBean(int viewType, String langText, String language, String country, String extraCountry) {
        this(viewType, langText, language, country, extraCountry, 0);
    }

    // Each set bit of defaults replaces the matching text argument with an empty string.
    public LanguageBean(int viewType, String langText, String language, String country, String extraCountry, int defaults) {
        // For example, defaults 20 (4 plus 16) empties langText and country but keeps language and
        // extraCountry; the values 1 and 2 and bits above 32 change nothing.
        if ((defaults & 4) != 0) {
            langText = "";
        }
        if ((defaults & 8) != 0) {
            language = "";
        }
        if ((defaults & 16) != 0) {
            country = "";
        }
        if ((defaults & 32) != 0) {
            extraCountry = "";
        }
        this.viewType = viewType;
        this.selected = false;
        this.langText = langText;
        this.language = language;
        this.country = country;
        this.extraCountry = extraCountry;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LanguageBean)) {
            return false;
        }
        LanguageBean other = (LanguageBean) o;
        if (this.viewType != other.viewType) {
            return false;
        }
        if (this.selected != other.selected) {
            return false;
        }
        // Intrinsics.areEqual checks for null first, so two null texts count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.langText, other.langText)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.language, other.language)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.country, other.country)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.extraCountry, other.extraCountry)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Integer.hashCode(viewType) times 31, folds in selected, langText, language
        // and country in that order with 31 passed to each helper, then adds
        // extraCountry.hashCode(), so extraCountry must be non-null here even though equals
        // tolerates null.
        return this.extraCountry.hashCode() + com.mbridge.msdk.dycreator.baseview.a_2.d(this.country, com.mbridge.msdk.dycreator.baseview.a_2.d(this.language, com.mbridge.msdk.dycreator.baseview.a_2.d(this.langText, coil.fetch.d_2.a(this.selected, Integer.hashCode(this.viewType) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        int viewType = this.viewType;
        boolean selected = this.selected;
        String langText = this.langText;
        String language = this.language;
        String country = this.country;
        String extraCountry = this.extraCountry;
        StringBuilder sb = new StringBuilder("LanguageBean(viewType=");
        sb.append(viewType);
        sb.append(", selected=");
        sb.append(selected);
        sb.append(", langText=");
        sb.append(langText);
        sb.append(", language=");
        sb.append(language);
        sb.append(", country=");
        sb.append(country);
        sb.append(", extraCountry=");
        sb.append(extraCountry);
        sb.append(")");
        return sb.toString();
    }
}
