/*
 * Shows one order. onCreate reads ORDER_ID from the launching intent, queries its records and
 * fills the header views from the first record. loadLineItems then adds one table row per line
 * item. With no id or no matching record the screen closes at once. The order field is shared, so
 * loadLineItems and showOrderActions need onCreate to have set it. Leaving normally goes through
 * finishWithResult, which reports RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.db.items.Order;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class OrderSummaryScreen extends TycoonActivity {
	ProgressDialog progressDialog;
	private ArrayList orderItems;
	private String orderId = null;
	Order order = null;
	private TextView statusText;

	/*
	 * (non-Javadoc)
	 *
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView, because Android rejects it once
		// content has been added; that is why the theme check comes first.
		if (Integer.parseInt(this.getResources().getString(R.string.theme)) == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		setContentView(R.layout.order_summary_screen);

		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		Bundle extras = getIntent().getExtras();
		setTitle("Order Details");
		
		LinearLayout titleLayout = (LinearLayout) findViewById(R.id.titleLine);
		// The icon title view is built only for theme 1. Any other theme hides the title line and
		// keeps the plain activity title set above.
		if (Integer.parseInt(this.getResources().getString(R.string.theme)) == 1)
			titleLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.dash_order_title_48, "Order Details",
					new ActivityFinishListener2(this)),
					new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		else
			titleLayout.setVisibility(View.GONE);

		LinearLayout serviceLayout = (LinearLayout) findViewById(2131494052);
		
		// This layout is only ever made visible here. When the service is inactive, it keeps
		// whatever visibility its layout file gives it.
		if (ReceiptPrinter.getInstance().isServiceActive(this)) {
			serviceLayout.setVisibility(View.VISIBLE);
		}

		// The bar's listeners are ExportOptionsClickListener and BackPressClickListener, each
		// given this screen.
		View printLine = ReceiptPrinter.getInstance().createThreeButtonBar(this,
				1, -1,
				1, "More", null,
				"Done", new ExportOptionsClickListener(this, (byte) 0),
				null, new BackPressClickListener(this, (byte) 0));
		((LinearLayout) findViewById(R.id.buttonLine)).addView(printLine, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		if (extras != null) {
			orderId = extras.getString("ORDER_ID");
			// The query filters on the quoted order id. Any exception is printed and leaves
			// orderItems null, which the check below treats the same as no order.
			try {
				orderItems = DataManager.getInstance().getDatabase()
						.queryRecords(this, 39, 
								null,
								"ORDER_ID=" + ReceiptPrinter.getInstance().quote(orderId),
								null, null);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The return matters because finish() does not stop onCreate, and the code below would
		// read a null order.
		if (orderItems == null || orderItems.isEmpty()) {
			finish();
			return;
		}
		// Only the first matching record is used; any further matches are ignored.
		order = (Order) orderItems.get(0);

		TextView dateText = (TextView) findViewById(R.id.date);
		TextView codeText = (TextView) findViewById(R.id.code);
		TextView totalText = (TextView) findViewById(R.id.sumAmount);
		TextView nameText = (TextView) findViewById(R.id.name);
		TextView warehouseText = (TextView) findViewById(R.id.warhouse);
		TextView itemText = (TextView) findViewById(R.id.itemCount);
		TextView createdBy = (TextView) findViewById(R.id.createdBy);
		statusText = (TextView) findViewById(R.id.status);

		nameText.setVisibility(View.VISIBLE);
		final Button showDetailsButton = (Button) findViewById(R.id.showDetails);
		final LinearLayout detailsLayout = (LinearLayout) findViewById(R.id.detailsLayout);

		dateText.setText("" + ReceiptPrinter.getInstance().formatTimeOnly(this, (order.getSyncTime())));
		codeText.setText(order.getRouteCode() + "");
		totalText.setText("" + ReceiptPrinter.getInstance().formatAmount(this, (order.getTotalAmount())));
		order.getTotalAmount();
		order.getTaxAmount();

		nameText.setText(order.getRouteName());
		warehouseText.setText(order.getWarehouse());
		statusText.setText(order.getEmail());

		itemText.setText(order.getItemCount() + "");
		createdBy.setText(order.getExtra5());

		LinearLayout remarksLayout = (LinearLayout) findViewById(R.id.remarksLayout);

		// Remarks appear only when extra3 is non-null and non-empty. Otherwise the remarks layout
		// keeps its layout-file visibility.
		if (order.getExtra3() != null && order.getExtra3().length() > 0) {
			remarksLayout.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.remarks)).setText(order.getExtra3());
		}

		// Must run after order is set, because the line-item query uses order.getDealerCode().
		loadLineItems();

		showDetailsButton.setOnClickListener(new DetailsToggleClickListener(this, showDetailsButton, detailsLayout));
	}

	
	/**
	 * Rebuilds the line-item table. Existing rows are removed first so a repeat call doesn't
	 * duplicate them. One movement_detail_line is then inflated per record, sorted by
	 * SALE_SERVICE_TYPE ascending.
	 */
	private void loadLineItems() {
		LinearLayout tableHeader = (LinearLayout) findViewById(R.id.tableHeaderLayout);
		if (tableHeader.getChildCount() > 0)
			tableHeader.removeAllViews();
		ArrayList items=null;
		try {
			items = DataManager.getInstance().getDatabase()
					.queryRecords(this, 40, 
							null,
							"ORDER_ID = " + 
									ReceiptPrinter.getInstance().quote(order.getDealerCode()),
							null, "SALE_SERVICE_TYPE ASC");

		} catch (Exception e) {
			// A failed query is printed, and items falls back to an empty list below, leaving the
			// table empty.
			e.printStackTrace();
		}

		if (items == null)
			items = new ArrayList();
		for (int i = 0; i < items.size(); i++) {
			ItemCatalogEntry involvedItem = (ItemCatalogEntry) items.get(i);
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.movement_detail_line, null);
			TextView slNoText = (TextView) layout.findViewById(R.id.sl_number);
			TextView nameText = (TextView) layout.findViewById(R.id.item_name);
			TextView priceText = (TextView) layout.findViewById(R.id.price);
			TextView salesQtyText = (TextView) layout.findViewById(R.id.sales_qty);
			// i + 1 is added before the string join, so the row at index 0 shows "1" rather than
			// "01".
			slNoText.setText(i + 1 + "");
			nameText.setText(involvedItem.getUnit());
			// The price column shows getWeight() rounded. The quantity column below shows
			// getWeight() minus getMargin(), rounded, so 10 and 2 give 8.
			priceText.setText(ReceiptPrinter.roundToConfiguredPlaces(involvedItem.getWeight()) + "");

			// quantity net of returns
			salesQtyText.setText(new StringBuilder(String.valueOf(ReceiptPrinter.roundToConfiguredPlaces((involvedItem.getWeight() - involvedItem.getMargin())))).toString());

			tableHeader.addView(layout);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK closes this screen, passing RESULT_OK up; any other
		// result leaves it open.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			finishWithResult();
		}
	}

	final void showOrderActions() {
		// Passes the loaded order to printOrder with a PrinterErrorHandler for this screen.
		ReceiptPrinter.getInstance().printOrder(this, order, new PrinterErrorHandler(this));
	}

	@Override
	public void onBackPressed() {
		ArrayList bills = null;
		try {
			// Any exception is swallowed silently, leaving bills null, which is then treated as
			// zero bills.
			bills = DataManager.getInstance().getDatabase().queryRecords(this, 15,
					new String[] { "BILL_NUMBER" }, null, null, null);
		} catch (Exception e) {
		}
		if (bills == null)
			bills = new ArrayList();
		// The rating prompt appears only when exactly three bill records exist; two or four go
		// straight to finishWithResult. The dialog cannot be cancelled, so the user must pick a
		// button, and the screen is not finished on this path.
		if (bills.size() == 3) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle(getString(R.string.app_name));
			alertDialog.setMessage("Dear user,\n Hope you enjoyed using " + getString(R.string.app_name)
					+ ". Please take a moment to rate it.Thanks for your support!.");
			ClearAndResetListener posCL = new ClearAndResetListener(this);

			alertDialog.setPositiveButton("Yes,Rate now", posCL).setNegativeButton("No,not now",
					new CancelDialogListener2(this));
			alertDialog.setCancelable(false);
			alertDialog.show();
		} else
			finishWithResult();
	}

	final void finishWithResult() {
		// setResult comes before finish so the caller receives RESULT_OK.
		setResult(RESULT_OK);
		finish();
	}
}
