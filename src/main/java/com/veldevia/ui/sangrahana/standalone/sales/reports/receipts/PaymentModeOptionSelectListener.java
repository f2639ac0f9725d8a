/*
 * Turns a tap in the payment-mode options list into an activity launch from the receipts screen,
 * reached through the owning options listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class PaymentModeOptionSelectListener implements DialogInterface.OnClickListener {
    final PaymentModeOptionsClickListener owner;

    PaymentModeOptionSelectListener(PaymentModeOptionsClickListener paymentModeOptionsClickListener) {
        this.owner = paymentModeOptionsClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Item 0 opens FilterDetailScreen with the current filter data under FILTER_DATA. Items 1,
        // 2 and 3 open AgentOrOrgCodeAskScreen with request codes 1026, 1025 and 1024, so the
        // result returns to the receipts screen's onActivityResult under that code. Any other
        // index does nothing.
        switch (which) {
            case 0:
                this.owner.receipts.startActivity(new Intent(this.owner.receipts, FilterDetailScreen.class).putExtra("FILTER_DATA", this.owner.receipts.filterData));
                break;
            case 1:
                this.owner.receipts.startActivityForResult( new Intent(this.owner.receipts, AgentOrOrgCodeAskScreen.class),1026);
                break;
            case 2:
                this.owner.receipts.startActivityForResult(new Intent(this.owner.receipts, AgentOrOrgCodeAskScreen.class), 1025);
                break;
            case 3:
                this.owner.receipts.startActivityForResult(new Intent(this.owner.receipts, AgentOrOrgCodeAskScreen.class), 1024);
                break;
            default:
                break;
        }
    }
}
