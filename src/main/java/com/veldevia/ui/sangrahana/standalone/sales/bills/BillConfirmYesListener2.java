/*
 * Runs when the bill is confirmed in the summary dialog. Depending on one setting, it either opens
 * AgentOrOrgCodeAskScreen for a result or saves the bill at once through BillGenerator.saveBill.
 * If a second setting is true and a string resource equals "1", it loads the client's Tycoon
 * record and the item extras and sends a short SMS built from them. A failed query only prints a
 * stack trace, and no SMS is sent.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.ItemExtra;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class BillConfirmYesListener2 implements DialogInterface.OnClickListener {
    final BillConfirmClickListener parent;

    /**
     * Creates a new instance of this listener.
     *
     * @param parent the parent listener
     */

    BillConfirmYesListener2(final BillConfirmClickListener parent) {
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

        // The SMS step below runs after either branch, whether the bill is saved here or the code
        // screen is started.
        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.parent.items, 8462))) {
            this.parent.items.startActivityForResult(new Intent(this.parent.items, AgentOrOrgCodeAskScreen.class), 6);
        } else {
            BillGenerator.saveBill(this.parent.items, this.parent.items.session, null);
        }

        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.parent.items, 0))) {
            // The cast truncates the total quantity toward zero, for example 12.7 becomes "12".
            String totalQuantity = String.valueOf((int) this.parent.items.session.getTotalQuantity());
            if (this.parent.items.getString(2131099694).equals("1")) {
                ArrayList<Tycoon> tycoons = null;
                ArrayList<ItemExtra> extras = null;
                try {
                    // Both queries share one try block, so if the first throws, the second never
                    // runs and extras stays null. Tycoons are matched on the quoted client id and
                    // ordered by NAME.
                    tycoons = DataManager.getInstance().getDatabase().queryRecords(this.parent.items, 3, null, "TYCOON_ID=" + ReceiptPrinter.getInstance().quote(this.parent.items.clientId), null, "NAME");
                    extras = DataManager.getInstance().getDatabase().queryRecords(this.parent.items, 1, null, null, null, null);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Entries 1 and 2 of the extras list are read below, which is why at least three
                // entries are required.
                if (tycoons != null && extras != null && extras.size() > 2) {

                    // The first record in NAME order is kept on the screen as its tycoon.
                    this.parent.items.tycoon = (Tycoon) tycoons.get(0);

                    ItemExtra prefixExtra = (ItemExtra) extras.get(2);
                    ItemExtra mobileNoExtra = (ItemExtra) extras.get(1);
                    // The message joins the label of the third extra, the tycoon's region and the
                    // quantity with single spaces. The label of the second extra is used as the
                    // recipient.
                    String textPieces = prefixExtra.getLabel() + " " + this.parent.items.tycoon.getRegion() + " " + totalQuantity;
                    ReceiptPrinter.getInstance().sendShortSms(mobileNoExtra.getLabel(), textPieces);
                }
            }
        }
    }
}
