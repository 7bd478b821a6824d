// Stand-in for Play Billing's check of each product details param under the library's shortened
// name m3.w_2: none may be null.
package m3;

import java.util.function.Consumer;

public final class w_2 implements Consumer<Object> {
    @Override
    public void accept(Object productDetailsParams) {
        if (productDetailsParams == null) {
            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
        }
    }
}
