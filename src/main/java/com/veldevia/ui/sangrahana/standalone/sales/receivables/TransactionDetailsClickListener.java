/*
 * Opens TransactionDetailsScreen for the row's request id, read from the fourth child of the
 * clicked view's parent and sent as REQ_ID.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.sales.TransactionDetailsScreen;

final class TransactionDetailsClickListener implements View.OnClickListener {
	
	final ReceivalListAdapter row;
	
	TransactionDetailsClickListener(ReceivalListAdapter row) {
		
		this.row = row;
	}
	
	public final void onClick(View v) {
		// Unlike the cancel listener, the id is read from the parent itself, not from its first
		// child.
		v = (LinearLayout) v.getParent();								
		TextView requestIdText = (TextView) ((LinearLayout) v).getChildAt(3);
		Intent intent = new Intent(row.context.getApplicationContext(), TransactionDetailsScreen.class);
		intent.putExtra("REQ_ID", requestIdText.getText());	
		row.context.startActivity(intent);
	}
}
