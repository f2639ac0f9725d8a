/*
 * Validates the selected bills the way the receive check does, then copies each into a Bill and
 * opens SalesGroupPaymentContinue for a result. For each selected bill the blank, zero and
 * over-pending checks run first, and only a bill that passes all of them is copied and counted. A
 * database lookup by bill id supplies each copy's mode, and the bundle carries the totals, count,
 * client and Bill list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veldevia.db.items.Bill;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class ContinueClickListener implements View.OnClickListener {
    final SalesGroupPayment payment;

    private ContinueClickListener(SalesGroupPayment payment) {
	this.payment = payment;
    }

    ContinueClickListener(SalesGroupPayment payment, byte ignored) {
	this(payment);
    }

    @Override
    public final void onClick(View v) {
	if (this.payment.noofBills <= 0) {
	    ReceiptPrinter.getInstance().showShortToast(this.payment,
		    "Please select the bills for payment.");
	} else if (this.payment.receivedAmount == 0f) {
	    ReceiptPrinter.getInstance().showShortToast(this.payment,
		    "Can not take zero amount against a bill.");
	} else {
	    // Any failure returns before the intent is built, so whenever it is sent this equals the
	    // number of selected bills.
	    int count = 0;

	    SelectableBill bill;
	    ArrayList<Bill> billList = new ArrayList<Bill>();
	    Bill b;
	    for (int i = 0; i < this.payment.bills.size(); i++) {
		bill = (SelectableBill) this.payment.bills.get(i);
		if (bill.isSelected()) {
		    if (((SelectableBill) this.payment.bills.get(i)).getNote().trim().equals("")) {
			ReceiptPrinter.getInstance().showShortToast(this.payment,
				"Can not take zero amount against a bill.");
			return;
		    }
		    // An amount that does not parse, such as a lone ".", counts as zero.
		    float note = 0f;
		    try {
			note = Float.parseFloat(((SelectableBill) this.payment.bills.get(i)).getNote());
		    } catch (NumberFormatException e) {
		    }
		    if (note == 0) {
			ReceiptPrinter.getInstance().showShortToast(this.payment,
				"Can not take zero amount against a bill.");
			return;
		    }
		    if (Float.parseFloat(((SelectableBill) this.payment.bills.get(i)).getNote()) > ((SelectableBill) this.payment.bills
			    .get(i)).getAmountPaid()) {
			ReceiptPrinter.getInstance().showShortToast(this.payment,
				"Can not Receive more than Pending Amount.");
			return;
		    }
		    count++;
		    // Bill fields carry the row's data: bankName holds the bill id, bankCode and
		    // groupBillNumber the bill number, cardNumber the amount text, discount the pending
		    // amount and taxAmount the typed amount.
		    b = new Bill();
		    b.setBankName(bill.getBillId());
		    b.setBankCode((bill.getBillNumber()));
		    // Group Bill number
		    b.setGroupBillNumber((bill.getBillNumber()));
		    b.setCardNumber(bill.getAmountText());
		    b.setDiscount(bill.getAmountPaid());
		    b.setTaxAmount(Float.parseFloat(bill.getNote()));

		    // Queries the AGENT_BILL_NUMBER column for the record whose ID equals the quoted bill
		    // id; the mode of the first returned record is copied below.
		    String selectedColumns[] = { "AGENT_BILL_NUMBER" };
		    ArrayList allBills = null;
		    try {
			allBills = DataManager.getInstance().getDatabase().queryRecords(this.payment,
				15, selectedColumns, "ID = "
					+ ReceiptPrinter.getInstance().quote(b.getBankName()), null, null);
		    } catch (Exception e) {
			e.printStackTrace();
		    }
		    b.setMode(((Bill) allBills.get(0)).getMode());
		    billList.add(b);
		}
	    }
	    Intent intent = new Intent(this.payment, SalesGroupPaymentContinue.class);
	    Bundle bundle = new Bundle();
	    bundle.putFloat("BALANCEAMOUNT", payment.totalAmount);
	    bundle.putFloat("RECEIEVEDAMOUNT", payment.receivedAmount);
	    bundle.putInt("NOFBILLS", count);
	    bundle.putString("CLIENT_ID", payment.tycoonId);
	    bundle.putString("CLIENT_NAME", "" + payment.clientName.getText());
	    bundle.putParcelableArrayList("billListArray", billList);

	    intent.putExtra("BUNDLE", bundle);
	    // The next screen finds the extras under the "BUNDLE" key, and request code 2 identifies
	    // its result.
	    this.payment.startActivityForResult(intent, 2);
	}
    }
}
