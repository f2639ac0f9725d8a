/*
 * Handles an OK button with an empty body and is built around a DatewiseAircelExportTask; pressing
 * the button only lets the dialog close.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class AircelSalesNoOpClickListener implements DialogInterface.OnClickListener {
 
 	final DatewiseAircelExportTask owner;
 	
 	AircelSalesNoOpClickListener(final DatewiseAircelExportTask owner) {
 		this.owner = owner;
 	}
 	
	public final void onClick(DialogInterface dialog, int which) {
	}
}
