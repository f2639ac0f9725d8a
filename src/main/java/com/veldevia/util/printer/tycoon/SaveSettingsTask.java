/*
 * Saves the printer settings through ReceiptPrinter on a background thread: the logo checkbox, an
 * optional logo image, and the paper and font spinner positions. A progress dialog covers the
 * work, and afterwards a toast is shown and the activity is finished, so saving also closes the
 * screen.
 */
package com.veldevia.util.printer.tycoon;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.veldevia.db.CompanyImageKeys;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.ByteArrayOutputStream;

final class SaveSettingsTask extends AsyncTask<Object, Object, Object> {
	
	final TycoonPrinterManager manager;
	
	SaveSettingsTask(TycoonPrinterManager actvty){
		manager = actvty;
	}
	
	/**
	 * Created in onPreExecute and dismissed in onPostExecute, both of which run on the UI thread.
	 */
	ProgressDialog progressDialog;
	
	@Override
	protected final void onPreExecute() {
		 progressDialog = ProgressDialog.show(manager, null, "Please wait while saving");
	}
	
	@Override
	protected final Object doInBackground(Object... param) {
		 if (manager.logoCheckBox.isChecked()) {
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(8473, "true");
				// If the box is ticked but there is no image, only 8473 is written; 8458 and the
				// image are left unwritten.
				if (manager.logoImage.getDrawable() != null) {
					ReceiptPrinter.getInstance();
					ReceiptPrinter.updateItemName(8458, "true");
					// The cast requires the drawable to be a BitmapDrawable. The bitmap is then
					// stretched to 600 by 600 whatever its shape, so a 1200 by 600 logo is
					// squeezed to half its width.
					Bitmap bmap = ((BitmapDrawable)manager.logoImage.getDrawable()) .getBitmap();
					bmap = Bitmap.createScaledBitmap(bmap, 600, 600, true);
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					bmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, stream);
					byte[] byte_arr = stream.toByteArray();
					ReceiptPrinter.getInstance();
					ReceiptPrinter.updateTycoonImage( CompanyImageKeys.printLogo, byte_arr);
				}
				
			} else {
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName( 8473, "false");
			}
			
			// Only positions 0 and 1 are written, as "0" or "1"; any other position, including
			// none selected, writes nothing.
			switch(manager.paperSpinner.getSelectedItemPosition()){
				case 0:
					ReceiptPrinter.getInstance();
					ReceiptPrinter.updateItemName( 16665, "0");
					break;
				case 1:
					ReceiptPrinter.getInstance();
					ReceiptPrinter.updateItemName( 16665, "1");
					break;
			}
		
			switch(manager.fontSpinner.getSelectedItemPosition()){
				case 0:
					ReceiptPrinter.getInstance();
					ReceiptPrinter.updateItemName( 16666, "0");
					break;
				case 1:
					ReceiptPrinter.getInstance();
					ReceiptPrinter.updateItemName( 16666, "1");
					break;
			}
		
		return null;
	}
	
	@Override
	protected final void onPostExecute(Object param) {
		if(progressDialog != null)progressDialog.dismiss();
		ReceiptPrinter.getInstance();
		ReceiptPrinter.showShortToast(manager, "Changes Saved Successfully.");
		manager.finish();
	}
}
