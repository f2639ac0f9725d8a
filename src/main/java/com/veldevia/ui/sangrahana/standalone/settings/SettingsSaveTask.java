/*
 * Background task that copies the PDF settings screen's images, spinner positions, check boxes and
 * header texts into ReceiptPrinter's stored items, then runs a follow-up step chosen by action.
 * onPreExecute shows a blocking progress dialog, doInBackground writes the values, and
 * onPostExecute closes that dialog. It then either reports the save (action 1) or starts one of
 * three sample PDFs (actions 2 to 4), whose progress returns through the matching handler. Those
 * handlers reach the settings screen and its preparePreviewProgress field through the screen
 * field.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;

import com.veldevia.db.CompanyImageKeys;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.pdf.VoucherPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class SettingsSaveTask extends AsyncTask<Object, Void, Object> {
	
	/**
	 * Package-visible so the preview handlers can reach the settings screen through their owner.
	 */
	final PDFSettingScreen screen;
	
	/**
	 * Chooses the step after saving: 1 reports the save, 2 builds the invoice sample, 3 the
	 * receipt sample and 4 the order sample; any other value only saves.
	 */
	private int action;
	/**
	 * Kept so onPostExecute can dismiss the dialog that onPreExecute opened.
	 */
	private ProgressDialog progressDialog;
	
	private SettingsSaveTask(final PDFSettingScreen screen, final int action) {
		
		this.screen = screen;
		this.action = action;
	}
	
	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	SettingsSaveTask(final PDFSettingScreen screen, final int action, final byte ignored) {
		
		this(screen, action);
	}
	
	@Override
	protected final void onPreExecute() {
		
		// AsyncTask runs this on the UI thread before doInBackground, so the dialog is up before
		// any value is written.
		progressDialog = ProgressDialog.show(screen, null, "Please wait while saving changes...");
	}
	
	@Override
	protected final Object doInBackground(final Object[] params) {
		
		// The flag and image are written only when the box is ticked and the button has an image.
		// If the box is ticked with no image, both stored values stay as they were; if it is
		// unticked, "false" is written and the image is left alone.
		if (screen.logoCheckBox.isChecked()) {
			if (screen.logoImageButton.getDrawable() != null) {
				// The result of getInstance is discarded; each update is a static call on
				// ReceiptPrinter.
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(8458, "true");
				
				// The cast needs the button to hold a BitmapDrawable; any other drawable type
				// throws ClassCastException.
				Bitmap logoBitmap = ((BitmapDrawable)screen.logoImageButton.getDrawable()).getBitmap();
				// Scaled to a fixed 600 by 600 whatever the source aspect ratio, with filtering
				// on; a 1200 by 300 logo is stretched to a square.
				logoBitmap = Bitmap.createScaledBitmap(logoBitmap, 600, 600, true);
				
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// PNG is lossless, so Bitmap.compress ignores the quality argument 0.
				logoBitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
				
				byte[] logoBytes = baos.toByteArray();
				
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateTycoonImage(CompanyImageKeys.logo, logoBytes);
			}
		} else {
			ReceiptPrinter.getInstance();
			ReceiptPrinter.updateItemName(8458, "false");
		}
		
		// Same rule as the logo, using key 8459 and the seal image slot.
		if (screen.sealCheckBox.isChecked()) {
			if (screen.sealImageButton.getDrawable() != null) {
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(8459, "true");
				
				Bitmap sealBitmap = ((BitmapDrawable)screen.sealImageButton.getDrawable()).getBitmap();
				sealBitmap = Bitmap.createScaledBitmap(sealBitmap, 600, 600, true);
				
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				sealBitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
				
				byte[] sealBytes = baos.toByteArray();
				
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateTycoonImage(CompanyImageKeys.seal, sealBytes);
			}
		} else {
			ReceiptPrinter.getInstance();
			ReceiptPrinter.updateItemName(8459, "false");
		}
		
		// Same rule again, using key 8460 and the signature image slot.
		if (screen.signatureCheckBox.isChecked()) {
			if (screen.signatureImageButton.getDrawable() != null) {
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(8460, "true");
				
				Bitmap signatureBitmap = ((BitmapDrawable)screen.signatureImageButton.getDrawable()).getBitmap();
				signatureBitmap = Bitmap.createScaledBitmap(signatureBitmap, 600, 600, true);
				
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				signatureBitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
				
				byte[] signBytes = baos.toByteArray();
				
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateTycoonImage(CompanyImageKeys.signature, signBytes);
			}
		} else {
			ReceiptPrinter.getInstance();
			ReceiptPrinter.updateItemName(8460, "false");
		}
		
		// Each spinner position is stored as its index in text, so position 2 writes "2". A
		// position outside the listed cases, such as -1 when nothing is selected, writes nothing
		// and keeps the stored value.
		switch (screen.headerAlignmentSpinner.getSelectedItemPosition()) {
			case 0:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16662, "0");
				break;
			case 1:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16662, "1");
				break;
			case 2:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16662, "2");
				break;
		}
		
		// This spinner is read through a static field of PDFSettingScreen, unlike the others,
		// which are read from the instance.
		switch (PDFSettingScreen.textSizeSpinner.getSelectedItemPosition()) {
			case 0:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16673, "0");
				break;
			case 1:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16673, "1");
				break;
			case 2:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16673, "2");
				break;
		}
		
		// Only positions 0 and 1 are stored for this spinner.
		switch (screen.fontStyleSpinner.getSelectedItemPosition()) {
			case 0:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16668, "0");
				break;
			case 1:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16668, "1");
				break;
		}
		
		switch (screen.signatorySideSpinner.getSelectedItemPosition()) {
			case 0:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16695, "0");
				break;
			case 1:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16695, "1");
				break;
		}
		
		// Positions 0 to 5 are stored, each as its own index.
		switch (screen.roundOffSpinner.getSelectedItemPosition()) {
			case 0:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16690, "0");
				break;
			case 1:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16690, "1");
				break;
			case 2:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16690, "2");
				break;
			case 3:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16690, "3");
				break;
			case 4:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16690, "4");
				break;
			case 5:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(16690, "5");
				break;
		}
		
		// From here on every value is written unconditionally; each check box becomes "true" or
		// "false" via Boolean.toString.
		final String toggleValue = Boolean.toString(screen.watermarkCheckBox.isChecked());
		ReceiptPrinter.getInstance();
		ReceiptPrinter.updateItemName(8461, toggleValue);
		
		final String headerCheckValue = Boolean.toString(screen.headerCheckBox.isChecked());
		ReceiptPrinter.getInstance();
		ReceiptPrinter.updateItemName(8467, headerCheckValue);
		
		ReceiptPrinter.getInstance();
		// The three header texts are stored exactly as they appear in their input fields.
		ReceiptPrinter.updateItemName(16647, screen.invoiceHeaderInput.getText().toString());
		ReceiptPrinter.getInstance();
		ReceiptPrinter.updateItemName(16679, screen.orderHeaderInput.getText().toString());
		ReceiptPrinter.getInstance();
		ReceiptPrinter.updateItemName(16680, screen.receiptHeaderInput.getText().toString());
		
		final String borderToggleValue = Boolean.toString(screen.borderCheckBox.isChecked());
		ReceiptPrinter.getInstance();
		ReceiptPrinter.updateItemName(8476, borderToggleValue);
		
		final String footerToggleValue = Boolean.toString(screen.footerCheckBox.isChecked());
		ReceiptPrinter.getInstance();
		ReceiptPrinter.updateItemName(8477, footerToggleValue);
		
		final String pageNumToggleValue = Boolean.toString(screen.pageNumberCheckBox.isChecked());
		ReceiptPrinter.getInstance();
		ReceiptPrinter.updateItemName(8507, pageNumToggleValue);
		
		final String amt2WordsValue = Boolean.toString(screen.amountInWordsCheckBox.isChecked());
		ReceiptPrinter.getInstance();
		ReceiptPrinter.updateItemName(12577, amt2WordsValue);
		
		final String taxValue = Boolean.toString(screen.taxCheckBox.isChecked());
		ReceiptPrinter.getInstance();
		ReceiptPrinter.updateItemName(12578, taxValue);
		
		final String optionsValue = Boolean.toString(screen.optionsToggleCheckBox.isChecked());
		ReceiptPrinter.getInstance();
		ReceiptPrinter.updateItemName(12579, optionsValue);
		
		final String dateValue = Boolean.toString(screen.dateCheckBox.isChecked());
		ReceiptPrinter.getInstance();
		ReceiptPrinter.updateItemName(12580, dateValue);
		
		final String qrValue = Boolean.toString(screen.qrCodeCheckBox.isChecked());
		ReceiptPrinter.getInstance();
		ReceiptPrinter.updateItemName(12581, qrValue);
		
		// Every path that finishes returns true.
		return true;
	}
	
	@Override
	protected final void onPostExecute(final Object result) {
		
		// The cast works because doInBackground returns a boolean that autoboxes to Boolean, and
		// the if below unboxes it.
		final Boolean saveSuccess = (Boolean)result;
		
		// Dismissed before any preview starts, so it is not left under the progress dialog that a
		// handler opens on message 0.
		if (progressDialog != null)
			progressDialog.dismiss();
		
		switch (action) {
			case 1:
				// After a plain save, the preview view is made clickable and a toast reports the
				// result.
				screen.previewView.setClickable(true);
				
				ReceiptPrinter.getInstance();
				if (saveSuccess)
					ReceiptPrinter.showLongToast(screen, "Changes saved successfully.");
				else
					ReceiptPrinter.showLongToast(screen, "Error while saving.");
				
				break;
			case 2: {
				
				// Samples are written to the store path plus Miscellaneous, the same folder
				// InvoiceSampleHandler opens the finished file from.
				final String saveDirectory = DocumentHelper.getStorePath(screen) + File.separator + "Miscellaneous";
				
				ReceiptPrinter.getInstance();
				// The folder is created before the voucher printer is given a path inside it.
				ReceiptPrinter.createDirectory(saveDirectory);
				
				// The catch covers only exceptions thrown by the start call itself; failures
				// reported through the handler's message 1 show its error dialog instead.
				try {
					VoucherPrinter.startStringVoucher(screen, saveDirectory, "Invoice_Sample.pdf", new InvoiceSampleHandler(this));
				} catch (final Exception e) {
					e.printStackTrace();
					ReceiptPrinter.getInstance();
					ReceiptPrinter.showLongToast(screen, "Error while generating invoice sample.");
				}
			}
			
			break;
			// Same steps as case 2 for the receipt sample, reported through InvoiceReceiptHandler,
			// which opens Invoice_Receipt.pdf from the same folder.
			case 3: {
				
				final String saveDirectory = DocumentHelper.getStorePath(screen) + File.separator + "Miscellaneous";
				
				ReceiptPrinter.getInstance();
				ReceiptPrinter.createDirectory(saveDirectory);
				
				try {
					VoucherPrinter.startPlainVoucher(screen, saveDirectory, "Invoice_Receipt.pdf", new InvoiceReceiptHandler(this));
				} catch (final Exception e) {
					e.printStackTrace();
					ReceiptPrinter.getInstance();
					ReceiptPrinter.showLongToast(screen, "Error while generating receipt sample.");
				}
			}
			
			break;
			// Same steps for the order sample, reported through OrderSampleHandler, which opens
			// Order_Sample.pdf from the same folder.
			case 4: {
				
				final String saveDirectory = DocumentHelper.getStorePath(screen) + File.separator + "Miscellaneous";
				
				ReceiptPrinter.getInstance();
				ReceiptPrinter.createDirectory(saveDirectory);
				
				try {
					VoucherPrinter.startAmountVoucher(screen, saveDirectory, "Order_Sample.pdf", new OrderSampleHandler(this));
				} catch (final Exception e) {
					e.printStackTrace();
					ReceiptPrinter.getInstance();
					ReceiptPrinter.showLongToast(screen, "Error while generating order sample.");
				}
			}
			
			break;
		}
	}
}
