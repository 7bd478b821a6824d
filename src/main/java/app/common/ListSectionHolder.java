package app.common;

import android.view.View;

/**
 * The template list's progress stub as its binding holds it (see app.panel.PlayerPanel, which does
 * the work).
 */
public class ListSectionHolder extends app.panel.PlayerPanel {

    public ListSectionHolder(View stubOrView) {
        super(stubOrView);
    }
}
