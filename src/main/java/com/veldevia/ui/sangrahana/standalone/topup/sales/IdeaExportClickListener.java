/*
 * On click, shows an export-choice dialog built from array_export_choices. Item taps go to
 * OrgCodeChoiceListener and the Cancel button goes to DialogDismissListener, each constructed with
 * this listener as its owner.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.view.View;

final class IdeaExportClickListener implements View.OnClickListener {

	final DatewiseIdeaDetails activity;

	private IdeaExportClickListener(DatewiseIdeaDetails activity) {
		this.activity = activity;
	}

	// entry point for the owning activity
	IdeaExportClickListener(DatewiseIdeaDetails activity, byte unused) {
		this(activity);
	}
	
	@Override
	public final void onClick(View v) {
		String[] exportOptions = activity.getResources().getStringArray(R.array.array_export_choices);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getTitle().toString());
		builder.setItems(exportOptions , new OrgCodeChoiceListener(this));
		builder.setNegativeButton("Cancel", new DialogDismissListener(this));
		builder.show();
	}
}
