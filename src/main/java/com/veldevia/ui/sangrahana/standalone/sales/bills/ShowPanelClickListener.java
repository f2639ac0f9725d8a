package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

/**
 * Expands the counter panel and shows the save button while hiding the back button. This is the
 * reverse of HidePanelClickListener.
 */
final class ShowPanelClickListener implements View.OnClickListener {
    final BillScreen screen;

    /**
     * Creates a new instance of the listener.
     *
     * @param parent the parent screen element
     */

    ShowPanelClickListener(final BillScreen parent) {
        super();
        this.screen = parent;
    }

    /**
     * Handles click event for this listener.
     *
     * @param view the view being clicked
     */

    @Override
    public final void onClick(final View view) {

        this.screen.counterLayout.setVisibility(View.VISIBLE);
        this.screen.backButton.setVisibility(View.GONE);
        this.screen.saveButton.setVisibility(View.VISIBLE);
    }
}
