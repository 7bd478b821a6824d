/*
 * Static pass-throughs to platform APIs: saving styleable attribute data for a CoordinatorLayout,
 * opening an image asset through a ContentResolver, setting an audio capture policy, and creating
 * and filling WindowInsets.Builder objects. Each method only forwards its arguments, apart from
 * the fixed style attribute and MIME type.
 */
package androidx.core.splashscreen;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vidma.editor.R;

import java.io.FileNotFoundException;

public abstract class WindowInsetsCompatHelper {
    /**
     * Uses R.attr.coordinatorLayoutStyle as the default style attribute and 0 as the default style
     * resource. The saved data is used for attribute inspection and requires API 29.
     */
    public static void saveStyleableAttributes(CoordinatorLayout coordinatorDefaultLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        coordinatorDefaultLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }

    public static AssetFileDescriptor openImageAssetFile(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        // Asks the provider for any image MIME type, with bundle as provider options. The null
        // CancellationSignal means the open cannot be cancelled, and FileNotFoundException is
        // thrown when no such stream exists.
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    /**
     * Requires API 29; i should be one of the AudioAttributes ALLOW_CAPTURE_BY_ constants.
     */
    public static void setCapturePolicy(AudioAttributes.Builder builder, int i) {
        builder.setAllowedCapturePolicy(i);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Starts from the given insets, so only fields set afterwards differ from them.
     */
    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
