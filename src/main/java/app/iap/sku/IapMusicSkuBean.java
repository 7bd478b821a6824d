/*
 * Holds the SKU ids and display price strings for a monthly, a yearly and a bundle purchase, with
 * equality, hashing and printing over all nine fields. Every value except the per-month figure for
 * the yearly plan comes from the constructor. SKU ids are final, and prices stay writable so they
 * can be replaced after construction.
 */
package app.iap.sku;

import kotlin.jvm.internal.Intrinsics;

public final class IapMusicSkuBean {

    public final String monthlySku;

    public String monthlyPrice;

    public String monthlyOriginPrice;

    public final String yearlySku;

    public String yearlyPrice;

    /**
     * Not taken from a constructor argument: it starts as the fixed string "$2.99" whatever
     * yearlyPrice is passed.
     */
    public String yearPerMonthPrice;

    public String yearlyOriginPrice;

    public final String bundleSku;

    public String bundlePrice;

    /**
     * Arguments are stored as given, with no null or format check. Any null argument later makes
     * hashCode throw NullPointerException, though equals and toString accept it.
     */
    public IapMusicSkuBean(String monthlySku, String monthlyPrice, String monthlyOriginPrice, String yearlySku, String yearlyPrice, String yearlyOriginPrice, String bundleSku, String bundlePrice) {
        this.monthlySku = monthlySku;
        this.monthlyPrice = monthlyPrice;
        this.monthlyOriginPrice = monthlyOriginPrice;
        this.yearlySku = yearlySku;
        this.yearlyPrice = yearlyPrice;
        this.yearPerMonthPrice = "$2.99";
        this.yearlyOriginPrice = yearlyOriginPrice;
        this.bundleSku = bundleSku;
        this.bundlePrice = bundlePrice;
    }

    /**
     * Compares the nine fields in declaration order with Kotlin's null-safe Intrinsics.areEqual
     * and returns false at the first mismatch; the class is final, so the instanceof check admits
     * only this exact type.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IapMusicSkuBean)) return false;
        IapMusicSkuBean that = (IapMusicSkuBean) other;
        if (!Intrinsics.areEqual(this.monthlySku, that.monthlySku)) return false;
        if (!Intrinsics.areEqual(this.monthlyPrice, that.monthlyPrice)) return false;
        if (!Intrinsics.areEqual(this.monthlyOriginPrice, that.monthlyOriginPrice)) return false;
        if (!Intrinsics.areEqual(this.yearlySku, that.yearlySku)) return false;
        if (!Intrinsics.areEqual(this.yearlyPrice, that.yearlyPrice)) return false;
        if (!Intrinsics.areEqual(this.yearPerMonthPrice, that.yearPerMonthPrice)) return false;
        if (!Intrinsics.areEqual(this.yearlyOriginPrice, that.yearlyOriginPrice)) return false;
        if (!Intrinsics.areEqual(this.bundleSku, that.bundleSku)) return false;
        if (!Intrinsics.areEqual(this.bundlePrice, that.bundlePrice)) return false;
        return true;
    }

    /**
     * Folds field hashes as result * 31 + next, in the order equals checks them, so beans equal
     * field by field get the same hash; int overflow simply wraps.
     */
    @Override
    public final int hashCode() {
        int result = this.monthlySku.hashCode();
        result = result * 31 + this.monthlyPrice.hashCode();
        result = result * 31 + this.monthlyOriginPrice.hashCode();
        result = result * 31 + this.yearlySku.hashCode();
        result = result * 31 + this.yearlyPrice.hashCode();
        result = result * 31 + this.yearPerMonthPrice.hashCode();
        result = result * 31 + this.yearlyOriginPrice.hashCode();
        result = result * 31 + this.bundleSku.hashCode();
        result = result * 31 + this.bundlePrice.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "IapMusicSkuBean(monthlySku=" + this.monthlySku + ", monthlyPrice=" + this.monthlyPrice + ", monthlyOriginPrice=" + this.monthlyOriginPrice + ", yearlySku=" + this.yearlySku + ", yearlyPrice=" + this.yearlyPrice + ", yearPerMonthPrice=" + this.yearPerMonthPrice + ", yearlyOriginPrice=" + this.yearlyOriginPrice + ", bundleSku=" + this.bundleSku + ", bundlePrice=" + this.bundlePrice + ")";
    }
}
