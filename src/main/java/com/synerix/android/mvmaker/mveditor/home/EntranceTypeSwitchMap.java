/*
 * Builds once, at class load, a lookup table from ProjectKind ordinal to a switch case number.
 * LATEST_PROJECT maps to 1, PROJECT to 2, EMPTY to 3 and IMPORT to 4, and any other kind stays 0.
 */
package com.synerix.android.mvmaker.mveditor.home;

import app.project.ProjectKind;

public abstract class EntranceTypeSwitchMap {
   public static final int[] $SwitchMap$app$project$ProjectEntryType;

   static {
      int[] mapping = new int[ProjectKind.values().length];
      // Each entry sits in its own try, so a constant missing at run time leaves only its own slot
      // at 0.
      try {
         mapping[ProjectKind.LATEST_PROJECT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ProjectKind.PROJECT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ProjectKind.EMPTY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ProjectKind.IMPORT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$project$ProjectEntryType = mapping;
   }
}
