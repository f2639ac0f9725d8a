/*
 * Shows the pending-bills Actions list for ClientSalesPendingBills after reloading the bills, and
 * hands the pick to ExportOptionListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ExportOptionsClickListener implements View.OnClickListener {

	final ClientSalesPendingBills bills;

	private ExportOptionsClickListener(ClientSalesPendingBills pendingBills) {
		bills = pendingBills;
	}

	ExportOptionsClickListener(ClientSalesPendingBills pendingBills, byte unused) {
		this(pendingBills);
	}

	@Override
	public final void onClick(View v) {

		// Each click stores a fresh list in the shared bills field, which the export task also
		// reads. A null result shows a toast naming the client and returns before any dialog is
		// built.
		bills.bills = bills.loadPendingBills();
		if (bills.bills == null) {
			ReceiptPrinter.getInstance().showShortToast(bills,
					"There are no Pending Bills of " + bills.tycoonName
							+ " to export..");
			return;
		}

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(bills);
		String[] actionItems = { "Export", "Export Mail", "View XLS" };
		alertDialog.setTitle("Actions");
		alertDialog.setItems(actionItems, new ExportOptionListener(this));
		alertDialog.show();
	}

}
