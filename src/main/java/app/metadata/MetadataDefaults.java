/*
 * One shared DecoderFactory(0), which MetadataRenderer uses to create and check decoders.
 */
package app.metadata;

import app.util3.DecoderFactory;

public interface MetadataDefaults {
    DecoderFactory DEFAULT_FACTORY = new DecoderFactory(0);
}
