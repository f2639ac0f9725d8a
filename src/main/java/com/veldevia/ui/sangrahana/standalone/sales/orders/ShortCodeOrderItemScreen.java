/*
 * Shows the current sales order's lines as a read-only list. onCreate takes the flattened lines
 * from the SalesOrder singleton and shows them through ItemListAdapter. A one-button bar labelled
 * OK uses FinishClickListener. Row taps do nothing, and back just finishes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class ShortCodeOrderItemScreen extends TycoonListActivity {
	SalesOrder itemStore;
	private ArrayList items;
	ItemListAdapter adapter;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ordered_items);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		LinearLayout titleLayout = (LinearLayout) findViewById(R.id.titleLine);
		// Theme 1 gets the icon title view; any other theme hides the title line.
		if (Integer.parseInt(this.getResources().getString(R.string.theme)) == 1) {
			titleLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1,
					"Order Line Items", null), new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		}
		else {
			titleLayout.setVisibility(View.GONE);
		}

		Bundle extras = getIntent().getExtras();
		View listActionBar = ReceiptPrinter.getInstance().createThreeButtonBar(this,
				-1, -1,
				1, null, null,
				"OK",null,
				null, new FinishClickListener(this, (byte) 0));
		LinearLayout addLine = (LinearLayout) findViewById(R.id.buttonLine);
		addLine.addView(listActionBar, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		setTitle("Order Line Items");
		// The lines are read once here from the shared SalesOrder instance. Later changes to that
		// order are not reloaded by this screen.
		itemStore = SalesOrder.getInstance();
		items = new ArrayList();
		items =itemStore.getFlattenedLines();
		adapter = new ItemListAdapter(this,this, items);
		setListAdapter(adapter);
	}

	/**
	 * Taps on rows are ignored.
	 */
	@Override
	protected void onListItemClick(ListView listView, View view, int position,
			long id) {
	}
	@Override
	public void onBackPressed() {

			// Finishes without calling setResult, so the caller sees the default RESULT_CANCELED.
			finish();

	}

}
