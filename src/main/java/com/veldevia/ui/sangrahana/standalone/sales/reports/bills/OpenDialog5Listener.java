/*
 * Clicking the attached view calls the screen's showDialog with id 5; the screen decides what that
 * dialog holds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;

final class OpenDialog5Listener implements android.view.View.OnClickListener {
    
    OpenDialog5Listener(BillsOrderAndFilterScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onClick(View v) {
    	screen.showDialog(5);
    }
    
    final BillsOrderAndFilterScreen screen;
}
