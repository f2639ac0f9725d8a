/*
 * On click, builds an export-choice dialog whose items come from array_export_choices. Item taps
 * go to the choice listener and the Cancel button goes to the cancel listener. Both receive this
 * listener as their owner, and the choice listener reaches the activity through it.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.view.View;

final class DocomoExportClickListener implements View.OnClickListener {

	final DatewiseDocomoDetails activity;

	private DocomoExportClickListener(DatewiseDocomoDetails activity) {
		this.activity = activity;
	}

	// entry point for the owning activity
	DocomoExportClickListener(DatewiseDocomoDetails activity, byte unused) {
		this(activity);
	}
	
	@Override
	public final void onClick(View v) {
		String[] exportOptions = activity.getResources().getStringArray(R.array.array_export_choices);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getTitle().toString());
		builder.setItems(exportOptions , new DocomoExportChoiceListener(this));
		builder.setNegativeButton("Cancel", new DocomoExportCancelListener(this));
		builder.show();
	}
}
