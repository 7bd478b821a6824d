/*
 * Describes a full set of special-offer purchase options: monthly, yearly with trial days, a
 * second yearly SKU, lifetime, bundle, basic and a weekly plan with an introductory price. Each
 * option is an SKU id plus display price strings. The constructor takes only the bundle SKU, and
 * every other id and price is a literal set in it. SKU ids and the monthly original price are
 * final, and the rest are public mutable strings that callers may overwrite. equals, hashCode and
 * toString cover all twenty-one fields in declaration order.
 */
package app.iap.sku;

import kotlin.jvm.internal.Intrinsics;

public final class IapSpecialOfferSkuBean {

    public final String monthlySku;

    public String monthlyPrice;

    public final String monthlyOriginalPrice;

    public String yearlyTrialDays;

    public final String yearlySku;

    public String yearlyPrice;

    public final String yearlyOriginalSku;

    public String yearlyOriginalPrice;

    public final String lifetimeSku;

    public String lifetimePrice;

    public final String lifetimeOriginalSku;

    public String lifetimeOriginalPrice;

    /**
     * The only SKU not fixed in this class: its value, including null, comes straight from the
     * constructor argument.
     */
    public final String bundleSku;

    public String bundlePrice;

    public final String basicSku;

    public String basicPrice;

    public final String weeklySku;

    /**
     * Weekly carries two prices for one SKU: this introductory one, "$0.49" by default, and
     * weeklyOriginPrice, "$8.99", both for weeklySku.
     */
    public String weeklyIntroducePrice;

    public String weeklyOriginPrice;

    /**
     * A second yearly SKU next to yearlySku, with its own price field. Both start at "$59.99", so
     * the price alone cannot tell the two apart.
     */
    public final String yearlyNoTrailSku;

    public String yearlyNoTrailSkuPrice;

    /**
     * Several defaults repeat other beans' literals. For example, monthlySku, the "$11.99" monthly
     * price and the "Rp99.000" original price match IapSkuBean's, so changing one catalog does not
     * update the others.
     */
    public IapSpecialOfferSkuBean(String bundleSku) {
        this.monthlySku = "monthly_editor_app_vip";
        this.monthlyPrice = "$11.99";
        this.monthlyOriginalPrice = "Rp99.000";
        // Seven days, as text. Unlike in IapSkuBean, this trial length is fixed here rather than
        // passed in.
        this.yearlyTrialDays = "7";
        this.yearlySku = "yearly_editor_app_vip_firstyear";
        this.yearlyPrice = "$59.99";
        this.yearlyOriginalSku = "yearly_editor_app_vip_original";
        // The original yearly price "$85.99" is higher than yearlyPrice "$59.99", while both
        // lifetime prices start equal at "$89.99".
        this.yearlyOriginalPrice = "$85.99";
        this.lifetimeSku = "lifetime_editor_app_vip";
        this.lifetimePrice = "$89.99";
        this.lifetimeOriginalSku = "lifetime_editor_app_vip_in";
        this.lifetimeOriginalPrice = "$89.99";
        this.bundleSku = bundleSku;
        this.bundlePrice = "$99.99";
        this.basicSku = "watermark_editor_app_vip";
        // basicPrice starts equal to monthlyPrice, both "$11.99", but they are separate fields and
        // may diverge once either is reassigned.
        this.basicPrice = "$11.99";
        this.weeklySku = "weekly_editor_app_vip_firstweek";
        this.weeklyIntroducePrice = "$0.49";
        this.weeklyOriginPrice = "$8.99";
        this.yearlyNoTrailSku = "yearly_editor_app_vip_notrail";
        this.yearlyNoTrailSkuPrice = "$59.99";
    }


