/*
 * Holds a monthly and a yearly SKU with their display prices, all fixed by the no-arg constructor,
 * plus field-by-field equality, hashing and printing.
 */
package app.iap.sku;

import kotlin.jvm.internal.Intrinsics;

public final class IapUpgradeIndiaSkuBean {

    public final String monthlySku;

    public String monthlyPrice;

    public final String yearlySku;

    public String yearlyPrice;

    /**
     * Prices are preformatted display strings with an "INR" prefix and a thousands separator, so
     * they cannot be parsed as plain numbers until both are stripped.
     */
    public IapUpgradeIndiaSkuBean() {
        this.monthlySku = "monthly_editor_app_vip";
        this.monthlyPrice = "INR 1,300";
        this.yearlySku = "yearly_editor_app_vip_promo_notrial_in";
        this.yearlyPrice = "INR 1,949";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IapUpgradeIndiaSkuBean)) return false;
        IapUpgradeIndiaSkuBean that = (IapUpgradeIndiaSkuBean) other;
        if (!Intrinsics.areEqual(this.monthlySku, that.monthlySku)) return false;
        if (!Intrinsics.areEqual(this.monthlyPrice, that.monthlyPrice)) return false;
        if (!Intrinsics.areEqual(this.yearlySku, that.yearlySku)) return false;
        if (!Intrinsics.areEqual(this.yearlyPrice, that.yearlyPrice)) return false;
        return true;
    }

    /**
     * Folds the four field hashes as result * 31 + next. The two prices are writable, so
     * reassigning one changes the hash.
     */
    @Override
    public final int hashCode() {
        int result = this.monthlySku.hashCode();
        result = result * 31 + this.monthlyPrice.hashCode();
        result = result * 31 + this.yearlySku.hashCode();
        result = result * 31 + this.yearlyPrice.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "IapUpgradeIndiaSkuBean(monthlySku=" + this.monthlySku + ", monthlyPrice=" + this.monthlyPrice + ", yearlySku=" + this.yearlySku + ", yearlyPrice=" + this.yearlyPrice + ")";
    }
}
