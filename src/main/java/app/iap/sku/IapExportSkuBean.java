/*
 * Holds the fixed SKU ids, display prices and trial-day counts for two yearly subscription plans,
 * a promote plan and a launch-retain plan, with value semantics over all six fields. The SKU ids
 * are final and set once by the no-arg constructor, while prices and trial days are public mutable
 * strings that callers may overwrite. Two accessor pairs expose the same two SKUs under different
 * names, so callers pick whichever naming their screen uses.
 */
package app.iap.sku;

import kotlin.jvm.internal.Intrinsics;

public final class IapExportSkuBean {

    public final String promoteYearlySku;

    public String promoteYearlyPrice;

    public String promoteYearlyTrialDays;

    public final String launchRetainYearlySku;

    public String launchRetainYearlyPrice;

    public String launchRetainYearlyTrialDays;

    /** The plan bought when the yearly variant (launch retain) is offered. */
    public String getYearlyVariantSku() {
        return launchRetainYearlySku;
    }

    /** The plan bought otherwise (the promote yearly plan). */
    public String getDefaultSku() {
        return promoteYearlySku;
    }

    /** The redeem screen's names for the same two plans: yearly variant and the other one. */
    public String getYearlySku() {
        return launchRetainYearlySku;
    }

    /**
     * Returns promoteYearlySku, the same value getDefaultSku returns.
     */
    public String getMonthlySku() {
        return promoteYearlySku;
    }

    /**
     * Both plans start with equal price and trial-day strings and only the SKU ids differ, so
     * until a caller overwrites a price the two plans display identically.
     */
    public IapExportSkuBean() {
        this.promoteYearlySku = "yearly_editor_app_vip_newuser";
        this.promoteYearlyPrice = "$59.99";
        this.promoteYearlyTrialDays = "7";
        this.launchRetainYearlySku = "yearly_editor_app_vip";
        this.launchRetainYearlyPrice = "$59.99";
        this.launchRetainYearlyTrialDays = "7";
    }



    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IapExportSkuBean)) return false;
        IapExportSkuBean that = (IapExportSkuBean) other;
        if (!Intrinsics.areEqual(this.promoteYearlySku, that.promoteYearlySku)) return false;
        if (!Intrinsics.areEqual(this.promoteYearlyPrice, that.promoteYearlyPrice)) return false;
        if (!Intrinsics.areEqual(this.promoteYearlyTrialDays, that.promoteYearlyTrialDays)) return false;
        if (!Intrinsics.areEqual(this.launchRetainYearlySku, that.launchRetainYearlySku)) return false;
        if (!Intrinsics.areEqual(this.launchRetainYearlyPrice, that.launchRetainYearlyPrice)) return false;
        if (!Intrinsics.areEqual(this.launchRetainYearlyTrialDays, that.launchRetainYearlyTrialDays)) return false;
        return true;
    }

    /**
     * Calls hashCode on every field directly, so all six must be non-null. Prices and trial days
     * are mutable, so changing one after the bean is stored in a hash-based collection changes its
     * hash.
     */
    @Override
    public final int hashCode() {
        int result = this.promoteYearlySku.hashCode();
        result = result * 31 + this.promoteYearlyPrice.hashCode();
        result = result * 31 + this.promoteYearlyTrialDays.hashCode();
        result = result * 31 + this.launchRetainYearlySku.hashCode();
        result = result * 31 + this.launchRetainYearlyPrice.hashCode();
        result = result * 31 + this.launchRetainYearlyTrialDays.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "IapExportSkuBean(promoteYearlySku=" + this.promoteYearlySku + ", promoteYearlyPrice=" + this.promoteYearlyPrice + ", promoteYearlyTrialDays=" + this.promoteYearlyTrialDays + ", launchRetainYearlySku=" + this.launchRetainYearlySku + ", launchRetainYearlyPrice=" + this.launchRetainYearlyPrice + ", launchRetainYearlyTrialDays=" + this.launchRetainYearlyTrialDays + ")";
    }
}
