// Stand-in for Play Billing's SkuDetailsParams.Builder as the program names it: the product ids
// and their type; build() makes the i2.SkuQueryParams a query is made with.
package m3;

import java.util.ArrayList;
import java.util.List;

import i2.SkuQueryParams;

public final class SkuQueryBuilder {
    public List skus;
    public String type;

    public SkuQueryParams build() {
        if (type == null) {
            throw new IllegalArgumentException("SKU type must be set");
        }
        if (skus == null) {
            throw new IllegalArgumentException("SKU list must be set");
        }
        SkuQueryParams params = new SkuQueryParams();
        params.type = type;
        params.skus = new ArrayList(skus);
        return params;
    }
}
