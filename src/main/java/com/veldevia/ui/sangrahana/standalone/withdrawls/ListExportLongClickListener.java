package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

/**
 * A long press on the withdrawals & receipts list offers its XLS exports. Each one asks the access
 * code first, under the request code onActivityResult runs it for: 1026 view, 1024 export, 1025 mail.
 */
final class ListExportLongClickListener implements AdapterView.OnItemLongClickListener, DialogInterface.OnClickListener {
	private static final int[] REQUESTS = { 1026, 1024, 1025 };
	final DepositListScreen screen;

	ListExportLongClickListener(DepositListScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		builder.setTitle(screen.getTitle().toString());
		builder.setItems(new String[] { "View XLS", "Export XLS", "Mail XLS" }, this);
		builder.setNegativeButton("Cancel", null);
		builder.show();
		return true;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		screen.startActivityForResult(new Intent(screen, AgentOrOrgCodeAskScreen.class), REQUESTS[which]);
	}
}
