/*
 * Static helpers grouped in one abstract class: data-binding inflation, activity-scoped ViewModel
 * factory and store lookups with null checks, log-message building, wrappers over third-party SDK
 * calls, and small Bundle, HashMap and Parcel utilities. The methods share no state. Several are
 * aliases that forward to activityViewModelFactory, activityViewModelStore or inflateBinding, so
 * different call sites can use their own names.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.android.billingclient.api.SkuDetails;
import com.bytedance.sdk.component.adexpress.dynamic.vG.so;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.play_billing.zzgr;
import kotlin.jvm.internal.Intrinsics;
import com.mbridge.msdk.foundation.tools.ad_2;

import app.util.CommonUtils;

import java.util.HashMap;

// Small shared helper routines used across the app.
public abstract class AdjustFragmentUtils {

    /**
     * Appends the exception message to the caller's builder and logs the result under tag; the
     * builder is changed in place, and a null message appends the text null.
     */
    public static void mbridgeLogExceptionAlt(Exception ex, StringBuilder builder, String tag) {
        builder.append(ex.getMessage());
        ad_2.b(tag, builder.toString());
    }

    /**
     * Logs prefix followed by suffix under tag, through a different logger call than
     * mbridgeLogConcatAlt.
     */
    public static void mbridgeLogConcat(String prefix, String suffix, String tag) {
        ad_2.a(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * Inflates layout id i with a LayoutInflater taken from viewGroup's context; viewGroup2 is the
     * parent and z says whether to attach to it, so the two groups may differ.
     */
    public static ViewDataBinding inflateBinding(ViewGroup viewGroup, int i, ViewGroup viewGroup2, boolean z) {
        return DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), i, viewGroup2, z);
    }

    /** inflateBinding under the name the stock list adapter uses. */
    public static androidx.databinding.ViewDataBinding inflate(ViewGroup viewGroup, int i, ViewGroup viewGroup2, boolean z) {
        return (androidx.databinding.ViewDataBinding) inflateBinding(viewGroup, i, viewGroup2, z);
    }

    /**
     * Same as inflateBinding, but first fails with the Kotlin null-parameter error naming name
     * when viewGroup is null.
     */
    public static ViewDataBinding inflateBindingChecked(ViewGroup viewGroup, String name, int i, ViewGroup viewGroup2, boolean z) {
        Intrinsics.checkNotNullParameter(viewGroup, name);
        return DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), i, viewGroup2, z);
    }

    /**
     * Uses the hosting activity's default factory so ViewModels are shared at activity scope;
     * requireActivity throws IllegalStateException if the fragment is not attached, and name is
     * the text reported if the factory is null.
     */
    public static ViewModelProvider.Factory activityViewModelFactory(Fragment fragment, String name) {
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, name);
        return defaultViewModelProviderFactory;
    }

    /** activityViewModelFactory under the name the viewModels lambdas call. */
    public static ViewModelProvider.Factory getDefaultFactory(Fragment fragment, String name) {
        return activityViewModelFactory(fragment, name);
    }

    /** activityViewModelFactory under the name the music lists' factory lambda calls. */
    public static ViewModelProvider.Factory activityViewModelProviderFactory(Fragment fragment, String name) {
        return activityViewModelFactory(fragment, name);
    }

    /** activityViewModelFactory and activityViewModelStore under the names the preview lambdas call. */
    public static ViewModelProvider.Factory requireActivityViewModelFactory(Fragment fragment, String name) {
        return activityViewModelFactory(fragment, name);
    }

    public static ViewModelStore requireActivityViewModelStore(Fragment fragment, String name) {
        return activityViewModelStore(fragment, name);
    }

    /** activityViewModelStore under the name the viewModels lambdas call. */
    public static ViewModelStore getActivityViewModelStore(Fragment fragment, String name) {
        return activityViewModelStore(fragment, name);
    }

    /**
     * Store counterpart of activityViewModelFactory, with the same attach requirement and null
     * check.
     */
    public static ViewModelStore activityViewModelStore(Fragment fragment, String name) {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, name);
        return viewModelStore;
    }

    /**
     * Reads a strong binder and wraps it as IObjectWrapper, then recycles the parcel, so the
     * caller must not use the parcel after this call.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    public static com.mbridge.msdk.c.g_2 settingForCurrentApp(com.mbridge.msdk.c.h_2 settings) {
        return settings.b(com.mbridge.msdk.foundation.controller.c_2.m().k());
    }

    public static com.mbridge.msdk.foundation.same.report.k_2 newReport(String key) {
        return new com.mbridge.msdk.foundation.same.report.k_2.a_2(key).a();
    }

    /**
     * Takes skuDetails.b() as the price text, passes it through stripRupiahDecimals, and
     * null-checks both steps; name and field are only the labels used in the null-check errors.
     */
    public static String formattedPrice(SkuDetails skuDetails, String name, String field) {
        String price = skuDetails.b();
        Intrinsics.checkNotNullExpressionValue(price, name);
        String stripRupiahDecimals = CommonUtils.stripRupiahDecimals(price);
        Intrinsics.checkNotNullParameter(stripRupiahDecimals, field);
        return stripRupiahDecimals;
    }

    /**
     * Builds the same text as logError without logging it, and returns the builder's content after
     * appending the message.
     */
    public static String appendMessage(Exception ex, StringBuilder builder) {
        builder.append(ex.getMessage());
        return builder.toString();
    }

    /**
     * Returns a new mutable map holding exactly one entry.
     */
    public static HashMap singletonHashMap(String key, String value) {
        HashMap hashMap = new HashMap<>();
        hashMap.put(key, value);
        return hashMap;
    }

    /**
     * Stores the currentTimeMillis value of zzv.zzC() under key as a long.
     */
    public static void putCurrentTime(Bundle bundle, String key) {
        bundle.putLong(key, zzv.zzC().currentTimeMillis());
    }

    /**
     * Passes only for null; any non-null parcelable throws ClassCastException.
     */
    public static void requireNullParcelable(Parcelable parcelable) {
        if (parcelable != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Same message building as logError, plus a stack trace printed to standard error.
     */
    public static void logErrorWithTrace(Exception ex, StringBuilder builder, String tag) {
        builder.append(ex.getMessage());
        Log.e(tag, builder.toString());
        ex.printStackTrace();
    }

    /**
     * Compares with TextUtils.equals, so two null values count as a match.
     */
    public static boolean matchesDynamicType(so node, String type) {
        return TextUtils.equals(node.Wyp().icD(), type);
    }

    public static void logError(Exception ex, StringBuilder builder, String tag) {
        builder.append(ex.getMessage());
        Log.e(tag, builder.toString());
    }

    public static void mbridgeLogConcatAlt(String prefix, String suffix, String tag) {
        ad_2.b(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * Sum of zzgr.zzz(i) and the two other values, using plain int addition that wraps on
     * overflow.
     */
    public static int billingSizeOf3(int i, int i2, int i3) {
        return zzgr.zzz(i) + i2 + i3;
    }
}
