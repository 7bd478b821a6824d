/*
 * Shows MattingVideoDialog on a plain FragmentActivity. It checks that the dialog's progress view
 * is visible and that a click on its icon removes the dialog.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.ai;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The video matting progress dialog, shown over the editor and closed by its close icon. */
@RunWith(RobolectricTestRunner.class)
public class MattingVideoDialogTest {

    @Test
    public void theDialogShowsItsProgressAndItsCloseIconDismissesIt() {
        FragmentActivity editor = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MattingVideoDialog dialog = new MattingVideoDialog();
        dialog.show(editor.getSupportFragmentManager(), "MattingVideoDialog");
        // Running pending transactions and idling the looper lets show() finish before isAdded is
        // read.
        editor.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.isAdded());
        assertTrue(dialog.binding.progress.getVisibility() == View.VISIBLE);

        // The icon's click dismisses the dialog. The same flushing lets that removal complete
        // before the check.
        dialog.binding.icon.performClick();
        editor.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }
}
