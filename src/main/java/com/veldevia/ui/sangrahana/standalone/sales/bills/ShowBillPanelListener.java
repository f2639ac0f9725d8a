/*
 * Expands the bill details panel and swaps the visible buttons: the items button hides and the
 * more button appears, the reverse of HideBillPanelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

/**
 * Show the details panel
 */
final class ShowBillPanelListener implements View.OnClickListener
{

    final BillScreen screen;

    ShowBillPanelListener(BillScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        screen.detailsLayout.setVisibility(View.VISIBLE);
        screen.itemsButton.setVisibility(View.GONE);
        screen.moreButton.setVisibility(View.VISIBLE);
    }

}
