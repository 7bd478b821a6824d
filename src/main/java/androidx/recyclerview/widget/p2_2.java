package androidx.recyclerview.widget;

/**
 * The program's watcher of the bottom menu row during the menu hint (BottomMenuAdapter.observer;
 * a program class under a library package): c turns true once the user drags the row, so the
 * hint's scroll back (message 100 of the adapter's handler) leaves the row where the user put it.
 */
public final class p2_2 extends RecyclerView.OnScrollListener {
    public final Object owner;
    public boolean c;

    public p2_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            c = true;
        }
    }
}
