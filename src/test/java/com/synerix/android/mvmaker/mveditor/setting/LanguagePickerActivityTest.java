/*
 * Picks French in the language picker and checks each place the choice must show. The picker has
 * to finish, AppCompat's application locales must start with fr, AppPrefs must hold the label
 * under in_app_language, and a SettingActivity built afterwards must show that label as its title
 * text. The @After hook resets the application locales to the empty list so that later tests run
 * in the system language.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.base.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LanguagePickerActivityTest {

    @After
    public void systemLanguage() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    @Test
    public void theChosenLanguageIsAppliedAndShownInSettings() {
        LanguagePickerActivity picker = Robolectric.buildActivity(LanguagePickerActivity.class).setup().get();
        RecyclerView list = picker.binding.recyclerView;
        LanguageAdapter languages = (LanguageAdapter) list.getAdapter();
        // Stays -1 if no row has the label, in which case findViewHolderForAdapterPosition returns
        // null and the test fails. If there are several matches, the loop keeps the last one.
        int position = -1;
        for (int i = 0; i < languages.getItemCount(); i++) {
            if ("Français".equals(languages.items.get(i).langText)) {
                position = i;
            }
        }
        // Only rows that have been laid out have a view holder, so the list scrolls to the row
        // before looking it up.
        list.scrollToPosition(position);
        // Taps are throttled to one per half second of uptime; the screen has been up a while.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View french = list.findViewHolderForAdapterPosition(position).itemView;
        TextView label = french.findViewById(com.vidma.editor.R.id.tvLanguage);
        assertEquals("Français", label.getText().toString());

        french.performClick();
        // Lets work posted by the click run before the checks below.
        ShadowLooper.idleMainLooper();

        assertTrue(picker.isFinishing());
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().get(0).getLanguage());
        assertEquals("Français", AppPrefs.getString("in_app_language", null));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Français", settings.binding.tvTitle.getText().toString());
    }
}
