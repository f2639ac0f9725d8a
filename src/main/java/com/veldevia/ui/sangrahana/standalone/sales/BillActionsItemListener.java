/*
 * Runs the bill action picked by index from the bill actions dialog on the bill details screen.
 * Indexes 1, 2, 3 and 6 each build a PDF file name from the bill, choose a folder under the store
 * path, and start VoucherPrinter with a Handler that decides what happens once generation ends:
 * open, mail, report export or print. Indexes 4 and 5 look up the customer and send the bill by
 * SMS. The remaining indexes open the receipts list, print directly or show an image. An index
 * with no case does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;
import com.veldevia.ui.sangrahana.standalone.sales.billsreceipts.ReceiptsAgainstBillList;
import com.veldevia.util.pdf.VoucherPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.List;

final class BillActionsItemListener implements DialogInterface.OnClickListener {
	final BillActionsClickListener owner;

	BillActionsItemListener(final BillActionsClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Shared by the PDF cases; each case sets them before use.
		String storePath = null;
		String billNumber = null;
		String fileName = null;
		String filePath = null;
		switch (which) {
			case 0 :
				// Lists receipts recorded against this bill, keyed by its cheque number, with
				// actions left enabled; the result returns with request code 3.
				final Intent statementIntent = new Intent(owner.details, ReceiptsAgainstBillList.class);
				statementIntent.putExtra("BILL_ID", owner.details.bill.getChequeNo());
				statementIntent.putExtra("ACTIONS_DISABLED", false);
				owner.details.startActivityForResult(statementIntent, 3);
				break;
			case 1 :
				// For example, bank code 42, receipt type X and card number 7 pass "42_X_7" to
				// sanitizeFileName, and ".pdf" is appended to what it returns.
				billNumber = String.valueOf(owner.details.bill.getBankCode());
				fileName = ReceiptPrinter.getInstance().sanitizeFileName(billNumber + "_" + owner.details.bill.getReceiptType() + "_" + owner.details.bill.getCardNumber()) + ".pdf";
				storePath = DocumentHelper.getStorePath(owner.details);
				// PdfSaveHandler later opens the file by the folder name Miscellaneous, so the two
				// folder names must stay the same.
				filePath = storePath + File.separator + "Miscellaneous";
				VoucherPrinter.startBillVoucher(owner.details, owner.details.bill, filePath, fileName, new PdfSaveHandler(this, fileName));
				break;
			case 2 :
				billNumber = String.valueOf(owner.details.bill.getBankCode());
				fileName = ReceiptPrinter.getInstance().sanitizeFileName(billNumber + "_" + owner.details.bill.getReceiptType() + "_" + owner.details.bill.getCardNumber()) + ".pdf";
				storePath = DocumentHelper.getStorePath(owner.details);
				filePath = storePath + File.separator + "Miscellaneous";
				VoucherPrinter.startBillVoucher(owner.details, owner.details.bill, filePath, fileName, new InvoiceMailHandler(this, filePath, fileName));
				break;
			case 3 :
				billNumber = String.valueOf(owner.details.bill.getBankCode());
				fileName = ReceiptPrinter.getInstance().sanitizeFileName(billNumber + "_" + owner.details.bill.getReceiptType() + "_" + owner.details.bill.getCardNumber()) + ".pdf";
				storePath = DocumentHelper.getStorePath(owner.details);
				// Only this action writes to the Bills folder, and ExportResultHandler2 receives
				// both the folder and the file name.
				filePath = storePath + File.separator + "Bills";
				VoucherPrinter.startBillVoucher(owner.details, owner.details.bill, filePath, fileName, new ExportResultHandler2(this, filePath, fileName));
				break;
			case 4 :
				// Cases 4 and 5 follow the same steps and differ only in the last flag passed to
				// sendBillSms.
				if (!ReceiptPrinter.getInstance().hasTelephony(owner.details)) {
					ReceiptPrinter.getInstance().showShortToast(owner.details, "Sorry, your device is not SMS capable.");
					break;
				}
				final String[] fromColumns1 = {"BILLING_MOBILE"};
				List<Tycoon> tycoonlist = null;
				try {
					// Reads table 3 for the bill's customer id, quoted. A thrown exception is
					// printed, and the list stays null, which the next branch treats as no record.
					tycoonlist = DataManager.getInstance().getDatabase().queryRecords(owner.details, 3, fromColumns1, "TYCOON_ID = " + ReceiptPrinter.getInstance().quote(owner.details.bill.getCustomerId()), null, null);
				} catch (final Exception e) {
					e.printStackTrace();
				}
				Tycoon tycoon = null;
				if (tycoonlist != null && tycoonlist.size() != 0) {
					tycoon = tycoonlist.get(0);
				} else {
					// no customer record: fall back to a counter-sales placeholder
					tycoon = new Tycoon();
					tycoon.setDisplayName("Counter Sales");
					tycoon.setDeleted(true);
					tycoon.setPhone("Counter Sales");
					tycoon.setRegion("");
				}
				// For the placeholder customer this passes the empty region set just above.
				ReceiptPrinter.getInstance().sendBillSms(owner.details, owner.details.bill.getChequeNo(), tycoon.getRegion(), false);
				break;
			case 5 :
				if (!ReceiptPrinter.getInstance().hasTelephony(owner.details)) {
					ReceiptPrinter.getInstance().showShortToast(owner.details, "Sorry, your device is not SMS capable.");
					break;
				}
				final String[] fromColumns2 = {"BILLING_MOBILE"};
				List<Tycoon> tycoonlist2 = null;
				try {
					tycoonlist2 = DataManager.getInstance().getDatabase().queryRecords(owner.details, 3, fromColumns2, "TYCOON_ID = " + ReceiptPrinter.getInstance().quote(owner.details.bill.getCustomerId()), null, null);
				} catch (final Exception e) {
					e.printStackTrace();
				}
				Tycoon tycoon2 = null;
				if (tycoonlist2 != null && tycoonlist2.size() != 0) {
					tycoon2 = tycoonlist2.get(0);
				} else {
					tycoon2 = new Tycoon();
					tycoon2.setDisplayName("Counter Sales");
					tycoon2.setDeleted(true);
					tycoon2.setPhone("Counter Sales");
					tycoon2.setRegion("");
				}
				ReceiptPrinter.getInstance().sendBillSms(owner.details, owner.details.bill.getChequeNo(), tycoon2.getRegion(), true);
				break;
			case 6 :
				billNumber = String.valueOf(owner.details.bill.getBankCode());
				fileName = ReceiptPrinter.getInstance().sanitizeFileName(billNumber + "_" + owner.details.bill.getReceiptType() + "_" + owner.details.bill.getCardNumber()) + ".pdf";
				storePath = DocumentHelper.getStorePath(owner.details);
				filePath = storePath + File.separator + "Miscellaneous";
				// Uses the Miscellaneous folder and the same file name pattern as case 1, but
				// PrintHandler decides what happens once the PDF is ready.
				VoucherPrinter.startBillVoucher(owner.details, owner.details.bill, filePath, fileName, new PrintHandler(this, fileName));
				break;
			case 7 :
				// Prints through the details screen itself, with no PDF step.
				owner.details.printBill();
				break;
			case 8 :
				// Passes the drawable resource id as the ID extra for the viewer to display.
				owner.details.startActivity(new Intent(owner.details, TycoonImageViewer.class).putExtra("ID", R.drawable.close_bill));
				break;
		}
	}

}
