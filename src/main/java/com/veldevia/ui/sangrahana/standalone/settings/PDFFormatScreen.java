package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.pdf.VoucherPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

/**
 * Preview of one PDF type chosen in the PDF settings (IntentKeys.DIALOG_OPTION: 1 invoice, 2 order,
 * 3 receipt): renders the sample file with the saved PDF settings into the store's Miscellaneous
 * folder, opens it and closes.
 */
public class PDFFormatScreen extends TycoonActivity {

	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("PDF Preview");
		String directory = DocumentHelper.getStorePath(this) + File.separator + "Miscellaneous";
		ReceiptPrinter.createDirectory(directory);
		switch (getIntent().getIntExtra(IntentKeys.DIALOG_OPTION, 1)) {
		case 2:
			VoucherPrinter.startAmountVoucher(this, directory, "Order_Sample.pdf", new PDFFormatHandler(this, "Order_Sample.pdf"));
			break;
		case 3:
			VoucherPrinter.startPlainVoucher(this, directory, "Invoice_Receipt.pdf", new PDFFormatHandler(this, "Invoice_Receipt.pdf"));
			break;
		default:
			VoucherPrinter.startStringVoucher(this, directory, "Invoice_Sample.pdf", new PDFFormatHandler(this, "Invoice_Sample.pdf"));
			break;
		}
	}
}
