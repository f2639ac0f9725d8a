/*
 * Handles a pick from the options list that OptionsMenuClickListener builds. The position `which`
 * follows the order of the string array resource. Position 0 opens AddBillItemScreen with request
 * code 1. Position 1 opens BillDiscountScreen with request code 3, but only when the bill has
 * items. Position 2 asks for confirmation before RemoveAllConfirmListener clears every item.
 * Position 3 closes the screen, and position 4 opens TycoonImageViewer with an "ID" extra. Any
 * other position does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class OptionsItemSelectListener implements DialogInterface.OnClickListener {
    final OptionsMenuClickListener parent;

    /**
     * Creates a new instance of this listener.
     *
     * @param parent the parent listener
     */

    OptionsItemSelectListener(final OptionsMenuClickListener parent) {
        super();
        this.parent = parent;
    }

    /**
     * Handles the onclick event.
     *
     * @param dialog the dialog on which the event occured
     * @param which  the button being clicked
     */

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

        // There is no default case, so array entries beyond the fifth are ignored.
        switch (which) {

            case 0: /* add items */
            {
                this.parent.items.startActivityForResult(new Intent(this.parent.items, AddBillItemScreen.class), 1);
                break;
            }

            case 1: /* add discount */
            {
                // An empty bill gets a toast instead of the discount screen.
                if (this.parent.items.session.getItems().size() == 0) {
                    ReceiptPrinter.getInstance().showLongToast(this.parent.items, "Please Add Bill Items to Bill.");
                } else {
                    this.parent.items.startActivityForResult(new Intent(this.parent.items, BillDiscountScreen.class), 3);
                }
                break;
            }

            case 2: /* remove all */
            {
                if (this.parent.items.session.getItems().size() == 0) {
                    ReceiptPrinter.getInstance().showLongToast(this.parent.items, "Threre are no Items to remove.");
                } else {

                    // The dialog is built on the BillItems context. Its "No" listener does
                    // nothing, and AlertDialog closes the dialog itself after either button.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.parent.items);

                    builder.setMessage("Are you sure you want to remove all the bill items ?");

                    builder.setPositiveButton("Yes", new RemoveAllConfirmListener(this)).setNegativeButton("No", new RemoveAllCancelListener(this));

                    builder.show();

                }
                break;
            }

            case 3: /* close the screen */ {

                // The screen closes at once, with no confirmation.
                this.parent.items.finish();
                break;
            }

            case 4: /* show the help image */ {
                parent.items.startActivity(new Intent(this.parent.items, TycoonImageViewer.class).putExtra("ID", 2131034128));
                break;
            }

        }
    }

}
