package coil.fetch;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.iap.sku.RewardItem2;

/**
 * The program's short name for small helpers its code shares: string joins for log messages
 * (written to the platform log at the level the callers check), bundle and map puts, the
 * data-class hash step for a boolean and a file check.
 */
public final class d_2 {
    private d_2() {
    }

    /** Puts first + separator + second into the bundle under key. */
    public static void v(Object first, String separator, Object second, Bundle bundle, String key) {
        bundle.putString(key, first + separator + second);
    }

    /** Puts firstKey -> firstValue, then secondKey -> secondValue. */
    public static void r(int firstValue, Map map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    /** One step of a data class hashCode: (result + hash of value) * factor. */
    public static int a(boolean value, int result, int factor) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    /** Logs text + value at verbose level under tag and returns the message. */
    public static String D(String text, Object value, String tag) {
        String message = text + value;
        Log.v(tag, message);
        return message;
    }

    /** Logs text + value at verbose level under tag and returns the message. */
    public static String g(String text, Object value, String tag) {
        String message = text + value;
        Log.v(tag, message);
        return message;
    }

    /** Logs text + value at info level under tag and returns the message. */
    public static String k(String text, Object value, String tag) {
        String message = text + value;
        Log.i(tag, message);
        return message;
    }

    /** Logs text + first + middle + second at info level under tag and returns the message. */
    public static String h(String text, Object first, String middle, Object second, String tag) {
        String message = text + first + middle + second;
        Log.i(tag, message);
        return message;
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder n(String a, Object b, String c, Object d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b).append(c).append(d).append(e);
        return builder;
    }

    /** Appends the four parts in order. */
    public static void y(StringBuilder builder, Object a, String b, Object c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /** Appends text, value and suffix in order. */
    public static void x(StringBuilder builder, String text, long value, String suffix) {
        builder.append(text).append(value).append(suffix);
    }

    /** The four parts joined. */
    public static String l(Object a, String b, Object c, String d) {
        return a + b + c + d;
    }

    /** The number followed by the suffix, e.g. "50%". */
    public static String e(int value, String suffix) {
        return value + suffix;
    }

    /** Whether a file exists at the path. */
    public static boolean C(String path) {
        return new File(path).exists();
    }

    /**
     * Checks the manager the getter gave (Intrinsics) and begins a transaction on it, as the
     * manager's FragmentTransaction.
     */
    public static FragmentTransaction b(FragmentManager manager, String expression, FragmentManager same) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manager, expression);
        return same.beginTransaction();
    }

    /** Adds the item to the list and its reward to the set of items already listed. */
    public static void A(Collection proItems, RewardItem2 item, Collection currentProItems) {
        proItems.add(item);
        currentProItems.add(item.item);
    }

    /**
     * Leaves the current mode (the menu's down arrow, a deselected clip, a closed panel): the editor
     * goes back to Idle, its tracks' selections cleared (InactiveState; animMenu animates the menu).
     */
    public static void B(boolean animMenu, com.synerix.android.mvmaker.mveditor.edit.EditViewModel viewModel) {
        viewModel.setState(new com.synerix.android.mvmaker.mveditor.edit.InactiveState(animMenu));
    }
}
