/*
 * Gathers the main catalog of purchase options: yearly, monthly, lifetime, a basic plan and a
 * one-time consumable. Each has an SKU id and a display price, and some also have an original
 * price or a trial-day count. Seven values come from the constructor, and every other SKU id and
 * price is a fixed literal set there too. SKU ids and monthlyOriginalPrice are final, while prices
 * and trial-day strings stay public and writable. Equality, hashing and printing span all nineteen
 * fields, so two beans are equal only when every id, price and day count matches.
 */
package app.iap.sku;

import kotlin.jvm.internal.Intrinsics;

public final class IapSkuBean {

    /**
     * Trial length is held as text, as monthlyTrialDays' "0" shows, so a caller needing a number
     * must parse it.
     */
    public String yearlyTrialDays;

    public final String yearlySku;

    public String yearlyPrice;

    public String yearlyPerMonthPrice;

    public final String yearlyOriginalSku;

    public String yearlyOriginalPrice;

    public String monthlyTrialDays;

    public final String monthlySku;

    public String monthlyPrice;

    /**
     * Final, unlike the other prices, so it keeps its constructor value for the bean's lifetime
     * and cannot be reassigned the way monthlyPrice can.
     */
    public final String monthlyOriginalPrice;

    public final String lifetimeSku;

    public String lifetimePrice;

    public final String lifetimeOriginalSku;

    public String lifetimeOriginalPrice;

    public final String basicSku;

    public String basicPrice;

    public final String consumableSku;

    public String consumablePrice;

    public String consumableOriginalPrice;

    /**
     * Parameter order differs from field order. The first three arguments fill yearly fields and
     * the fourth is yearlyOriginalPrice, whose field follows yearlyOriginalSku; then come
     * lifetimePrice, lifetimeOriginalPrice and basicPrice. Swapping two adjacent String arguments
     * compiles silently, so callers must match positions exactly.
     */
    public IapSkuBean(String yearlyTrialDays, String yearlySku, String yearlyPrice, String yearlyOriginalPrice, String lifetimePrice, String lifetimeOriginalPrice, String basicPrice) {
        this.yearlyTrialDays = yearlyTrialDays;
        this.yearlySku = yearlySku;
        this.yearlyPrice = yearlyPrice;
        // Fixed at "$2.99" and not derived from yearlyPrice, so changing yearlyPrice does not
        // update it.
        this.yearlyPerMonthPrice = "$2.99";
        this.yearlyOriginalSku = "yearly_editor_app_vip_original";
        this.yearlyOriginalPrice = yearlyOriginalPrice;
        // Monthly starts with a zero-day trial written as the string "0", while the yearly trial
        // length comes from the caller.
        this.monthlyTrialDays = "0";
        this.monthlySku = "monthly_editor_app_vip";
        this.monthlyPrice = "$11.99";
        this.monthlyOriginalPrice = "Rp99.000";
        this.lifetimeSku = "lifetime_editor_app_vip";
        this.lifetimePrice = lifetimePrice;
        this.lifetimeOriginalSku = "lifetime_editor_app_vip_in";
        this.lifetimeOriginalPrice = lifetimeOriginalPrice;
        this.basicSku = "watermark_editor_app_vip";
        this.basicPrice = basicPrice;
        // The consumable SKU and both its prices are fixed here with no constructor argument to
        // override them; only reassigning the mutable price fields after construction changes
        // those prices.
        this.consumableSku = "export_1_time_editor_app_vip";
        this.consumablePrice = "$0.39";
        this.consumableOriginalPrice = "\u20b946";
    }


