/*
 * Stateless HomeAction singleton. Any two instances of the class are equal, hashCode returns a
 * fixed constant, and toString returns a fixed label.
 */
package com.synerix.android.mvmaker.mveditor.home;

public final class ImportClipsCoroutine extends HomeAction {
   public static final ImportClipsCoroutine INSTANCE = new ImportClipsCoroutine();

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof ImportClipsCoroutine;
      }
   }

   public int hashCode() {
      return -1954615906;
   }

   public String toString() {
      return "MusicIap";
   }
}
