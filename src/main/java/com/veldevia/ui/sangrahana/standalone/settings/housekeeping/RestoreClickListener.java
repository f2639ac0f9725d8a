/*
 * Click handler for restoring the database that decides what to show in steps. With option one
 * enabled it only shows a toast. Otherwise it calls promptAutoTimeSetting and then reads a string
 * resource: if that equals "2" it shows a non-cancelable free-version notice, and otherwise a
 * Yes/No restore confirmation.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class RestoreClickListener implements View.OnClickListener
{
	final
	HouseKeeper host;

	public final
	void onClick(View view)
	{
		ReceiptPrinter.getInstance();
		if (ReceiptPrinter.isOptionOneEnabled(host))
		{
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showLongToast(
				host,
				"Restore disabled, please contact your manager."
			);
		}
		else
		{
			ReceiptPrinter.getInstance().promptAutoTimeSetting(host);

			// equals is called on the resource value, so the resource must exist; getString throws
			// Resources.NotFoundException for an unknown id.
			if (host
				.getString(
					2131099655
				)
				.equals("2")
			)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(
					host
				);
				builder.setTitle("Free Version - Limit");
				builder.setMessage(
					"Sorry,This facility is not available in free version.Kindly switch to paid version for life time unlimited use."
				);
				builder.setNeutralButton(
					"OK",
					new FreeVersionOkListener(this)
				);
				// Because the notice is not cancelable, only its OK button can close it, and that
				// button's listener does nothing itself.
				builder.setCancelable(false);
				builder.show();
			}
			else
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(
					host
				);
				builder.setTitle(host.getTitle());
				builder.setMessage(
					"Are you sure you want to restore database ?. Your current data will be discarded."
				);
				// Yes goes to RestoreConfirmListener and No to RestoreCancelListener; both keep
				// this listener to reach host.
				builder.setPositiveButton(
					"Yes",
					new RestoreConfirmListener(this)
				).setNegativeButton(
					"No",
					new RestoreCancelListener(this)
				);
				builder.show();
			}
		}
	}

	RestoreClickListener(HouseKeeper hk)
	{
		host = hk;
	}
}
