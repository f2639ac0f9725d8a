/*
 * Click handler that shows a PDF Settings list dialog. When setting 8487 reads true it offers
 * Order, Bill and Receipt, otherwise only Bill and Receipt. PdfTypeAllListener or
 * PdfTypeSubsetListener then saves the pick.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PdfTypeClickListener implements
		View.OnClickListener {

	final PDFSettingScreen screen;
	
	private PdfTypeClickListener(PDFSettingScreen screen) {
		this.screen = screen;
	}

	PdfTypeClickListener(PDFSettingScreen screen, byte unused) {
		this(screen);
	}

	@Override
	public final void onClick(View v) {
		String[] allTypes = {
				"Order",
				"Bill",
				"Receipt"
		};
		String[] billReceiptTypes = {
				"Bill",
				"Receipt"
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);  
		builder.setTitle("PDF Settings");
		ReceiptPrinter printer = ReceiptPrinter.getInstance();
		// Boolean.parseBoolean is true only for the text true in any letter case, so null or any
		// other text gives the shorter list.
		if(Boolean.parseBoolean(printer.getSetting(
				this.screen, 8487))) {
			builder.setItems(allTypes, new PdfTypeAllListener(this));
		} else {
			builder.setItems(billReceiptTypes, new PdfTypeSubsetListener(this));
		}
		builder.show();  
	}
}
