package com.synerix.android.mvmaker.mveditor.home;

import com.google.common.collect.f0_2;

/**
 * Event with a required prompt and an optional style. It is equal to another only when both fields
 * match.
 */
public final class AiText2ImageEvent extends HomeAction {
   public final String textPrompt;
   public final String style;

   public AiText2ImageEvent(String textPrompt, String style) {
      super();

      f0_2.m(textPrompt, "textPrompt");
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
      if (!f0_2.f(this.textPrompt, event.textPrompt)) {
         return false;
      } else {
         return f0_2.f(this.style, event.style);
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

      // A null style adds 0, so with no style the hash is just promptHash * 31.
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