    /**
     * Stops at the first differing field, checking in declaration order with null-safe
     * Intrinsics.areEqual; the same-reference shortcut skips all comparisons.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IapSkuBean)) return false;
        IapSkuBean that = (IapSkuBean) other;
        if (!Intrinsics.areEqual(this.yearlyTrialDays, that.yearlyTrialDays)) return false;
        if (!Intrinsics.areEqual(this.yearlySku, that.yearlySku)) return false;
        if (!Intrinsics.areEqual(this.yearlyPrice, that.yearlyPrice)) return false;
        if (!Intrinsics.areEqual(this.yearlyPerMonthPrice, that.yearlyPerMonthPrice)) return false;
        if (!Intrinsics.areEqual(this.yearlyOriginalSku, that.yearlyOriginalSku)) return false;
        if (!Intrinsics.areEqual(this.yearlyOriginalPrice, that.yearlyOriginalPrice)) return false;
        if (!Intrinsics.areEqual(this.monthlyTrialDays, that.monthlyTrialDays)) return false;
        if (!Intrinsics.areEqual(this.monthlySku, that.monthlySku)) return false;
        if (!Intrinsics.areEqual(this.monthlyPrice, that.monthlyPrice)) return false;
        if (!Intrinsics.areEqual(this.monthlyOriginalPrice, that.monthlyOriginalPrice)) return false;
        if (!Intrinsics.areEqual(this.lifetimeSku, that.lifetimeSku)) return false;
        if (!Intrinsics.areEqual(this.lifetimePrice, that.lifetimePrice)) return false;
        if (!Intrinsics.areEqual(this.lifetimeOriginalSku, that.lifetimeOriginalSku)) return false;
        if (!Intrinsics.areEqual(this.lifetimeOriginalPrice, that.lifetimeOriginalPrice)) return false;
        if (!Intrinsics.areEqual(this.basicSku, that.basicSku)) return false;
        if (!Intrinsics.areEqual(this.basicPrice, that.basicPrice)) return false;
        if (!Intrinsics.areEqual(this.consumableSku, that.consumableSku)) return false;
        if (!Intrinsics.areEqual(this.consumablePrice, that.consumablePrice)) return false;
        if (!Intrinsics.areEqual(this.consumableOriginalPrice, that.consumableOriginalPrice)) return false;
        return true;
    }

    /**
     * Chains all nineteen field hashes as result * 31 + next, in the order equals compares them.
     * Each field is dereferenced, so every constructor argument and every later price assignment
     * must be non-null or this throws NullPointerException.
     */
    @Override
    public final int hashCode() {
        int result = this.yearlyTrialDays.hashCode();
        result = result * 31 + this.yearlySku.hashCode();
        result = result * 31 + this.yearlyPrice.hashCode();
        result = result * 31 + this.yearlyPerMonthPrice.hashCode();
        result = result * 31 + this.yearlyOriginalSku.hashCode();
        result = result * 31 + this.yearlyOriginalPrice.hashCode();
        result = result * 31 + this.monthlyTrialDays.hashCode();
        result = result * 31 + this.monthlySku.hashCode();
        result = result * 31 + this.monthlyPrice.hashCode();
        result = result * 31 + this.monthlyOriginalPrice.hashCode();
        result = result * 31 + this.lifetimeSku.hashCode();
        result = result * 31 + this.lifetimePrice.hashCode();
        result = result * 31 + this.lifetimeOriginalSku.hashCode();
        result = result * 31 + this.lifetimeOriginalPrice.hashCode();
        result = result * 31 + this.basicSku.hashCode();
        result = result * 31 + this.basicPrice.hashCode();
        result = result * 31 + this.consumableSku.hashCode();
        result = result * 31 + this.consumablePrice.hashCode();
        result = result * 31 + this.consumableOriginalPrice.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "IapSkuBean(yearlyTrialDays=" + this.yearlyTrialDays + ", yearlySku=" + this.yearlySku + ", yearlyPrice=" + this.yearlyPrice + ", yearlyPerMonthPrice=" + this.yearlyPerMonthPrice + ", yearlyOriginalSku=" + this.yearlyOriginalSku + ", yearlyOriginalPrice=" + this.yearlyOriginalPrice + ", monthlyTrialDays=" + this.monthlyTrialDays + ", monthlySku=" + this.monthlySku + ", monthlyPrice=" + this.monthlyPrice + ", monthlyOriginalPrice=" + this.monthlyOriginalPrice + ", lifetimeSku=" + this.lifetimeSku + ", lifetimePrice=" + this.lifetimePrice + ", lifetimeOriginalSku=" + this.lifetimeOriginalSku + ", lifetimeOriginalPrice=" + this.lifetimeOriginalPrice + ", basicSku=" + this.basicSku + ", basicPrice=" + this.basicPrice + ", consumableSKu=" + this.consumableSku + ", consumablePrice=" + this.consumablePrice + ", consumableOriginalPrice=" + this.consumableOriginalPrice + ")";
    }
}
