/*
 * Holds the fixed SKU ids and display prices offered for removing ads: a promoted yearly plan, a
 * monthly plan with promoted and original prices, and two lifetime SKUs. Everything is set by the
 * no-arg constructor. SKU ids are final, and prices are mutable strings a caller can overwrite
 * later. equals, hashCode and toString cover all nine fields, so two beans with the same values
 * compare equal.
 */
package app.iap.sku;

import kotlin.jvm.internal.Intrinsics;

public final class IapRemoveAdSkuBean {

    public final String promoteYearlySku;

    public String promoteYearlyPrice;

    /**
     * Unlike the other promote fields, it has no matching SKU field in this class.
     */
    public String promoteMonthlyPrice;

    public final String originMonthlySku;

    public String originMonthlyPrice;

    public final String promoteLifetimeSku;

    public String promoteLifetimePrice;

    public final String originLifetimeSku;

    public String originLifetimePrice;

    /**
     * promoteYearlySku here is the same id string IapExportSkuBean uses for its promote plan. The
     * two lifetime SKUs start with the same "$89.99" price, so only the id tells them apart.
     */
    public IapRemoveAdSkuBean() {
        this.promoteYearlySku = "yearly_editor_app_vip_newuser";
        this.promoteYearlyPrice = "$59.99";
        this.promoteMonthlyPrice = "$4.99";
        this.originMonthlySku = "monthly_editor_app_vip";
        this.originMonthlyPrice = "$11.99";
        this.promoteLifetimeSku = "lifetime_editor_app_vip";
        this.promoteLifetimePrice = "$89.99";
        this.originLifetimeSku = "lifetime_editor_app_vip_in";
        this.originLifetimePrice = "$89.99";
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IapRemoveAdSkuBean)) return false;
        IapRemoveAdSkuBean that = (IapRemoveAdSkuBean) other;
        if (!Intrinsics.areEqual(this.promoteYearlySku, that.promoteYearlySku)) return false;
        if (!Intrinsics.areEqual(this.promoteYearlyPrice, that.promoteYearlyPrice)) return false;
        if (!Intrinsics.areEqual(this.promoteMonthlyPrice, that.promoteMonthlyPrice)) return false;
        if (!Intrinsics.areEqual(this.originMonthlySku, that.originMonthlySku)) return false;
        if (!Intrinsics.areEqual(this.originMonthlyPrice, that.originMonthlyPrice)) return false;
        if (!Intrinsics.areEqual(this.promoteLifetimeSku, that.promoteLifetimeSku)) return false;
        if (!Intrinsics.areEqual(this.promoteLifetimePrice, that.promoteLifetimePrice)) return false;
        if (!Intrinsics.areEqual(this.originLifetimeSku, that.originLifetimeSku)) return false;
        if (!Intrinsics.areEqual(this.originLifetimePrice, that.originLifetimePrice)) return false;
        return true;
    }

    /**
     * Dereferences every field, so a null assigned to any public price field makes this throw
     * NullPointerException, while equals still works through Intrinsics.areEqual. Because prices
     * are mutable, reassigning one changes the hash of a bean already used as a key in a
     * hash-based set or map.
     */
    @Override
    public final int hashCode() {
        int result = this.promoteYearlySku.hashCode();
        result = result * 31 + this.promoteYearlyPrice.hashCode();
        result = result * 31 + this.promoteMonthlyPrice.hashCode();
        result = result * 31 + this.originMonthlySku.hashCode();
        result = result * 31 + this.originMonthlyPrice.hashCode();
        result = result * 31 + this.promoteLifetimeSku.hashCode();
        result = result * 31 + this.promoteLifetimePrice.hashCode();
        result = result * 31 + this.originLifetimeSku.hashCode();
        result = result * 31 + this.originLifetimePrice.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "IapRemoveAdSkuBean(promoteYearlySku=" + this.promoteYearlySku + ", promoteYearlyPrice=" + this.promoteYearlyPrice + ", promoteMonthlyPrice=" + this.promoteMonthlyPrice + ", originMonthlySku=" + this.originMonthlySku + ", originMonthlyPrice=" + this.originMonthlyPrice + ", promoteLifetimeSku=" + this.promoteLifetimeSku + ", promoteLifeTimePrice=" + this.promoteLifetimePrice + ", originLifetimeSku=" + this.originLifetimeSku + ", originLifetimePrice=" + this.originLifetimePrice + ")";
    }
}
