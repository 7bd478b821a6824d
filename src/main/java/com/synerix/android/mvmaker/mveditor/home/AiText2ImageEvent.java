/*
 * Value object used as a HomeAction that holds a text prompt and an optional style. equals
 * compares prompt then style, hashCode mixes them as promptHash*31 + styleHash, and toString
 * prints both.
 */
package com.synerix.android.mvmaker.mveditor.home;

import kotlin.jvm.internal.Intrinsics;

public final class AiText2ImageEvent extends HomeAction {
   public final String textPrompt;
   public final String style;

   public AiText2ImageEvent(String textPrompt, String style) {
      super();

      // A null prompt makes this check throw; style may be null.
      Intrinsics.checkNotNullParameter(textPrompt, "textPrompt");
      this.textPrompt = textPrompt;
      this.style = style;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof AiText2ImageEvent)) {
         return false;
      }
      AiText2ImageEvent event = (AiText2ImageEvent)other;
      if (!Intrinsics.areEqual(this.textPrompt, event.textPrompt)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.style, event.style);
      }
   }

   public int hashCode() {
      int promptHash = this.textPrompt.hashCode();
      String style = this.style;
      int styleHash;
      if (style == null) {
         styleHash = 0;
      } else {
         styleHash = style.hashCode();
      }

      // A null style adds 0, so such an event hashes to 31 times the prompt hash, wrapping under
      // int overflow.
      return promptHash * 31 + styleHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AiText2ImageEvent(textPrompt=");
      builder.append(this.textPrompt);
      builder.append(", style=");
      builder.append(this.style);
      builder.append(")");
      return builder.toString();
   }
}
