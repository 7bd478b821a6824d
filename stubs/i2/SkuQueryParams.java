// Stand-in for Play Billing's SkuDetailsParams as the program names it (i2.SkuQueryParams): the
// product ids and their type ("subs" or "inapp") a details query asks for.
package i2;

import java.util.List;

public final class SkuQueryParams {
    public String type;
    public List skus;
}
