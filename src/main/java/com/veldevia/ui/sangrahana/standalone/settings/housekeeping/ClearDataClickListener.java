/*
 * Handles the clear-data button. It first calls the shared ReceiptPrinter's promptAutoTimeSetting,
 * then shows either a free-version notice or a confirmation prompt whose Yes button goes to
 * PurgeDaysListener with the spinner.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ClearDataClickListener implements View.OnClickListener {
  final HouseKeeper owner;
  /**
   * Spinner passed to the PurgeDaysListener that is attached to the Yes button.
   */
  private final Spinner spinner;
   ClearDataClickListener(HouseKeeper activity, Spinner spinner) {
	  this.owner = activity;
	  this.spinner = spinner;
  }
  
  public final void onClick(View view) {
	  ReceiptPrinter.getInstance().promptAutoTimeSetting(this.owner);
		// When the count string resource equals "2", only the non-cancelable limit notice appears
		// and no purge prompt is built.
		if (this.owner.getString(R.string.count).equals("2")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.owner);
			builder.setTitle("Free Version - Limit");
			builder.setMessage("Sorry,This facility is not available in free version.Kindly switch to paid version for life time unlimited use.");
			builder.setNeutralButton("OK", new NoOpDialogListener(this));
			builder.setCancelable(false);
			builder.show();
		}else {
			
			    AlertDialog.Builder builder = new AlertDialog.Builder(this.owner);
			    builder.setTitle(this.owner.getTitle());
			    builder.setMessage("Do you want to clear the data ? Cleared data can not be restored.");
			    builder.setPositiveButton("Yes", new PurgeDaysListener(this,spinner)).setNegativeButton("No", new CancelDialogListener2(this));
			    builder.show();
				
			
		}
}
}
