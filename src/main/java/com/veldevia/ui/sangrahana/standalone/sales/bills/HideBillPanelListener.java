/*
 * Collapses the bill details panel and swaps the visible buttons: the items button appears and the
 * more button hides, the reverse of ShowBillPanelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

/**
 * Hide the bill details panel
 */
final class HideBillPanelListener implements View.OnClickListener
{

    final BillScreen screen;

    HideBillPanelListener(BillScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        screen.detailsLayout.setVisibility(View.GONE);
        screen.itemsButton.setVisibility(View.VISIBLE);
        screen.moreButton.setVisibility(View.GONE);
    }

}
