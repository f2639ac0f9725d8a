/*
 * Click handler for the clear-data button. After the shared ReceiptPrinter's auto-time prompt, it
 * either shows the free-version limit notice or asks for confirmation before clearing data older
 * than the spinner's choice.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ClearDataClickListener2 implements View.OnClickListener {
	/**
	 * String resource 2131099655 equal to "2" selects the non-cancelable notice, whose OK button
	 * does nothing more; any other value leads to Yes (ConfirmClearListener, given the spinner) or
	 * No (CancelClearListener).
	 */
	ClearDataClickListener2(final HouseKeeper houseKeeper, final Spinner spinner) {activity=houseKeeper;daysSpinner=spinner;}@Override public final void onClick(final View view) {ReceiptPrinter.getInstance().promptAutoTimeSetting(activity);if(activity.getString(2131099655).equals("2")){final AlertDialog.Builder builder = new AlertDialog.Builder(activity);builder.setTitle("Free Version - Limit");builder.setMessage("Sorry,This facility is not available in free version.Kindly switch to paid version for life time unlimited use.");builder.setNeutralButton("OK", new OkDialogListener(this));builder.setCancelable(false);builder.show();}else{final AlertDialog.Builder builder = new AlertDialog.Builder(activity);builder.setTitle(activity.getTitle());builder.setMessage("Do you want to clear the data ? Cleared data can not be restored.");builder.setPositiveButton("Yes", new ConfirmClearListener(this, daysSpinner)).setNegativeButton("No", new CancelClearListener(this));builder.show();}}private final Spinner daysSpinner;final HouseKeeper activity;
}
