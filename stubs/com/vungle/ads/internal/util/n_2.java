// Stand-in for the Vungle SDK's n_2 (com.vungle.ads.internal.util): supplies the stream that
// stored objects are read back through. The code implements it.
package com.vungle.ads.internal.util;

import java.io.InputStream;
import java.io.ObjectInputStream;

public interface n_2 {
    ObjectInputStream provideObjectInputStream(InputStream inputStream);
}
