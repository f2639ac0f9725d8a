/*
 * Carries out the chosen entry of the expense detail menu, using the first record of
 * ExpenseDetailScreen's expenses. Index 0 opens CancelExpenseScreen with request code 2, or shows
 * a notice if the status is already Cancelled. Indexes 1, 2, 3 and 5 write a PDF voucher through
 * VoucherPrinter into a folder under the store path, each with its own completion handler, and
 * index 4 goes to printExpenseVoucher. The indexes must stay in step with the string array that
 * ExpenseMenuListener shows.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.pdf.VoucherPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

final class MenuActionListener implements DialogInterface.OnClickListener {

	final ExpenseMenuListener parent;

	MenuActionListener(ExpenseMenuListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		switch (which) {

			case 0:
				// Cancelled is the status ConfirmCancelListener writes; cancelling is offered only
				// for records without it.
				if(!((SaleRecord2) parent.screen.expenses.get(0)).getCustomer().equals("Cancelled")){
					
					parent.screen.startActivityForResult(
							new Intent(parent.screen, CancelExpenseScreen.class).putExtra("ID", parent.screen.expenseId), 2);
					break;
				}else{
					
					AlertDialog.Builder builder = new AlertDialog.Builder(parent.screen);
					builder.setTitle(parent.screen.getTitle().toString());
					builder.setMessage("Expense is already canceled.");
					builder.setNeutralButton("Ok", new AlreadyCancelledListener(this));
					builder.show();
					
					break;
				}
				
			case 1:
				
				String optiontitle = null;
				ReceiptPrinter.getInstance();
				// The file name is the voucher number kept in status, an underscore and the
				// on-account text, passed through sanitizeFileName. For example, status V12 and
				// sku Rent give the input V12_Rent, and ".pdf" is appended below.
				optiontitle = ReceiptPrinter.sanitizeFileName(((SaleRecord2) parent.screen.expenses.get(0)).getStatus() + "_" + ((SaleRecord2) parent.screen.expenses.get(0)).getSku());

				String voucherfilename = "";
				String voucherfolderpath = null;

				voucherfilename = optiontitle + ".pdf";
				// Indexes 1 and 2 share this Miscellaneous folder and file name; only the handler
				// differs: ExportMessageHandler here, and EmailVoucherHandler for index 2, which
				// also gets the folder path.
				voucherfolderpath = "" + DocumentHelper.getStorePath(parent.screen) + File.separator + "Miscellaneous";

				VoucherPrinter.startItemVoucher(
					parent.screen, 
					(SaleRecord2) parent.screen.expenses.get(0), 
					voucherfolderpath,
					voucherfilename,
					new ExportMessageHandler(this, voucherfilename));
				
				break;

			case 2:
				
				ReceiptPrinter.getInstance();
				optiontitle = ReceiptPrinter.sanitizeFileName(((SaleRecord2) parent.screen.expenses.get(0)).getStatus() + "_" + ((SaleRecord2) parent.screen.expenses.get(0)).getSku());

				voucherfilename = "";
				voucherfolderpath = null;

				voucherfilename = optiontitle + ".pdf";
				voucherfolderpath = "" + DocumentHelper.getStorePath(parent.screen) + File.separator + "Miscellaneous";

				VoucherPrinter.startItemVoucher(
					parent.screen, 
					(SaleRecord2) parent.screen.expenses.get(0), 
					voucherfolderpath,
					voucherfilename,
					new EmailVoucherHandler(this, voucherfolderpath, voucherfilename));
				
				break;

			case 3:
				ReceiptPrinter.getInstance();
				optiontitle = ReceiptPrinter.sanitizeFileName(((SaleRecord2) parent.screen.expenses.get(0)).getStatus() + "_" + ((SaleRecord2) parent.screen.expenses.get(0)).getSku());

				voucherfilename = "";
				voucherfolderpath = null;

				voucherfilename = optiontitle + ".pdf";
				// Index 3 writes to an Expenses folder instead and reports through
				// ExportSuccessHandler.
				voucherfolderpath = "" + DocumentHelper.getStorePath(parent.screen) + File.separator + "Expenses";

				VoucherPrinter.startItemVoucher(
					parent.screen, 
					(SaleRecord2) parent.screen.expenses.get(0), 
					voucherfolderpath,
					voucherfilename,
					new ExportSuccessHandler(this, voucherfolderpath, voucherfilename));
				
				break;

			case 4:
				// Printing builds no file name or folder; errors are passed to
				// PrinterErrorHandler.
				ReceiptPrinter.getInstance().printExpenseVoucher(
					parent.screen, 
					(SaleRecord2) parent.screen.expenses.get(0), 
					new PrinterErrorHandler(this));
				
				break;
			
			case 5:
				ReceiptPrinter.getInstance();
				optiontitle = ReceiptPrinter.sanitizeFileName(((SaleRecord2) parent.screen.expenses.get(0)).getStatus() + "_" + ((SaleRecord2) parent.screen.expenses.get(0)).getSku());

				voucherfilename = "";
				voucherfolderpath = null;

				voucherfilename = optiontitle + ".pdf";
				// Index 5's folder name comes from a string resource rather than a literal.
				voucherfolderpath = "" + DocumentHelper.getStorePath(parent.screen) + File.separator + parent.screen.getString(2131099960);

				VoucherPrinter.startItemVoucher(
					parent.screen, 
					(SaleRecord2) parent.screen.expenses.get(0), 
					voucherfolderpath,
					voucherfilename,
					new PrinterShareHandler(this, voucherfilename));
				
				break;

			default:
				break;
		}
	}
}
