/*
 * Routes a list's scroll callbacks to the one owner named by kind, casting owner to that kind's
 * class when an event arrives. State changes drive kinds 1 to 3 and scroll deltas drive kinds 4 to
 * 6; any other pairing of kind and callback returns without effect. The helpers reduce a linear or
 * staggered layout manager to a single first or last visible position, with NO_POSITION when
 * neither applies. The listener keeps no state besides owner and kind.
 */
package androidx.recyclerview.widget;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.controller.LiveWindowViewController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundArchive;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.ImageBackgroundFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterCategoryAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.VfxCategoryItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxBoardFragment;
import com.synerix.android.mvmaker.mveditor.ui.video.PixabayStockAdapter;
import com.synerix.android.mvmaker.mveditor.ui.video.StockMediaAdapter;
import com.vidma.editor.R;

import java.util.List;

/**
 * The program's list scroll listeners, one owner each, picked by kind (the program's class, not
 * one of the recyclerview library):
 * 1 LiveWindowViewController: scrolling the undo history keeps the strip up (hide restarts).
 * 2 ImageBackgroundFragment: the category row follows the category of the first visible item.
 * 3 VideoFxBoardFragment: covers pause while the grid moves and play when it rests.
 * 4 CreateProjectFragment: the banner views behind the list move with it.
 * 5 PixabayStockAdapter, 6 StockMediaAdapter: the next page is asked for near the end.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    /** Rows from the end at which the next page is asked for. */
    static final int PRELOAD_ROWS = 4;

    /**
     * Cast to the class matching kind only when an event arrives, so an owner of the wrong class
     * fails then, not at construction.
     */
    public final Object owner;
    public final int kind;

    public ListScrollListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (kind) {
            // Runs on every state change, idle included.
            case 1:
                ((LiveWindowViewController) owner).delayedHide();
                return;
            case 2:
                // Only on idle, so the category lookup runs once a scroll settles instead of on
                // every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    followCategory((ImageBackgroundFragment) owner, recyclerView);
                }
                return;
            case 3: {
                VideoFxBoardFragment fragment = (VideoFxBoardFragment) owner;
                // Dragging and settling both pause; idle plays only while the board is visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (fragment.isBoardVisible()) {
                        fragment.playVisibleCovers();
                    }
                } else {
                    fragment.pauseVisibleCovers();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 4: {
                View parent = (View) recyclerView.getParent();
                // Taken from the absolute scroll offset, not summed dy, so no drift builds up;
                // scrolled 120 px down gives each banner translationY -120.
                float offset = -recyclerView.computeVerticalScrollOffset();
                int[] bannerIds = {R.id.ivBanner, R.id.surfaceBanner, R.id.lottieView};
                for (int id : bannerIds) {
                    View banner = parent.findViewById(id);
                    if (banner != null) {
                        banner.setTranslationY(offset);
                    }
                }
                return;
            }
            case 5:
                // dy > 0 limits this to downward scrolls; the request is repeated on each such
                // callback while the list stays near its end.
                if (dy > 0 && nearEnd(recyclerView)) {
                    ((PixabayStockAdapter) owner).onItemClick.invoke();
                }
                return;
            case 6:
                if (dy > 0 && nearEnd(recyclerView)) {
                    ((StockMediaAdapter) owner).fragment.getStockViewModel().retryLoad();
                }
                return;
            default:
                return;
        }
    }

    /**
     * The colour list holds each category's items followed by one separator (type 5); the index of
     * the first visible item's category is the number of separators before it.
     */
    private static void followCategory(ImageBackgroundFragment fragment, RecyclerView list) {
        int first = firstVisible(list.getLayoutManager());
        List<BackgroundArchive> items = fragment.items;
        // NO_POSITION (-1) comes back when nothing is visible or the manager is neither linear nor
        // staggered.
        if (first < 0 || first >= items.size()) {
            return;
        }
        int category = 0;
        // The item at first is not counted, so a visible separator belongs to the category before
        // it; for items a, b, sep, c, sep, d with first = 3, one separator precedes, giving
        // category 1.
        for (int i = 0; i < first; i++) {
            if (items.get(i).bean.type == 5) {
                category++;
            }
        }
        FilterCategoryAdapter categories = fragment.getLazyAdapter().getValue();
        if (categories == null) {
            return;
        }
        List<?> categoryItems = categories.getCurrentList();
        // With more separators than categories, no category is selected.
        if (category >= categoryItems.size()) {
            return;
        }
        categories.selectCategory(((VfxCategoryItem) categoryItems.get(category)).getId());
        // The category row is scrolled so the newly selected category comes into view.
        fragment.binding.secondList.smoothScrollToPosition(category);
    }

    private static boolean nearEnd(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        // With 50 items, true once the last visible position is 46 or more; with fewer than four
        // items even NO_POSITION (-1) passes, so any downward scroll asks for more.
        return lastVisible(list.getLayoutManager()) >= adapter.getItemCount() - PRELOAD_ROWS;
    }

    private static int firstVisible(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            // One position per span; the smallest valid one is kept, and if every span reports
            // NO_POSITION the result is NO_POSITION.
            int[] positions = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            int min = RecyclerView.NO_POSITION;
            for (int p : positions) {
                if (p != RecyclerView.NO_POSITION && (min == RecyclerView.NO_POSITION || p < min)) {
                    min = p;
                }
            }
            return min;
        }
        return RecyclerView.NO_POSITION;
    }

    private static int lastVisible(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int max = RecyclerView.NO_POSITION;
            // A plain max works because NO_POSITION is -1, below any real position.
            for (int p : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                max = Math.max(max, p);
            }
            return max;
        }
        return RecyclerView.NO_POSITION;
    }
}
