// Stand-in for the Vungle SDK's o_2 (com.vungle.ads.internal.util): opens an ObjectInputStream on
// a stream; a read failure comes back as an unchecked error.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.UncheckedIOException;

public final class o_2 {

    private o_2() {
    }

    public static ObjectInputStream a(InputStream inputStream) {
        try {
            return new ObjectInputStream(inputStream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
