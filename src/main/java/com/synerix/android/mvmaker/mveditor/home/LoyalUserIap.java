package com.synerix.android.mvmaker.mveditor.home;

/**
 * Stateless HomeAction singleton whose instances all compare equal, share one fixed hash constant
 * and print as their class name.
 */
public final class LoyalUserIap extends HomeAction {
   public static final LoyalUserIap INSTANCE = new LoyalUserIap();

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof LoyalUserIap;
      }
   }

   public int hashCode() {
      return -2088711305;
   }

   public String toString() {
      return "LoyalUserIap";
   }
}
