/*
 * Clicking the attached view calls the screen's showDialog with id 10; the screen decides what
 * that dialog holds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;

final class OpenDialog10Listener implements android.view.View.OnClickListener {
    
    OpenDialog10Listener(BillsOrderAndFilterScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onClick(View v) {
    	screen.showDialog(10);
    }
    
    final BillsOrderAndFilterScreen screen;
}
