/*
 * Runnable that runs one of two actions on a SearchView, chosen by the kind fixed at construction.
 */
package app.ui;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTask implements Runnable {

    public final int kind;
    public final SearchView view;

    public SearchViewTask(SearchView searchView, int kind) {

        this.kind = kind;
        view = searchView;
    }

    @Override
    public final void run() {
        // Kind 0 calls u() on the view. Any other kind calls b(null) on field Q, but only when it
        // is a MaterialDownloadFinish, and otherwise does nothing.
        switch (kind) {
            case 0:
                view.u();
                return;
            default:
                u0.b_2 onCloseListener = view.Q;
                if (onCloseListener instanceof MaterialDownloadFinish) {
                    onCloseListener.b(null);
                }
                return;
        }
    }
}
