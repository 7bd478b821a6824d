/*
 * Exercises the transform panel's number fields without an activity. TextEditSetup prefills an
 * EditText from a shown TextView and bounds it, InputRangeWatcher clamps typed text according to a
 * kind code, and NumericInputFilter strips characters; type sets text and reads back what these
 * left.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransformInputTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setText passes through the filters and fires the text watchers at once, so the returned
     * string is the field after any clamping.
     */
    private static String type(EditText field, String text) {
        field.setText(text);
        return field.getText().toString();
    }

    @Test
    public void typedPositionIsPrefilledAndClampedToItsRange() {
        TextView shown = new TextView(context);
        shown.setText("250");
        EditText field = new EditText(context);

        // invoke copies the shown "250" and bounds the field to -9500..10500, as the asserts show;
        // a lone "-" is kept so that a negative number can still be typed.
        new TextEditSetup(shown).invoke(field);

        assertEquals("250", field.getText().toString());
        assertEquals("10500", type(field, "12000"));
        assertEquals("-9500", type(field, "-9999"));
        assertEquals("-", type(field, "-"));
    }

    @Test
    public void eachTransformFieldKindHasItsOwnBounds() {
        EditText percent = new EditText(context);
        // The second argument picks the bounds: 0 caps at 100, 2 floors at -1800, and 3 caps at 5
        // while keeping decimals such as 4.5.
        percent.addTextChangedListener(new InputRangeWatcher(percent, 0));
        EditText degrees = new EditText(context);
        degrees.addTextChangedListener(new InputRangeWatcher(degrees, 2));
        EditText scale = new EditText(context);
        scale.addTextChangedListener(new InputRangeWatcher(scale, 3));

        assertEquals("100", type(percent, "150"));
        assertEquals("-1800", type(degrees, "-2000"));
        assertEquals("5", type(scale, "7.5"));
        assertEquals("4.5", type(scale, "4.5"));
    }

    @Test
    public void numericFilterDropsEverythingButDigitsAndPoints() {
        EditText field = new EditText(context);
        field.setFilters(new InputFilter[]{new NumericInputFilter()});

        // The minus sign is dropped too, so a field with only this filter cannot hold a negative
        // value.
        assertEquals("12.5", type(field, "1a2.5-"));
    }
}
