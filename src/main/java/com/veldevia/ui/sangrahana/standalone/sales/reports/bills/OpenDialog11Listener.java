/*
 * Clicking the attached view calls the screen's showDialog with id 11; the screen decides what
 * that dialog holds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;

final class OpenDialog11Listener implements android.view.View.OnClickListener {
    
    OpenDialog11Listener(BillsOrderAndFilterScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onClick(View v) {
    	screen.showDialog(11);
    }
    
    final BillsOrderAndFilterScreen screen;
}
