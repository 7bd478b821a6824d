package com.synerix.android.mvmaker.mveditor.home;

/**
 * Singleton event. Every instance equals every other, so hashCode is a fixed constant.
 */
public final class NewUserIap extends HomeAction {
   public static final NewUserIap INSTANCE = new NewUserIap();

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof NewUserIap;
      }
   }

   public int hashCode() {
      return -236723784;
   }

   public String toString() {
      return "NewUserIap";
   }
}
