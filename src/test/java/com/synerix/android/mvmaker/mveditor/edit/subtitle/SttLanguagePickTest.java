package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.AutoTextFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.LanguageSelectFragment;
import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SttLanguagePickTest {

    /** Auto captions' spoken-language list: a tapped language, confirmed, becomes the spoken language. */
    @Test
    public void aTappedLanguageBecomesTheSpokenLanguage() throws Exception {
        EditActivity editor = CaptionFragmentTest.editorOnNewProject(RuntimeEnvironment.getApplication());
        editor.getViewModel().performMenuAction(EditMenuItem.AutoText);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AutoTextFragment autoText = (AutoTextFragment) editor.getSupportFragmentManager().findFragmentByTag("AutoTextFragment");
        TextView spoken = autoText.getView().findViewById(R.id.tvSelectedLanguage);
        assertEquals("English", spoken.getText().toString());

        autoText.getView().findViewById(R.id.spLanguage).performClick();
        ShadowLooper.idleMainLooper();
        FragmentManager children = autoText.getChildFragmentManager();
        View picker = ((LanguageSelectFragment) children.findFragmentByTag("LanguageSelectFragment")).getView();
        RecyclerView list = picker.findViewById(R.id.rvLanguage);
        assertEquals(31, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 3);
        View german = list.findViewHolderForAdapterPosition(3).itemView;
        german.performClick();
        assertTrue(german.findViewById(R.id.ivCheck).isSelected());
        picker.findViewById(R.id.tvContinue).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(children.findFragmentByTag("LanguageSelectFragment"));
        assertEquals("German", spoken.getText().toString());
        assertEquals("de-DE", autoText.getViewModel().currentLanguage.getLocale());
    }

    @org.junit.After
    public void unpaid() {
        com.synerix.android.purchase.PurchaseAgent.getEntitlementStore().savePremiumEntitlement(null, false);
        ShadowLooper.idleMainLooper();
    }

    /** Auto captions for a VIP user: the clip's audio can't be uploaded, so the progress sheet turns to its failure view. */
    @Test
    public void aRecognitionThatFailsShowsTheFailureOnTheProgressSheet() throws Exception {
        com.synerix.android.purchase.PurchaseAgent.getEntitlementStore().savePremiumEntitlement("monthly_editor_app_vip", true);
        EditActivity editor = CaptionFragmentTest.editorOnNewProject(RuntimeEnvironment.getApplication());
        editor.getViewModel().performMenuAction(EditMenuItem.AutoText);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AutoTextFragment autoText = (AutoTextFragment) editor.getSupportFragmentManager().findFragmentByTag("AutoTextFragment");

        autoText.getView().findViewById(R.id.tvStart).performClick();
        ShadowLooper.idleMainLooper();
        View fail = autoText.getChildFragmentManager().findFragmentByTag("AutoTextProcessFragment").getView().findViewById(R.id.gFail);
        for (int i = 0; i < 100 && fail.getVisibility() != View.VISIBLE; i++) {
            com.synerix.android.mvmaker.mveditor.Quiet.whileBusy();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, fail.getVisibility());
    }
}
