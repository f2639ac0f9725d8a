/*
 * Handles the cancel button of a payment row. It reads the request id shown in the row and, if
 * that id is the adapter's selectedId, looks the request up and either shows a message or opens
 * SalesTransactionCancelScreen. Any other row gets a message that only the latest payment can be
 * cancelled.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.SalesTransactionCancelScreen;

import java.util.ArrayList;

final class CancelTransactionClickListener implements View.OnClickListener {

	final ReceivalListAdapter row;
	
	CancelTransactionClickListener(ReceivalListAdapter row) {
		
		this.row = row;
	}
	
	public final void onClick(View v) {
		// From the button, the parent layout's first child holds the row's text views, and its
		// fourth child shows the request id; a change to the row layout breaks these casts.
		v = (LinearLayout) v.getParent();
		v = (LinearLayout) ((LinearLayout) v).getChildAt(0);						
		TextView requestIdText = (TextView) ((LinearLayout) v).getChildAt(3);
		String[] columns = {"REQ_ID", "TRANSACTION_ID", "DATE_TIME", "STATUS", "AMOUNT", "TO_TYCOON", "FROM_TYCOON", "TYPE"};
		// The displayed id is placed inside double quotes, so for an id R7 the selection reads
		// REQ_ID="R7".
		String selection = "REQ_ID" + "=" + "\"" + requestIdText.getText() + "\"";
		ArrayList transactionList  = new ArrayList();
		// Only the latest payment may be cancelled
		if(row.selectedId != null && row.selectedId.equals(requestIdText.getText()))
		{			
			try {
				transactionList = DataManager.getInstance().getDatabase().queryRecords(row.receivals, 17, columns, selection, null, null);
			} catch (DbException e) {
				e.printStackTrace();
			} 
			// Only the first matching record is checked: a page size of 2 or 3 stops with a
			// message, and any other value opens the cancel screen with the same REQ_ID.
			OrderFormSettings orderForm = (OrderFormSettings) transactionList.get(0);
			if(orderForm.getPageSize()==2)
			{
			
				ReceiptPrinter.getInstance().showMessageDialog(null,row.receivals,"Can't Cancel the deposoit, please contact manager.");
			}else
			if(orderForm.getPageSize()==3){			
			
				ReceiptPrinter.getInstance().showMessageDialog(null,row.receivals,"Transcation is allreay Canceled..");		
			}else{			
				
			Intent intent = new Intent(row.context.getApplicationContext(), SalesTransactionCancelScreen.class);
			intent.putExtra("REQ_ID", requestIdText.getText());
			row.context.startActivity(intent);
		  }
		} else {
			ReceiptPrinter.getInstance().showMessageDialog(null,row.receivals,"Can Cancel only the latest payment.");
		}
	}
}
