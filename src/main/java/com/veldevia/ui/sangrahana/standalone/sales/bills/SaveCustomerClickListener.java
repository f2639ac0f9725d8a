/*
 * Checks that a client name was typed into the counter-sales field, then asks whether to save the
 * customer. SaveConfirmYesListener and SaveConfirmNoListener handle the two answers.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.AlertDialog;
import android.view.View;

/**
 * Checks the entered client name and asks to save the customer
 */
final class SaveCustomerClickListener implements View.OnClickListener {

    final BillScreen screen;

    SaveCustomerClickListener(BillScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // Only length is tested, so a single space passes. An empty field gets an error icon and
        // focus, and no dialog appears.
        if(screen.counterSalesLabel.length() == 0){
            screen.counterSalesLabel.setError("Please enter the Client Name.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.counterSalesLabel.requestFocus();
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(screen);
            builder.setMessage("Do you want to save this customer ?");
            builder.setTitle("Save Customer");
            builder.setPositiveButton("Yes", new SaveConfirmYesListener(this))
                    .setNegativeButton("No", new SaveConfirmNoListener(this));
            builder.show();
        }
    }
}
