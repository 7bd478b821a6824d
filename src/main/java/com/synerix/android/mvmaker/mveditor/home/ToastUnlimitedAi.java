package com.synerix.android.mvmaker.mveditor.home;

/**
 * Stateless HomeAction singleton. Every instance compares equal to any other, hashCode is a fixed
 * constant, and toString gives the class name.
 */
public final class ToastUnlimitedAi extends HomeAction {
   public static final ToastUnlimitedAi INSTANCE = new ToastUnlimitedAi();

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof ToastUnlimitedAi;
      }
   }

   public int hashCode() {
      return -114556691;
   }

   public String toString() {
      return "ToastUnlimitedAi";
   }
}