    /**
     * Uses Kotlin's null-safe Intrinsics.areEqual for each field, so a null bundleSku compares
     * equal only to another null bundleSku; returns false at the first mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IapSpecialOfferSkuBean)) return false;
        IapSpecialOfferSkuBean that = (IapSpecialOfferSkuBean) other;
        if (!Intrinsics.areEqual(this.monthlySku, that.monthlySku)) return false;
        if (!Intrinsics.areEqual(this.monthlyPrice, that.monthlyPrice)) return false;
        if (!Intrinsics.areEqual(this.monthlyOriginalPrice, that.monthlyOriginalPrice)) return false;
        if (!Intrinsics.areEqual(this.yearlyTrialDays, that.yearlyTrialDays)) return false;
        if (!Intrinsics.areEqual(this.yearlySku, that.yearlySku)) return false;
        if (!Intrinsics.areEqual(this.yearlyPrice, that.yearlyPrice)) return false;
        if (!Intrinsics.areEqual(this.yearlyOriginalSku, that.yearlyOriginalSku)) return false;
        if (!Intrinsics.areEqual(this.yearlyOriginalPrice, that.yearlyOriginalPrice)) return false;
        if (!Intrinsics.areEqual(this.lifetimeSku, that.lifetimeSku)) return false;
        if (!Intrinsics.areEqual(this.lifetimePrice, that.lifetimePrice)) return false;
        if (!Intrinsics.areEqual(this.lifetimeOriginalSku, that.lifetimeOriginalSku)) return false;
        if (!Intrinsics.areEqual(this.lifetimeOriginalPrice, that.lifetimeOriginalPrice)) return false;
        if (!Intrinsics.areEqual(this.bundleSku, that.bundleSku)) return false;
        if (!Intrinsics.areEqual(this.bundlePrice, that.bundlePrice)) return false;
        if (!Intrinsics.areEqual(this.basicSku, that.basicSku)) return false;
        if (!Intrinsics.areEqual(this.basicPrice, that.basicPrice)) return false;
        if (!Intrinsics.areEqual(this.weeklySku, that.weeklySku)) return false;
        if (!Intrinsics.areEqual(this.weeklyIntroducePrice, that.weeklyIntroducePrice)) return false;
        if (!Intrinsics.areEqual(this.weeklyOriginPrice, that.weeklyOriginPrice)) return false;
        if (!Intrinsics.areEqual(this.yearlyNoTrailSku, that.yearlyNoTrailSku)) return false;
        if (!Intrinsics.areEqual(this.yearlyNoTrailSkuPrice, that.yearlyNoTrailSkuPrice)) return false;
        return true;
    }

    /**
     * Each field is dereferenced, so a null bundleSku, which the constructor accepts, makes this
     * throw NullPointerException even though equals and toString handle it. The hash folds as
     * result * 31 + next and simply wraps on overflow.
     */
    @Override
    public final int hashCode() {
        int result = this.monthlySku.hashCode();
        result = result * 31 + this.monthlyPrice.hashCode();
        result = result * 31 + this.monthlyOriginalPrice.hashCode();
        result = result * 31 + this.yearlyTrialDays.hashCode();
        result = result * 31 + this.yearlySku.hashCode();
        result = result * 31 + this.yearlyPrice.hashCode();
        result = result * 31 + this.yearlyOriginalSku.hashCode();
        result = result * 31 + this.yearlyOriginalPrice.hashCode();
        result = result * 31 + this.lifetimeSku.hashCode();
        result = result * 31 + this.lifetimePrice.hashCode();
        result = result * 31 + this.lifetimeOriginalSku.hashCode();
        result = result * 31 + this.lifetimeOriginalPrice.hashCode();
        result = result * 31 + this.bundleSku.hashCode();
        result = result * 31 + this.bundlePrice.hashCode();
        result = result * 31 + this.basicSku.hashCode();
        result = result * 31 + this.basicPrice.hashCode();
        result = result * 31 + this.weeklySku.hashCode();
        result = result * 31 + this.weeklyIntroducePrice.hashCode();
        result = result * 31 + this.weeklyOriginPrice.hashCode();
        result = result * 31 + this.yearlyNoTrailSku.hashCode();
        result = result * 31 + this.yearlyNoTrailSkuPrice.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "IapSpecialOfferSkuBean(monthlySku=" + this.monthlySku + ", monthlyPrice=" + this.monthlyPrice + ", monthlyOriginalPrice=" + this.monthlyOriginalPrice + ", yearlyTrialDays=" + this.yearlyTrialDays + ", yearlySku=" + this.yearlySku + ", yearlyPrice=" + this.yearlyPrice + ", yearlyOriginalSku=" + this.yearlyOriginalSku + ", yearlyOriginalPrice=" + this.yearlyOriginalPrice + ", lifetimeSku=" + this.lifetimeSku + ", lifetimePrice=" + this.lifetimePrice + ", lifetimeOriginalSku=" + this.lifetimeOriginalSku + ", lifetimeOriginalPrice=" + this.lifetimeOriginalPrice + ", bundleSku=" + this.bundleSku + ", bundlePrice=" + this.bundlePrice + ", basicSku=" + this.basicSku + ", basicPrice=" + this.basicPrice + ", weeklySku=" + this.weeklySku + ", weeklyIntroducePrice=" + this.weeklyIntroducePrice + ", weeklyOriginPrice=" + this.weeklyOriginPrice + ", yearlyNoTrailSku=" + this.yearlyNoTrailSku + ", yearlyNoTrailSkuPrice=" + this.yearlyNoTrailSkuPrice + ")";
    }
}
