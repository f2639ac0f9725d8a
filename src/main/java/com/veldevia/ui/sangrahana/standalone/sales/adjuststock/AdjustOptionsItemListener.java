/*
 * Handles a choice from the mark-up options dialog by starting OrgCodeAskScreen for a result, and
 * the request code it passes is what tells the options apart. Choice 0 first shows the export
 * instructions and asks for the code only after OK is pressed, through ConfirmExportListener with
 * code 1.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class AdjustOptionsItemListener implements DialogInterface.OnClickListener{

	final AdjustOptionsClickListener parent;
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// The request code tells onActivityResult which export to run
		switch (i) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(parent.screen);
			builder.setTitle("Adjust Stock Mark Up");
            builder.setMessage(new StringBuilder(String.valueOf(parent.screen.getString(R.string.export_instructions))).toString());
            builder.setPositiveButton("OK", new ConfirmExportListener(this))
                .setNegativeButton("Cancel", new CancelExportListener(this));
            builder.show();
			break;

		// Choices 1, 2 and 3 map to 1026, 1024 and 1025, the same codes ExportStockMarkUpTask
		// switches on; any other index matches no case and does nothing.
		case 1:
			parent.screen.startActivityForResult(new Intent(parent.screen,
					OrgCodeAskScreen.class),
					1026);
			break;
		case 2:
			parent.screen.startActivityForResult(new Intent(parent.screen,
					OrgCodeAskScreen.class),
					1024);
			break;
		case 3:
			parent.screen
			.startActivityForResult(new Intent(parent.screen, OrgCodeAskScreen.class), 1025);
			
			break;
		}
	}
	
	AdjustOptionsItemListener(AdjustOptionsClickListener parent) {
		this.parent = parent;
	}
}
