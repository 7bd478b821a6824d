/*
 * Declares an empty public interface with no members to implement.
 */
package com.synerix.android.purchase.util;

public interface PurchaseCallback {
}
