/*
 * Gives lists of many unrelated element types an ordering through one Comparator, with kind, fixed
 * at construction, choosing which field is compared. Each case casts both arguments to its
 * expected type, so any other type throws ClassCastException. Several kinds share identical code:
 * kinds 1, 2, 3, 0 and unlisted values all compare VideoItem modification times, 9 and 10 compare
 * FileBean lastModified, and 5 and 7 compare the wrapped collection's sort value. Cases 1 to 10
 * and the fallback pass the second argument's value to the helper first, while 11, 12, 13, 15 and
 * 17 pass the first argument's value first.
 */
package com.synerix.android.mvmaker.mveditor.history;

import android.os.Message;
import android.view.View;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import com.synerix.android.mvmaker.mveditor.home.TemplateCollectionWrapper;
import com.synerix.android.mvmaker.mveditor.network.model.AiStyleImage;
import com.synerix.android.mvmaker.mveditor.storage.FileBean;
import com.synerix.android.mvmaker.mveditor.template.universal.CompoundInfo;
import com.google.common.base.m_2;

import java.lang.reflect.Method;
import java.util.Comparator;

import app.template.TemplateCollection;

/**
 * One comparator class whose ordering is picked by kind; kinds not listed fall to the VideoItem
 * comparison after the switch.
 */
public final class SortComparator
implements Comparator {
    /**
     * Set once in the constructor and not checked, so any value outside the cases compares its
     * arguments as VideoItems.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object object, Object object2) {
        int n;
        switch (this.kind) {
            case 21: {
                // Compares the strings from the fifth character on, then by length
                String string2 = (String)object;
                String string3 = (String)object2;
                n = 1;
                // Example: "img_apple" against "img_apricot" matches at indexes 4 and 5, then has
                // 'p' against 'r' at index 6, so the result is -1.
                int n2 = Math.min(string2.length(), string3.length());
                int n3 = 4;
                char c;
                char c2;
                while (true) {
                    // Strings shorter than five characters reach this branch at once and are
                    // ordered by length alone: "ab" against "abc" gives -1.
                    if (n3 >= n2) {
                        n3 = string2.length();
                        n2 = string3.length();
                        if (n3 == n2) {
                            return 0;
                        }
                        if (n3 < n2) {
                            n = -1;
                        }
                        return n;
                    }
                    c = string2.charAt(n3);
                    c2 = string3.charAt(n3);
                    if (c != c2) break;
                    ++n3;
                }
                // The loop exits only on differing characters, so c >= c2 here means c > c2 and
                // yields 1.
                n2 = c >= c2 ? n : -1;
                return n2;
            }
            case 17: {
                // Only the method names are handed to the helper, so overloads that share a name
                // get the same keys.
                return m_2.t(((Method)object).getName(), ((Method)object2).getName());
            }
            case 16: {
                // Natural ordering of the elements themselves; both must be mutually Comparable.
                return ((Comparable)object).compareTo((Comparable)object2);
            }
            case 15: {
                return m_2.t(((Message)object).getWhen(), ((Message)object2).getWhen());
            }
            case 14: {
                // Plain subtraction of the top edges: a view at top 10 against one at 40 gives
                // -30, so the upper view sorts first.
                n = ((View)object).getTop();
                return n - ((View)object2).getTop();
            }
            case 13: {
                return m_2.t(((MediaInfo)object).getInPointMs(), ((MediaInfo)object2).getInPointMs());
            }
            case 12: {
                return m_2.t(((CompoundInfo)object).getIndex(), ((CompoundInfo)object2).getIndex());
            }
            case 11: {
                return m_2.t(((CaptionInfo)object).getInPointMs(), ((CaptionInfo)object2).getInPointMs());
            }
            case 10: {
                return m_2.t(((FileBean)object2).lastModified, ((FileBean)object).lastModified);
            }
            case 9: {
                return m_2.t(((FileBean)object2).lastModified, ((FileBean)object).lastModified);
            }
            case 8: {
                // Reads only intValue, so a Long or Double element is narrowed to an int before
                // the helper sees it.
                return m_2.t(((Number)object2).intValue(), ((Number)object).intValue());
            }
            case 7: {
                // Reads sort through the wrapped collection, so a wrapper whose collection is null
                // throws NullPointerException.
                return m_2.t(((TemplateCollectionWrapper)object2).collection.sort, ((TemplateCollectionWrapper)object).collection.sort);
            }
            case 6: {
                return m_2.t(((AiStyleImage)object2).getLevel(), ((AiStyleImage)object).getLevel());
            }
            case 5: {
                return m_2.t(((TemplateCollectionWrapper)object2).collection.sort, ((TemplateCollectionWrapper)object).collection.sort);
            }
            case 4: {
                return m_2.t(((TemplateCollection)object2).sort, ((TemplateCollection)object).sort);
            }
            case 3: {
                return m_2.t(((VideoItem)object2).getLastModification(), ((VideoItem)object).getLastModification());
            }
            case 2: {
                return m_2.t(((VideoItem)object2).getLastModification(), ((VideoItem)object).getLastModification());
            }
            case 1: {
                return m_2.t(((VideoItem)object2).getLastModification(), ((VideoItem)object).getLastModification());
            }
            case 0: 
        }
        // Reached by kind 0 through its empty case and by every kind that has no case of its own.
        return m_2.t(((VideoItem)object2).getLastModification(), ((VideoItem)object).getLastModification());
    }
}
