package ui.widget;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

/**
 * Implementation of {@link OnReceiveContentListener} for TextViews. The first received item replaces the
 * current selection; further items are inserted after it, each on a new line.
 */
public final class TextViewContentReceiver implements OnReceiveContentListener {
    public TextViewContentReceiver() {
    }

    @Override
    public ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        // Payloads whose source is 2 are handed back unconsumed.
        if (payload.getSource() == 2) {
            return payload;
        }
        ContentInfoCompat content = payload;
        ClipData clip = content.getClip();
        int flags = content.getFlags();

        TextView tv = (TextView) view;
        Editable editable = (Editable) tv.getText();
        Context context = tv.getContext();

        boolean handled = false;
        // Items with no text are skipped and do not count as the first item.
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence itemText;
            if ((flags & 1) != 0) {
                // Plain text requested: drop any styling.
                itemText = item.coerceToText(context);
                if (itemText instanceof Spanned) {
                    itemText = itemText.toString();
                }
            } else {
                itemText = item.coerceToStyledText(context);
            }
            if (itemText == null) {
                continue;
            }
            if (!handled) {
                // For the first item, replace the current selection.
                final int selStart = Math.max(0, Selection.getSelectionStart(editable));
                final int selEnd = Math.max(0, Selection.getSelectionEnd(editable));
                // Ordering the two ends handles selections made backwards.
                final int selMin = Math.min(selStart, selEnd);
                final int selMax = Math.max(selStart, selEnd);
                // The selection collapses to its end before the replace. Later items then go after
                // the first.
                Selection.setSelection(editable, selMax);
                editable.replace(selMin, selMax, itemText);
                handled = true;
            } else {
                // For the following items, insert a line break and then the new content
                // at the selection end.
                editable.insert(Selection.getSelectionEnd(editable), "\n");
                editable.insert(Selection.getSelectionEnd(editable), itemText);
            }
        }
        // Always reports the payload as consumed, even when no item had text.
        return null;
    }
}
