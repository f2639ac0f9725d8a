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
        // Counter sales take the typed label as the party code and "-1" as the party name, and
        // skip the customer check.
        if (screen.billSession.isCounterSale())
        {
            screen.billSession.getAddresses().partyCode = screen.counterSalesLabel.getText().toString();
            screen.billSession.getAddresses().partyName = "-1";
        }
        else
        {
            BillAddresses addresses = screen.billSession.getAddresses();
            // Other sales need a chosen customer with both name and code set before the items
            // screen can open.
            if (addresses == null || addresses.partyName == null || addresses.partyCode == null)
            {
                ReceiptPrinter.getInstance().showLongToast(screen, "Please choose the customer to proceed.");
                return;
            }
        }
        // Billing fields come from the tycoon and contact inputs, shipping fields from the counter
        // and location inputs; every proceed overwrites the earlier values.
        screen.billSession.getAddresses().getBillingAddress().name = screen.tycoonNameField.getText().toString();
        screen.billSession.getAddresses().getBillingAddress().code = screen.tycoonCodeField.getText().toString();
        screen.billSession.getAddresses().getBillingAddress().address = screen.addressField.getText().toString();
        screen.billSession.getAddresses().getBillingAddress().contactName = screen.nameField.getText().toString();
        screen.billSession.getAddresses().getBillingAddress().contactCode = screen.codeField.getText().toString();
        screen.billSession.getAddresses().getBillingAddress().phone = screen.phoneField.getText().toString();
        screen.billSession.getAddresses().getShippingAddress().name = screen.counterNameField.getText().toString();
        screen.billSession.getAddresses().getShippingAddress().code = screen.counterCodeField.getText().toString();
        screen.billSession.getAddresses().getShippingAddress().pinCode = screen.pinField.getText().toString();
        screen.billSession.getAddresses().getShippingAddress().city = screen.cityField.getText().toString();
        screen.billSession.getAddresses().getShippingAddress().state = screen.stateField.getText().toString();
        screen.billSession.getAddresses().getShippingAddress().country = screen.countryField.getText().toString();

        // Spinner position 0 means Cash; every other position is stored as Credit.
        if (screen.paymentSpinner.getSelectedItemPosition() == 0)
        {
            screen.billSession.setPaymentMode("Cash");
        }
        else
        {
            screen.billSession.setPaymentMode("Credit");
        }
        Intent intent = new Intent(screen, BillItems.class);
        // The items screen gets tycoonId as CLIENT_ID, not the party name set above.
        intent.putExtra("CLIENT_ID", screen.tycoonId);
        screen.startActivityForResult(intent, 2);
    }

}
