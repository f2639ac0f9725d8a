/*
 * Lists the receipts recorded against one bill and opens a receipt's details on tap. onCreate sets
 * up the layout and a single Back button, then reads the bill id and the actions flag from the
 * intent extras. loadBills queries the matching records newest first and installs an adapter.
 * loadBills runs again in onRestart, so the list is read afresh whenever the activity comes back
 * to the foreground.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.OrderRecord;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.TransactionDetailsScreen;

import java.util.ArrayList;

public class ReceiptsAgainstBillList extends TycoonListActivity {
	private ArrayList bills;
	private String billId;
	/**
	 * Only passed on to the details screen for each receipt opened.
	 */
	private boolean actionsDisabled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_list);
		setTitle(getString(R.string.Receipts));
		
		((LinearLayout) findViewById(R.id.statusBar)).setVisibility(View.GONE);

		ReceiptPrinter pu = ReceiptPrinter.getInstance();
		View buttonBar = pu.createThreeButtonBar(this, -1,
				-1, 1, null, null, "Back", null, null,
				new ActivityFinishListener2(this));
		((LinearLayout) findViewById(R.id.buttonBar)).addView(buttonBar,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT));
		
		Bundle extras = getIntent().getExtras();
		// The starting intent must carry extras; without a Bundle, this call would throw.
		billId = extras.getString("BILL_ID");
		actionsDisabled = extras.getBoolean("ACTIONS_DISABLED");
		loadBills();
	}

	private void loadBills() {
		try {
			CursorItemReader db = DataManager.getInstance().getDatabase();
			ReceiptPrinter pu = ReceiptPrinter.getInstance();
			// The bill id goes through ReceiptPrinter.quote before it is placed in the where
			// clause, and rows are sorted by DATE_TIME with the newest first.
			bills = db.queryRecords(
					this,
					18,
					null,
					"BILL_ID = " + pu.quote(billId),
					null,
					"DATE_TIME DESC");
		} catch (Exception e) {
			// A failed query is only logged; bills keeps its previous value, which is null on the
			// first load.
			e.printStackTrace();
		}
		// Guarantees a non-null list, so the size check and the adapter below also work when there
		// are no rows.
		if (bills == null) {
			bills = new ArrayList();
		}

		TextView billNo = (TextView) findViewById(R.id.billNo);
		// The bill number comes from the note of the first, newest record; with no receipts, the
		// label keeps its existing text.
		if (bills.size() > 0) {
			billNo.setText("Bill #: "
					+ ((OrderRecord) bills.get(0)).getNote());
		}

		BillReceiptsAdapter adapter = new BillReceiptsAdapter(this, this, bills);
		setListAdapter(adapter);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		loadBills(); // reload receipts
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// get selected items
		OrderRecord selectedItem = (OrderRecord) l.getItemAtPosition(position);

		Intent loadBillDetails = new Intent(this, TransactionDetailsScreen.class);
		// Here the record's getCode is sent as the transaction id; ReceiptsListView sends getTitle
		// of its own record type instead.
		loadBillDetails.putExtra("TRANSACTION_ID", selectedItem.getCode());
		loadBillDetails.putExtra("ACTIONS_DISABLED", actionsDisabled);
		startActivity(loadBillDetails);
	}
}
