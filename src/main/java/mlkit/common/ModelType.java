/*
 * Enumerates the seven ML model categories, from UNKNOWN and BASE to feature-specific kinds such
 * as translation and digital ink.
 */
package mlkit.common;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

public enum ModelType {
    @NonNull
    @KeepForSdk
    UNKNOWN,
    @NonNull
    @KeepForSdk
    BASE,
    @NonNull
    @KeepForSdk
    TRANSLATE,
    @NonNull
    @KeepForSdk
    ENTITY_EXTRACTION,
    @NonNull
    @KeepForSdk
    CUSTOM,
    @NonNull
    @KeepForSdk
    DIGITAL_INK,
    @NonNull
    @KeepForSdk
    TOXICITY_DETECTION
}
