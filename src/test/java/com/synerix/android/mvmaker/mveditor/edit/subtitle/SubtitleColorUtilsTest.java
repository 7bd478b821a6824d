/*
 * Checks that isSameRgb treats colours differing only in alpha as equal, with two nulls alike and
 * a null unlike a colour, while isSameOpacity treats colours differing only in hue as equal.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.synerix.android.media.editorbase.base.SimpleColor;

import org.junit.Test;

public class SubtitleColorUtilsTest {

    @Test
    public void captionColorChangesAreToldApartFromOpacityChanges() {
        SimpleColor red = new SimpleColor(1f, 0f, 0f, 1f);
        SimpleColor fadedRed = new SimpleColor(1f, 0f, 0f, 0.5f);
        SimpleColor blue = new SimpleColor(0f, 0f, 1f, 1f);

        assertTrue(SubtitleColorUtils.isSameRgb(red, fadedRed));
        assertFalse(SubtitleColorUtils.isSameOpacity(red, fadedRed));
        assertFalse(SubtitleColorUtils.isSameRgb(red, blue));
        assertTrue(SubtitleColorUtils.isSameOpacity(red, blue));
        assertFalse(SubtitleColorUtils.isSameRgb(red, null));
        assertTrue(SubtitleColorUtils.isSameRgb(null, null));
    }

    @Test
    public void opacityIsReportedInTenWideBuckets() {
        // A negative opacity gives "-1", 35 falls in [30,40), and 100 lands in the open-ended top
        // bucket starting at 90.
        assertEquals("-1", SubtitleColorUtils.getRangeLabel(-5));
        assertEquals("[30,40)", SubtitleColorUtils.getRangeLabel(35));
        assertEquals("[90,INFINITE)", SubtitleColorUtils.getRangeLabel(100));
    }
}
