package com.synerix.android.mvmaker.mveditor.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.home.HomeActivity;
import com.synerix.android.mvmaker.mveditor.home.HomeTemplateSearchTest;
import com.synerix.android.mvmaker.mveditor.home.SearchTemplateFragment;
import com.synerix.android.mvmaker.mveditor.home.TemplateListFragment;
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler;
import com.synerix.android.mvmaker.mveditor.template.preview.TemplatePreviewFragment;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectActivityTest;
import com.vidma.editor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The template path from home: the templates tab, its category tabs, search and back, a template's preview. */
@RunWith(RobolectricTestRunner.class)
public class TemplatePathTest {

    @After
    public void forgetResourceDatabase() {
        AppPrefs.putString("res_db_path", null);
        ResourceDbHandler.getDatabaseHelper().reset();
    }

    private static String[][] templates(int count) {
        String[][] rows = new String[count][];
        for (int i = 0; i < count; i++) rows[i] = new String[] {"t" + i, "Party " + i, "fun"};
        return rows;
    }

    private static HomeActivity openTemplatesTab(int count) throws Exception {
        HomeTemplateSearchTest.installTemplates(templates(count));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 50 && home.getViewModel().allTemplates.isEmpty(); i++) MaterialSelectActivityTest.run(home, 1);
        home.findViewById(R.id.tvTabTemplate).performClick();
        MaterialSelectActivityTest.run(home, 10);
        return home;
    }

    private static Fragment shown(HomeActivity home, String tag) {
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void theTemplatesTabOpensWithOneThreeOrSixTemplates() throws Exception {
        for (int count : new int[] {1, 3, 6}) {
            TemplateListFragment.isInitialSelection = true;
            HomeActivity home = openTemplatesTab(count);
            assertNotNull(shown(home, "template"));
            // The first visit may preview a template: its pager then pages through the templates.
            TemplatePreviewFragment preview = (TemplatePreviewFragment) shown(home, "preview_template");
            assertTrue(preview == null || preview.binding.videoTemplateDisplay.getAdapter().getItemCount() > 0);
            forgetResourceDatabase();
        }
    }

    @Test
    public void leavingSearchReturnsToTheTemplateList() throws Exception {
        TemplateListFragment.isInitialSelection = false;
        HomeActivity home = openTemplatesTab(3);
        TemplateListFragment list = (TemplateListFragment) shown(home, "template");
        list.binding.tabLayout.getTabAt(1).view.performClick();
        MaterialSelectActivityTest.run(home, 5);
        assertEquals(1, list.binding.pager.getCurrentItem());

        list.binding.ivSearch.performClick();
        MaterialSelectActivityTest.run(home, 5);
        assertTrue(shown(home, "search_template") instanceof SearchTemplateFragment);
        home.getOnBackPressedDispatcher().onBackPressed();
        MaterialSelectActivityTest.run(home, 10);

        assertEquals(null, shown(home, "search_template"));
        assertTrue(list.isResumed());
        assertEquals(list.categoryItems.size(), list.binding.pager.getAdapter().getItemCount());
        assertTrue(list.getChildFragmentManager().findFragmentByTag("f1").getView().isAttachedToWindow());
    }
}
