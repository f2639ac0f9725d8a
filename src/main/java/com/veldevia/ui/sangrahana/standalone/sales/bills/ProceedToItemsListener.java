/*
 * Checks the bill's customer and copies the twelve address fields from the bill screen into the
 * session customer's billing and shipping addresses. It then records Cash or Credit and opens
 * BillItems with request code 2. A paid (counter) bill needs no chosen customer: it gets the typed
 * counter name as party code and "-1" as party name.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Fires the Bill Items Screen.
 */
final class ProceedToItemsListener implements View.OnClickListener
{

    final BillScreen screen;

    ProceedToItemsListener(BillScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // The paid branch does not check getCustomer() for null, so it relies on the session
        // already holding a customer object.
        if (screen.billSession.isPaid())
        {
            screen.billSession.getCustomer().partyCode = screen.counterSalesLabel.getText().toString();
            screen.billSession.getCustomer().partyName = "-1";
        }
        else
        {
            BillAddresses addresses = screen.billSession.getCustomer();
            // An unpaid bill needs a customer with both name and code; otherwise a toast is shown
            // and nothing is copied or opened.
            if (addresses == null || addresses.partyName == null || addresses.partyCode == null)
            {
                ReceiptPrinter.getInstance().showLongToast(screen, "Please choose the customer to proceed.");
                return;
            }
        }
        screen.billSession.getCustomer().getBillingAddress().addressLine1 = screen.tycoonNameField.getText().toString();
        screen.billSession.getCustomer().getBillingAddress().addressLine2 = screen.tycoonCodeField.getText().toString();
        screen.billSession.getCustomer().getBillingAddress().city = screen.addressField.getText().toString();
        screen.billSession.getCustomer().getBillingAddress().district = screen.nameField.getText().toString();
        screen.billSession.getCustomer().getBillingAddress().state = screen.codeField.getText().toString();
        screen.billSession.getCustomer().getBillingAddress().postalCode = screen.phoneField.getText().toString();
        screen.billSession.getCustomer().getShippingAddress().addressLine1 = screen.counterNameField.getText().toString();
        screen.billSession.getCustomer().getShippingAddress().addressLine2 = screen.counterCodeField.getText().toString();
        screen.billSession.getCustomer().getShippingAddress().city = screen.pinField.getText().toString();
        screen.billSession.getCustomer().getShippingAddress().district = screen.cityField.getText().toString();
        screen.billSession.getCustomer().getShippingAddress().state = screen.stateField.getText().toString();
        screen.billSession.getCustomer().getShippingAddress().postalCode = screen.countryField.getText().toString();

        // Position 0 of the payment spinner means Cash; every other position, including -1 for no
        // selection, means Credit.
        if (screen.paymentSpinner.getSelectedItemPosition() == 0)
        {
            screen.billSession.setPaymentMode("Cash");
        }
        else
        {
            screen.billSession.setPaymentMode("Credit");
        }
        Intent intent = new Intent(screen, BillItems.class);
        // The screen's tycoonId goes out as CLIENT_ID, and the result comes back to the bill
        // screen under request code 2.
        intent.putExtra("CLIENT_ID", screen.tycoonId);
        screen.startActivityForResult(intent, 2);
    }

}
