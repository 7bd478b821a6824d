// Stand-in for Play Billing's check of the product details params of a purchase flow
// (support.Casts): the store here lists SkuDetails only, so a flow given ProductDetailsParams is
// refused.
package support;

public final class Casts {
    private Casts() {
    }

    public static void checkCast(Object productDetailsParams) {
        throw new IllegalArgumentException("ProductDetailsParams are not supported by this store: " + productDetailsParams);
    }
}
