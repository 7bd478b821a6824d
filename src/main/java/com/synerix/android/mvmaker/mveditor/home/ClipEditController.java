/*
 * ArrayAdapter that inflates each string item with the spinner_selected_item_search layout. In
 * getView it sets a hint on the row whenever that row is a TextView. The kind fixed at
 * construction picks the hint text: kind 0 writes "13-16" before clipPrefix, and any other kind
 * writes clipPrefix before "9:16". Only getView is overridden, so dropdown rows keep
 * ArrayAdapter's own view.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

public final class ClipEditController extends ArrayAdapter {
   public final int kind;
   public final String clipPrefix;

   public ClipEditController(String clipPrefix, Context context, String[] items, int kind) {
      super(context, R.layout.spinner_selected_item_search, items);
      this.kind = kind;
      this.clipPrefix = clipPrefix;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      int kind = this.kind;
      String clipPrefix = this.clipPrefix;
      TextView textView = null;
      // Both branches reuse the superclass row and differ only in hint text. As with any TextView,
      // the hint shows only while the row's text is empty.
      switch (kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View itemView = super.getView(position, convertView, parent);
            Intrinsics.checkNotNullExpressionValue(itemView, "getView(...)");
            if (itemView instanceof TextView) {
               textView = (TextView)itemView;
            }

            if (textView != null) {
               // With clipPrefix "x", kind 0 produces the hint "13-16x".
               textView.setHint("13-16" + clipPrefix);
            }

            return itemView;
         }
         default: {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View itemView = super.getView(position, convertView, parent);
            Intrinsics.checkNotNullExpressionValue(itemView, "getView(...)");
            if (itemView instanceof TextView) {
               textView = (TextView)itemView;
            }

            if (textView != null) {
               // Any kind other than 0 puts the prefix first, so clipPrefix "x" produces "x9:16".
               textView.setHint(clipPrefix + "9:16");
            }

            return itemView;
         }
      }
   }
}
