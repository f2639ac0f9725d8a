/*
 * Handles the More button of ReceiptsListView by showing a list dialog of three actions plus
 * Cancel, titled with the activity's title.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.app.AlertDialog;
import android.view.View;

final class ExportOptionsClickListener implements View.OnClickListener {
	
	public void onClick(View v) {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this.listView);
    	// The order of these labels must match the index cases in ExportOptionClickListener, where
    	// position 0 prints, 1 exports and 2 mails.
    	String[] actionList = {
    		"View XLS",
        	"Export XLS", "Mail XLS"
		};
    	
    	builder.setTitle(this.listView.getTitle().toString());
    	builder.setItems(actionList, new ExportOptionClickListener(this));
    	
    	builder.setNegativeButton("Cancel", new CancelClickListener(this));
        builder.show();
	}

	ExportOptionsClickListener(ReceiptsListView listView) {
		this.listView = listView;
	}

	final ReceiptsListView listView;
}
