/*
 * Runs the item picked from the bill options list, by its index, against the bill summary screen's
 * bill and billId. Indexes 1, 2, 3 and 6 all build the same style of PDF file name, choose a
 * folder under the document store and call VoucherPrinter.startBillVoucher. They differ only in
 * the Handler passed in, which later receives the status messages and opens, emails, exports or
 * prints the file. Index 0 looks up receipts for the bill, 4 and 5 send the bill by SMS after a
 * customer lookup, 7 prints directly and 8 opens an image viewer.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.OrderRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;
import com.veldevia.util.pdf.VoucherPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.ArrayList;

final class OptionSelectListener implements DialogInterface.OnClickListener {
	final ShowOptionsClickListener parent;
	
	OptionSelectListener(ShowOptionsClickListener parent) {
		this.parent = parent;
	}

	@Override
    public final void onClick(DialogInterface di, int itemId) {
    	// Shared by the lookup cases. It stays null when a query throws, and the checks that
    	// follow treat null the same as no rows.
    	ArrayList<?> dbRecords = null;
        String[] columns = null;
        
        switch (itemId) {
        	case 0: //View Receipts
        		// Only TRANSACTION_ID is requested, for table 18 rows that carry this bill's
        		// quoted id.
        		columns = new String[] {
					"TRANSACTION_ID"
				};
	        
	        	// Any exception is logged and leaves dbRecords null, which leads to the
	        	// no-receipts toast.
	        	try {
	        		dbRecords = DataManager.getInstance().getDatabase().queryRecords(
	        				parent.screen, 18, columns, 
	        				"BILL_ID = " + ReceiptPrinter.getInstance().quote(parent.screen.billId), null,
	        				null);
	        	} catch(Exception e) {
	        		e.printStackTrace();
	        	}
	        	
	        	if(null == dbRecords || dbRecords.size() == 0) {
	        		ReceiptPrinter.getInstance().showLongToast(parent.screen, 
	        				"No receipts aginst this bill.");
	        	} else {    		
		        	// Only the first matching record's code is passed on. Request code 1 makes the
		        	// result come back to the bill summary screen.
		        	parent.screen.startActivityForResult(new Intent(
		        			parent.screen, ReceiptSummaryScreen.class)
							.putExtra("TRANSACTION_ID",
								((OrderRecord) dbRecords.get(0)).getCode()), 1);
	        	}
	        	break;
             
            case 1: //Open in PDF viewer
                // The name is the bank code, receipt type and card number joined by underscores,
                // then sanitized. For example 1042, Retail and 77 give
                // sanitizeFileName("1042_Retail_77") followed by .pdf.
                String pdfFileName = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(
                		String.valueOf(parent.screen.bill.getBankCode())).append("_").append(parent.screen.bill.getReceiptType()).append("_")
                		.append(parent.screen.bill.getCardNumber()).toString()) + ".pdf";
                // PdfGenerationHandler passes the folder name Miscellaneous to
                // DocumentHelper.openPdf, so the two must stay the same.
                String exportDirectory = DocumentHelper.getStorePath(parent.screen) + File.separator + "Miscellaneous";

                // The handler, not this method, reacts to the start, failure and done messages.
                VoucherPrinter.startBillVoucher(parent.screen, parent.screen.bill, 
                		exportDirectory, pdfFileName, new PdfGenerationHandler(this, pdfFileName));
                break;
                
            case 2: // Send via email
                String emailFileName = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(
                		String.valueOf(parent.screen.bill.getBankCode())).append("_").append(parent.screen.bill.getReceiptType()).append("_")
                		.append(parent.screen.bill.getCardNumber()).toString()) + ".pdf";
                // The email handler receives the full directory and name so it can build the
                // attachment path itself.
                String emailDirectory = DocumentHelper.getStorePath(parent.screen) + File.separator + "Miscellaneous";
                
                VoucherPrinter.startBillVoucher(parent.screen, parent.screen.bill, 
                		emailDirectory, emailFileName, 
                		new EmailInvoiceHandler(this, emailDirectory, emailFileName));
                break;
                
            case 3: // Export to the Bills folder
                String exportFileName = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(
                		String.valueOf(parent.screen.bill.getBankCode())).append("_").append(parent.screen.bill.getReceiptType()).append("_")
                		.append(parent.screen.bill.getCardNumber()).toString()) + ".pdf";
                // Exports go to Bills instead of Miscellaneous, so they are kept apart from the
                // files written by the view, email and print options.
                String exportMyDocsDirectory = DocumentHelper.getStorePath(parent.screen) + File.separator + "Bills";

                VoucherPrinter.startBillVoucher(parent.screen, parent.screen.bill, 
                		exportMyDocsDirectory, exportFileName, 
                		new ExportResultHandler(this, exportMyDocsDirectory, exportFileName));
                break;
             
            case 4: // Send via SMS
            	// Devices without telephony get a toast, and the return skips the customer lookup.
            	if (!ReceiptPrinter.getInstance().hasTelephony(parent.screen)) {
                    ReceiptPrinter.getInstance().showShortToast(parent.screen, "Sorry, your device is not SMS capable.");
                    return;
                }
            	
            	// fetch the billing mobile of the bill's tycoon
            	columns = new String[] {
    				"BILLING_MOBILE"
                };
            	
                try {
    	            // Looks up table 3 records by the bill's quoted customer id. A failure is
    	            // logged and handled like no match.
    	            dbRecords = DataManager.getInstance().getDatabase().queryRecords(
    	            		parent.screen, 3, columns, 
    	            		"TYCOON_ID = " + ReceiptPrinter.getInstance().quote(parent.screen.bill.getCustomerId()), null, null);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            
                Tycoon customer;
                // With no match, a placeholder customer named Counter Sales with an empty region
                // is built, so sendBillSms still receives a non-null region.
                if (dbRecords == null || dbRecords.size() == 0) {
                	customer = new Tycoon();
                	customer.setDisplayName("Counter Sales");
                	customer.setDeleted(true);
                	customer.setPhone("Counter Sales");
                	customer.setRegion("");
                } else {
                	customer = (Tycoon) dbRecords.get(0);
                }

                // Passes the bill's cheque number and the customer's region. The final false is
                // the only difference from index 5.
                ReceiptPrinter.getInstance().sendBillSms(parent.screen, parent.screen.bill.getChequeNo(), customer.getRegion(), false);
                break;
                
            case 5: // Send via SMS, with the flag set
            	if (!ReceiptPrinter.getInstance().hasTelephony(parent.screen)) {
                    ReceiptPrinter.getInstance().showShortToast(parent.screen, "Sorry, your device is not SMS capable.");
                    return;
                }
            	
            	// fetch the billing mobile of the bill's tycoon
            	columns = new String[] {
					"BILLING_MOBILE"
				};
            	
            	try {
	            	dbRecords = DataManager.getInstance().getDatabase().queryRecords(
	            			parent.screen, 3, columns, 
	            			"TYCOON_ID = " + ReceiptPrinter.getInstance().quote(parent.screen.bill.getCustomerId()), null, null);
            	} catch(Exception e) {
            		e.printStackTrace();
            	}

                // Uses the same lookup and Counter Sales fallback as index 4.
                Tycoon recipient;
                if (dbRecords == null || dbRecords.size() == 0) {
                	recipient = new Tycoon();
                	recipient.setDisplayName("Counter Sales");
                	recipient.setDeleted(true);
                	recipient.setPhone("Counter Sales");
                	recipient.setRegion("");
                } else {
                	recipient = (Tycoon) dbRecords.get(0);
                }

                // The final argument is true here and false in index 4. What that flag changes is
                // decided inside sendBillSms.
                ReceiptPrinter.getInstance().sendBillSms(parent.screen, parent.screen.bill.getChequeNo(), recipient.getRegion(), true);
                break;
                
            case 6: // print bill
                // Uses the same name rule as the other PDF options, so for a given bill the print,
                // view and email options all target the same Miscellaneous path.
                String billPrintFileName = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(
                		String.valueOf(parent.screen.bill.getBankCode())).append("_").append(parent.screen.bill.getReceiptType()).append("_")
						.append(parent.screen.bill.getCardNumber()).toString()) + ".pdf";
                String billPrintDirectory = DocumentHelper.getStorePath(parent.screen) + File.separator + "Miscellaneous";

                // PrintDocumentHandler later finds the file again through DocumentHelper.getFile,
                // using Miscellaneous and this name.
                VoucherPrinter.startBillVoucher(parent.screen, parent.screen.bill, 
                		billPrintDirectory, billPrintFileName, new PrintDocumentHandler(this, billPrintFileName));
                break;
                
            case 7: // print actual bill
            	// Prints through the screen's own printBill method, with no PDF step.
            	this.parent.screen.printBill();
            	break;
                
            case 8: // show image
            	// The drawable resource id itself is passed as the ID extra.
            	parent.screen.startActivity(new Intent(parent.screen, TycoonImageViewer.class)
    				.putExtra("ID", R.drawable.ic_banner));
            	break;
        }
    }
}
