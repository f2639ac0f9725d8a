package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

/**
 * Collapses the counter panel and hides the save button while showing the back button. This undoes
 * ShowPanelClickListener.
 */
final class HidePanelClickListener implements View.OnClickListener {
    final BillScreen screen;

    /**
     * Creates a new instance of the listener.
     *
     * @param parent the parent screen element
     */

    HidePanelClickListener(final BillScreen parent) {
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

        this.screen.counterLayout.setVisibility(View.GONE);
        this.screen.backButton.setVisibility(View.VISIBLE);
        this.screen.saveButton.setVisibility(View.GONE);
    }

}
